package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** The browser's start page: the `browser_homepage` setting ("" when unset, so a new tab stays blank). */
public final class HomePageProvider implements Function0 {
    public final Context context;

    public HomePageProvider(Context context) {
        this.context = context;
    }

    public final Object get() {
        return new ContentStore(this.context).read().browserHomepage;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
