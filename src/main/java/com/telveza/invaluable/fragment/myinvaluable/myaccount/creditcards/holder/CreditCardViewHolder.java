/*
 * Binds one saved credit card into a payment-methods row that shows a brand icon, masked number,
 * expiry, primary radio button and status label. bindItem maps the card type code to a brand icon,
 * using a disabled variant when the card is expired or unsupported, and a display name. It then
 * resets fonts and picks one status in order: expired, then unsupported, then backend primary,
 * else no label. The radio tint, background and text colors then follow the expired and
 * unsupported flags. getCreditCard and getForegroundView expose the bound card and card layer to
 * the list code.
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
import com.telveza.invaluable.api.model.response.memberdata.CreditCard;
import com.telveza.invaluable.util.CreditCardValidationUtils;
import com.telveza.invaluable.widget.text.Font;

public class CreditCardViewHolder extends RecyclerView.ViewHolder {
  private final int EXPIRATION_YEAR_LENGTH = 2;

  private ImageView cardImageView;
  private RadioButton primaryCardRadioButton;
  private TextView cardName;
  private TextView cardExpiration;
  private TextView cardState;
  private RelativeLayout mainRippleView;
  private CardView foregroundView;

  private CreditCard creditCard;

  public CreditCardViewHolder(View itemView) {
    super(itemView);
    cardName = (TextView) itemView.findViewById(R.id.card_name);
    cardExpiration = (TextView) itemView.findViewById(R.id.card_expiration);
    cardImageView = (ImageView) itemView.findViewById(R.id.card_image);
    primaryCardRadioButton = (RadioButton) itemView.findViewById(R.id.card_primary);
    foregroundView = (CardView) itemView.findViewById(R.id.view_foreground);
    mainRippleView = (RelativeLayout) itemView.findViewById(R.id.main);
    cardState = (TextView) itemView.findViewById(R.id.card_state);
  }

  public void bindItem(final CreditCard creditCard) {
    this.creditCard = creditCard;

    if (creditCard != null) {
      // %1s and %2s are minimum widths, so month 7 and year 26 give Exp. 7/26, and a one-character
      // year would gain a leading space.
      String expiration = String.format("Exp. %1s/%2s", creditCard.ccExpiryMonth, creditCard.ccExpiryYear);
      primaryCardRadioButton.setChecked(creditCard.isPrimary());
      String cardNameAndLastFour = "";
      // Brand, masked number and expiry are written only when both type and last four exist.
      // Otherwise the icon is hidden and the name and expiry texts are not touched.
      if (creditCard.ccType != null && creditCard.ccLast4 != null) {
        cardImageView.setVisibility(View.VISIBLE);
        // The type code is upper-cased first, so visa or Mc also match. An unknown code hides the
        // icon and leaves the brand part blank.
        switch (creditCard.ccType.toUpperCase()) {
          case "VISA":
            cardImageView.setImageResource((creditCard.isCardExpired() || creditCard.isCardUnsupported()) ? R.drawable.ic_cc_visa_disabled : R.drawable.ic_cc_visa);
            cardNameAndLastFour = CreditCardValidationUtils.CardType.VISA.getApiCardName().toUpperCase();
            break;
          case "MC":
            cardImageView.setImageResource((creditCard.isCardExpired() || creditCard.isCardUnsupported()) ? R.drawable.ic_cc_master_card_disabled : R.drawable.ic_cc_master_card);
            cardNameAndLastFour = CreditCardValidationUtils.CardType.MASTER.getApiCardName().toUpperCase();
            break;
          case "AMEX":
            cardImageView.setImageResource((creditCard.isCardExpired() || creditCard.isCardUnsupported()) ? R.drawable.ic_cc_amex_disabled : R.drawable.ic_cc_amex);
            cardNameAndLastFour = CreditCardValidationUtils.CardType.AM_EX.getApiCardName().toUpperCase();
            break;
          case "DISC":
            cardImageView.setImageResource((creditCard.isCardExpired() || creditCard.isCardUnsupported()) ? R.drawable.ic_cc_discover_disabled : R.drawable.ic_cc_discover);
            cardNameAndLastFour = CreditCardValidationUtils.CardType.DISCOVER.getApiCardName().toUpperCase();
            break;
          default:
            cardImageView.setVisibility(View.GONE);
            break;
        }
        // With an empty brand, %1s pads it to one space, so last four 4242 gives two spaces
        // followed by ...4242.
        cardName.setText(String.format("%1s ...%2s", cardNameAndLastFour, creditCard.ccLast4));
        cardExpiration.setText(expiration);
      }
      else {
        cardImageView.setVisibility(View.GONE);
      }
      // Normal fonts and a visible label are restored on every bind because a recycled row may
      // still show a previous card's italics or a hidden label.
      cardName.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      cardExpiration.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      cardState.setTypeface(Font.GothamBook.getTypeface(cardState.getContext()));
      cardState.setVisibility(View.VISIBLE);

      // Expired is checked before unsupported, so a card with both flags shows Expired.
      if(creditCard.isCardExpired()) {
        cardName.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardExpiration.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardState.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardState.setText("Expired");
      }
      else if(creditCard.isCardUnsupported()){
        cardName.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardExpiration.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardState.setTypeface(Font.GothamBookItalic.getTypeface(cardState.getContext()));
        cardState.setText("Not accepted\nby seller");
      }
      else if(creditCard.isPrimaryBackend()){
        cardState.setText("Primary");
      }
      else {
        cardState.setVisibility(View.GONE);
      }
    }
    // A null card skips the color pass, so the colors from the previous bind stay in place.
    if (creditCard == null) {
      return;
    }
    int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked}, // unchecked
            new int[] {  android.R.attr.state_checked}  // checked
    };
    // The checked tint depends on expiry alone, while the background and text colors below depend
    // on either expiry or unsupported.
    int[] colors = new int[] {
            ContextCompat.getColor(primaryCardRadioButton.getContext(), R.color.silver),
            ContextCompat.getColor(primaryCardRadioButton.getContext(), (creditCard.isCardExpired() ? R.color.silver : R.color.inv_garnet))
    };
    ColorStateList myList = new ColorStateList(states, colors);
    primaryCardRadioButton.setButtonTintList(myList);
    mainRippleView.setBackgroundColor(ContextCompat.getColor(mainRippleView.getContext(), creditCard.isCardUnsupported() || creditCard.isCardExpired() ? R.color.opal : R.color.white));
    cardName.setTextColor(ContextCompat.getColor(cardName.getContext(), creditCard.isCardUnsupported() || creditCard.isCardExpired() ? R.color.moonstone : R.color.black));
    cardExpiration.setTextColor(ContextCompat.getColor(cardExpiration.getContext(), creditCard.isCardUnsupported() || creditCard.isCardExpired() ? R.color.moonstone : R.color.black));
    cardState.setTextColor(ContextCompat.getColor(cardState.getContext(), creditCard.isCardUnsupported() || creditCard.isCardExpired() ? R.color.moonstone : R.color.black));
  }

  public CreditCard getCreditCard() {
    return creditCard;
  }

  public CardView getForegroundView() {
    return foregroundView;
  }
}
