// Stand-in for com.verygoodsecurity.vgscollect.widget.CardVerificationCodeEditText (VGS Collect,
// not served): the secure card verification code field.
package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.verygoodsecurity.vgscollect.core.model.state.FieldState;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

public class CardVerificationCodeEditText extends InputFieldView {

    public CardVerificationCodeEditText(Context context) {
        this(context, null);
    }

    public CardVerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Passes the typed digits to the state; VGS Collect never hands the app a field's raw value.
     */
    public FieldState.CVCState getState() {
        return new FieldState.CVCState(getFieldValue());
    }
}
