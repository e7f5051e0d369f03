package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Бесконечно ждёт события указателя на проходе Initial и передаёт в [onChange]
 * инвертированный результат [isPointerUp].
 */
internal fun observePointerState(onChange: (Boolean) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        onChange(!isPointerUp(event))
    }
}
