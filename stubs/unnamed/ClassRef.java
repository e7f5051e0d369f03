// Stand-in for kotlin.jvm.internal.ClassReference (a KClass, renamed): the Java class it stands for.
package unnamed;

public final class ClassRef {
    public final Class javaClass;

    public ClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }
}
