/** Stand-in for kotlin-reflect's KotlinClassFinder.Result.KotlinClass under a bare package: a found binary class with its tag. */
package misc

class TaggedValue(@JvmField val tag: Int, @JvmField val value: Any?)
