// Stand-in for a renamed Compose gesture helper (top level): whether every pointer of an event is up.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

fun isPointerUp(event: PointerEvent): Boolean = event.changes.all { !it.pressed }
