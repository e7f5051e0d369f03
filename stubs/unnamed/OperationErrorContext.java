// Stand-in for Compose runtime's OperationErrorContext (once under the short name qe2).
package unnamed;

public interface OperationErrorContext {
}
