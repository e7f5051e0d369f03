package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Spaces calls of [acquire] at least [intervalMs] apart, across all callers. */
open class RateLimiter(private val intervalMs: Long) {
    private val mutex = Mutex()
    private var last = 0L

    suspend fun acquire() {
        mutex.withLock {
            val wait = last + intervalMs - System.currentTimeMillis()
            if (wait > 0) delay(wait)
            last = System.currentTimeMillis()
        }
    }
}

/** The limiter of the cover search APIs (TMDB, TVmaze, StashDB): at most about three requests a second. */
class SearchLimiter : RateLimiter(350L)
