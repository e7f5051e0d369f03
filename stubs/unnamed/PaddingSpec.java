// Stand-in for Compose foundation.layout's PaddingValues (renamed): padding on each side, in dp.
package unnamed;

public interface PaddingSpec {
    float top();

    float bottom();

    float left(LayoutDirection layoutDirection);

    float right(LayoutDirection layoutDirection);
}
