package app.query

import java.util.regex.Pattern

/** A search over the datasets' files: the absolute paths that [pattern] matches. */
data class DatasetsQuery(val pattern: Pattern)
