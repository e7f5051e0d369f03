package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** The save half of the storage screen's list savers (scope, value) -> list: kind 2 a SAF stack as [uri, name, uri, name...], kind 3 a selection set as a list. */
public final class SaveLambda implements Function2 {
    public final byte kind;

    public SaveLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        ArrayList out = new ArrayList();
        switch (kind) {
            case 2:
                for (Object item : (List) value) {
                    out.add(((GroupEntry) item).label);
                    out.add(((GroupEntry) item).segment);
                }
                return out;
            case 3:
                out.addAll((java.util.Collection) value);
                return out;
            default:
                throw new IllegalStateException("SaveLambda kind " + kind);
        }
    }
}
