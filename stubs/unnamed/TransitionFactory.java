// Stand-in for Coil's Transition.Factory (renamed): how a loaded image is shown.
package unnamed;

public interface TransitionFactory {
}
