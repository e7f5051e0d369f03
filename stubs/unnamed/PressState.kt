// Stand-in for Compose foundation's press-interaction holder (renamed): the press currently in progress.
package unnamed

class PressState {
    /** The press interaction currently held, or null. */
    @JvmField var current: Any? = null
}
