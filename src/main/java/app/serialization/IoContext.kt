/*
 * Encodes an OperationState as a DataOutputStream record of UTF strings and counted string lists,
 * and decodes it by reading the same fields in the same order. Changing the order on one side
 * alone misreads every later field.
 */
package app.serialization

import app.model.OperationState
import app.model.Snapshot
import app.store.IdCodec
import app.store.Result
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID

/**
 * How the operation-state store names and encodes its files: one file per operation id. The
 * times, errors, paths and failures are kept; the per-entity infos, attempts and records are
 * not (a restored operation starts them empty).
 */
object IoContext : IdCodec<UUID, OperationState> {
    override fun parseId(s: String): UUID? = runCatching { UUID.fromString(s) }.getOrNull()

    override fun toText(o: Any): String = o.toString()

    override fun toBytes(o: Any): ByteArray {
        val state = o as OperationState
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            fun text(value: Any?) = out.writeUTF(value?.toString() ?: "")
            // A list is written as its size as an int, followed by each element as text.
            fun texts(values: Collection<*>) { out.writeInt(values.size); values.forEach(::text) }
            text(state.operation); text(state.parent); text(state.startedAt)
            text(state.accessed); text(state.modified); text(state.checkpointed)
            texts(state.errors)
            with(state.snapshot) {
                texts(tracked); texts(roots); texts(pending); texts(detached)
                // Keys and values go out as two lists of equal length: failures {a to x, b to y}
                // writes 2, a, b and then 2, x, y.
                texts(failures.keys); texts(failures.values)
            }
        }
        return bytes.toByteArray()
    }

    override fun decode(s: ByteArray): Result<OperationState> = Result.catching {
        val input = DataInputStream(ByteArrayInputStream(s))
        fun text(): String? = input.readUTF().ifEmpty { null }
        fun instant() = text()?.let(Instant::parse)
        fun texts() = List(input.readInt()) { text() }
        // Path elements are required: an empty element reads as null and the !! throws.
        fun paths(): List<Path> = texts().map { Paths.get(it!!) }
        val operation = UUID.fromString(text())
        val parent = text()?.let(UUID::fromString)
        // startedAt has no null case, unlike the three optional times read after it.
        val startedAt = Instant.parse(text())
        val accessed = instant()
        val modified = instant()
        val checkpointed = instant()
        val errors = texts()
        // The slots follow the writer's order; the three middle maps start empty, and failures is
        // rebuilt by zipping the keys list with the values list.
        val snapshot = Snapshot(
            paths().toSet(), paths(), paths().toSet(), paths().toSet(),
            emptyMap<Path, Any>(), emptyMap<Path, Any>(), emptyMap<Path, Any>(), paths().zip(texts()).toMap(),
        )
        OperationState(operation, parent, startedAt, snapshot, accessed, modified, errors, checkpointed)
    }
}
