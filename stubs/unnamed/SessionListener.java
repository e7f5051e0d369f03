// Stand-in for Compose ui.text.input's PlatformTextInputService (renamed): the platform's input method side of a session, handed in by the host.
package unnamed;

public interface SessionListener {
    /** The field's text layout changed: its value, offset mapping, layout, local-to-screen transform, visible bounds and decoration box bounds. */
    void onBoundsChanged(TextValue value, SyncHandler mapping, TextLayoutHolder layout, TrackFunction toScreen, Bounds visibleBounds, Bounds decorationBounds);

    /** The cursor's rectangle, in root coordinates. */
    void onFocusedRect(Bounds rect);
}
