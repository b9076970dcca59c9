// Stand-in for the Sign in with Apple button library (com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton),
// served as 0.3 without the members the code calls. A plain stand-in: Apple's sign-in page cannot
// be reached here, so a tap reports a failure to the callback.
package com.willowtreeapps.signinwithapplebutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration;

public class SignInWithAppleButton extends AppCompatButton {

    public SignInWithAppleButton(Context context) {
        this(context, null);
    }

    public SignInWithAppleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Sign in with Apple");
        }
    }

    public void setUpSignInWithAppleOnClick(FragmentManager fragmentManager, SignInWithAppleConfiguration configuration,
                                            SignInWithAppleCallback callback) {
        setOnClickListener(view -> callback.onSignInWithAppleFailure(
                new IllegalStateException("Sign in with Apple is not available")));
    }
}
