// Stand-in for Compose ui's motion-duration-scale collector (renamed; kind 22): follows the setting's flow into the scale's float state.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ScaleUpdater(
    private val flow: StateFlow<Any?>,
    private val scale: AnimatorDurationScale,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { scale.scaleFactor.set((it as Number).toFloat()) }
    }
}
