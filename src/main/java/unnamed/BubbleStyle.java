package unnamed;

/**
 * Style values, with defaults for the border width, minimum size, maximum width and padding.
 */
public interface BubbleStyle {
    default float borderWidth() {
        return 2.0F;
    }

    default long minSize() {
        // By default the minimum size is 48 by 48.
        return ResultBase.pack(48.0F, 48.0F);
    }

    default float maxWidth() {
        // By default there is no width limit.
        return Float.MAX_VALUE;
    }

    default float padding() {
        return 16.0F;
    }

    long containerColor();

    long contentColor();

    float elevation();
}
