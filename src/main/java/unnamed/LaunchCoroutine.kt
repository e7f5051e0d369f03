package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine dispatched via host.dispatcher; hands over a Listener of the given mode and does not complete normally
class LaunchCoroutine(
    private val host: ChannelHost,
    private val listener: Receiver,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wraps the receiver and mode in a Listener and hands it to host.dispatcher.
        host.dispatcher.dispatch(Listener(listener, mode))
    }
}
