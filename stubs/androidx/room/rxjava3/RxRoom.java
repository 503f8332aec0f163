// Stand-in for room-rxjava3's androidx.room.rxjava3.RxRoom: the helper Room 2.6.1's generated DAO code calls for
// @Query methods returning an RxJava3 Single (Completable, Maybe and @Insert/@Update returns use RxJava3's own
// fromCallable). Its presence on the class path also tells the Room processor that RxJava3 returns are supported.
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single running the query on subscription; an empty result reaches onError as EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
