// Stand-in for Compose material3's FadeInFadeOutAnimationItem (renamed): a snackbar key and its animated content.
package unnamed;

public final class FadeItem {
    public final SnackbarItem key;
    /** (children, composer, changed): composes children with the item's fade. */
    public final ComposableBlock content;

    public FadeItem(SnackbarItem key, ComposableBlock content) {
        this.key = key;
        this.content = content;
    }
}
