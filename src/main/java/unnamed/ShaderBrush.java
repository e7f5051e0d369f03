package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderBrush extends Brush {
  public final Shader shader;
  public cf3 shaderHolder;
  // 9205357640488583168L marks that no size is cached.
  public long cachedSize = 9205357640488583168L;

  public ShaderBrush(
      final Shader shader
  ) {
    this.shader = shader;
  }

  @Override
  public void a(
      final float alpha,
      final long size,
      final AndroidPaint drawParams
  ) {
    // drawParams.internalPaint must hold a Paint; the cast fails otherwise.
    Paint p = (Paint) drawParams.internalPaint;

    cf3 localRef = this.shaderHolder;
    // The holder is rebuilt only when none exists or the size differs from cachedSize. If
    // SizeOps.isEmpty(size) holds, the sentinel is restored and newShader stays null.
    if (localRef == null || !SizeOps.same(this.cachedSize, size)) {
      if (SizeOps.isEmpty(size)) {
        this.shaderHolder = null;
        this.cachedSize = 9205357640488583168L;
        localRef = null;
      } else {
        localRef = this.shaderHolder;
        if (localRef == null) {
          localRef = new cf3((byte) 7);
          this.shaderHolder = localRef;
        }

        // The same shader is stored for every size; only the holder's presence depends on size.
        localRef.b = shader;
        this.shaderHolder = localRef;
        this.cachedSize = size;
      }
    }

    long paintColor = jn.b(p.getColor());
    long black = h20.b;
    if (ColorCompare.same(paintColor, black) == false) {
      drawParams.setColor(black);
    }

    Shader currentShader1 = (Shader) drawParams.shader;
    Shader newShader = null;
    if (localRef != null) {
      newShader = (Shader) localRef.b;
    }

    if (!(Intrinsics.areEqual(currentShader1, newShader))) {
      drawParams.setShader(newShader);
    }

    // Paint alpha 0–255 is scaled to 0–1; for example, 128 gives about 0.502. The setAlpha call is
    // skipped when it already matches.
    float alpha1 = p.getAlpha() / 1.0f / 255.0f;
    if (alpha1 == alpha) return;
    drawParams.setAlpha(alpha);
  }
}
