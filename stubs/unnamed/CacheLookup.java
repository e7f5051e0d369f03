// Stand-in for kotlin.jvm.functions.Function1 (renamed; callers implement it as apply): a one-argument function.
package unnamed;

public interface CacheLookup extends Callback {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
