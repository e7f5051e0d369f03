// Stand-in for Compose runtime's OperationErrorContext under its short name (qe2).
package unnamed;

public interface qe2 {
}
