// Stand-in for Compose ui's scroll-capture candidate (renamed): captures an area of a scroll-capture session, giving the bounds it drew; and PixelBounds, Compose's IntRect.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession

class PixelBounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun toAndroidRect(): Rect = Rect(left, top, right, bottom)
}

interface ScrollCaptureTarget {
    /** Scrolls the area into view and draws it to the session's surface; gives the area drawn. */
    suspend fun capture(session: ScrollCaptureSession, area: PixelBounds): PixelBounds
}
