// Stand-in for a renamed media3 holder built as (kind, flag); only its construction is used so far.
package unnamed;

public final class SeekTrackInfo {
    public final byte kind;
    public final boolean flag;

    public SeekTrackInfo(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
