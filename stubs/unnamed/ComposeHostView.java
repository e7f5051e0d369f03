// Stand-in for Compose ui.platform's ComposeView / AndroidComposeView (renamed): composes, measures, places and draws a LayoutNode tree, and takes touches.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function2;

public class ComposeHostView extends ViewGroup {
    private final LayoutNode root = new LayoutNode();
    private final ScopeState composer;
    private final int touchSlop;
    private final ArrayList<LayoutNode.PointerTarget> touchTargets = new ArrayList<>();
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ComposeHostView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        setFocusable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        root.rootDensity = ComposeLocals.densityOf(context.getResources());
        root.rootDirection = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        HashMap<LocalKey, Object> locals = new HashMap<>();
        locals.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, context);
        locals.put(ComposeLocals.LocalDensity, root.rootDensity);
        locals.put(ComposeLocals.LocalLayoutDirection, root.rootDirection);
        composer = new ScopeState(root, new LocalMap(locals));
        composer.setOnChanged(this::contentChanged);
    }

    /** The parent composition (none here: this view composes on its own). */
    public void setParentCompositionContext(Object parent) {
    }

    /** Composes content (a ComposableBlock or any (composer, changed) function) as this view's content. */
    public void setContent(Function2 content) {
        composer.setContent(content);
        contentChanged();
    }

    public ScopeState getComposer() {
        return composer;
    }

    public LayoutNode getRoot() {
        return root;
    }

    private void contentChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean boundedWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        boolean boundedHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        long constraints = LayoutConstraints.pack(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : 0,
                boundedWidth ? width : LayoutConstraints.INFINITY,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : 0,
                boundedHeight ? height : LayoutConstraints.INFINITY);
        DrawTarget measured = root.measure(constraints);
        setMeasuredDimension(measured.width, measured.height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getWidth() != root.getWidth() || getHeight() != root.getHeight()) {
            root.measure(LayoutConstraints.fixed(getWidth(), getHeight()));
        }
        layoutViews();
    }

    /** Adds the Views of the composition (AndroidView, text fields) as children at their nodes' bounds; drops the others. */
    private void layoutViews() {
        ArrayList<Object[]> views = new ArrayList<>();
        root.collectViews(0, 0, views);
        java.util.HashSet<android.view.View> present = new java.util.HashSet<>();
        for (Object[] entry : views) {
            android.view.View view = (android.view.View) entry[0];
            present.add(view);
            if (view.getParent() != this) {
                addViewInLayout(view, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
            }
            int x = (Integer) entry[1];
            int y = (Integer) entry[2];
            int width = (Integer) entry[3];
            int height = (Integer) entry[4];
            if (view.getMeasuredWidth() != width || view.getMeasuredHeight() != height) {
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            view.layout(x, y, x + width, y + height);
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!present.contains(getChildAt(i))) {
                removeViewInLayout(getChildAt(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        root.draw(canvas);
    }

    /** Measures again (a scroll or other layout-only change) and redraws. */
    public void relayout() {
        if (getWidth() > 0 && getHeight() > 0) {
            root.measure(LayoutConstraints.fixed(getWidth(), getHeight()));
            layoutViews();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTargets.clear();
                root.hitTest(event.getX(), event.getY(), touchTargets);
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    dx = event.getX() - downX;
                    dy = event.getY() - downY;
                }
                if (dragging) {
                    for (LayoutNode.PointerTarget target : touchTargets) {
                        if (target.element.onDrag(dx, dy)) {
                            relayout();
                            break;
                        }
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    for (LayoutNode.PointerTarget target : touchTargets) {
                        if (target.element.onTap(target.x, target.y)) {
                            performClick();
                            break;
                        }
                    }
                }
                touchTargets.clear();
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchTargets.clear();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The composition ends (its effects are cancelled) when the view leaves a finishing activity. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getContext() instanceof android.app.Activity && ((android.app.Activity) getContext()).isFinishing()) {
            composer.dispose();
        }
    }
}
