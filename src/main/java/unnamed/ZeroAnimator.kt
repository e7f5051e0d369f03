package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong

class ZeroAnimator(provider: Spec) {

    val mutex = provider.convert(ComposeUtils.floatConverter)
    var lastFrameTime = Long.MIN_VALUE
    var velocity = ZERO
    var running = false

    var value: Float = 0f

    suspend fun animateToZero(scope: MutatorScope, spec: ResumableTask) {
        // Only one animation may run at a time; an overlapping call fails here.
        if (running) {
            Failures.fail("animateToZero called while previous animation is running")
        }

        val job = coroutineContext[MotionDurationScale.KEY]
        // With no duration-scale element the scale is 1. A scale of 0 leaves the loop after one
        // frame.
        val targetVelocity = job?.scale ?: 1f

        running = true
        try {
            // Değer sıfıra yeterince yaklaşana kadar her karede ilerle; ölçek 0 ise tek kare
            do {
                if (abs(value) < 0.01f) break
                FrameClocks.of(coroutineContext).awaitFrame(AnimationFrame(this, targetVelocity, scope))
                spec.resume()
            } while (targetVelocity != 0f)

            // Kalan değeri son bir karede sıfırla
            if (abs(value) != 0f) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameTask(this, scope, 16))
                spec.resume()
            }
        } finally {
            // Runs even on cancellation or failure, so the next call passes the running check and
            // starts from zero velocity.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            running = false
        }
    }

    companion object {
        val ZERO = FloatHolder(0f)
    }
}

/** One frame of animateToZero: moves the value toward zero along the animator's spec, then hands the change to [beforeFrame]. */
class AnimationFrame(val animator: ZeroAnimator, val scale: Float, val beforeFrame: MutatorScope) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val a = animator
        if (a.lastFrameTime == Long.MIN_VALUE) a.lastFrameTime = frameTime
        val spec = a.mutex as? CurveSpec
        val start = CurveData(1).also { it.set(0, a.value) }
        val velocity = CurveData(1).also { it.set(0, a.velocity.value) }
        val zero = CurveData(1)
        // A scale of 0 jumps to the end of the animation; without a usable spec the value goes straight to 0.
        val playTime = if (scale == 0f) spec?.computeLength(start, zero, velocity) ?: 0L
            else ((frameTime - a.lastFrameTime) / scale).roundToLong()
        val newValue = spec?.interpolate(playTime, start, zero, velocity)?.valueAt(0) ?: 0f
        a.velocity = FloatHolder(spec?.sample(playTime, start, zero, velocity)?.valueAt(0) ?: 0f)
        a.lastFrameTime = frameTime
        val delta = a.value - newValue
        a.value = newValue
        beforeFrame.invoke(delta)
    }
}

/** Kind 16: the last frame of animateToZero, which hands the remaining value to [beforeFrame] and sets it to 0. */
class FrameTask(val animator: ZeroAnimator, val beforeFrame: MutatorScope, val kind: Byte) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val remaining = animator.value
        animator.value = 0f
        beforeFrame.invoke(remaining)
    }
}
