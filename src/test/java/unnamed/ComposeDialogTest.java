/*
 * Renders a confirmation dialog through the Compose layer and checks it three ways: by the text
 * nodes in its layout tree, by the pixels of a native-graphics screenshot, and by tapping its
 * button. The test composes ComposeComponents.Section in a ComposeHostView and idles the main
 * looper so composition and layout finish. It reads the texts with collectTexts, draws the window
 * into a bitmap and finds the dialog and button by exact color with bounds. A tap at the button's
 * centre must then run the confirm handler exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Compose layer through the first commit's alert dialog (ComposeComponents.Section): it is
 * composed in a ComposeHostView, drawn into a native-graphics screenshot, and its button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeDialogTest {
    /**
     * Opaque ARGB colors used to find the button and the dialog container in the screenshot;
     * bounds matches them exactly, so they must equal what the layer draws.
     */
    private static final int PRIMARY = 0xFF6750A4;
    private static final int CONTAINER = 0xFFF3EDF7;

    /**
     * Wraps a string as composable content; only the string and the composer are passed, the other
     * arguments being left null, zero or false.
     */
    private static Function2 text(String value) {
        return (c, ch) -> {
            TextKt.Text(value, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Left, top, right, bottom of the pixels of the given color. */
    private static int[] bounds(Bitmap shot, int color) {
        // Starts inverted so any matching pixel shrinks it; if no pixel matches, the box stays
        // {MAX_VALUE, MAX_VALUE, -1, -1} with right below left, which callers can test.
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                // Exact equality leaves out blended edge pixels, so the box covers only the solid
                // fill.
                if (shot.getPixel(x, y) == color) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }

    /**
     * Collects text depth-first: the node's own modifier elements, then its children, then its
     * overlay children, the order the assertion on the three strings relies on.
     */
    private static void collectTexts(LayoutNode node, List<String> out) {
        List<UiModifier> elements = new ArrayList<>();
        node.modifier.collect(elements);
        for (UiModifier element : elements) {
            if (element instanceof TextKt.TextElement) {
                out.add(((TextKt.TextElement) element).text);
            }
        }
        for (LayoutNode child : node.getChildren()) {
            collectTexts(child, out);
        }
        for (LayoutNode child : node.overlayChildren) {
            collectTexts(child, out);
        }
    }

    @Test
    public void dialogShowsItsTextsAndItsButtonRunsTheHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array so the lambda can change the count.
        int[] confirmed = {0};
        Function0 onConfirm = () -> {
            confirmed[0]++;
            return kotlin.Unit.INSTANCE;
        };
        Function2 confirmButton = (c, ch) -> {
            Material.Button(onConfirm, null, true, null, Material.PRIMARY, Material.ON_PRIMARY, null,
                    (Function3) (row, c2, ch2) -> text("Delete").invoke(c2, 0), (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        };
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent((c, ch) -> {
            // Section gets a do-nothing handler, the confirm button, a title and a body, a 28f
            // rounded corner and the CONTAINER fill; the other colors are left unspecified.
            ComposeComponents.Section(() -> kotlin.Unit.INSTANCE, confirmButton, EmptyModifier.INSTANCE, null, text("Delete file?"),
                    text("notes.txt will be removed."), RoundedShape.roundedCorner(28f), ColorOps.fromArgb(CONTAINER), ColorOps.UNSPECIFIED,
                    ColorOps.UNSPECIFIED, ColorOps.UNSPECIFIED, new PanelSpec(), (ScopeState) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        activity.setContentView(host);
        // Runs pending main-thread work so composition and layout are done before the tree and the
        // screenshot are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collectTexts(host.getRoot(), texts);
        assertEquals(List.of("Delete file?", "notes.txt will be removed.", "Delete"), texts);

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        int[] hostOrigin = new int[2];
        // The host's offset in the window, needed to turn screenshot coordinates into the
        // host-local coordinates dispatchTouchEvent expects.
        host.getLocationInWindow(hostOrigin);
        // The dialog's container holds dark (text) pixels, and the button's purple container is drawn.
        int[] dialog = bounds(shot, CONTAINER);
        int dark = 0;
        for (int y = dialog[1]; y <= dialog[3]; y++) {
            for (int x = dialog[0]; x <= dialog[2]; x++) {
                // Alpha is masked off and the RGB compared as one number, so the red byte mostly
                // decides: 0x3FFFFF counts as dark, 0x400000 doesn't.
                dark += (shot.getPixel(x, y) & 0xFFFFFF) < 0x404040 ? 1 : 0;
            }
        }
        assertTrue("text drawn in the dialog", dark > 50);
        int[] button = bounds(shot, PRIMARY);
        // Right above left also fails when no PRIMARY pixel was found, since the empty box has
        // right -1; the button must also lie below the dialog's top and not past its bottom.
        assertTrue("button drawn", button[2] > button[0] && button[1] > dialog[1] && button[3] <= dialog[3]);
        // Centre of the button in host coordinates: a button spanning x 100 to 300 with the host
        // at x 20 gives 180.
        float x = (button[0] + button[2]) / 2f - hostOrigin[0];
        float y = (button[1] + button[3]) / 2f - hostOrigin[1];
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point 50 ms later make a tap.
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click be handled before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
    }
}
