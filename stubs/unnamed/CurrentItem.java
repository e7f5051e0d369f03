// Stand-in for Compose foundation's TextLayoutResultProxy (renamed): a text field's layout result (content), with the coordinates of its inner text field (track) and decoration box (containerTrack).
package unnamed;

public final class CurrentItem {
    public TextLayoutHolder content;
    public MeasuredNode track;
    public MeasuredNode containerTrack;
}
