// Stand-in for Coil's Transition.Factory (renamed; once the short name kr3): how a loaded image is shown.
package unnamed;

public interface TransitionFactory {
}
