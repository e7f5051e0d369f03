// Stand-in for media3's AudioOffloadSupport (renamed).
package unnamed;

/**
 * Lacks media3's equals, so instances compare by identity.
 */
public final class OffloadSupport {
    public static final OffloadSupport UNSUPPORTED = new OffloadSupportBuilder().build();

    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean speedChangeSupported;

    OffloadSupport(OffloadSupportBuilder builder) {
        this.formatSupported = builder.formatSupported;
        this.gaplessSupported = builder.gaplessSupported;
        this.speedChangeSupported = builder.speedChangeSupported;
    }
}
