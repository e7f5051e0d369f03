/*
 * Abstract job type that adds nothing to ClosableHolder.
 */
package unnamed;

public abstract class BaseJob extends ClosableHolder {
}
