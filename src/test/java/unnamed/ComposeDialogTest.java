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
    private static final int PRIMARY = 0xFF6750A4;

    private static Function2 text(String value) {
        return (c, ch) -> {
            TextKt.Text(value, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, null, (ScopeState) c, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        };
    }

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
            ComposeComponents.Section(() -> kotlin.Unit.INSTANCE, confirmButton, EmptyModifier.INSTANCE, null, text("Delete file?"),
                    text("notes.txt will be removed."), RoundedShape.roundedCorner(28f), ColorOps.fromArgb(0xFFF3EDF7), ColorOps.UNSPECIFIED,
                    ColorOps.UNSPECIFIED, ColorOps.UNSPECIFIED, new PanelSpec(), (ScopeState) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collectTexts(host.getRoot(), texts);
        assertEquals(List.of("Delete file?", "notes.txt will be removed.", "Delete"), texts);

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        int[] hostOrigin = new int[2];
        host.getLocationInWindow(hostOrigin);
        // The button's purple container is drawn; tap the middle of it.
        int minX = Integer.MAX_VALUE, maxX = -1, minY = Integer.MAX_VALUE, maxY = -1;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                if (shot.getPixel(x, y) == PRIMARY) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        assertTrue("button drawn", maxX > minX && maxY > minY);
        float x = (minX + maxX) / 2f - hostOrigin[0];
        float y = (minY + maxY) / 2f - hostOrigin[1];
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
    }
}
