/*
 * Mutable, serializable holder for one response: a numeric code, a success flag, a message and a
 * typed payload. Nothing ties the flag to the code, and each setter changes only its own field.
 * Java serialization of an instance succeeds only when data is serializable or null. @Keep stops
 * shrinkers from removing or renaming the class.
 */
package com.lorvenor.net.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class Response<T> implements Serializable {
    private int code;
    private T data;
    private String message;
    private boolean isSuccessful;

    public Response(int code, boolean isSuccessful, String message, T data) {
        this.code = code;
        this.isSuccessful = isSuccessful;
        this.message = message;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}
