// Stand-in for Compose runtime.saveable's listSaver (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Savers {
    private Savers() {
    }

    public static ListSaver listSaver(Function2 save, Function1 restore) {
        return new ListSaver(save, restore);
    }
}
