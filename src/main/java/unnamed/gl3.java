package unnamed;

/**
 * Singleton with a NaN alpha, the default color value and no brush.
 */
public final class gl3 implements hl3 {

  /**
   * Shared instance; the class holds no state, so one suffices.
   */
  public static final gl3 a = new gl3();

  @Override
  public final float a() {
    return Float.NaN;
  }

  @Override
  public final long b() {
    return h20.g;
  }

  @Override
  public final Brush c() {
    return null;
  }
}
