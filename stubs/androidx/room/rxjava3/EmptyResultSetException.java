// Stand-in for room-rxjava3's androidx.room.rxjava3.EmptyResultSetException: thrown by Room's generated code when
// a query returning an RxJava3 Single finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
