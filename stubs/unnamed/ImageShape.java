// Stand-in for Compose ui.graphics' Outline.Rounded (renamed): a shape's outline that is a rounded rectangle.
package unnamed;

public final class ImageShape extends ResultBase {
    public final ImageRect rect;

    public ImageShape(ImageRect rect) {
        this.rect = rect;
    }

    @Override
    public Bounds getState() {
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }
}
