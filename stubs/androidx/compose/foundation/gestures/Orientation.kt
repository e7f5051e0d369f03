// Stand-in for androidx.compose.foundation.gestures.Orientation and ScrollScope (can't be had): a scroll axis, and the scope a scroll runs in.
package androidx.compose.foundation.gestures

enum class Orientation {
    Vertical,
    Horizontal,
}

interface ScrollScope {
    /** Scrolls by pixels; gives the distance consumed. */
    fun scrollBy(pixels: Float): Float
}
