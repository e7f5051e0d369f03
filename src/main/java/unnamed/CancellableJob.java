/*
 * Releasable job that can be cancelled with a cause and exposes its parent Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface CancellableJob extends Releasable {

    boolean cancelWith(final Throwable cause);

    Job getParent();

}
