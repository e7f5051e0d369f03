// Stand-in for the names LaunchCoroutine and DelayedToggleCoroutine run through. A ChannelHost's dispatcher is its interactions flow and dispatch collects it (MutableInteractionSource.interactions.collect); Listener(receiver, mode), the collector LaunchCoroutine hands over, and DispatchHost, DelayedToggleCoroutine's source, appear in no other file, so what they do is unknown: they refuse.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

val ChannelHost.dispatcher: SharedFlow<Any?>
    get() = interactions

suspend fun SharedFlow<Any?>.dispatch(collector: FlowCollector<Any?>): Nothing = collect(collector)

fun Listener(receiver: Receiver, mode: Byte): FlowCollector<Any?> = FlowCollector {
    throw IllegalStateException("LaunchCoroutine's interaction collector is not in this build")
}

class DispatchHost {
    val dispatcher: DispatchHost
        get() = this

    fun dispatch(start: Long, end: Long): Unit = throw IllegalStateException("DispatchHost.dispatch is not in this build")
}
