// Stand-in for Compose ui's ContentCaptureEventType (renamed).
package unnamed;

public enum EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
