/*
 * Turns a saved list back into state. Kind 1 rebuilds a SAF stack by pairing consecutive elements,
 * and kind 2 builds a selection set that keeps the saved order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The restore half of SaveLambda: kind 1 a SAF stack from [uri, name...] pairs, kind 2 a selection set. */
public final class RestoreLambda implements Function1 {
    public final byte kind;

    public RestoreLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        List list = (List) saved;
        switch (kind) {
            case 1: {
                ArrayList stack = new ArrayList();
                // Pairs are taken as (0,1), (2,3) and so on. An odd trailing element has no
                // partner and is skipped: a list of 5 gives two entries.
                for (int i = 0; i + 1 < list.size(); i += 2) {
                    stack.add(new GroupEntry(list.get(i), list.get(i + 1)));
                }
                return stack;
            }
            case 2:
                return new LinkedHashSet(list);
            default:
                throw new IllegalStateException("RestoreLambda kind " + kind);
        }
    }
}
