/*
 * Asks the owner's scroll anchor to scroll, passing the attempt count as retryCount.
 */
package unnamed

class RetryCoroutine internal constructor(
    private val owner: ScrollingNode,
    private val attempt: Int
) {
    suspend fun run() {
        owner.scrollAnchor.scrollTo(
            retryCount = attempt
        )
    }
}
