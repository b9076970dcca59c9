// Stand-in for com.verygoodsecurity.vgscollect.widget.VGSCardNumberEditText (VGS Collect, not
// served): the secure card number field.
package com.verygoodsecurity.vgscollect.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.verygoodsecurity.vgscollect.core.model.state.FieldState;
import com.verygoodsecurity.vgscollect.view.InputFieldView;

public class VGSCardNumberEditText extends InputFieldView {

    public VGSCardNumberEditText(Context context) {
        this(context, null);
    }

    public VGSCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Passes all the typed digits to the state; VGS Collect never hands the app the full card
     * number.
     */
    public FieldState.CardNumberState getState() {
        return new FieldState.CardNumberState(getFieldValue());
    }
}
