// Stand-in for androidx.compose.ui.unit.Velocity (can't be had): a velocity in pixels per second on both axes.
package androidx.compose.ui.unit

data class Velocity(val x: Float, val y: Float)
