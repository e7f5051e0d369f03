// Stand-in for Compose runtime's SnapshotStateKt.collectAsState (renamed holder): a Flow read as a StateHolder while in the composition.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object FlowStates {
    /** flow.collectAsState(): starts at flow.value. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: ScopeState): StateHolder = collectAsState(flow, flow.value, composer)

    /** flow.collectAsState(initial): a state that takes every value the flow emits, collected on the main thread while this call site stays. */
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: ScopeState): StateHolder {
        composer.startReplaceGroup(-1439883919)
        var remembered = composer.rememberedValue()
        if (remembered === EmptyMarker.VALUE) {
            remembered = StateHolder(initial)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as StateHolder
        val block: suspend CoroutineScope.() -> Unit = { flow.collect { state.setValue(it) } }
        @Suppress("UNCHECKED_CAST")
        Effects.LaunchedEffect(flow as Any, block as (Any?, Any?) -> Any?, composer, 0)
        composer.end(false)
        return state
    }
}
