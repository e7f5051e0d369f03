// Stand-in for media3's AudioOffloadSupport.Builder (renamed).
package unnamed;

public final class OffloadSupportBuilder {
    /**
     * These flags are public fields here, unlike media3's Builder, which sets them through
     * setIsFormatSupported, setIsGaplessSupported and setIsSpeedChangeSupported.
     */
    public boolean formatSupported;
    public boolean gaplessSupported;
    public boolean speedChangeSupported;

    public OffloadSupport build() {
        if (!formatSupported && (gaplessSupported || speedChangeSupported)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }
}
