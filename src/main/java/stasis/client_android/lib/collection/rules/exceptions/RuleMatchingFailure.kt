package stasis.client_android.lib.collection.rules.exceptions

/** A rule that could not be matched, e.g. one that matched no files. */
class RuleMatchingFailure(message: String, cause: Throwable?) : Exception(message, cause)
