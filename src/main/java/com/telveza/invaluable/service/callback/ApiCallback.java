/*
 * Implements SuccessCallback with empty bodies, so every success, completion and error callback is
 * accepted and ignored.
 */
package com.telveza.invaluable.service.callback;

public class ApiCallback implements SuccessCallback {

    @Override
    public void onSuccess(Object responseObject) {

    }

    @Override
    public void onBackgroundFinished() {

    }

    @Override
    public void onError(Exception e) {

    }
}
