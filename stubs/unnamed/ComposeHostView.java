// Stand-in for Compose ui.platform's ComposeView / AndroidComposeView (renamed): composes, measures, places and draws a LayoutNode tree, and takes touches.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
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
    /** The dialogs and popups shown, bottom first: {LayoutNode, x, y, OverlayElement, views (ArrayList)}. */
    private final ArrayList<Object[]> overlays = new ArrayList<>();
    private final ArrayList<android.view.View> rootViews = new ArrayList<>();
    /** The overlay the current touch started in, or null for the screen itself. */
    private Object[] touchOverlay;

    public ComposeHostView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        setFocusable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        root.rootDensity = ComposeLocals.densityOf(context.getResources());
        root.relayout = this::relayout;
        root.rootDirection = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        HashMap<LocalKey, Object> locals = new HashMap<>();
        locals.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, context);
        locals.put(ComposeLocals.LocalDensity, root.rootDensity);
        locals.put(ComposeLocals.LocalLayoutDirection, root.rootDirection);
        composer = new Composer(root, new LocalMap(locals));
        composer.setOnChanged(this::contentChanged);
    }

    /** The parent composition (none here: this view composes on its own). */
    public void setParentCompositionContext(Object parent) {
    }

    /** Composes content (a ComposableBlock or any (composer, changed) function) as this view's content. */
    public void setContent(Function2 content) {
        composer.setContent(content instanceof ComposableBlock ? content : new ComposableBlock(-985532234, true, content));
        contentChanged();
    }

    public ScopeState getComposer() {
        return composer;
    }

    public LayoutNode getRoot() {
        return root;
    }

    /** Set when the composition changed since the last measure: drawing measures again first. */
    private boolean stale;

    private void contentChanged() {
        stale = true;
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
        stale = false;
        setMeasuredDimension(measured.width, measured.height);
        measureOverlays(measured.width, measured.height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getWidth() != root.getWidth() || getHeight() != root.getHeight()) {
            root.measure(LayoutConstraints.fixed(getWidth(), getHeight()));
            measureOverlays(getWidth(), getHeight());
        }
        layoutViews();
    }

    /** Measures and positions the dialogs and popups (nested ones too): dialogs centered, popups below their parent's content. */
    private void measureOverlays(int width, int height) {
        overlays.clear();
        ArrayList<Object[]> found = new ArrayList<>();
        root.collectOverlays(0, 0, found);
        for (int i = 0; i < found.size(); i++) {
            Object[] entry = found.get(i);
            LayoutNode node = (LayoutNode) entry[0];
            OverlayElement element = node.overlay();
            DrawTarget size = node.measure(LayoutConstraints.pack(0, width, 0, height));
            int x;
            int y;
            if (element.kind == 0) {
                x = (width - size.width) / 2;
                y = (height - size.height) / 2;
            } else {
                x = Math.max(0, Math.min((Integer) entry[1], width - size.width));
                y = (Integer) entry[2] + (Integer) entry[4];
                if (y + size.height > height) {
                    y = Math.max(0, (Integer) entry[2] - size.height);
                }
            }
            overlays.add(new Object[] {node, x, y, element, new ArrayList<android.view.View>()});
            node.collectOverlays(x, y, found);
        }
    }

    /** Adds the Views of the composition (AndroidView, text fields) as children at their nodes' bounds; drops the others. */
    private void layoutViews() {
        ArrayList<Object[]> views = new ArrayList<>();
        root.collectViews(0, 0, views);
        rootViews.clear();
        for (Object[] entry : views) {
            rootViews.add((android.view.View) entry[0]);
        }
        for (Object[] overlay : overlays) {
            ArrayList<android.view.View> overlayViews = (ArrayList<android.view.View>) overlay[4];
            overlayViews.clear();
            int before = views.size();
            ((LayoutNode) overlay[0]).collectViews((Integer) overlay[1], (Integer) overlay[2], views);
            for (int i = before; i < views.size(); i++) {
                overlayViews.add((android.view.View) views.get(i)[0]);
            }
        }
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
            // A View that a scroll moved (partly) out of sight draws only the part in sight.
            android.graphics.Rect clip = (android.graphics.Rect) entry[5];
            view.setClipBounds(clip == null || clip.contains(x, y, x + width, y + height) ? null
                    : android.graphics.Rect.intersects(clip, new android.graphics.Rect(x, y, x + width, y + height))
                    ? new android.graphics.Rect(clip.left - x, clip.top - y, clip.right - x, clip.bottom - y) : new android.graphics.Rect());
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!present.contains(getChildAt(i))) {
                removeViewInLayout(getChildAt(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stale && getWidth() > 0 && getHeight() > 0) {
            stale = false;
            root.measure(LayoutConstraints.fixed(getWidth(), getHeight()));
            measureOverlays(getWidth(), getHeight());
            layoutViews();
        }
        root.draw(canvas);
    }

    /** The screen's Views, then each overlay (a dialog over a scrim) with its own Views. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        long time = getDrawingTime();
        for (android.view.View view : rootViews) {
            if (view.getParent() == this) {
                drawChild(canvas, view, time);
            }
        }
        for (Object[] overlay : overlays) {
            if (((OverlayElement) overlay[3]).kind == 0) {
                canvas.drawColor(0x52000000);
            }
            canvas.save();
            canvas.translate((Integer) overlay[1], (Integer) overlay[2]);
            ((LayoutNode) overlay[0]).draw(canvas);
            canvas.restore();
            for (android.view.View view : (ArrayList<android.view.View>) overlay[4]) {
                if (view.getParent() == this) {
                    drawChild(canvas, view, time);
                }
            }
        }
    }

    /** The texts on screen with their bounds in this view (text, left, top, width, height): the screen's, then each overlay's. */
    public List<Object[]> collectTexts() {
        ArrayList<Object[]> texts = new ArrayList<>();
        root.collectTexts(0, 0, texts);
        for (Object[] overlay : overlays) {
            ((LayoutNode) overlay[0]).collectTexts((Integer) overlay[1], (Integer) overlay[2], texts);
        }
        return texts;
    }

    /** The topmost overlay, or null. */
    private Object[] topOverlay() {
        return overlays.isEmpty() ? null : overlays.get(overlays.size() - 1);
    }

    /**
     * With an overlay shown, touches go to its Views only; the rest is handled here, as is a touch on a View's part out of
     * sight, and, as Android's scrolling containers do, a drag past the touch slop that an element under its first point takes.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Object[] top = topOverlay();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            touchTargets.clear();
            (top == null ? root : (LayoutNode) top[0]).hitTest(downX - (top == null ? 0 : (Integer) top[1]), downY - (top == null ? 0 : (Integer) top[2]), touchTargets);
            if (drag(event.getX() - downX, event.getY() - downY)) {
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
        }
        for (android.view.View view : top == null ? rootViews : (ArrayList<android.view.View>) top[4]) {
            if (event.getX() >= view.getLeft() && event.getX() < view.getRight() && event.getY() >= view.getTop() && event.getY() < view.getBottom()) {
                android.graphics.Rect clip = view.getClipBounds();
                return clip != null && !clip.contains((int) event.getX() - view.getLeft(), (int) event.getY() - view.getTop());
            }
        }
        return top != null;
    }

    /** Back dismisses the top dialog (its onDismissRequest); true when it did. */
    public boolean dismissTopDialog() {
        Object[] top = topOverlay();
        if (top != null && ((OverlayElement) top[3]).onDismissRequest != null) {
            ((OverlayElement) top[3]).onDismissRequest.invoke();
            return true;
        }
        return false;
    }

    /** Measures again (a scroll or other layout-only change) and redraws. */
    public void relayout() {
        if (getWidth() > 0 && getHeight() > 0) {
            root.measure(LayoutConstraints.fixed(getWidth(), getHeight()));
            measureOverlays(getWidth(), getHeight());
            layoutViews();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTargets.clear();
                touchOverlay = topOverlay();
                if (touchOverlay != null) {
                    LayoutNode node = (LayoutNode) touchOverlay[0];
                    float x = event.getX() - (Integer) touchOverlay[1];
                    float y = event.getY() - (Integer) touchOverlay[2];
                    if (x < 0 || y < 0 || x >= node.getWidth() || y >= node.getHeight()) {
                        OverlayElement element = (OverlayElement) touchOverlay[3];
                        if (element.onDismissRequest != null) {
                            element.onDismissRequest.invoke();
                        }
                        touchOverlay = null;
                        return true;
                    }
                    node.hitTest(x, y, touchTargets);
                } else {
                    root.hitTest(event.getX(), event.getY(), touchTargets);
                }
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
                    drag(dx, dy);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A press held for the long-press timeout goes to the first long-press handler; without one it is a tap.
                    boolean handled = false;
                    if (event.getEventTime() - event.getDownTime() >= android.view.ViewConfiguration.getLongPressTimeout()) {
                        for (LayoutNode.PointerTarget target : touchTargets) {
                            if (target.element.onLongPress(target.x, target.y)) {
                                handled = true;
                                break;
                            }
                        }
                    }
                    for (LayoutNode.PointerTarget target : handled ? java.util.Collections.<LayoutNode.PointerTarget>emptyList() : touchTargets) {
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

    /** Hands a drag to the first touched element that takes it (a scroll that moves), then lays out again; true when one did. */
    private boolean drag(float dx, float dy) {
        for (LayoutNode.PointerTarget target : touchTargets) {
            if (target.element.onDrag(dx, dy)) {
                relayout();
                return true;
            }
        }
        return false;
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

    /** The semantics owner: here the root node of the composed tree. */
    public SemanticsOwner getSemanticsOwner() {
        return new SemanticsOwner(getRoot());
    }
}
