// Stand-in for Compose runtime's CompositionLocalMap type under the name ComposeLambda uses; LocalMap implements it.
package unnamed;

public interface LocalsMap {
}
