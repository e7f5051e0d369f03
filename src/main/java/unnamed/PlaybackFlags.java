package unnamed;

public final class PlaybackFlags {

    public final int windowFlags;
    public final boolean enabled;
    public final boolean visible;
    public final boolean interactive;
    public final boolean resizable;
    public final short windowType;

    public PlaybackFlags(int policy, boolean focusable, boolean clippingEnabled) {
        // (A read of the policy switch table, Defaults.flagTable, stood here; its value was never used.)
        // windowFlags always contains 262144. A non-focusable window adds 8, and disabled clipping
        // adds 512. For example, non-focusable with no clipping gives 262664.
        int flags = !focusable ? 262152 : 262144;
        if (!clippingEnabled) {
            flags |= 512;
        }
        this.windowFlags = flags;
        // These fields are fixed for every instance; only windowFlags depends on the arguments.
        this.enabled = true;
        this.visible = true;
        this.interactive = true;
        this.resizable = true;
        this.windowType = (short) 1002;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackFlags)) {
            return false;
        }
        PlaybackFlags playbackFlags = (PlaybackFlags) obj;
        return this.windowFlags == playbackFlags.windowFlags && this.enabled == playbackFlags.enabled && this.visible == playbackFlags.visible && this.interactive == playbackFlags.interactive && this.resizable == playbackFlags.resizable && this.windowType == playbackFlags.windowType;
    }

    @Override
    public final int hashCode() {
        int hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(this.windowFlags * 31, 31, this.enabled), 31, this.visible), 31, this.interactive);
        // 1237 is Boolean.hashCode(false). The hash uses only fields that equals compares, so
        // equal objects hash alike.
        return (((Boolean.hashCode(this.resizable) + hash) * 31 + 1237) * 31 + this.windowType) * 31;
    }
}
