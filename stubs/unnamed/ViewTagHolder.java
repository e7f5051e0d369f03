// Stand-in for androidx.core's ViewCompat reflective field holder (renamed): View's keyed-tags field, or null when it can't be read.
package unnamed;

import java.lang.reflect.Field;

public final class ViewTagHolder {
    public static final Field tagField = find();

    private ViewTagHolder() {
    }

    private static Field find() {
        try {
            Field field = android.view.View.class.getDeclaredField("mKeyedTags");
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }
}
