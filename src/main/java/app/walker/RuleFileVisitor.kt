package app.walker

import app.rules.RuleItem
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.PathMatcher
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

/**
 * Walks a directory tree and records, for each rule, the paths its matcher accepts (files and
 * directories below the start, in walk order) that pass the filter; paths that cannot be read are
 * recorded as failures and the walk goes on.
 */
class RuleFileVisitor(
    private val matchers: List<Pair<RuleItem, PathMatcher>>,
    private val matches: LinkedHashMap<RuleItem, List<Path>>,
    private val filter: (Path) -> Boolean,
    private val failures: LinkedHashMap<Path, Throwable>,
) : SimpleFileVisitor<Path>() {
    private var start: Path? = null

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        if (start == null) {
            start = dir
        } else {
            record(dir)
        }
        return FileVisitResult.CONTINUE
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        record(file)
        return FileVisitResult.CONTINUE
    }

    override fun visitFileFailed(file: Path, exc: IOException): FileVisitResult {
        failures[file] = exc
        return FileVisitResult.CONTINUE
    }

    private fun record(path: Path) {
        if (!filter(path)) return
        for ((rule, matcher) in matchers) {
            if (matcher.matches(path)) {
                matches[rule] = (matches[rule] ?: emptyList()) + listOf(path)
            }
        }
    }
}
