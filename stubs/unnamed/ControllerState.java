// Stand-in for Compose runtime's Recomposer.State (renamed): the states a shutdown passes.
package unnamed;

public enum ControllerState {
    ShutDown,
    ShuttingDown
}
