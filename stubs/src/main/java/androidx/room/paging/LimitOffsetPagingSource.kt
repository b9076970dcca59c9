// Stand-in for androidx.room.paging.LimitOffsetPagingSource (room-paging, served only for Room 2.8,
// while this build keeps Room 2.4.2): pages a Room query by LIMIT and OFFSET, counting its rows
// first, on the database's query executor, and is invalidated when one of the given tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Registers its table observer once, on the first load, and then runs every load's count and page
 * queries together in one transaction; subclasses turn the page's rows into values through
 * convertRows.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: MutableSet<String>) = invalidate()
    }
    private val observing = AtomicBoolean(false)

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (observing.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            db.runInTransaction(Callable { loadPage(params) })
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        // This stub counts the rows again on every load, whereas Room's class counts them only on
        // the first load and keeps that count for later loads.
        val itemCount = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val data = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit.toLong(), offset.toLong()) { convertRows(it) }
        if (invalid) return LoadResult.Invalid()
        val next = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
            nextKey = if (data.isEmpty() || data.size < limit || next >= itemCount) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - next),
        )
    }

    /** Runs sql with the source query's arguments, then the given ones, bound in order. */
    private fun <T> query(sql: String, vararg values: Long, read: (Cursor) -> T): T {
        val argCount = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire(sql, argCount + values.size)
        query.copyArgumentsFrom(sourceQuery)
        values.forEachIndexed { i, value -> query.bindLong(argCount + 1 + i, value) }
        val cursor = db.query(query)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
