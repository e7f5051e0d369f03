// Stand-in for kotlinx.coroutines' StateFlowImpl under its renamed name (also spelled vc3); hands on to a real MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A real [MutableStateFlow]; the Java callers set it through StateFlowImpl's updateState(expected, new). */
class MutableState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** The same flow, under the name Java callers read (repository.items.state), as ReadOnlyState has it. */
    @JvmField
    val state: MutableState<T> = this

    /** With [expected] null the value is set unconditionally, else only when it still equals [expected]. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected == null) {
            value = newValue as T
            return true
        }
        return compareAndSet(expected as T, newValue as T)
    }

    fun set(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    fun update(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    fun h(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    fun setValue(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    /** Sets the value (StateFlow.value = v) under its short name. */
    @Suppress("UNCHECKED_CAST")
    fun g(newValue: Any?) {
        value = newValue as T
    }
}
