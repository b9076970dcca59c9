/*
 * Shows an integer amount formatted with the current currency code and can animate it from its
 * present value to a target. The animator created by getValueAnimator drives setValue on each
 * frame, and setValue rebuilds the text. setCurrencyCode only stores the code, so it must be
 * called before the next setValue to change the output.
 */
package com.telveza.invaluable.widget.text;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.telveza.invaluable.util.AppUtils;

public class BidCountDownTextView extends FontTextView {

  private int value = 0;
  private String currencyCode = "";

  public BidCountDownTextView(Context context) {
    this(context, null);
  }

  public BidCountDownTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BidCountDownTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The animation starts from the value now shown; the caller must start the returned animator.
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
    setText(AppUtils.formatAmount(currencyCode, (long) value));
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  /**
   * Every text change is copied into the content description, so screen readers announce the
   * formatted amount.
   */
  @Override public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    setContentDescription(getText());
  }
}
