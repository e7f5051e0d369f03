// Stand-in for a renamed Compose runtime internal: identifies the composition a recomposition pass belongs to.
package unnamed;

public class CompositionToken {
}
