// Stand-in for the Sign in with Apple button library (com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback),
// served as 0.3 without the members the code calls: the outcome of a sign-in.
package com.willowtreeapps.signinwithapplebutton;

public interface SignInWithAppleCallback {

    void onSignInWithAppleSuccess(String authorizationCode, String idToken, SignInWithAppleResult.User user);

    void onSignInWithAppleCancel();

    void onSignInWithAppleFailure(Throwable error);
}
