/*
 * Animates a bid amount and renders it through a format string with a "Sold" or "Current" label
 * and the lot's amount with its currency symbol. The lot must be set before setValue is called,
 * because without it the value is stored but the text is not updated.
 */
package com.telveza.invaluable.widget.text;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

public class MultiFontBidCountDownTextView extends MultiFontTextView {

  private int value = 0;
  private Lot lot;
  private String currencyCode = "";

  public MultiFontBidCountDownTextView(Context context) {
    this(context, null);
  }

  public MultiFontBidCountDownTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultiFontBidCountDownTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The animation starts from the stored value; the caller must start the returned animator.
   */
  public Animator getValueAnimator(final int to) {
    ObjectAnimator animator = ObjectAnimator.ofInt(this, "value", value, to);
    animator.addUpdateListener(animation -> setValue((Integer) animation.getAnimatedValue()));
    return animator;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
    // With no lot, setValue only records the value.
    if (lot != null)
      setText(String.format(getContext().getString(R.string.book_medium_bid_format), lot.itemSold() ? "Sold" : "Current", lot.getAmountWithCurrencySymbol((long) value)));
  }

  public void setLot(Lot lot) {
    this.lot = lot;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }
}
