package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine

/** The reading end of a pipe that RepositoryWorker kind 8 runs: where the items come from. */
class ChannelSource(@JvmField val channel: ReceiveChannel<Any?>)

/** The writing end of that pipe: where the items go. */
class ChannelSink(@JvmField val channel: SendChannel<Any?>)

/**
 * The two loops of a pipe (RepositoryWorker kind 8 starts both in one scope). Kind 1 forwards
 * every item from [source] to [sink] and closes the sink when the source ends, with the source's
 * failure if it failed. Kind 2 waits until the sink is closed, by either side, and then cancels
 * the source, so a reader that goes away stops the producer.
 */
class ChannelLoop(
    @JvmField val source: ChannelSource,
    @JvmField val sink: ChannelSink,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { if (kind.toInt() == 1) forward() else stopWithSink() }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun forward() {
        try {
            for (item in source.channel) sink.channel.send(item)
            sink.channel.close()
        } catch (e: ClosedSendChannelException) {
            // The sink was closed by its reader; kind 2 cancels the source.
        } catch (e: Throwable) {
            sink.channel.close(e)
            throw e
        }
    }

    private suspend fun stopWithSink() {
        suspendCancellableCoroutine<Unit> { waiter -> sink.channel.invokeOnClose { waiter.resume(Unit) } }
        source.channel.cancel()
    }
}
