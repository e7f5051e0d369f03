// Stand-in for Compose foundation's press-interaction emitter (renamed): told when a press starts and ends.
package unnamed

import androidx.compose.ui.geometry.Offset

interface PressListener {
    suspend fun onPressStart(offset: Offset, state: PressState)
    suspend fun onPressEnd(released: Boolean, state: PressState)
}
