/*
 * Calls the source's dispatcher once with a range from 0 to delayMillis, or with the ends swapped
 * when paused.
 */
package unnamed

class DelayedToggleCoroutine internal constructor(
    private val paused: Boolean,
    private val source: DispatchHost,
    private val delayMillis: Long,
) {
    /**
     * Reads the dispatcher when run, not when constructed.
     */
    suspend fun run() {
        val dispatcher = source.dispatcher
        if (!paused) {
            dispatcher.dispatch(
                start = 0,
                end = delayMillis
            )
        } else {
            dispatcher.dispatch(
                start = delayMillis,
                end = 0
            )
        }
    }
}
