// Stand-in for kotlinx.coroutines' ReadonlyStateFlow (renamed; what asStateFlow returns): a read-only view of a StateFlow.
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyState<T>(source: StateFlow<T>) : StateFlow<T> by source {
    /** The same flow, under the name Java callers read (repository.torrentListFlow.state). */
    @JvmField
    val state: StateFlow<T> = this
}
