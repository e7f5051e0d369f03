// Stand-in for kotlinx.coroutines' launchSharing block (stateIn's sharing coroutine; renamed): collects the upstream into the state while the start policy says so.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class ScaleCollector(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val state: MutableState<Any?>,
    private val initial: Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            started === SharingStarted.Eagerly -> upstream.collect(state)
            started === SharingStarted.Lazily -> {
                state.subscriptionCount.first { it > 0 }
                upstream.collect(state)
            }
            else -> started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> upstream.collect(state)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initial
                }
            }
        }
    }
}
