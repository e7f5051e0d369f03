// Stand-in for a renamed androidx view helper (holder) that ViewUtils hands a view to; what it set on the view is not known from its one caller, so here it sets nothing.
package unnamed;

public final class ViewSupport {
    public static void applyTo(android.view.View view) {
    }
}
