/*
 * Callback contract that reports a result object, the end of background work, or an exception.
 */
package com.telveza.invaluable.service.callback;

public interface SuccessCallback {

    void onSuccess(Object responseObject);
    void onBackgroundFinished();
    void onError(Exception e);
}
