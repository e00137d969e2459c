@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import fs.entity.FileMetadataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import util.Holder
import java.nio.file.Path
import kotlin.jvm.internal.Ref

/**
 * [FlowCollector] with two behaviours selected by [kind]:
 * kind 0 passes on the first value and then aborts the upstream flow with the
 * owner marker held in [ownerOrOptions]; kind 1 reads the metadata of each emitted [Path]
 * and emits the path paired with it.
 */
class LimitCollector : FlowCollector<Any?> {
    val kind: Int
    val collector: FlowCollector<Any?>
    val counterOrSource: Any?
    val ownerOrOptions: Any?

    constructor(collector: FlowCollector<Any?>, source: FileMetadataSource, options: Holder) {
        kind = 1
        this.collector = collector
        counterOrSource = source
        ownerOrOptions = options
    }

    constructor(counter: Ref.IntRef, collector: FlowCollector<Any?>, owner: Any?) {
        kind = 0
        counterOrSource = counter
        this.collector = collector
        ownerOrOptions = owner
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val c = counterOrSource as Ref.IntRef
                // The counter starts at 0, so the first increment makes it 1 and the else branch
                // runs. The first value is emitted, then the upstream is aborted.
                if (++c.element < 1) collector.emit(value)
                else {
                    collector.emit(value)
                    // Emitting before the throw lets the value reach downstream. The owner marker
                    // lets FlowAdapter tell this abort apart from others.
                    throw AbortFlowException(ownerOrOptions as Any)
                }
            }
            else -> {
                val path = value as Path
                val source = counterOrSource as FileMetadataSource
                val options = ownerOrOptions as Holder
                // The read happens per path, inside emit, so upstream waits until the metadata is
                // available.
                val metadata = source.read(path, options)
                collector.emit(Pair(path, metadata))
            }
        }
    }
}
