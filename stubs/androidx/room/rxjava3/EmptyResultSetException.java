package androidx.room.rxjava3;

/** Stands in for room-rxjava3's exception (not served): a Single query found no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
