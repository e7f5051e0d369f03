// Stand-in for Compose material3's IconKt.Icon (renamed package): a 24dp vector icon tinted with the content color.
package unnamed;

import android.graphics.Canvas;

public final class IconKt {
    private IconKt() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); defaults bit 2 modifier, bit 3 tint (LocalContentColor). */
    public static void Icon(ImageVector imageVector, String contentDescription, UiModifier modifier, long tint, ScopeState composer, int changed, int defaults) {
        composer.startReplaceGroup(-126890956);
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 8) != 0) {
            Object content = composer.consume(TextKt.LocalContentColor);
            tint = content instanceof Color ? ((Color) content).value : (Long) content;
        }
        float width = Float.isNaN(imageVector.defaultWidth) ? 24f : imageVector.defaultWidth;
        float height = Float.isNaN(imageVector.defaultHeight) ? 24f : imageVector.defaultHeight;
        // Unlike material3's Icon, which gives a non-null contentDescription accessibility
        // semantics with an image role, this stub attaches no semantics; the description only
        // takes part in VectorElement equality.
        UiModifier sized = Modifiers.size(EmptyModifier.INSTANCE, width, height).then(modifier).then(new VectorElement(imageVector, tint, contentDescription));
        Layouts.layout(sized, TextKt.EmptyPolicy.INSTANCE, null, composer);
        composer.end(false);
    }

    /** Draws an ImageVector in the node's bounds. */
    public static final class VectorElement implements DrawElement {
        public final ImageVector vector;
        public final long tint;
        public final String contentDescription;

        VectorElement(ImageVector vector, long tint, String contentDescription) {
            this.vector = vector;
            this.tint = tint;
            this.contentDescription = contentDescription;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            drawInner.run();
            vector.draw(canvas, width, height, tint, false);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VectorElement && ((VectorElement) o).vector == vector && ((VectorElement) o).tint == tint
                    && java.util.Objects.equals(((VectorElement) o).contentDescription, contentDescription);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(vector, tint, contentDescription);
        }
    }
}
