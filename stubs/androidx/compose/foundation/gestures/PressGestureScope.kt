// Stand-in for androidx.compose.foundation.gestures.PressGestureScope (can't be had): waits for the press to end.
package androidx.compose.foundation.gestures

interface PressGestureScope {
    /** Suspends until the press ends; true when it was released, false when it was cancelled. */
    suspend fun tryAwaitRelease(): Boolean
}
