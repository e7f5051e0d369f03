package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(provider: Provider) {

    val mutex = provider.create(SharedDefaults.floatConverter)
    var lastFrameTime = Long.MIN_VALUE
    var velocity = ZERO
    var running = false

    var value: Float = 0f

    suspend fun animateToZero(scope: MutatorScope, spec: ResumableTask) {
        // Only one animation may run at a time; an overlapping call fails here.
        if (running) {
            StateChecks.fail("animateToZero called while previous animation is running")
        }

        val job = coroutineContext[ContextKeys.durationScale]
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
