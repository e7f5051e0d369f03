// Stand-in for media3's SeekMap.SeekPoints (renamed): the seek points either side of a time (the same twice when it is exact).
package unnamed;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
