// Stand-in for kotlin.jvm.functions.Function0 (renamed; implementations name it run): a no-argument function.
package unnamed;

public interface NoArgCallback extends kotlin.jvm.functions.Function0 {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
