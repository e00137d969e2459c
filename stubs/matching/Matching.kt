/** Stand-ins for kotlin.text's MatcherMatchResult groups under a bare package: the group values of the holder's Matcher (first). */
package matching

import app.core.ComponentHolder
import java.util.regex.Matcher

class MatchGroups(val holder: ComponentHolder)

class GroupValueList(private val kind: Int, private val holder: ComponentHolder) : AbstractList<String>() {
    override val size: Int get() = (holder.first as Matcher).groupCount() + 1

    override fun get(index: Int): String = (holder.first as Matcher).group(index) ?: ""
}
