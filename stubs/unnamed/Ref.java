// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed): a mutable box a lambda captures.
package unnamed;

public final class Ref {
    public Object value;
}
