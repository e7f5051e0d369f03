package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps a bar clear of the system bars and cutout: kinds 4 and 25 pad the top, kind 3 the bottom, on top of the bar's own padding. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final byte kind;
    private int basePadding = -1;

    public InsetsListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        if (kind == 3) {
            if (basePadding < 0) basePadding = view.getPaddingBottom();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + bars.bottom);
        } else {
            if (basePadding < 0) basePadding = view.getPaddingTop();
            view.setPadding(view.getPaddingLeft(), basePadding + bars.top, view.getPaddingRight(), view.getPaddingBottom());
        }
        return insets;
    }
}
