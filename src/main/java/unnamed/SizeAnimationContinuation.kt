/*
 * Builds the fling block for a scroll scope. It takes the velocity component along the logic's
 * orientation and reverses it if needed. It then runs the fling behavior in its own context
 * through a reversing scope, and writes the leftover velocity back on that axis into the shared
 * reference.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Тело fling-анимации: выполняет fling вдоль оси прокрутки и записывает
 * итоговую скорость в [result].
 */
internal fun flingAnimation(
    logic: ScrollLogic,
    result: Ref.ObjectRef<Velocity>,
    available: Velocity,
): suspend ScrollScope.() -> Unit = {
    val reverseScope = ReverseScrollScope(logic, this)
    val flingBehavior = logic.flingBehavior
    val initial = result.element
    val velocity = logic.reverseIfNeeded(
        if (logic.orientation == Orientation.Horizontal) available.x else available.y
    )
    val remaining = withContext(flingBehavior.flingContext) {
        flingBehavior.fling(reverseScope, velocity)
    }
    val consumed = logic.reverseIfNeeded(remaining)
    result.element = if (logic.orientation == Orientation.Horizontal) {
        // Only the flung axis is replaced, and the other component of the earlier result is kept.
        initial.copy(x = consumed)
    } else {
        initial.copy(y = consumed)
    }
}
