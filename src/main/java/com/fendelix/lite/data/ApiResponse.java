/*
 * Carries one backend reply as a code, a message, a payload and an error flag, with plain getters
 * and setters. It adds two derived checks: isSuccess combines the flag with the code, and isEmpty
 * looks at the payload's shape.
 */
package com.fendelix.lite.data;

/**
 * The envelope of every backend reply: code 200 is success, 101 forces a logout, 102 carries a
 * notice for the user; error is set by the server (or by callers building a local reply).
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private boolean error;

    public ApiResponse() {
    }

    /**
     * Builds a reply that holds only a message; code stays 0 and error stays false, so isSuccess
     * is false for it.
     */
    public ApiResponse(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Returns the same value as isError under a second getter name.
     */
    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Both conditions must hold, so code 200 with error set is still not a success.
     */
    public boolean isSuccess() {
        return !error && code == 200;
    }

    /** No data, or an empty list, map or array. */
    public boolean isEmpty() {
        // The null check comes first, so getClass is never called on null. A list with no items or
        // an int[0] counts as empty, while any other non-null object, such as a String, does not.
        return data == null
                || (data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty())
                || (data instanceof java.util.Map && ((java.util.Map<?, ?>) data).isEmpty())
                || (data.getClass().isArray() && java.lang.reflect.Array.getLength(data) == 0);
    }
}
