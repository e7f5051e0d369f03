// Stand-in for Coil's Transition.Factory (renamed, short name): how a loaded image is shown.
package unnamed;

public interface kr3 {
}
