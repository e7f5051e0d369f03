package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads from [source]. If loading throws, the result is a [LoadFailure]
 * holding the throwable and the value of the source's current state.
 */
suspend fun safeInvokeCoroutine(source: LoadSource): Pair<LoadResult, Boolean> {
    val rc = try {
        source.load(true)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // Any other throwable is caught, and the state is read only after the
        // throw.
        LoadFailure(t, source.state().value())
    }
    // The second value is always true.
    return Pair(rc, true)
}
