// Stand-in for kotlinx.coroutines' ReadonlyStateFlow (renamed; what asStateFlow returns): a read-only view of a StateFlow.
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyState<T>(source: StateFlow<T>) : StateFlow<T> by source
