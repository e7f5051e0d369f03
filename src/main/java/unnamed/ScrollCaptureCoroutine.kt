package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession

import java.util.function.Consumer

/**
 * Captures [area] of [session] through [capturer] and passes the
 * resulting bounds, as a [Rect], to [callback].
 */
suspend fun scrollCaptureCoroutine(
    capturer: ScrollCaptureTarget,
    session: ScrollCaptureSession,
    area: Rect,
    callback: Consumer<Any?>,
) {
    // The Rect's edges go over in left, top, right, bottom order, and the captured bounds come
    // back as a Rect.
    callback.accept(
        capturer.capture(session, PixelBounds(area.left, area.top, area.right, area.bottom)).toAndroidRect(),
    )
}
