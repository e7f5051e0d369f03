// Stand-in for Compose's LazyItemScope.(index) composable item content (renamed): invoke(itemScope, index, composer, changed).
package unnamed;

public interface RouteOptions extends kotlin.jvm.functions.Function4 {
}
