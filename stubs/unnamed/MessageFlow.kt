// Stand-in for kotlinx.coroutines' SharedFlowImpl as the app's one-shot message flow (renamed); hands on to a real MutableSharedFlow.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A real [MutableSharedFlow] of user-facing messages. Every post spelling (send, report, k, post,
 * show) is tryEmit: it never suspends, and the oldest buffered message gives way when the buffer
 * is full.
 */
class MessageFlow : MutableSharedFlow<String> by MutableSharedFlow(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST) {
    fun send(message: String) {
        tryEmit(message)
    }

    fun report(message: String) = send(message)

    fun k(message: String) = send(message)

    fun post(message: String) = send(message)

    fun show(message: String) = send(message)
}
