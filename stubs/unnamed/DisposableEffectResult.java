// Stand-in for Compose runtime's DisposableEffectResult: what a DisposableEffect's body returns, disposed when the effect leaves.
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
