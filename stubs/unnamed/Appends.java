// Stand-in for kotlin.text's appendElement (renamed), the step joinToString uses per element.
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class Appends {
    private Appends() {
    }

    /** Appends transform(element) when a transform is given, else the element as text. */
    public static void appendElement(Appendable out, Object element, Function1 transform) {
        try {
            if (transform != null) {
                out.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                out.append((CharSequence) element);
            } else if (element instanceof Character) {
                out.append((Character) element);
            } else {
                out.append(String.valueOf(element));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
