/*
 * Maps a mode byte to one call on the owner's scrollLogic, passing timestamp as the step time or
 * fling handle.
 */
package unnamed

/** Runs one of the owner's scroll actions, picked by [mode]. */
class InputPollingCoroutine(private val mode: Byte, private val owner: GestureNode, private var timestamp: Long) {
    suspend fun run(): Any? {
        return when (mode) {
            0.toByte() -> {
                owner.scrollLogic.scroll(
                    InputPriority.UserInput, ScrollStep(timestamp, null, 1)
                )
                Unit
            }
            // Modes 1 and 2 differ only in polarity: false, then true.
            1.toByte() -> {
                owner.scrollLogic.fling(
                    handle = timestamp, polarity = false
                )
                Unit
            }
            2.toByte() -> {
                owner.scrollLogic.fling(
                    handle = timestamp, polarity = true
                )
                Unit
            }
            else -> {
                // Other modes return the dispatch result instead of Unit.
                ScrollHelpers.dispatchOffset(owner.scrollLogic, timestamp)
            }
        }
    }
}
