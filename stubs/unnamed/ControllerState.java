// Stand-in for Compose runtime's Recomposer.State (renamed): the states, in order (a shutdown passes the first two).
package unnamed;

public enum ControllerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
