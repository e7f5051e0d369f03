package unnamed

/**
 * Always fails with a [NullPointerException].
 */
suspend fun failingCoroutine() {
    // No call ever returns normally; callers always get this exception.
    throw NullPointerException()
}
