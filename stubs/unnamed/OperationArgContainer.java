// Stand-in for Compose runtime's OperationArgContainer (once under the short name w10): an operation's arguments.
package unnamed;

public interface OperationArgContainer {
}
