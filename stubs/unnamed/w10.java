// Stand-in for Compose runtime's OperationArgContainer under its short name (w10): an operation's arguments.
package unnamed;

public interface w10 {
}
