// Stand-in for room-paging's androidx.room.paging.LimitOffsetPagingSource, which Room 2.6.1's generated DAO code
// subclasses (implementing convertRows) for @Query methods returning PagingSource<Int, Value>. Pages the query with
// LIMIT/OFFSET on Room's query executor, keyed by item position; the first load counts the rows in the same
// transaction; a change to any of the query's tables invalidates the source.
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
    private static final int INITIAL_ITEM_COUNT = -1;

    private final RoomSQLiteQuery sourceQuery;
    private final RoomDatabase db;
    private final AtomicInteger itemCount = new AtomicInteger(INITIAL_ITEM_COUNT);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final InvalidationTracker.Observer observer;

    protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                invalidate();
            }
        };
    }

    protected abstract List<Value> convertRows(Cursor cursor);

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> continuation) {
        return BuildersKt.withContext(ExecutorsKt.from(db.getQueryExecutor()), (scope, c) -> loadNow(params), continuation);
    }

    private LoadResult<Integer, Value> loadNow(LoadParams<Integer> params) {
        if (registered.compareAndSet(false, true)) {
            db.getInvalidationTracker().addWeakObserver(observer);
            registerInvalidatedCallback(() -> {
                db.getInvalidationTracker().removeObserver(observer);
                return Unit.INSTANCE;
            });
        }
        int count = itemCount.get();
        if (count == INITIAL_ITEM_COUNT) {
            return db.runInTransaction(() -> {
                int total = queryItemCount();
                itemCount.set(total);
                return queryPage(params, total);
            });
        }
        // This stub syncs the tracker before the page query; the library queries first and syncs
        // after, so there a change made during the query also turns the result Invalid.
        db.getInvalidationTracker().refreshVersionsSync();
        LoadResult<Integer, Value> page = queryPage(params, count);
        return getInvalid() ? new LoadResult.Invalid<>() : page;
    }

    private int queryItemCount() {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )",
                sourceQuery.getArgCount());
        q.copyArgumentsFrom(sourceQuery);
        try (Cursor cursor = db.query(q)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            q.release();
        }
    }

    private LoadResult<Integer, Value> queryPage(LoadParams<Integer> params, int total) {
        int key = params.getKey() != null ? params.getKey() : 0;
        int loadSize = params.getLoadSize();
        int limit, offset;
        if (params instanceof LoadParams.Prepend) {
            limit = Math.min(key, loadSize);
            offset = Math.max(0, key - loadSize);
        } else if (params instanceof LoadParams.Append) {
            limit = loadSize;
            offset = key;
        } else {
            limit = loadSize;
            offset = key >= total ? Math.max(0, total - loadSize) : key;
        }
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire(
                "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT " + limit + " OFFSET " + offset,
                sourceQuery.getArgCount());
        q.copyArgumentsFrom(sourceQuery);
        List<Value> data;
        try (Cursor cursor = db.query(q)) {
            data = convertRows(cursor);
        } finally {
            q.release();
        }
        if (data == null) data = Collections.emptyList();
        int next = offset + data.size();
        Integer nextKey = data.isEmpty() || data.size() < limit || next >= total ? null : next;
        Integer prevKey = offset <= 0 || data.isEmpty() ? null : offset;
        return new LoadResult.Page<>(data, prevKey, nextKey, offset, Math.max(0, total - next));
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Value> state) {
        Integer anchor = state.getAnchorPosition();
        return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }

    @Override
    public boolean getJumpingSupported() {
        return true;
    }
}
