// Stand-in for Compose runtime's DisposableEffectScope (renamed): what a DisposableEffect's block runs in.
package unnamed;

public class DisposableScope {
}
