// Stand-in for media3's Timeline.Period (renamed): a period's uid, window and start in that window.
package unnamed;

public final class Period {
    public Object uid;
    public int windowIndex;
    public long positionInWindowUs;
}
