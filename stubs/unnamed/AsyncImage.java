// Stand-in for Coil's AsyncImage (coil-compose; renamed): loads the request's data off the main thread, draws it fitted in the node, and reports the outcome to onState (the Bitmap, or the Throwable of a failed load).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class AsyncImage {
    private AsyncImage() {
    }

    /** AsyncImage(model, contentDescription, modifier, onState): the load starts when the data is new. */
    public static void AsyncImage(ImageOptions request, String contentDescription, UiModifier modifier, Function1 onState, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1423011862);
        Object remembered = composer.rememberedValue();
        // Each new key starts its own thread with no memory or disk cache, and an earlier load is
        // never cancelled, unlike Coil.
        if (remembered == EmptyMarker.VALUE || !Objects.equals(((Load) remembered).data, request.key)) {
            remembered = new Load(request.key);
            composer.updateRememberedValue(remembered);
        }
        Load load = (Load) remembered;
        load.onState = onState;
        Object result = load.result.getValue();
        // contentDescription is ignored here, so no accessibility semantics are set, as Coil would
        // set.
        Layouts.layout((modifier == null ? EmptyModifier.INSTANCE : modifier).then(new BitmapElement(result instanceof Bitmap ? (Bitmap) result : null)),
                TextKt.EmptyPolicy.INSTANCE, null, composer);
        composer.end(false);
    }

    static final class Load {
        final Object data;
        final StateHolder result = new StateHolder(null);
        volatile Function1 onState;

        Load(Object data) {
            this.data = data;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Object outcome;
                // Only a path starting with "/" or a URL string can be loaded here; Coil also
                // takes Uri, File and resource data.
                try (InputStream in = String.valueOf(data).startsWith("/") ? new java.io.FileInputStream(String.valueOf(data)) : new URL(String.valueOf(data)).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    outcome = bitmap != null ? bitmap : new java.io.IOException("not an image: " + data);
                } catch (Exception e) {
                    outcome = e;
                }
                Object done = outcome;
                main.post(() -> {
                    result.setValue(done);
                    if (onState != null) {
                        // onState gets the Bitmap or the Throwable itself, never a loading state,
                        // unlike Coil's AsyncImagePainter.State.
                        onState.invoke(done);
                    }
                });
            }, "AsyncImage").start();
        }
    }

    /** Draws the bitmap scaled to fit (ContentScale.Fit), centred. */
    record BitmapElement(Bitmap bitmap) implements DrawElement {
        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            drawInner.run();
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
                float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
                canvas.drawBitmap(bitmap, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
    }
}
