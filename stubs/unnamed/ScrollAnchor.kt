// Stand-in for Compose foundation's LazyLayoutSemanticState (renamed): a lazy layout's scroll offset and its maximum, scrolling by a distance or to an item, and the collection info its semantics report.
package unnamed

interface ScrollAnchor {
    val scrollOffset: Float
    val maxScrollOffset: Float

    /** Scrolls by delta pixels; gives the distance scrolled. */
    fun scrollBy(delta: Float): Float

    fun scrollToItem(index: Int)

    /** Scrolls to the item the semantics asked for, retrying up to retryCount times while it is not yet laid out. */
    suspend fun scrollTo(retryCount: Int)

    /** CollectionInfo: rows and columns. */
    fun anchorInfo(): Any
}
