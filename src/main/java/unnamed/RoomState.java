package unnamed;

/** Where this device is with the room: not in one, joining (no key yet), or in it with the room key. */
public enum RoomState {
    LEFT,
    CONNECTING,
    ACTIVE
}
