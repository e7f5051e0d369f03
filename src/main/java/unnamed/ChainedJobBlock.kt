package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Coroutine blocks that run after another job, one class switching on [kind]. Kind 1 cancels the
 * [previous] run of [owner] (a RestartableJob), waits for it to end, then runs the owner's block.
 */
class ChainedJobBlock(
    @JvmField val previous: Job?,
    @JvmField val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                previous?.cancelAndJoin()
                (owner as RestartableJob).block.invoke(scope)
            }
            else -> throw IllegalStateException("ChainedJobBlock kind $kind")
        }
    }
}
