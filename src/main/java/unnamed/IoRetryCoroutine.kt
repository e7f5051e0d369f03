package unnamed

import java.io.IOException

/**
 * Emits an [IoErrorState] to [sink] when [cause] is an [IOException].
 * Any other throwable is rethrown.
 */
suspend fun ioRetryCoroutine(sink: ValueSink, cause: Throwable) {
    // Only IOException and its subclasses emit; the emitted state always carries true.
    if (cause is IOException)
        sink.emit(IoErrorState(true))
    else
        throw cause
}
