// Stand-in for androidx.datastore.core.DataStore; its data is a kotlinx Flow of the stored value.
package androidx.datastore.core

interface DataStore<T> {
    val data: kotlinx.coroutines.flow.Flow<T>
}
