// Stand-in for Compose ui's Modifier under the name FileRow and ComposeLambda type their values by; UiModifier extends it, so every modifier is one.
package unnamed;

public interface Modifier {
}
