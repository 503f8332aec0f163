package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

/**
 * Stands in for androidx.room:room-rxjava3's RxRoom (not served): only what the DAO code that
 * Room's compiler generates for Single queries calls. Room's compiler also looks for this class
 * to allow RxJava3 return types.
 */
public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the query when subscribed; no row is reported as EmptyResultSetException. */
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
