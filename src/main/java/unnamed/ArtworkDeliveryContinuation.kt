package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик нажатия: сообщает о начале нажатия, ждёт отпускания
 * и сообщает о его завершении. Оба уведомления запускаются в [scope].
 */
internal fun pressHandler(
    scope: CoroutineScope,
    listener: PressListener,
    state: PressState,
): suspend PressGestureScope.(Offset) -> Unit = { offset ->
    scope.launch { listener.onPressStart(offset, state) }
    val released = tryAwaitRelease()
    scope.launch { listener.onPressEnd(released, state) }
}
