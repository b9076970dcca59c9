/*
 * Static helpers that start one-shot Android animations on a given view and report back through
 * the nested AnimationEndListener or AnimationHalfCompleteListener, where passing null skips the
 * callback. Most helpers use property animators (ObjectAnimator, ValueAnimator). animateAlpha and
 * jiggleJiggle use the older view Animation framework instead. The rotation helpers and the
 * centred scale helpers read the measured size, so they post their work with zero delay to a later
 * pass of the view's message queue, when layout is more likely to have produced a size. The two
 * payment-option methods rely on this when they call scaleXYCentered on views whose visibility
 * they have just set. No state is kept between calls except the view's own properties, which the
 * toggle helpers read to pick a direction.
 */
package com.telveza.invaluable.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.OASCatalog;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.widget.custominterface.AnimationListener;

public class AnimationUtils {
    public static void animateAlpha(final View v, int delay, float startAlpha, final float endAlpha, int duration, final AnimationEndListener mAnimationEndListener, final boolean isGoneAtEnd) {
        AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
        // The property alpha is reset to 1 so the drawn opacity comes from the animation alone.
        v.setAlpha(1f);
        anim.setStartOffset(delay);
        anim.setDuration(duration);
        anim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Visibility changes only at the exact ends. endAlpha 0 hides the view (GONE when
                // isGoneAtEnd, otherwise INVISIBLE), and endAlpha 1 shows it. Any other end value,
                // such as 0.5, leaves the view VISIBLE as the start callback set it.
                if (endAlpha == 0.f) {
                    v.setVisibility(isGoneAtEnd ? View.GONE : View.INVISIBLE);
                }

                if (endAlpha == 1.f) {
                    v.setVisibility(View.VISIBLE);
                }
                if (mAnimationEndListener != null) {
                    mAnimationEndListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                v.setVisibility(View.VISIBLE);
            }

        });
        v.startAnimation(anim);
    }

    /**
     * Moves v down from translation 0 by 100 dp over 220 ms, starting slowly and speeding up. The
     * animator leaves the view at the offset, and the callback fires when the move completes.
     */
    public static void slideDownFollowButton(final View v, final AnimationEndListener listener) {
        if (v == null) return;
        v.setPivotX(v.getX() / 2);
        v.setPivotY(v.getY() / 2);

        // The distance is the same dpToPx(100.f) that slideUpFollowButton starts from, so the two
        // calls undo each other.
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, ConversionUtils.dpToPx(100.f));

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, p1);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        anim.setDuration(220).start();
    }

    /**
     * Inverse of slideDownFollowButton: it starts at the same 100 dp offset and returns to
     * translation 0. OvershootInterpolator carries the view slightly past its resting place before
     * it settles, so it appears to bounce in.
     */
    public static void slideUpFollowButton(final View v, final AnimationEndListener listener) {
        if (v == null) return;
        v.setPivotX(v.getX() / 2);
        v.setPivotY(v.getY() / 2);

        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ConversionUtils.dpToPx(100.f), 0);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, p1);
        anim.setInterpolator(new OvershootInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        anim.setDuration(220).start();
    }

    /**
     * After a 300 ms delay, slides v right by its own width and then back, each leg taking 500 ms.
     * AnticipateInterpolator first pulls the view a little left before it moves out. The callback
     * fires at the far point, before the return leg starts, so the caller can change the view
     * while it is displaced.
     */
    public static void slideOutRightAndBack(final View v, final AnimationHalfCompleteListener animationHalfCompleteListener) {
        if (v == null) return;
        v.setPivotX(v.getX() / 2);
        v.setPivotY(v.getY() / 2);

        // Width is read once, at call time. A view that has not been laid out has width 0, and
        // then neither leg moves it.
        final float translationX = v.getWidth();
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, translationX);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, p1);
        anim.setInterpolator(new AnticipateInterpolator());
        anim.setStartDelay(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (animationHalfCompleteListener != null) {
                    animationHalfCompleteListener.onAnimationHalfComplete();
                }
                // The return leg reuses the captured width and decelerates from it back to 0, so
                // the view slows into place.
                PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX, 0);

                ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(v, p2);
                anim2.setInterpolator(new DecelerateInterpolator());
                anim2.setDuration(500).start();
            }
        });
        anim.setDuration(500).start();
    }

    /**
     * Turns v half a turn about its vertical axis on each call, alternating between a 0→180 leg
     * and a 180→360 leg. synchronized holds the class lock only while posting; the runnable later
     * runs outside it.
     */
    public synchronized static void rotateY(final View v, final int duration, final AnimationEndListener mAnimationEndListener, final Interpolator interpolator) {
        if (v == null) return;
        v.postDelayed(new Runnable() {
            public void run() {
                // Integer division happens before widening to float, so a measured width of 25
                // gives a pivot of 12, not 12.5.
                float pivotX0 = v.getMeasuredWidth() / 2, pivotY0 = v.getMeasuredHeight() / 2;
                v.setPivotX(pivotX0);
                v.setPivotY(pivotY0);

                float start, end;
                // The direction comes from the current rotationY. At 0 it turns 0→180, and at
                // exactly 180 it turns 180→360. At 360 the value is above 180, so the next call
                // restarts at 0→180, which looks the same. A value caught mid-way, such as 90,
                // jumps to 180 before turning.
                if (v.getRotationY() == 0 || v.getRotationY() > 180) {
                    start = 0;
                    end = 180;
                } else {
                    start = 180;
                    end = 360;
                }
                PropertyValuesHolder rotationY = PropertyValuesHolder.ofFloat(View.ROTATION_Y, start, end);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, rotationY);
                anim.setDuration(duration);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mAnimationEndListener != null) {
                            mAnimationEndListener.onAnimationEnd();
                        }
                    }

                });
                anim.setInterpolator(interpolator);
                anim.start();
            }
        }, 0);
    }

    /**
     * Toggles in-plane rotation between 0 and 90 degrees. Like rotateY, it is posted so the
     * measured size is available for the centre pivot.
     */
    public synchronized static void rotateChevronExpandableLayout(final View v, final int duration, final AnimationEndListener mAnimationEndListener, final Interpolator interpolator) {
        if (v == null) return;
        v.postDelayed(new Runnable() {
            public void run() {
                float pivotX0 = v.getMeasuredWidth() / 2, pivotY0 = v.getMeasuredHeight() / 2;
                v.setPivotX(pivotX0);
                v.setPivotY(pivotY0);

                float start, end;
                // Only an exact 0 turns toward 90. Any other angle, including one left mid-way by
                // an earlier call, snaps to 90 and animates back to 0.
                if (v.getRotation() == 0) {
                    start = 0;
                    end = 90;
                } else {
                    start = 90;
                    end = 0;
                }
                PropertyValuesHolder rotationZ = PropertyValuesHolder.ofFloat(View.ROTATION, start, end);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, rotationZ);
                anim.setDuration(duration);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mAnimationEndListener != null) {
                            mAnimationEndListener.onAnimationEnd();
                        }
                    }

                });
                anim.setInterpolator(interpolator);
                anim.start();
            }
        }, 0);

    }

    /**
     * Toggles rotationX between 0 and 180, flipping the view upside down about its horizontal
     * axis. Any non-zero rotationX counts as flipped and animates from 180 back to 0.
     */
    public synchronized static void rotateChevronInvoiceInfo(final View v, final int duration, final AnimationEndListener mAnimationEndListener, final Interpolator interpolator) {
        if (v == null) return;
        v.postDelayed(new Runnable() {
            public void run() {
                float pivotX0 = v.getMeasuredWidth() / 2, pivotY0 = v.getMeasuredHeight() / 2;
                v.setPivotX(pivotX0);
                v.setPivotY(pivotY0);

                float start, end;
                if (v.getRotationX() == 0) {
                    start = 0;
                    end = 180;
                } else {
                    start = 180;
                    end = 0;
                }
                PropertyValuesHolder rotationX = PropertyValuesHolder.ofFloat(View.ROTATION_X, start, end);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, rotationX);
                anim.setDuration(duration);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mAnimationEndListener != null) {
                            mAnimationEndListener.onAnimationEnd();
                        }
                    }

                });
                anim.setInterpolator(interpolator);
                anim.start();
            }
        }, 0);
    }

    /**
     * Scales v from 0.1 to full size about its centre, with no start delay.
     */
    public static void scaleXYCentered(final View v, int duration, AnimationEndListener animationEndListener, Interpolator interpolator) {
        scaleXYCentered(v, 0, duration, animationEndListener, interpolator);
    }

    /**
     * Supplies the default keyframes 0.1f then 1f. A float argument cannot match the int
     * repeatCount parameter, so this call resolves to the varargs overload below rather than the
     * repeat-count one.
     */
    public static void scaleXYCentered(final View v, final int startDelay, final int duration, final AnimationEndListener animationEndListener, final Interpolator interpolator) {
        scaleXYCentered(v, startDelay, duration, animationEndListener, interpolator, 0.1f, 1f);
    }

    /**
     * Fixes repeatCount at 0, so the animation plays once.
     */
    public static void scaleXYCentered(final View v, final int startDelay, final int duration, final AnimationEndListener animationEndListener, final Interpolator interpolator, final float... values) {
        scaleXYCentered(v, startDelay, duration, animationEndListener, interpolator, 0, values);
    }

    /**
     * Scales only the horizontal axis about the centre, from 0 to 1 when no keyframes are given.
     * When the size check fails, both scales are reset to 1 instead, and the end listener is never
     * called.
     */
    public static void scaleX(final View v, final int startDelay, final int duration, final AnimationEndListener animationEndListener, final Interpolator interpolator, final float... values) {
        if (v == null) return;
        v.postDelayed(new Runnable() {
            public void run() {
                float pivotX0 = v.getMeasuredWidth() / 2;
                float pivotY0 = v.getMeasuredHeight() / 2;
                v.setPivotX(pivotX0);
                v.setPivotY(pivotY0);

                // Because the halves come from integer division, a width or height of 0 or 1 gives
                // a pivot of 0 and takes the fallback branch.
                if (pivotX0 != 0 && pivotY0 != 0) {
                    PropertyValuesHolder valueScale = values.length == 0 ? PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f) : PropertyValuesHolder.ofFloat(View.SCALE_X, values);
                    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, valueScale);

                    anim.setDuration(duration);
                    anim.setStartDelay(startDelay);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            v.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (animationEndListener != null) {
                                animationEndListener.onAnimationEnd();
                            }
                        }

                    });
                    anim.setInterpolator(interpolator);
                    anim.start();
                } else {
                    // Not measured yet: show at full size without animating
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    v.setVisibility(View.VISIBLE);
                }
            }
        }, 0);
    }

    /**
     * Applies the same keyframes to both scale axes about the centre; for example, 1f, 1.2f, 1f
     * gives a pulse. startDelay applies on top of the post. repeatCount adds that many extra
     * plays, and the end callback runs once, after the last play. On an unmeasured view the
     * fallback runs, and the callback never fires.
     */
    public static void scaleXYCentered(final View v, final int startDelay, final int duration,
                                       final AnimationEndListener animationEndListener, final Interpolator interpolator, final int repeatCount,
                                       final float... values) {
        if (v == null) return;
        v.postDelayed(new Runnable() {
            public void run() {
                float pivotX0 = v.getMeasuredWidth() / 2;
                float pivotY0 = v.getMeasuredHeight() / 2;
                v.setPivotX(pivotX0);
                v.setPivotY(pivotY0);

                if (pivotX0 != 0 && pivotY0 != 0) {
                    // Both holders receive the same values, so the X and Y scales stay equal on
                    // every frame.
                    PropertyValuesHolder valueScaleX = PropertyValuesHolder.ofFloat(View.SCALE_Y, values);
                    PropertyValuesHolder valueScaleY = PropertyValuesHolder.ofFloat(View.SCALE_X, values);
                    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, valueScaleY, valueScaleX);

                    anim.setDuration(duration);
                    anim.setStartDelay(startDelay);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            v.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A last keyframe of 0 means the view shrank to nothing, so GONE
                            // removes it from layout rather than leaving an empty gap.
                            if (values.length > 0 && values[values.length - 1] == 0) {
                                v.setVisibility(View.GONE);
                            }
                            if (animationEndListener != null) {
                                animationEndListener.onAnimationEnd();
                            }
                        }

                    });
                    anim.setRepeatCount(repeatCount);
                    anim.setInterpolator(interpolator);
                    anim.start();
                } else {
                    // Not measured yet: show at full size without animating
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    v.setVisibility(View.VISIBLE);
                }
            }
        }, 0);
    }

    /**
     * Same two-axis scale as scaleXYCentered, but it runs at once instead of being posted, with a
     * caller-given pivot in pixels. A value of -1 on either axis means the centre of the measured
     * size on that axis. There is no unmeasured fallback, so with a size of 0 a -1 pivot becomes
     * 0.
     */
    public static void scaleXYWithPivot(final View v, final int startDelay, final int duration, final int pivotX, final int pivotY, final AnimationEndListener animationEndListener, final Interpolator interpolator, final float... values) {
        if (v == null) return;
        v.setPivotX(pivotX == -1 ? v.getMeasuredWidth() / 2 : pivotX);
        v.setPivotY(pivotY == -1 ? v.getMeasuredHeight() / 2 : pivotY);

        PropertyValuesHolder valueScaleX = PropertyValuesHolder.ofFloat(View.SCALE_Y, values);
        PropertyValuesHolder valueScaleY = PropertyValuesHolder.ofFloat(View.SCALE_X, values);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, valueScaleY, valueScaleX);

        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }

        });
        anim.setInterpolator(interpolator);
        anim.start();
    }

    /**
     * Plays the R.anim.shake view animation after startOffset milliseconds. The view is made
     * visible immediately, before the offset passes. Nothing happens if either argument is null.
     */
    public static void jiggleJiggle(Context context, final View view, int startOffset) {
        if (view == null || context == null) return;
        Animation shake = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.shake);

        shake.setStartOffset(startOffset);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(shake);
    }

    /**
     * Over 500 ms, each frame passes ArgbEvaluator's blended colour to setBackgroundColor, so any
     * earlier background drawable ends up replaced by a plain colour.
     */
    public static void animateViewBackgroundColor(final View view, int colorFrom, int colorTo) {
        if (view == null) return;
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(anim -> view.setBackgroundColor((Integer)anim.getAnimatedValue()));
        colorAnimation.start();
    }

    /**
     * Runs only when the catalog offers online payment; otherwise nothing changes. Each accepted
     * card's logo is shown and the others are removed from layout with GONE. Each shown logo then
     * goes through scaleXYCentered with zero duration, so it lands at full scale once the posted
     * work runs. In that case the four logo views must be non-null. textView may be null; when
     * present, it is shown through a zero-duration animateAlpha.
     */
    public static void animateAcceptPaymentOptions(Catalog catalog, View ivVisa, View ivDiscover, View ivAmEx, View ivMasterCard, TextView textView) {
        if(catalog == null) return;
        if(catalog.hasOnlinePaymentProcessing()) {
            final boolean visa = catalog.hasVisaProcessing();
            final boolean discover = catalog.hasDiscoverProcessing();
            final boolean masterCard = catalog.hasMasterCardProcessing();
            final boolean amex = catalog.hasAmExProcessing();
            ivAmEx.setVisibility(amex ? View.VISIBLE : View.GONE);
            ivDiscover.setVisibility(discover ? View.VISIBLE : View.GONE);
            ivVisa.setVisibility(visa ? View.VISIBLE : View.GONE);
            ivMasterCard.setVisibility(masterCard ? View.VISIBLE : View.GONE);
            if(visa) scaleXYCentered(ivVisa, 0, 0, null, new DecelerateInterpolator());
            if(masterCard) scaleXYCentered(ivMasterCard, 0, 0, null, new DecelerateInterpolator());
            if(discover) scaleXYCentered(ivDiscover, 0, 0, null, new DecelerateInterpolator());
            if(amex) scaleXYCentered(ivAmEx, 0, 0, null, new DecelerateInterpolator());
            if(textView !=null) AnimationUtils.animateAlpha(textView, 0, 0f, 1f, 0, null, false);
        }
    }

    /**
     * Same flow for an OASCatalog, except accepted logos are set INVISIBLE, not VISIBLE. They keep
     * their layout space but stay hidden until scaleXYCentered's start listener, or its unmeasured
     * fallback, makes them visible.
     */
    public static void animateAcceptPaymentOptions(OASCatalog catalog, View ivVisa, View ivDisCover, View ivAMex, View ivMaster, TextView textView) {
        if(catalog == null) return;
        if(catalog.hasOnlinePaymentProcessing()) {
            final boolean visa = catalog.hasVisaProcessing();
            final boolean disCover = catalog.hasDiscoverProcessing();
            final boolean masterCard = catalog.hasMasterCardProcessing();
            final boolean amex = catalog.hasAmExProcessing();

            ivAMex.setVisibility(amex ? View.INVISIBLE : View.GONE);
            ivDisCover.setVisibility(disCover ? View.INVISIBLE : View.GONE);
            ivVisa.setVisibility(visa ? View.INVISIBLE : View.GONE);
            ivMaster.setVisibility(masterCard ? View.INVISIBLE : View.GONE);

            if(visa) scaleXYCentered(ivVisa, 0, 0, null, new DecelerateInterpolator());
            if(masterCard) scaleXYCentered(ivMaster, 0, 0, null, new DecelerateInterpolator());
            if(disCover) scaleXYCentered(ivDisCover, 0, 0, null, new DecelerateInterpolator());
            if(amex) scaleXYCentered(ivAMex, 0, 0, null, new DecelerateInterpolator());
            if(textView !=null) AnimationUtils.animateAlpha(textView, 0, 0f, 1f, 0, null, false);
        }
    }

    /**
     * Run once after a helper's animation ends. The scale helpers skip it when they fall back for
     * an unmeasured view.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Used only by slideOutRightAndBack, which calls it between the outward and return legs.
     */
    public interface AnimationHalfCompleteListener {
        void onAnimationHalfComplete();
    }
}
