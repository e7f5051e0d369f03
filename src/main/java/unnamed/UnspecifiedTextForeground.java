package unnamed;

/**
 * Singleton with a NaN alpha, the default color value and no brush.
 */
public final class UnspecifiedTextForeground implements TextForegroundStyle {

  /**
   * Shared instance; the class holds no state, so one suffices.
   */
  public static final UnspecifiedTextForeground a = new UnspecifiedTextForeground();

  @Override
  public final float getAlpha() {
    return Float.NaN;
  }

  @Override
  public final long getColor() {
    return h20.g;
  }

  @Override
  public final Brush getBrush() {
    return null;
  }
}
