// Stand-in for Compose ui.window's PopupLayout (renamed): the view a Popup puts in the window manager, with its window parameters, and what dismisses it.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class PopupLayout extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private kotlin.jvm.functions.Function0 onDismissRequest;
    private PopupProperties properties;

    public PopupLayout(Context context) {
        super(context);
        windowManager = context.getSystemService(WindowManager.class);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** Takes the dismiss action, the properties (focus sets the window's focus flags), the test tag and the layout direction. */
    public void updateParameters(kotlin.jvm.functions.Function0 onDismissRequest, PopupProperties properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        setTag(testTag);
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        if (properties.focusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && properties != null && properties.dismissOnBackPress
                && onDismissRequest != null) {
            onDismissRequest.invoke();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
