// Stand-in for kotlin.jvm.functions.Function0 (renamed; called as get): a () -> value.
package unnamed;

public interface LabelSupplier extends kotlin.jvm.functions.Function0 {
    default Object get() {
        return invoke();
    }
}
