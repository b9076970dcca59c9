package com.telveza.invaluable.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.api.model.commonmodel.PasswordMeterValues;
import com.telveza.invaluable.api.model.commonmodel.PasswordStrengthWarning;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.passwordstrength.PasswordStrengthMeterView;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

/**
 * Base of the screens that take a new password. validatePassword scores the typed password with
 * zxcvbn and shows the result in the strength meter views of the calling screen.
 */
public class PasswordStrengthActivity extends BaseActivity {

    /**
     * An empty password hides the meter and is not valid. Otherwise the meter shows the score and
     * the app's wording of the zxcvbn warning; the password is valid when there is no warning.
     */
    public boolean validatePassword(Zxcvbn zxcvbn, ScrollView scrollView, EditText passwordET, LinearLayout strengthMeterLayout,
                                    TextView strengthMeterTitle, PasswordStrengthMeterView strengthMeter, TextView strengthMeterWarning) {
        String password = passwordET.getText().toString();
        if (TextUtils.isEmpty(password)) {
            strengthMeterLayout.setVisibility(View.GONE);
            return false;
        }

        Strength strength = zxcvbn.measure(password);
        PasswordMeterValues meterValues = AppUtils.getMeterValues(strength.getScore());
        String feedbackWarning = strength.getFeedback() != null ? strength.getFeedback().getWarning() : null;
        PasswordStrengthWarning warning = AppUtils.parseWarningText(feedbackWarning == null ? "" : feedbackWarning, password.length());

        boolean meterWasHidden = strengthMeterLayout.getVisibility() != View.VISIBLE;
        strengthMeterLayout.setVisibility(View.VISIBLE);
        strengthMeter.setStrength(meterValues.passwordStrengthValue);
        HeapInternal.suppress_android_widget_TextView_setText(strengthMeterTitle, meterValues.passwordStrengthText);

        boolean hasWarning = !TextUtils.isEmpty(warning.warningText);
        strengthMeterWarning.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
        HeapInternal.suppress_android_widget_TextView_setText(strengthMeterWarning, warning.warningText);

        // The meter appears below the field, so it is scrolled into view when it first shows.
        if (meterWasHidden && scrollView != null) {
            scrollView.post(() -> scrollView.smoothScrollTo(0, strengthMeterLayout.getBottom()));
        }

        return !hasWarning;
    }
}
