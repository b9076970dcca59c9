/*
 * Data binding adapters that set up Material text inputs, checkboxes and error labels from a
 * PreChatField's state. Layouts call them through the attribute names in each @BindingAdapter, and
 * @JvmStatic exposes them as static methods for the generated binding code. Required fields get a
 * formatted label plus a separate accessibility description. Enabled state switches the text box
 * style, field type picks the keyboard, and an error type either maps to a message or clears it.
 */
package com.salesforce.android.smi.ui.internal.prechat

import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.ui.R

internal object PreChatBindingAdapters {
    @BindingAdapter("setHintText")
    @JvmStatic
    fun setHintText(textInputLayout: TextInputLayout, preChatField: PreChatField) {
        // Required fields format the display label into string resources for both the hint and a
        // separate spoken description. Optional fields use the label as is for both.
        if (preChatField.required) {
            textInputLayout.hint = textInputLayout.context.getString(R.string.smi_pre_chat_required, preChatField.labels.display)
            textInputLayout.contentDescription = textInputLayout.context.getString(R.string.smi_pre_chat_required_accessibility, preChatField.labels.display)
        } else {
            textInputLayout.hint = preChatField.labels.display
            textInputLayout.contentDescription = preChatField.labels.display
        }
    }

    @BindingAdapter("setCheckBoxText")
    @JvmStatic
    fun setHintText(checkBox: CheckBox, preChatField: PreChatField) {
        if (preChatField.required) {
            checkBox.text = checkBox.context.getString(R.string.smi_pre_chat_required, preChatField.labels.display)
            checkBox.contentDescription = checkBox.context.getString(R.string.smi_pre_chat_required_accessibility, preChatField.labels.display)
        } else {
            checkBox.text = preChatField.labels.display
            checkBox.contentDescription = preChatField.labels.display
        }
    }

    @BindingAdapter("setEnabled")
    @JvmStatic
    fun setEnabled(textInputLayout: TextInputLayout, isEnabled: Boolean) {
        // Filled boxes mark editable fields and outlined ones read-only. Turning off focusability
        // as well keeps a disabled field from taking focus.
        if (isEnabled) {
            textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_FILLED
        } else {
            textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        }
        textInputLayout.isEnabled = isEnabled
        textInputLayout.isFocusable = isEnabled
    }

    @BindingAdapter("setChecked")
    @JvmStatic
    fun CheckBox.setChecked(preChatField: PreChatField): CheckBox {
        // Checked only when userInput is exactly the string "true". Null, empty or "True" leave it
        // unchecked.
        isChecked = preChatField.userInput == "true"
        return this
    }

    @BindingAdapter("setInputType")
    @JvmStatic
    fun setInputType(editText: TextInputEditText, preChatFieldType: PreChatFieldType) {
        when (preChatFieldType) {
            PreChatFieldType.Email -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            PreChatFieldType.Text -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            PreChatFieldType.Number -> {
                // Numbers accept a sign and a decimal point, so input such as -2.5 can be typed.
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            PreChatFieldType.Phone -> {
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }
            else -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    @BindingAdapter("setCheckBoxError")
    @JvmStatic
    fun setError(textView: TextView, errorType: PreChatErrorType) {
        // Only RequiredField shows the label. Every other error type hides it with GONE, so it
        // takes no space in the layout.
        when (errorType) {
            PreChatErrorType.RequiredField -> {
                textView.text = textView.context.getString(R.string.smi_pre_chat_error_field_required)
                textView.visibility = View.VISIBLE
            }
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("setError")
    @JvmStatic
    fun setError(textInputLayout: TextInputLayout, errorType: PreChatErrorType) {
        // Email and number format errors are shown only on text inputs. Any other type sets error
        // to null, which clears a message shown earlier.
        when (errorType) {
            PreChatErrorType.RequiredField -> {
                textInputLayout.error = textInputLayout.context.getString(R.string.smi_pre_chat_error_field_required)
            }
            PreChatErrorType.EmailFormat -> {
                textInputLayout.error = textInputLayout.context.getString(R.string.smi_pre_chat_error_valid_email_format)
            }
            PreChatErrorType.NumberFormat -> {
                textInputLayout.error = textInputLayout.context.getString(R.string.smi_pre_chat_error_valid_number_format)
            }
            else -> {
                textInputLayout.error = null
            }
        }
    }
}
