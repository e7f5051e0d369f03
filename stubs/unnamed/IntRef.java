// Stand-in for kotlin.jvm.internal.Ref.IntRef under the field name the code reads (value): a captured, mutable int.
package unnamed;

public final class IntRef {
    public int value;
}
