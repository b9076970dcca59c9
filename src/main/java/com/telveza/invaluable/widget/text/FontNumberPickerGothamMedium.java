/*
 * Number picker that styles its text input field with Gotham Medium, 14 sp, and the primary text
 * colour.
 */
package com.telveza.invaluable.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.telveza.invaluable.R;

public class FontNumberPickerGothamMedium extends FontNumberPickerGothamBook {

  public FontNumberPickerGothamMedium(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void updateView(View view) {
    // Views that are not EditText are left untouched; the field's content description is set to
    // its current text.
    if (view instanceof EditText) {
      EditText editText = (EditText) view;
      editText.setTypeface(Font.GothamMedium.getTypeface(getContext()));
      editText.setTextSize(14);
      editText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
      view.setContentDescription(editText.getText());
    }
  }
}
