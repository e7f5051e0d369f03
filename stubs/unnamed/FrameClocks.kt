// Stand-in for Compose runtime's frame clock (monotonicFrameClock + withFrameNanos, renamed): a frame every 16 ms.
package unnamed

import kotlin.coroutines.CoroutineContext

/** MonotonicFrameClock: awaitFrame waits for the next frame and runs [onFrame] with its time in nanoseconds. */
object FrameClocks {
    @JvmStatic
    fun of(context: CoroutineContext): FrameClocks = this

    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        kotlinx.coroutines.delay(16)
        return onFrame(System.nanoTime())
    }
}
