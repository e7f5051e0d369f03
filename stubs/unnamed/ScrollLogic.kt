// Stand-in for Compose foundation's ScrollingLogic (renamed): a scrollable's axis, direction and fling behaviour, scrolling and flinging its state; with its FlingBehavior, the reversing ScrollScope, the mutate priorities and the keyboard/wheel scroll steps (InputPriority, ScrollStep, ScrollHelpers, GestureNode).
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Compose's FlingBehavior as the scroll logic uses it: flings run in flingContext; fling gives the velocity left over. */
interface FlingBehavior {
    val flingContext: CoroutineContext get() = EmptyCoroutineContext

    suspend fun fling(scope: ScrollScope, initialVelocity: Float): Float
}

/** Compose's MutatePriority. */
enum class InputPriority {
    Default,
    UserInput,
    PreventUserInput,
}

class ScrollLogic(
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val flingBehavior: FlingBehavior,
    /** The scrollable state: scrolls by a delta, gives what it consumed. */
    val scrollableState: ScrollScope,
) {
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    /** Runs block in a scope on the logic's axis (at priority; the stand-in runs one scroll at a time). */
    suspend fun scroll(priority: InputPriority, block: suspend ScrollScope.() -> Unit) {
        block(AxisScope())
    }

    /** Scrolls the state along the axis, in the logic's direction; scrollByOffset takes a packed Offset. */
    inner class AxisScope : ScrollScope {
        override fun scrollBy(pixels: Float): Float = reverseIfNeeded(scrollableState.scrollBy(reverseIfNeeded(pixels)))

        fun scrollByOffset(offset: Long): Float {
            val x = Float.fromBits((offset ushr 32).toInt())
            val y = Float.fromBits(offset.toInt())
            return scrollBy(if (orientation == Orientation.Horizontal) x else y)
        }
    }

    /** A fling from the packed Velocity handle (x high, y low float bits), reversed when polarity says so. */
    suspend fun fling(handle: Long, polarity: Boolean) {
        val x = Float.fromBits((handle ushr 32).toInt())
        val y = Float.fromBits(handle.toInt())
        val velocity = if (orientation == Orientation.Horizontal) x else y
        flingBehavior.fling(ReverseScrollScope(this, scrollableState), reverseIfNeeded(if (polarity) -velocity else velocity))
    }
}

/** The scope a fling runs in: scrolls through the logic's direction. */
class ReverseScrollScope(private val logic: ScrollLogic, private val scope: ScrollScope) : ScrollScope {
    override fun scrollBy(pixels: Float): Float = logic.reverseIfNeeded(scope.scrollBy(logic.reverseIfNeeded(pixels)))
}

/** One scroll by a packed Offset (x high, y low float bits) along the logic's axis. */
class ScrollStep(private val offset: Long, private val completion: Any?, private val arity: Int) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        if (scope is ScrollLogic.AxisScope) {
            scope.scrollByOffset(offset)
        } else {
            scope.scrollBy(Float.fromBits(offset.toInt()))
        }
    }
}

/** The scrollable node as its key and wheel handlers reach it. */
class GestureNode(val scrollLogic: ScrollLogic)

object ScrollHelpers {
    /** Scrolls the logic's state by the packed Offset at once; gives what was consumed. */
    @JvmStatic
    fun dispatchOffset(logic: ScrollLogic, offset: Long): Float {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        val delta = if (logic.orientation == Orientation.Horizontal) x else y
        return logic.reverseIfNeeded(logic.scrollableState.scrollBy(logic.reverseIfNeeded(delta)))
    }
}
