// Stand-in for com.verygoodsecurity.vgscollect.view.InputFieldView (VGS Collect, not served): the
// base of the secure input fields. Its value goes to the vault under the name of the view's id.
package com.verygoodsecurity.vgscollect.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public abstract class InputFieldView extends AppCompatEditText {

    public interface OnTextChangedListener {
        void onTextChange(InputFieldView view, boolean isEmpty);
    }

    private final List<OnTextChangedListener> textChangedListeners = new ArrayList<>();

    public InputFieldView(Context context) {
        this(context, null);
    }

    public InputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (OnTextChangedListener listener : new ArrayList<>(textChangedListeners)) {
                    listener.onTextChange(InputFieldView.this, s.length() == 0);
                }
            }
        });
    }

    public void addOnTextChangeListener(OnTextChangedListener listener) {
        textChangedListeners.add(listener);
    }

    /** The field's name in the submitted data. */
    public String getFieldName() {
        return getId() != NO_ID ? getResources().getResourceEntryName(getId()) : getClass().getSimpleName();
    }

    /** The value sent to the vault: the digits typed. */
    public String getFieldValue() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }
}
