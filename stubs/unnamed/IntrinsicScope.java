// Stand-in for Compose ui.layout's IntrinsicMeasureScope (renamed).
package unnamed;

public interface IntrinsicScope extends Density {
    LayoutDirection getLayoutDirection();
}
