// Stand-in for androidx.datastore.core (renamed: DataStoreCore = SingleProcessDataStore, PrefsCodec = Serializer): one file, read and written on IO, its data a kotlinx Flow.
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Turns the stored bytes into preferences and back. */
interface PrefsCodec {
    val defaultValue: PreferencesMap
    fun read(input: InputStream): PreferencesMap
    fun write(prefs: PreferencesMap, output: OutputStream)
}

/**
 * Keeps [file]'s preferences: the first collector reads the file (a missing file gives the codec's
 * default; a read failure is thrown to the collector and retried by the next one), and every
 * update writes the whole file (through a temp file renamed over it) before it is published.
 */
class DataStoreCore(@JvmField val file: File, @JvmField val codec: PrefsCodec) {
    private val mutex = Mutex()
    private val current = MutableStateFlow<PreferencesMap?>(null)

    private suspend fun load(): PreferencesMap {
        current.value?.let { return it }
        return withContext(Dispatchers.IO) {
            val read = try {
                FileInputStream(file).use { codec.read(it) }
            } catch (e: FileNotFoundException) {
                if (file.exists()) throw e
                codec.defaultValue
            }
            read.freeze()
            current.compareAndSet(null, read)
            current.value!!
        }
    }

    /** The stored preferences, then each new value after an update. */
    fun dataFlow(): ValueFlow = object : ValueFlow {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // No lock here: a collector on a busy thread must not hold up the writers.
            load()
            current.filterNotNull().collect(collector)
        }
    }

    /** Applies [transform] to a copy of the stored preferences, writes the result and publishes it. */
    suspend fun updateData(transform: suspend (PreferencesMap) -> PreferencesMap): PreferencesMap = mutex.withLock {
        val old = load()
        val next = transform(old)
        next.freeze()
        if (next != old) {
            withContext(Dispatchers.IO) {
                file.parentFile?.mkdirs()
                val scratch = File(file.path + ".tmp")
                FileOutputStream(scratch).use { out ->
                    codec.write(next, out)
                    out.fd.sync()
                }
                if (!scratch.renameTo(file)) {
                    scratch.delete()
                    throw java.io.IOException("Unable to rename $scratch to $file")
                }
            }
            current.value = next
        }
        next
    }
}
