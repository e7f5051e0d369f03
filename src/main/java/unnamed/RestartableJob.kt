package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A job that can be restarted: each start cancels the running one, waits for it to end, and then
 * runs [block] again (GuideRefreshTask k3 with ChainedJobBlock). [currentJob] holds the latest job.
 */
class RestartableJob(@JvmField val block: suspend CoroutineScope.() -> Unit) {
    @JvmField
    val currentJob = AtomicReference<Job?>(null)
}
