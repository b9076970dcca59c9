/*
 * Binds one linked bank account into a payment-methods row with a primary radio button and a
 * status label. bindItem first resets fonts, icon tint and label visibility to the normal look. It
 * then picks one status in order: insufficient funds or unsupported bank, then update required (a
 * tappable Relink that passes the account to the weakly held listener), then backend primary, else
 * no label. A second pass colors the radio tint, background and text by whether the account is
 * unusable. getBankAccount and getForegroundView expose the bound account and card layer to the
 * code driving the list.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.plaid.BankAccount;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.adapter.CreditCardAdapter;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.text.Font;

import java.lang.ref.WeakReference;

public class BankAccountViewHolder extends RecyclerView.ViewHolder {
  private RadioButton primaryCardRadioButton;
  private TextView bankAccountNumber;
  private TextView cardState;
  private ImageView bankIcon;
  private RelativeLayout mainRippleView;
  private CardView foregroundView;
  private TextView bankName;

  private BankAccount bankAccount;
  /**
   * Held weakly so this row does not keep the listener alive; after it is collected, Relink taps
   * do nothing.
   */
  private WeakReference<CreditCardAdapter.CreditCardClickListener> creditCardClickListener;

  public BankAccountViewHolder(View itemView) {
    super(itemView);
    bankAccountNumber = (TextView) itemView.findViewById(R.id.bank_account_number);
    bankName = (TextView) itemView.findViewById(R.id.bank_name);
    bankIcon = (ImageView) itemView.findViewById(R.id.bank_icon);
    primaryCardRadioButton = (RadioButton) itemView.findViewById(R.id.bank_primary);
    foregroundView = (CardView) itemView.findViewById(R.id.view_foreground);
    mainRippleView = (RelativeLayout) itemView.findViewById(R.id.main);
    cardState = (TextView) itemView.findViewById(R.id.bank_state);
  }

  public void bindItem(final BankAccount bankAccount, final CreditCardAdapter.CreditCardClickListener creditCardClickListener) {
    this.bankAccount = bankAccount;
    this.creditCardClickListener = new WeakReference<>(creditCardClickListener);
    // Used only as the checked tint of unusable accounts and never reassigned, so those always get
    // silver.
    int idForState = R.color.silver;

    if (bankAccount != null) {
      primaryCardRadioButton.setChecked(bankAccount.isPrimary);

      String formattedBankAccountNumber = "";
      // The comparison ignores case, and every other type is shown as checking; for example a
      // SAVINGS account with lastFour 1234 reads Savings ...1234.
      if (bankAccount.accountType.equalsIgnoreCase("savings")) {
        formattedBankAccountNumber = "Savings ...%s";
      }
      else {
        formattedBankAccountNumber = "Checking ...%s";
      }
      bankAccountNumber.setText(String.format(formattedBankAccountNumber, bankAccount.lastFour));
      bankName.setText(bankAccount.bankName);
      // The normal fonts, onyx icon and a visible, disabled label are set on every bind because
      // rows are recycled and may still carry an unusable account's italics or silver tint.
      bankAccountNumber.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      bankName.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      bankIcon.setColorFilter(ContextCompat.getColor(bankIcon.getContext(), R.color.inv_onyx));
      cardState.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      cardState.setVisibility(View.VISIBLE);
      cardState.setEnabled(false);
      if (bankAccount.insufficientFunds || bankAccount.bankUnsupported) {
        bankIcon.setColorFilter(ContextCompat.getColor(bankIcon.getContext(), R.color.silver));
        bankAccountNumber.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        bankName.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardState.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        // When both flags are set, the insufficient funds text wins.
        cardState.setText(bankAccount.insufficientFunds
                ? "Insufficient\nfunds"
                : "Not accepted\nby seller");
      }
      else if (bankAccount.updateRequired) {
        bankIcon.setColorFilter(ContextCompat.getColor(bankIcon.getContext(), R.color.silver));
        bankAccountNumber.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        bankName.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        // Only this branch enables the label, because only here does it hold a tappable link.
        cardState.setEnabled(true);
        cardState.setText("Relink");
        // The handler reads the listener field at tap time, so it reaches whichever listener the
        // latest bind stored.
        AppUtils.makeTextClickable(cardState, "Relink", v -> {
          if (this.creditCardClickListener.get() != null) {
            this.creditCardClickListener.get().onRelinkBankAccountClicked(bankAccount);
          }
        });
      }
      else
      if(bankAccount.isPrimaryBackend){
        cardState.setText("Primary");
      }
      else {
        cardState.setVisibility(View.GONE);
      }
    }
    // A null account counts as usable, so it still gets a white background, black text and the
    // garnet checked tint.
    boolean unusable = bankAccount != null && (bankAccount.updateRequired || bankAccount.insufficientFunds || bankAccount.bankUnsupported);
    // The unchecked state comes first, so a checked radio takes the second color and every other
    // state takes silver.
    int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked}, // unchecked
            new int[] {  android.R.attr.state_checked}  // checked
    };
    int[] colors = new int[] {
            ContextCompat.getColor(primaryCardRadioButton.getContext(), R.color.silver),
            ContextCompat.getColor(primaryCardRadioButton.getContext(), (unusable ? idForState : (R.color.inv_garnet))),
    };
    ColorStateList myList = new ColorStateList(states, colors);
    primaryCardRadioButton.setButtonTintList(myList);
    mainRippleView.setBackgroundColor(ContextCompat.getColor(mainRippleView.getContext(), unusable ? R.color.opal : R.color.white));
    bankAccountNumber.setTextColor(ContextCompat.getColor(bankAccountNumber.getContext(), unusable ? R.color.moonstone : R.color.black));
    bankName.setTextColor(ContextCompat.getColor(bankName.getContext(), unusable ? R.color.moonstone : R.color.black));
    cardState.setTextColor(ContextCompat.getColor(cardState.getContext(), unusable ? R.color.moonstone : R.color.black));
  }

  public BankAccount getBankAccount() {
    return bankAccount;
  }

  public CardView getForegroundView() {
    return foregroundView;
  }
}
