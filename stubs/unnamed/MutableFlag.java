// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (renamed): a mutable boolean a lambda captures.
package unnamed;

public final class MutableFlag {
    public boolean value;
}
