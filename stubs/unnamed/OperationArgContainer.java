// Stand-in for Compose runtime's OperationArgContainer: an operation's arguments.
package unnamed;

public interface OperationArgContainer {
}
