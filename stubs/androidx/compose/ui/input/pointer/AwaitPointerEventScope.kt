// Stand-in for androidx.compose.ui.input.pointer's AwaitPointerEventScope, PointerEvent, PointerInputChange and PointerEventPass (can't be had): a pointer-input block awaits each event of a pass.
package androidx.compose.ui.input.pointer

/** The order a pointer event visits the nodes in. */
enum class PointerEventPass {
    Initial,
    Main,
    Final,
}

/** One pointer's state in an event: its id and whether it is down. */
class PointerInputChange(val id: Long, val pressed: Boolean)

/** The changes of all pointers in one event. */
class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope {
    /** Suspends until the next pointer event reaches this node in pass. */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
