package app.rules

import java.nio.file.Path
import java.nio.file.PathMatcher

/** Whether the files a rule matches are taken into a backup or left out. */
enum class RuleOperation { Include, Exclude }

/** One rule: a glob pattern applied under a directory. */
data class RuleItem(
    @JvmField val directory: String,
    @JvmField val pattern: String,
    @JvmField val operation: RuleOperation,
)

/** The rule operation that set or changed an entry. */
data class RuleSource(@JvmField val operation: RuleOperation)

/** A file matched by the rules: the last matching rule's operation, and every operation applied. */
data class RuleEntry(
    @JvmField val file: Path,
    @JvmField val directory: Path,
    @JvmField val operation: RuleOperation,
    @JvmField val reasons: List<RuleSource>,
)

/** A rule that could not be applied at a path. */
data class RuleFailure(@JvmField val rule: RuleItem, @JvmField val path: Path, @JvmField val failure: Throwable)

/** A rule with the glob matcher built for it. */
data class RuleMatcher(@JvmField val rule: RuleItem, @JvmField val matcher: PathMatcher)

/** The outcome of applying rules: matched entries by path, and the rules' failures. */
data class RuleState(@JvmField val entries: Map<Path, RuleEntry>, @JvmField val failures: List<RuleFailure>)

/**
 * Orders pairs by their rule (directory, then pattern), whatever the second half holds: kind 0
 * pairs a rule with its matched files, kind 2 with its matcher.
 */
class PairComparator(@JvmField val kind: Int) : Comparator<Pair<RuleItem, Any?>> {
    override fun compare(a: Pair<RuleItem, Any?>, b: Pair<RuleItem, Any?>): Int =
        compareValuesBy(a.first, b.first, { it.directory }, { it.pattern })
}
