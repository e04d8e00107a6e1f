/*
 * Outcome of an asynchronous task such as a data sync, reported as one message string on success
 * or on failure.
 */
package com.oz.callback;

public interface ResultCallback {
    void onSuccess(String message);

    void onError(String message);
}
