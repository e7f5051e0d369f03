// Stand-in for Compose foundation's delayed-press pieces under the names DelayedAssign gives them: ChannelHost is the MutableInteractionSource (InteractionSource), its submit is emit; Sink is PressInteraction.Press; SinkOwner the clickable node that keeps the press it emitted; Timeouts.assignDelay the tap-indication delay.
package unnamed

import android.view.ViewConfiguration

typealias ChannelHost = InteractionSource

/** MutableInteractionSource.emit: hands the interaction to the source's collectors. */
suspend fun InteractionSource.submit(interaction: Sink) {
    interactions.emit(interaction)
}

/** PressInteraction.Press: a press that has begun. */
class Sink

/** The node that keeps the press it emitted, one slot for each of DelayedAssign's modes. */
class SinkOwner {
    var primarySink: Sink? = null
    var secondarySink: Sink? = null
}

object Timeouts {
    /** TapIndicationDelay: a press shows once it has lasted the platform's tap timeout. */
    val assignDelay: Long
        get() = ViewConfiguration.getTapTimeout().toLong()
}
