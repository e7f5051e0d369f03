// Stand-in for the media3 value that RoomFrameCodec's default (builder) mode builds (renamed); it keeps the builder it was built from.
package unnamed;

public final class RoomFrame {
    public final Object builder;

    public RoomFrame(Object builder) {
        this.builder = builder;
    }
}
