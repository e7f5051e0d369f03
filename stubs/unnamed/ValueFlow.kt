// Stand-in for kotlinx.coroutines.flow's Flow/FlowCollector and flow operator internals (renamed: catchImpl, onStart's SafeCollector, takeWhile's abort); hands on to kotlinx-coroutines.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** A flow of untyped values: kotlinx Flow under the name the code gives it. */
interface ValueFlow : Flow<Any?>

typealias ValueCollector = FlowCollector<Any?>

/** The flow an onStart-like operator collects after its start action. */
interface StoreFlow : ValueFlow

/** The upstream flow of an operator that keeps state between values. */
interface SourceFlow : ValueFlow

/** The start action run before the upstream is collected. */
fun interface StartAction {
    suspend fun run(collector: ValueCollector)
}

/** A collector that hands values on to [downstream]; the context is the collecting coroutine's. */
class GuardedCollector(@JvmField val downstream: ValueCollector, @JvmField val context: CoroutineContext) : ValueCollector {
    override suspend fun emit(value: Any?) = downstream.emit(value)

    fun releaseIntercepted() {}
}

/** A mutable cell shared between an operator's collect and its collector (kotlin.jvm.internal.Ref.ObjectRef). */
class MutableSlot {
    @JvmField
    var element: Any? = null
}

/** Thrown by a collector to stop collection early; [owner] is the collector that threw it. */
class AbortCollectException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}

/**
 * Collector kind 1: takeWhile: hands values on while [block] answers true for them, then aborts the
 * collection with an [AbortCollectException] that it owns.
 */
class StopCollector(@JvmField val block: Function2<*, *, *>, @JvmField val downstream: ValueCollector, @JvmField val kind: Int) : ValueCollector {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        if ((block as suspend (Any?) -> Any?).invoke(value) == true) {
            downstream.emit(value)
        } else {
            throw AbortCollectException(this)
        }
    }
}

/**
 * Collector kind 2: distinctUntilChanged: [slot] keeps the last value handed on; a value is handed
 * on when it is the first or when [block] does not find it equivalent to the last one.
 */
class ForwardingCollector(@JvmField val slot: MutableSlot, @JvmField val downstream: ValueCollector, @JvmField val block: Function2<*, *, *>, @JvmField val kind: Int) : ValueCollector {
    private var started = false

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        if (!started || (block as (Any?, Any?) -> Any?).invoke(slot.element, value) != true) {
            started = true
            slot.element = value
            downstream.emit(value)
        }
    }
}

object Helpers {
    /**
     * Collects [flow] into [collector] and returns the failure of the upstream, or null when it
     * completed; failures thrown downstream by the collector (and cancellation) keep propagating.
     */
    @JvmStatic
    suspend fun catchFailure(flow: ValueFlow, collector: ValueCollector): Any? {
        var downstreamFailure: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamFailure = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstreamFailure || e is CancellationException) {
                throw e
            }
            return e
        }
        return null
    }

    @JvmStatic
    fun audioManager(context: android.content.Context): android.media.AudioManager =
        context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
}
