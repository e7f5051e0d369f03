/*
 * Suspending block that waits Timeouts.assignDelay, submits value to host, then stores it in one
 * of the sink owner's two slots.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Gecikmeli atama: bekle, değeri host'a ilet, sonra hedefe yaz
class DelayedAssign(
    private val host: ChannelHost,
    private val value: Sink,
    private val sink: SinkOwner,  // Hedef referans
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(Timeouts.assignDelay)
        host.submit(value)
        // Mode 0 picks primarySink; any other byte picks secondarySink.
        if (mode == 0.toByte()) {
            sink.primarySink = value
        } else {
            sink.secondarySink = value
        }
    }
}
