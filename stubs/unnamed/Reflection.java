// Stand-in for kotlin.jvm.internal.Reflection (renamed holder); its factory is kotlin-stdlib's ReflectionFactory.
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
