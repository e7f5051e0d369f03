// Stand-in for kotlin.jvm.internal.Reflection (renamed holder); its factory is kotlin-stdlib's ReflectionFactory.
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    /** Reflection.getOrCreateKotlinClass: the KClass of a Java class. */
    public static kotlin.reflect.KClass classOf(Class cls) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
    }

    private Reflection() {
    }
}
