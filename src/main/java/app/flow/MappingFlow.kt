/*
 * Applies one step to each emitted value, chosen by kind, and in every kind but 3 emits the result
 * to next. Kinds 0 and 1 map a value or run a side action on it. Kind 2 turns a list of paths into
 * a ScanRequest, kind 4 loads a FileEntity for a path and entity pair using that request's
 * settings, and the last kind reads and decodes a file. Kind 3 emits nothing and instead files
 * Either values into two maps, Left into next and Right into transform.
 */
package app.flow

import app.codec.Codec
import common.Settings
import config.CodecConfig
import entity.FileEntity
import kotlinx.coroutines.flow.FlowCollector
import loader.EntityLoader
import scan.ScanRequest
import scanner.Scanner
import app.store.Either
import app.store.Failure
import app.store.Left
import app.store.Right
import app.store.Success
import util.Holder
import java.nio.file.Files
import java.nio.file.Path

/**
 * [FlowCollector] whose [emit] behaviour is selected by [kind]. [next] is the
 * downstream collector (or, for kind 3, the first target map) and [transform]
 * holds what the kind needs: a transform, an action, a scanner, the second
 * target map, a scan request or a codec configuration.
 */
class MappingFlow(
    val next: Any?,
    val kind: Int,
    val transform: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 1, which runs the action only for its side effect.
     */
    constructor(next: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(next, 1, action)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = next as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val mapped = (transform as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(mapped)
            }
            1 -> {
                // Runs the action and passes the value on unchanged
                @Suppress("UNCHECKED_CAST")
                val downstream = next as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                (transform as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }
            2 -> {
                val scanner = transform as Scanner
                @Suppress("UNCHECKED_CAST")
                val downstream = next as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val paths = value as List<Path>
                val reader = scanner.reader
                val config = scanner.config
                // Each list becomes one request carrying the scanner's reader and options, plus a
                // new Holder around its settings.
                downstream.emit(ScanRequest(paths, reader, Holder(config.settings), config.options))
            }
            3 -> {
                when (val change = value as Either) {
                    is Left -> {
                        @Suppress("UNCHECKED_CAST")
                        val target = next as LinkedHashMap<Any?, Any?>
                        val entity = change.value
                        // A repeated key replaces the earlier entity but keeps its first position
                        // in the LinkedHashMap.
                        target[(entity as FileEntity).key] = entity
                    }
                    is Right -> {
                        @Suppress("UNCHECKED_CAST")
                        val target = transform as LinkedHashMap<Any?, Any?>
                        val entity = change.value
                        target[(entity as FileEntity).key] = entity
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = next as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val path = pair.first as Path
                val entity = pair.second as FileEntity
                val settings = (transform as ScanRequest).settings
                // Settings come from the ScanRequest this step was built with, not from the
                // emitted value.
                val loaded = EntityLoader.shared.load(EntityLoader.defaults, settings.value as Settings, path, entity)
                downstream.emit(loaded)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = next as FlowCollector<Any?>
                val path = value as Path
                val codec = (transform as CodecConfig).codec as Codec
                // Reads the whole file into memory, and an IOException escapes emit.
                val bytes = Files.readAllBytes(path)
                // Files that fail to decode are skipped
                val decoded = when (val outcome = codec.decode(bytes)) {
                    is Success -> outcome.value
                    is Failure -> null
                }
                // A Success holding null is dropped the same way as a Failure.
                if (decoded != null) {
                    downstream.emit(decoded)
                }
            }
        }
    }
}
