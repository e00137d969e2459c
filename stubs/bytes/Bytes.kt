// Stand-ins for protobuf's ByteString, LiteralByteString and RopeByteString (as copied into
// kotlin-reflect) under their bare package: byte sequences and ropes of them, with the Fibonacci
// minimum lengths a rope of each depth must reach to count as balanced.
package bytes

abstract class ByteSequence {
    abstract fun size(): Int
    abstract fun treeDepth(): Int
    abstract fun isBalanced(): Boolean
    abstract fun toByteArray(): ByteArray
}

class LiteralSequence(private val bytes: ByteArray) : ByteSequence() {
    override fun size() = bytes.size
    override fun treeDepth() = 0
    override fun isBalanced() = true
    override fun toByteArray() = bytes.clone()
}

class RopeSequence(@JvmField val left: ByteSequence, @JvmField val right: ByteSequence) : ByteSequence() {
    @JvmField
    val totalLength: Int = left.size() + right.size()
    private val depth = maxOf(left.treeDepth(), right.treeDepth()) + 1

    override fun size() = totalLength
    override fun treeDepth() = depth
    override fun isBalanced() = totalLength >= minLengthByDepth[depth]
    override fun toByteArray() = left.toByteArray() + right.toByteArray()

    companion object {
        /** 1, 1, 2, 3, 5, ... up to the largest Int, then Int.MAX_VALUE. */
        @JvmField
        val minLengthByDepth: IntArray = run {
            val lengths = ArrayList<Int>()
            var f1 = 1
            var f2 = 1
            while (f1 > 0) {
                lengths.add(f1)
                val next = f1 + f2
                f1 = f2
                f2 = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}
