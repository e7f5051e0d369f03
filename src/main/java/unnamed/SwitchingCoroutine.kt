package unnamed

/**
 * With [coroutineSwitch] `0`, this loads from [call] and pairs the result
 * with [coroutineOkResponse]. A thrown failure becomes a [LoadFailure].
 * Any other switch value fetches through the source's fetcher and wraps
 * the value together with its hash code. In both cases
 * [coroutineOkResponse] takes the code from the source's state instead of
 * [coroutineGotoResurrection].
 */
suspend fun switchingCoroutine(
    coroutineSwitch: Byte,
    call: LoadSource,
    coroutineGotoResurrection: Int,
    coroutineOkResponse: Boolean,
): Any? = when (coroutineSwitch) {
    0.toByte() -> {
        val rc = try {
            // The flag is both the load argument and the pair's second value.
            call.load(coroutineOkResponse)
        } catch (t: Throwable) {
            if (coroutineOkResponse) {
                val code = call.state().value()
                LoadFailure(t, code)
            } else {
                LoadFailure(t, coroutineGotoResurrection)
            }
        }
        Pair(rc, coroutineOkResponse)
    }
    else -> {
        // Fetch always gets 3 and null; a null result gets hash 0.
        val rc = call.fetcher.fetch(FetchBlock(3, null))
        // The flag picks the code the same way as in the load branch.
        val code = if (coroutineOkResponse) call.state().value() else coroutineGotoResurrection
        FetchOutcome(rc, if (rc != null) rc.hashCode() else 0, code)
    }
}
