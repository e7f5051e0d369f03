// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner.get (renamed holder): the view-tree owner lookups over the view tags.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class LifecycleLookup {
    private LifecycleLookup() {
    }

    /** ViewTreeLifecycleOwner.get: the lifecycle owner tagged on the view or its nearest tagged parent, or null. */
    public static Object findLifecycleOwner(View view) {
        return findTag(view, space.garsatro.android.R.id.view_tree_lifecycle_owner);
    }

    /** The tag under key on the view, else on the nearest parent view that has one; null when none has. */
    public static Object findTag(View view, int key) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(key);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
