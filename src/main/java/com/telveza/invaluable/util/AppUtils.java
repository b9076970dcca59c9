/*
 * Static helpers shared across screens: they format money, phone numbers, names and dates for
 * display, build dialogs, spans and touch effects on views, open other apps through intents, and
 * turn site web links into in-app deep link targets. The class holds no fields of its own; the
 * shared state it touches lives in preferences, in the subscription service's cached lot lists and
 * in the UTM properties stored there. The longest path is extractDeepLinkFromUrl, which records
 * UTM parameters through trackUTM, picks a target by which site path the link contains, and
 * reduces the rest to one reference. The number helpers feed the currency formatters, which expect
 * amounts already grouped with commas. Many methods return quietly, or give an empty value, on
 * null input instead of throwing.
 */
package com.telveza.invaluable.util;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.Heap;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.InvaluablePreferences_;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.WebViewActivity_;
import com.telveza.invaluable.api.ConfigManager;
import com.telveza.invaluable.api.model.commonmodel.PasswordMeterValues;
import com.telveza.invaluable.api.model.commonmodel.PasswordStrengthWarning;
import com.telveza.invaluable.api.model.commonmodel.WebDeepLink;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.CalendarEvent;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.liveauction.sse.LiveAuctionSSELot;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.lot.EvergageArtist;
import com.telveza.invaluable.api.model.response.lot.EvergageRecommendedLot;
import com.telveza.invaluable.api.model.response.messages.MessageInboxType;
import com.telveza.invaluable.api.model.response.user.Country;
import com.telveza.invaluable.api.model.response.user.CountryCurrency;
import com.telveza.invaluable.api.model.response.user.State;
import com.telveza.invaluable.api.service.regular.MessagesApiService;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.constants.Constants;
import com.telveza.invaluable.widget.text.Font;
import com.telveza.invaluable.widget.text.FontTextView;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    public interface AlertButtonClickListener {
        void onAlertButtonClicked(Dialog dialog);
    }

    /**
     * Uppercases whatever is typed or pasted. A non-null return from an InputFilter replaces the
     * inserted text, so "ab1c" arrives as "AB1C". setEditTextMaxLength replaces the whole filter
     * array, so using both on one field needs a single combined setFilters call.
     */
    public static InputFilter getZipCodeFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            return source.toString().toUpperCase();
        };
    }

    /**
     * Starts seven particle bursts that share one emitter setting, each using the same twelve
     * colours and square or circle shapes. A null context or view does nothing, and the view is
     * not hidden again here.
     */
    public static void showConfetti(Context context, KonfettiView konfettiView) {
        if (konfettiView == null || context == null) {
            return;
        }

        // Visibility is set first so the view can draw the particles it is about to receive.
        konfettiView.setVisibility(View.VISIBLE);

        List<Integer> colors = Arrays.asList(
                ContextCompat.getColor(context, R.color.md_yellow_300),
                ContextCompat.getColor(context, R.color.md_deep_orange_300),
                ContextCompat.getColor(context, R.color.md_deep_purple_300),
                ContextCompat.getColor(context, R.color.md_pink_300),
                ContextCompat.getColor(context, R.color.md_light_green_300),
                ContextCompat.getColor(context, R.color.md_lime_300),
                ContextCompat.getColor(context, R.color.md_amber_300),
                ContextCompat.getColor(context, R.color.md_teal_300),
                ContextCompat.getColor(context, R.color.md_green_300),
                ContextCompat.getColor(context, R.color.md_cyan_300),
                ContextCompat.getColor(context, R.color.md_light_blue_300),
                ContextCompat.getColor(context, R.color.md_red_300)
        );

        // One config object is reused by all seven parties: two seconds at 100 per second gives
        // about 200 pieces per party.
        EmitterConfig emitterConfig = new Emitter(2, TimeUnit.SECONDS).perSecond(100);

        // The first four parties fire from the centre at angles 180, 0, 90 and 270 with spread
        // 100, speeds 25 to 100 and fading off. The fifth spawns anywhere along the top edge,
        // between relative points (0,0) and (1,0), with a full 360 spread and slow speeds of 0 to
        // 15. The last two fire from the middle of the left and right edges at -45 and 225 with a
        // narrow spread of 30.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .spread(100)
                        .angle(180)
                        .setSpeedBetween(25f, 100f)
                        .fadeOutEnabled(false)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .position(new Position.Relative(0.5, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .spread(100)
                        .angle(0)
                        .setSpeedBetween(25f, 100f)
                        .fadeOutEnabled(false)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .position(new Position.Relative(0.5, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .spread(100)
                        .angle(90)
                        .setSpeedBetween(25f, 100f)
                        .fadeOutEnabled(false)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .position(new Position.Relative(0.5, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .spread(100)
                        .angle(270)
                        .setSpeedBetween(25f, 100f)
                        .fadeOutEnabled(false)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .position(new Position.Relative(0.5, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .colors(colors)
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );
    }

    /**
     * Returns the default display's width in pixels as Display.getSize reports it. A null context
     * gives 0, so callers that divide by the result must guard against zero.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Height counterpart of getScreenWidth, also 0 for a null context.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Applies a state-based colour list, so pressed or selected states each get their own colour.
     * The drawable is wrapped first because DrawableCompat tints the wrapped copy, which is then
     * set back on the view. The view must already hold a drawable.
     */
    public static void setTintSelector(ImageView imageView, @ColorRes int colorResourceId) {
        ColorStateList colorTextSelector = ContextCompat.getColorStateList(imageView.getContext(), colorResourceId);
        Drawable wrapDrawable = DrawableCompat.wrap(imageView.getDrawable());
        DrawableCompat.setTintList(wrapDrawable, colorTextSelector);
        imageView.setImageDrawable(wrapDrawable);
    }

    /**
     * SRC_IN keeps the drawable's shape and alpha but paints every visible pixel in the one
     * resolved colour. Errors such as an unknown colour id are swallowed, leaving the image
     * untinted.
     */
    public static void setImageViewTint(Context context, ImageView imageView, @ColorRes int colorResourceId) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            imageView.setColorFilter(ContextCompat.getColor(context, colorResourceId),
                    PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the soft keyboard attached to the window of the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        // With nothing focused, a throwaway View stands in so getWindowToken can be called without
        // a null check. That view is never attached to a window.
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Asks the input method to show the keyboard for the field, and also sets the window's soft
     * input state to visible so the keyboard appears even if the implicit request is ignored.
     * disableForceShowKeyboard sets that state back to hidden.
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager service = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        service.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        forceShowKeyboard(activity);
    }

    private static void forceShowKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Counterpart of showKeyboard's window setting; it changes only the window's soft input state.
     */
    public static void disableForceShowKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Gives every tab label the GothamMedium typeface, with grey text for unselected tabs and
     * garnet for the selected one. An empty TabLayout is left alone.
     */
    public static void changeTabsFont(Context context, TabLayout tabLayout) {
        if (context == null || tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }

        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.md_grey_700), ContextCompat.getColor(context, R.color.inv_garnet));

        // Walks TabLayout's view tree. Its first child is expected to hold one ViewGroup per tab,
        // and any TextView directly inside a tab gets the font. A tab child that is not a
        // ViewGroup would fail the cast.
        ViewGroup tabLayoutContainer = (ViewGroup) tabLayout.getChildAt(0);
        if (tabLayoutContainer == null) {
            return;
        }

        int tabCount = tabLayoutContainer.getChildCount();
        Font font = Font.GothamMedium;
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tab = (ViewGroup) tabLayoutContainer.getChildAt(i);
            int tabChildCount = tab.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View tabChild = tab.getChildAt(j);
                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setTypeface(font.getTypeface(context));
                }
            }
        }
    }

    /**
     * Same ordering as the two-argument form, without the US-only shortcut.
     */
    public static List<Country> getSortedCountries(List<Country> countries) {
        return getSortedCountries(countries, false);
    }

    /**
     * Builds a new list with US first, UK second and every other country in its input order,
     * comparing codes while ignoring case. For input FR, US, UK, DE the result is US, UK, FR, DE.
     * When several entries share the US or UK code, only the last one seen is kept.
     */
    public static List<Country> getSortedCountries(List<Country> countries, boolean returnUSOnly) {
        Country lastPriorityCountry = null;
        Country secondToLastPriorityCountry = null;
        List<Country> sortedCountries = new ArrayList<>();
        if (countries != null) {
            for (Country country : countries) {
                if (country.countryCode.equalsIgnoreCase("US")) {
                    // With returnUSOnly, the first US entry ends the scan and is returned alone.
                    // If no US entry exists the flag has no effect, and the full ordered list
                    // comes back.
                    if (returnUSOnly) {
                        return new ArrayList<Country>() {{
                            add(country);
                        }};
                    }
                    lastPriorityCountry = country;
                } else if (country.countryCode.equalsIgnoreCase("UK")) {
                    secondToLastPriorityCountry = country;
                } else {
                    sortedCountries.add(country);
                }
            }
        }

        // UK is inserted at index 0 before US is, so US then pushes it to index 1.
        if (secondToLastPriorityCountry != null) {
            sortedCountries.add(0, secondToLastPriorityCountry);
        }

        if (lastPriorityCountry != null) {
            sortedCountries.add(0, lastPriorityCountry);
        }

        return sortedCountries;
    }

    /**
     * Codes match case-sensitively here, unlike in getSortedCountries, so "us" yields false. The
     * five codes must stay in step with getStates.
     */
    public static boolean hasStatesPreDefined(String countryCode) {
        if (countryCode == null) {
            return false;
        }
        return countryCode.equals("AU") ||
                countryCode.equals("CA") ||
                countryCode.equals("IE") ||
                countryCode.equals("UK") ||
                countryCode.equals("US");
    }

    /**
     * For the five supported codes this returns the list object held in Constants, so callers must
     * not modify it. Any other code, or null, gets a fresh empty list.
     */
    public static List<State> getStates(String countryCode) {
        if (countryCode == null) {
            return new ArrayList<>();
        }

        switch (countryCode) {
            case "AU":
                return Constants.AUSTRALIA_STATES;
            case "CA":
                return Constants.CANADA_STATES;
            case "IE":
                return Constants.IRELAND_STATES;
            case "UK":
                return Constants.UK_STATES;
            case "US":
                return Constants.US_STATES;
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Returns the code of the first country whose name matches while ignoring case. Null input or
     * no match returns an empty string.
     */
    public static String getCountryCode(String countryName, List<Country> countries) {
        if (countryName == null || countries == null) {
            return "";
        }
        for (Country country : countries) {
            if (country.countryName.equalsIgnoreCase(countryName)) {
                return country.countryCode;
            }
        }
        return "";
    }

    /**
     * Logs the full stack trace, using the class's simple name as the tag. A null class or
     * exception logs nothing.
     */
    public static void logError(Class classObj, Exception exception) {
        if (classObj == null || exception == null) {
            return;
        }
        String tag = classObj.getSimpleName();
        Log.e(tag, "Exception: " + Log.getStackTraceString(exception));
    }

    /**
     * ArgbEvaluator blends the two colours by fraction: 0 gives startColor and 1 gives endColor.
     * The instanceof test also rejects a null result.
     */
    public static void updateBackgroundColor(View view, int startColor, int endColor, float fraction) {
        Object accumulatedValue = new ArgbEvaluator().evaluate(fraction, startColor, endColor);
        if (accumulatedValue == null || !(accumulatedValue instanceof Integer)) {
            return;
        }
        view.setBackgroundColor((Integer) accumulatedValue);
    }

    /**
     * Returns a value from min to max inclusive. For min 3 and max 5, nextInt(3) gives 0 to 2, and
     * adding 3 gives 3 to 5. max must be at least min, because a bound of zero or less makes
     * nextInt throw. Each call makes a new Random seeded with the current time in milliseconds.
     */
    public static int generateRandomNumberBetween(int min, int max) {
        Random random = new Random(Calendar.getInstance().getTimeInMillis());
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Null or empty strings are rejected before the platform email pattern is applied.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Replaces every filter on the field, including one from getZipCodeFilter, with a single
     * length limit. Negative lengths are ignored.
     */
    public static void setEditTextMaxLength(EditText editText, int length) {
        if (editText == null || length < 0) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. Without a dialer, the ActivityNotFoundException is swallowed and nothing happens.
     */
    public static void call(Context context, String phoneNumber) {
        if (context == null) {
            return;
        }
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(callIntent);
        } catch (ActivityNotFoundException activityException) {
        }
    }

    /**
     * Builds a mailto SENDTO intent, so only email apps answer it, with recipient, subject and
     * body as extras.
     */
    public static void email(Context context, String email, String subject, String bodyText) {
        if (context == null) {
            return;
        }
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);

        // Verify it resolves
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            // When no app resolves the intent, nothing happens at all. The toast below shows only
            // if an app resolved but could not be started.
            try {
                context.startActivity(emailIntent);
            } catch (ActivityNotFoundException ex) {
                ToastUtils.showCenteredToast(context, "Please install an application that can send emails", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Opens the system chooser with plain text holding the link, so the user can pick any app that
     * accepts text.
     */
    public static void shareHyperLink(Context context, String subject, String hyperLink) {
        if (context == null) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, hyperLink);

        try {
            context.startActivity(Intent.createChooser(sendIntent, "Share Link"));
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showCenteredToast(context, "Please install an application that can make phone calls", Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows the fancy dialog with a fixed explanation of the invoice status and the default "Got
     * It" button.
     */
    public static void showPreparingInvoiceAlert(Activity activity) {
        showFancyAlert(activity,
                "Preparing Invoice Status",
                "Sellers are not required to use our invoicing system so you may see the \"Preparing Invoice\" status even if you have already paid for this item.\n\nIf you have any questions about an invoice or payment for this item, please contact the seller directly."
        );
    }

    /**
     * Uses the full showAlert form: a single "Got It" button, no cancel button, and a dialog that
     * back or an outside touch can dismiss.
     */
    public static void showLCBHighBidderAlert(Activity activity) {
        showAlert(activity,
                "High Bid",
                "Your scheduled Concierge bid is higher than the current price, however there may be outstanding absentee bids with a higher max. Place the highest bid you are willing to bid up to in the live auction.",
                "Got It", false, true, null);
    }

    /**
     * A cancelable dialog with an OK button and no listener.
     */
    public static void showAlert(Activity activity, String title, String message) {
        showAlert(activity, title, message, true, null);
    }

    public static void showAlert(Activity activity, String title, String message, final boolean cancelable, DialogInterface.OnClickListener listener) {
        showAlert(activity, title, message, "OK", false, cancelable, listener);
    }

    /**
     * The cancel button text defaults to CANCEL and is shown only when showCancelButton is true.
     */
    public static void showAlert(Activity activity, String title, String message, String doneText, boolean showCancelButton, final boolean cancelable, DialogInterface.OnClickListener listener) {
        showAlert(activity, title, message, doneText, "CANCEL", showCancelButton, cancelable, listener);
    }

    /**
     * Every showAlert overload ends here. A null activity, title or message shows nothing.
     */
    public static void showAlert(Activity activity, String title, String message, String doneText, String cancelText, boolean showCancelButton, final boolean cancelable, DialogInterface.OnClickListener listener) {
        if (activity == null || title == null || message == null) {
            return;
        }
        try {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setCancelable(cancelable)
                    .setMessage(message)
                    .setPositiveButton(doneText, (dialogInterface, which) -> {
                        // The click is reported to Heap before the caller's listener runs. The
                        // dialog dismisses itself after the positive button either way.
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, which);
                        if (listener != null) listener.onClick(dialogInterface, which);
                    });

            if (showCancelButton) {
                // A null listener on the negative button simply dismisses the dialog.
                alertBuilder.setNegativeButton(cancelText, null);
            }

            AlertDialog alert = alertBuilder.create();

            // show() throws BadTokenException when the activity's window is already gone. That
            // case is caught below, and the dialog is dropped.
            alert.show();
        } catch (WindowManager.BadTokenException e) {
            // Handle this to prevent crashing
        }
    }

    /**
     * Fancy dialog with a "Got It" button, cancelable and without a listener.
     */
    public static void showFancyAlert(Activity activity, String title, String message) {
        showFancyAlert(activity, title, message, "Got It");
    }

    public static void showFancyAlert(Activity activity, String title, String message, String ok) {
        showFancyAlert(activity, title, message, ok, true, null);
    }

    /**
     * Inflates the custom alert layout into a framework AlertDialog with no title, so only the
     * layout's own title, message and OK text show. Back or an outside touch dismisses the dialog
     * only when it is cancelable, and that path does not call the listener.
     */
    public static void showFancyAlert(Activity activity, String title, String message, String ok, boolean cancelable, final DialogInterface.OnClickListener listener) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.layout_fancy_alert, null);

        HeapInternal.suppress_android_widget_TextView_setText((TextView) convertView.findViewById(R.id.title), title);
        HeapInternal.suppress_android_widget_TextView_setText((TextView) convertView.findViewById(R.id.message), message);

        FontTextView okTextView = convertView.findViewById(R.id.ok);
        HeapInternal.suppress_android_widget_TextView_setText(okTextView, ok);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setTitle(null)
                .setView(convertView)
                .setCancelable(cancelable)
                .create();
        dialog.show();

        // The OK view is wired after show(). Tapping it calls the listener with the dialog and 0
        // as "which", then dismisses.
        okTextView.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            if (listener != null) listener.onClick(dialog, 0);
            dialog.dismiss();
        });

    }

    /**
     * Parses the HTML and turns only links whose URL contains the site's host into in-app web view
     * links. Other links keep their URLSpan and open however LinkMovementMethod handles them. A
     * null view or text leaves the view unchanged.
     */
    public static void setHtmlText(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        Spanned spanned = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = strBuilder.getSpans(0, spanned.length(), URLSpan.class);

        for (URLSpan span : urls) {
            if (span.getURL() == null || !span.getURL().contains("www.bidmarket.example")) {
                continue;
            }

            makeLinkClickable(strBuilder, span);
        }

        HeapInternal.suppress_android_widget_TextView_setText(textView, strBuilder);
        // LinkMovementMethod is what lets taps on the spans reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range, with the same flags, that opens the
     * URL in WebViewActivity.
     */
    public static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Range and flags are read before removeSpan, because once the span is removed its start
        // and end read as -1.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                // A missing URL or a widget without a context makes the click do nothing.
                if (span != null && span.getURL() != null && widget != null && widget.getContext() != null) {
                    WebViewActivity_.intent(widget.getContext()).url(span.getURL()).start();
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Recolours the ViewPager's overscroll glow by reading its private mLeftEdge and mRightEdge
     * fields, each of which holds either an EdgeEffect or an object with an mEdgeEffect field. Any reflection failure
     * leaves the default glow in place.
     */
    public static void setEdgeGlowColor(ViewPager viewPager, int color) {
        try {
            Class<?> viewPagerClass = ViewPager.class;
            for (String field : new String[]{"mLeftEdge", "mRightEdge"}) {
                Field edge = viewPagerClass.getDeclaredField(field);
                edge.setAccessible(true);
                Object edgeEffect = edge.get(viewPager);
                if (edgeEffect instanceof EdgeEffect) {
                    setEdgeEffectColor((EdgeEffect) edgeEffect, color);
                    continue;
                }
                // A null field value makes getClass throw. Since the catch wraps the whole loop, a
                // failure on mLeftEdge also leaves mRightEdge unchanged.
                Class<?> edgeEffectClass = edgeEffect.getClass();
                Field mEdgeEffect = edgeEffectClass.getDeclaredField("mEdgeEffect");
                mEdgeEffect.setAccessible(true);
                EdgeEffect effect = (EdgeEffect) mEdgeEffect.get(edgeEffect);
                setEdgeEffectColor(effect, color);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any error from setColor is swallowed, including one from a null effect, so callers need no
     * guard.
     */
    public static void setEdgeEffectColor(EdgeEffect effect, int color) {
        try {
            effect.setColor(color);
        } catch (Exception e) {
        }
    }

    /**
     * Logcat truncates long entries, so the text is logged recursively in 4000-character pieces:
     * 9,000 characters go out as 4,000, 4,000 and 1,000.
     */
    public static void logLargeString(String tag, String str) {
        if (str.length() > 4000) {
            Log.d(tag, str.substring(0, 4000));
            logLargeString(tag, str.substring(4000));
        } else {
            Log.d(tag, str);
        }
    }

    /**
     * Vibrates for the given number of milliseconds. A missing service or a permission error is
     * swallowed.
     */
    public static void vibrate(Context context, long milliseconds) {
        if (context == null) {
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(milliseconds);
        } catch (Exception e) {
            // silently fail
        }
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array; the array parse is tried
     * only after the object parse fails. "{}" and "[]" both return true, and "abc" returns false.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // e.g. in case JSONArray is valid as well...
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first space-separated word after trimming: "  Ann Marie Lee " gives "Ann". Null
     * or blank input gives an empty string.
     */
    public static String getFirstName(String fullName) {
        String[] names;
        if (fullName != null) {
            fullName = fullName.trim();
            names = fullName.split(" ");
        } else {
            return "";
        }

        return names.length > 0 ? names[0] : "";
    }

    /**
     * When there are at least two words, returns everything after the first space, trimmed: "Ann
     * Marie Lee" gives "Marie Lee". A single word gives an empty string.
     */
    public static String getLastName(String fullName) {
        if (fullName != null) {
            fullName = fullName.trim();
            String[] names = fullName.split(" ");
            return names.length > 1 ? fullName.substring(fullName.indexOf(" ")).trim() : "";
        }

        return "";
    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest: "TERMS of
     * SALE" becomes "Terms Of Sale". Repeated spaces produce empty words that each add a space, so
     * inner runs of spaces are kept; only the ends are trimmed.
     */
    public static String formatTermsTitle(String termsTitle) {
        if (termsTitle == null) {
            return "";
        }
        String formattedTerm = "";
        String[] words = termsTitle.split(" ");
        for (int i = 0; i < words.length; i++) {
            String lowerCaseWord = words[i].toLowerCase();
            // One-letter words are simply uppercased, since there is no remainder to append.
            String firstLetter = lowerCaseWord.length() > 1 ? lowerCaseWord.substring(0, 1).toUpperCase() : lowerCaseWord.toUpperCase();
            String formattedWord = firstLetter + (lowerCaseWord.length() > 1 ? lowerCaseWord.substring(1) : "");
            formattedTerm += formattedWord + " ";
        }
        return formattedTerm.trim();
    }

    /**
     * True only when the name has at least two words, since getLastName is empty otherwise.
     */
    public static boolean hasFullName(String fullName) {
        return !getFirstName(fullName).isEmpty() && !getLastName(fullName).isEmpty();
    }

    /**
     * Uses inv_garnet as the default phrase colour.
     */
    public static void makeTextClickable(TextView textView, String textToMakeClickable, View.OnClickListener listener) {
        makeTextClickable(textView, textToMakeClickable, ContextCompat.getColor(textView.getContext(), R.color.inv_garnet), listener);
    }

    public static void makeTextClickable(TextView textView, String textToMakeClickable, int color, View.OnClickListener listener) {
        makeTextClickable(textView, textToMakeClickable, color, false, listener);
    }

    /**
     * Colours, underlines and makes clickable the first occurrence of the phrase within the view's
     * current text. If the phrase is absent, the view is left unchanged. A null view, phrase or
     * listener does nothing.
     */
    public static void makeTextClickable(TextView textView, String textToMakeClickable, int color, boolean makeAllTextClickable, View.OnClickListener listener) {
        if (textToMakeClickable == null || textView == null || listener == null) {
            return;
        }

        SpannableString spannableString = new SpannableString(textView.getText());
        ClickableSpan forgotPassClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget);
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline a ClickableSpan draws by default. The UnderlineSpan
                // added below puts it back on the phrase only.
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan forgotPasswordColor = new ForegroundColorSpan(color);

        int startForgotPassword = textView.getText().toString().indexOf(textToMakeClickable);
        if (startForgotPassword == -1) {
            return;
        }

        int endForgotPassword = startForgotPassword + textToMakeClickable.length();
        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        spannableString.setSpan(forgotPassClickableSpan, startForgotPassword, endForgotPassword, flags);
        spannableString.setSpan(forgotPasswordColor, startForgotPassword, endForgotPassword, flags);
        spannableString.setSpan(new UnderlineSpan(), startForgotPassword, endForgotPassword, 0);

        // Setting the same span objects again moves them instead of adding copies. With
        // makeAllTextClickable, the click and the colour therefore cover the whole text, while the
        // underline stays on the phrase.
        if (makeAllTextClickable) {
            spannableString.setSpan(forgotPassClickableSpan, 0, spannableString.length(), flags);
            spannableString.setSpan(forgotPasswordColor, 0, spannableString.length(), flags);
        }
        HeapInternal.suppress_android_widget_TextView_setText(textView, spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that LinkMovementMethod draws on the
        // tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Underlines the whole current text, and sets LinkMovementMethod and a transparent highlight
     * as makeTextClickable does.
     */
    public static void underlineText(TextView textView) {
        if (textView == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, textView.getText().toString().length(), 0);
        HeapInternal.suppress_android_widget_TextView_setText(textView, spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Disabled views are dimmed to 60% opacity as well as being disabled.
     */
    public static void updateEnabledState(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.6f);
    }

    /**
     * Adds a colour swap to the enabled-state dimming. The context must be non-null, because the
     * colours are resolved from it.
     */
    public static void updateEnabledStateAndChangeColor(Context context, TextView textView, boolean enabled, @ColorRes int enabledColor, @ColorRes int disabledColor) {
        if (textView == null) {
            return;
        }
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1.0f : 0.6f);
        textView.setTextColor(enabled ? ContextCompat.getColor(context, enabledColor) : ContextCompat.getColor(context, disabledColor));
    }

    /**
     * Builds a dialog from the custom layout but hides the layout's title view and its own done
     * and cancel views, so the text shows through the builder's title, the message view and the
     * standard buttons. The standard positive button calls doneListener with null rather than the
     * dialog. The standard negative button calls no listener, and both buttons dismiss the dialog.
     * A null or finishing activity shows nothing.
     */
    public static void showCustomFontAlert(Activity activity, String title, String message, String doneText, String cancelText, final AlertButtonClickListener doneListener, final AlertButtonClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View convertView = (View) LayoutInflater.from(activity).inflate(R.layout.dialog_custom_default, null);
        TextView titleTextView = (TextView) convertView.findViewById(R.id.title);
        titleTextView.setVisibility(View.GONE);
        TextView messageTextView = (TextView) convertView.findViewById(R.id.body);

        TextView cancelTextView = (TextView) convertView.findViewById(R.id.cancel);
        TextView doneTextView = (TextView) convertView.findViewById(R.id.done);

        HeapInternal.suppress_android_widget_TextView_setText(titleTextView, title);
        HeapInternal.suppress_android_widget_TextView_setText(messageTextView, message);
        HeapInternal.suppress_android_widget_TextView_setText(doneTextView, doneText);
        HeapInternal.suppress_android_widget_TextView_setText(cancelTextView, cancelText);

        doneTextView.setVisibility(View.GONE);
        cancelTextView.setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(convertView)
                .setPositiveButton(doneText, (dialog1, which) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog1, which);
                    if (doneListener != null) {
                        doneListener.onAlertButtonClicked(null);
                    }
                })
                .setNegativeButton(cancelText, (dialog1, which) -> {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog1, which);
                })
                .create();

        doneTextView.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            if (doneListener != null) {
                doneListener.onAlertButtonClicked(dialog);
            }
        });

        cancelTextView.setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            if (cancelListener != null) {
                cancelListener.onAlertButtonClicked(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Opens an email draft to customer care. The prefilled body has blank lines for the user, then
     * the app version, the manufacturer, the model and the Android release.
     */
    public static void emailInvaluable(Context context) {
        if (context == null) {
            return;
        }
        String deviceInfo = String.format("Please provide as much information as possible so that we can help resolve your issue:\n\n\n\n\n\n\n\n\n\n\n\n\nApp Version: %1s\nAndroid Device Info: %2s %3s %4s",
                "3.4.2", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customercare@bidmarket.example"});
        emailIntent.putExtra(Intent.EXTRA_TEXT, deviceInfo);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Invaluable Android App Feedback");

        // Verify it resolves
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(emailIntent);
            } catch (ActivityNotFoundException ex) {
                ToastUtils.showCenteredToast(context, "Please install an application that can send emails", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Strips every non-digit, then adds grouping: "$1,234" gives "1,234". If no digits remain, or
     * the number overflows a long, parseLong throws and the input comes back unchanged.
     */
    public static String getNumberWithCommas(String numberString) {
        try {
            numberString = getNumberWithCommas(Long.parseLong(numberString.replaceAll("[^0-9]", "")));
        } catch (NumberFormatException e) {
        }
        return numberString;
    }

    /**
     * Caps the displayed count: 50 stays "50", and 51 or more becomes "50+".
     */
    public static String getBadgeText(int number) {
        return number > 50 ? "50+" : String.valueOf(number);
    }

    /**
     * Always shows two decimals with comma grouping: 1234.5 gives "1,234.50". The pattern requires
     * no integer digit, so values below one format as ".50" and get a leading zero added. Symbols
     * follow the default locale, and rounding is HALF_EVEN.
     */
    public static String getNumberWithCommas(double price) {
        DecimalFormat numberFormat = new DecimalFormat("###,###,###,###.00");
        String priceWithCommas = numberFormat.format(price);
        if (priceWithCommas.startsWith(".")) {
            priceWithCommas = "0" + priceWithCommas;
        }
        return priceWithCommas;
    }

    /**
     * Whole numbers with grouping: 1234567 gives "1,234,567".
     */
    public static String getNumberWithCommas(long price) {
        DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");
        return numberFormat.format(price);
    }

    /**
     * The amount with grouping and two decimals after the given symbol, e.g. "$1,234.50".
     */
    public static String getBidWithCurrencyAndDecimal(String currencySymbol, Double amount) {
        return currencySymbol + getNumberWithCommas(amount.doubleValue());
    }

    /**
     * Keeps only the digits and regroups them: "1200 USD" gives "1,200". No digits gives an empty
     * string.
     */
    public static String reformatPriceString(String priceString) {
        Long price = getDigitsOnly(priceString);
        return price != null ? getNumberWithCommas(price.longValue()) : "";
    }

    /**
     * Collects each digit character in order and parses them as one number: "US$ 1,200" gives
     * 1200. Empty input, no digits, or more digits than a long holds all give null.
     */
    public static Long getDigitsOnly(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String digits = "";

        for (int i = 0; i < string.length(); i++) {
            if (TextUtils.isDigitsOnly(String.valueOf(string.charAt(i)))) {
                digits += string.charAt(i);
            }
        }

        if (!digits.isEmpty()) {
            try {
                return Long.parseLong(digits);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Exactly ten digits are reformatted as (XXX) XXX-XXXX, so "555.123.4567" becomes "(555)
     * 123-4567". Any other digit count returns the input untouched, and null returns an empty
     * string.
     */
    public static String getFormattedPhoneNumber(String phoneNumberString) {
        if (phoneNumberString == null) {
            return "";
        }

        String digits = "";

        for (int i = 0; i < phoneNumberString.length(); i++) {
            if (Character.isDigit(phoneNumberString.charAt(i))) {
                digits += phoneNumberString.charAt(i);
            }
        }

        if (digits.length() == 10) {
            phoneNumberString = "(";
            phoneNumberString += digits.charAt(0);
            phoneNumberString += digits.charAt(1);
            phoneNumberString += digits.charAt(2);
            phoneNumberString += ") ";

            phoneNumberString += digits.charAt(3);
            phoneNumberString += digits.charAt(4);
            phoneNumberString += digits.charAt(5);
            phoneNumberString += "-";

            phoneNumberString += digits.charAt(6);
            phoneNumberString += digits.charAt(7);
            phoneNumberString += digits.charAt(8);
            phoneNumberString += digits.charAt(9);
        }

        return phoneNumberString;
    }

    /**
     * Tries the Play Store app through the market scheme first, then falls back to the store web
     * page in a browser. If neither can open, nothing happens.
     */
    public static void takeUserToPlayStore(Context context) {
        if (context == null) {
            return;
        }
        try {
            //Try to launch play store app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telveza.invaluable"));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                //Try to launch browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telveza.invaluable"));
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe1) {
                // fail to launch http link, let it be no-op
            }
        }
    }

    /**
     * Same two-step fallback as takeUserToPlayStore, with extra flags only on the first attempt.
     */
    public static void askUserToRate(Context context) {
        if (context == null) {
            return;
        }
        try {
            //Try to launch play store app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telveza.invaluable"));
            // These flags open the store page in a new document task each time and drop it from
            // history once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                //Try to launch browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telveza.invaluable"));
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe1) {
                // fail to launch http link, let it be no-op
            }
        }
    }

    /**
     * Checks length only: 10 to 50 characters inclusive. Null fails.
     */
    public static boolean passwordMeetsRequirement(String password) {
        if (password == null) {
            return false;
        }
        return password.length() >= 10 && password.length() <= 50;
    }

    /**
     * getDimension already returns pixels for the current density, so the size is set in PX units.
     * Setting it in SP would scale it a second time.
     */
    public static void setTextSize(TextView textView, @DimenRes int order) {
        Resources resources = textView.getResources();
        float textSize = resources.getDimension(order);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Converts each recommendation entry to an Artist, in order. A null array gives an empty list.
     */
    public static List<Artist> getArtistsFromEvergage(EvergageArtist[] evergageArtists) {
        if (evergageArtists == null) {
            return new ArrayList<>();
        }
        List<Artist> artists = new ArrayList<>();
        for (EvergageArtist evergageArtist : evergageArtists) {
            artists.add(evergageArtist.assembleToArtist());
        }

        return artists;
    }

    /**
     * Converts each recommendation entry to a Lot, then drops closed lots and lots without an
     * image, so the result can be shorter than the input.
     */
    public static List<Lot> getLotsFromEvergage(EvergageRecommendedLot[] evergageLotRecommendations) {
        if (evergageLotRecommendations == null) {
            return new ArrayList<>();
        }
        List<Lot> lots = new ArrayList<>();
        for (EvergageRecommendedLot evergageLotRecommendation : evergageLotRecommendations) {
            lots.add(evergageLotRecommendation.assembleToLot());
        }

        return removePastLotsAndLotsWithNoImages(lots);
    }

    /**
     * Counts digit characters anywhere in the string and accepts ten or more, so "+1 (555)
     * 123-4567", with eleven digits, passes.
     */
    public static boolean isPhoneNumberTenDigits(String phoneNumberString) {
        if (phoneNumberString == null) {
            return false;
        }
        int digits = 0;

        for (int i = 0; i < phoneNumberString.length(); i++) {
            if (TextUtils.isDigitsOnly(String.valueOf(phoneNumberString.charAt(i)))) {
                digits++;
            }
        }
        return digits >= 10;
    }

    /**
     * Card icons show only when the catalog lists at least one card type and also processes
     * payments online.
     */
    public static boolean showCCIcons(Catalog catalog) {
        if (catalog == null) {
            return false;
        }
        return !catalog.getAvailableCCTypes().isEmpty() && catalog.hasOnlinePaymentProcessing();
    }

    /**
     * Whether the country with this code is among the countries the seller ships to.
     */
    public static boolean sellerShipsToCountry(String countryCode, List<Country> shipsToCountries) {
        for (Country country : shipsToCountries) {
            if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a code to its country name while ignoring case. With no match, a null code or a null
     * list, the code itself comes back.
     */
    public static String getCountryName(String countryCode, List<Country> countryList) {
        if (countryCode == null || countryList == null) return countryCode;
        for (Country country : countryList) {
            if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                return country.getCountryName();
            }
        }
        return countryCode;
    }

    /**
     * Builds the price filter label. Without a currency code the amounts are bare and the dash has
     * no spaces: 100 and 500 give "Bid 100-500", and 100 alone gives "Bid > 100". A code that the
     * platform Currency class does not know makes getInstance throw.
     */
    public static String getCurrencyPriceRange(String currencyCode, Long lowAmount, Long highAmount) {
        if (TextUtils.isEmpty(currencyCode)) {
            if (lowAmount != null && highAmount == null) {
                return "Bid > " + getNumberWithCommas(lowAmount);
            }

            if (highAmount != null && lowAmount == null) {
                return "Bid < " + getNumberWithCommas(highAmount);
            }

            if (lowAmount != null && highAmount != null) {
                return "Bid " + getNumberWithCommas(lowAmount) + "-" + getNumberWithCommas(highAmount);
            }
            return "";
        }
        Currency currency = Currency.getInstance(currencyCode);
        String currencySymbol = currency.getSymbol();
        // getSymbol returns the code itself when the default locale has no symbol for it, and that
        // decides the branch. For USD in a US locale, 100 and 500 give "Bid $100 - $500".
        if (!currencySymbol.equals(currencyCode)) {
            //Currency is supported
            if (lowAmount != null && highAmount != null) {
                return "Bid " + currencySymbol + getNumberWithCommas(lowAmount) + " - " + currencySymbol + getNumberWithCommas(highAmount);
            }

            if (lowAmount != null) {
                return "Bid > " + currencySymbol + getNumberWithCommas(lowAmount);
            }

            if (highAmount != null) {
                return "Bid < " + currencySymbol + getNumberWithCommas(highAmount);
            }
            // With a currency but neither amount, the bare currency code is returned.
            return currencyCode;
        } else {
            //Currency symbol isn't supported, just use the currency name
            if (lowAmount != null && highAmount != null) {
                // Here the code is written once, before the range, so a code without a symbol,
                // such as CHF, gives "Bid CHF 100 - 500".
                return "Bid " + currencyCode + " " + getNumberWithCommas(lowAmount) + " - " + getNumberWithCommas(highAmount);
            }

            if (lowAmount != null) {
                return "Bid > " + currencyCode + " " + getNumberWithCommas(lowAmount);
            }

            if (highAmount != null) {
                return "Bid < " + currencyCode + " " + getNumberWithCommas(highAmount);
            }
            return currencyCode;
        }
    }

    /**
     * Label for a search date filter. Both dates give one date when they fall on the same day, or
     * "start - end" otherwise. Only a start date gives "after" that date, and neither gives an
     * empty string.
     */
    public static String getDateRangeName(Date startDate, Date endDate) {
        if (!dateFilterExists(startDate, endDate)) {
            return "";
        }

        if (startDate != null && endDate != null) {
            if (DateTimeUtils.isSameDay(startDate, endDate)) {
                return DateTimeUtils.getSearchFilterDateString(startDate);
            } else {
                return DateTimeUtils.getSearchFilterDateString(startDate) + " - " + DateTimeUtils.getSearchFilterDateString(endDate);
            }
        }

        if (startDate == null) {
            // With only an end date: an end date of today shows just the date, and any other end
            // date is shown with "before".
            if (DateTimeUtils.isSameDay(new Date(), endDate)) {
                return DateTimeUtils.getSearchFilterDateString(endDate);
            } else {
                return "before " + DateTimeUtils.getSearchFilterDateString(endDate);
            }
        }

        if (endDate == null) {
            return "after " + DateTimeUtils.getSearchFilterDateString(startDate);
        }

        return "";
    }

    /**
     * Returns the characters of the string in random order. Arrays.asList gives a fixed-size list
     * that still supports the swaps Collections.shuffle makes.
     */
    public static String shuffleString(String string) {
        String shuffledText = "";
        List<String> stringList = Arrays.asList(string.split(""));
        Collections.shuffle(stringList);
        for (String character : stringList) {
            shuffledText += character;
        }
        return shuffledText;
    }

    /**
     * Logs each extra of the intent as [key=value] under the IntentExtra tag. An intent without
     * extras logs nothing.
     */
    public static void dumpIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                Log.d("IntentExtra", new StringBuilder().append("[").append(key).append("=").append(bundle.get(key)).append("]").toString());
            }
        }
    }

    /**
     * From Android O onward, the public notification settings action is used with the package
     * extra. Older versions get the same action string with app_package and app_uid extras.
     */
    public static void showAppNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the notification prompt only to a logged-in user who has not opted out, and at most
     * once per two weeks after a "not now". "Customize" opts the user out and opens the
     * notifications screen. "Not now" stores today's date, and also opts the user out when the
     * checkbox is ticked.
     */
    public static void showCustomizeNotificationsAlertIfNeeded(Activity activity, InvaluablePreferences_ preferences) {
        if (activity == null || preferences == null) {
            return;
        }

        // Each check returns early: a logged-out user, an opted-out user, or a postponement less
        // than two weeks ago all skip the prompt.
        if (!preferences.isLoggedIn().get()) {
            return;
        }

        if (!preferences.showCustomizeNotificationsAlert().get()) {
            return;
        }

        // No stored date means the prompt was never postponed, so it may show right away.
        String customizeNotificationsPromptDate = preferences.customizeNotificationsPromptDate().getOr(null);
        if (customizeNotificationsPromptDate != null && !DateTimeUtils.isOver2Weeks(customizeNotificationsPromptDate)) {
            return;
        }

        try {
            View convertView = (View) LayoutInflater.from(activity).inflate(R.layout.layout_customize_notifications_alert, null);
            LinearLayout neverAskAgainLayout = convertView.findViewById(R.id.never_ask_again_layout);
            CheckBox neverAskAgainCheckBox = convertView.findViewById(R.id.never_ask_again_checkbox);
            // The whole row toggles the checkbox, giving a larger tap target than the box alone.
            neverAskAgainLayout.setOnClickListener(v -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(neverAskAgainCheckBox, !neverAskAgainCheckBox.isChecked());
            });

            new AlertDialog.Builder(activity)
                    .setView(convertView)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.customize), (dialog, which) -> {
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        // Outside a BaseActivity, the customize button only dismisses the dialog.
                        if (activity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) activity;

                            // firebase log customize button clicked
                            Bundle customBundle = new Bundle();
                            // Tapping customize turns the prompt off for good, whatever the
                            // checkbox says.
                            baseActivity.getFireBaseAnalyticsService().trackEvent("pushNotificationAlert_customize", customBundle);

                            // Update not show anymore alert flag to false
                            preferences.showCustomizeNotificationsAlert().put(false);

                            // Send user to my notifications screen
                            baseActivity.showMyNotifications(true);
                        }
                    })
                    .setNegativeButton(activity.getString(R.string.not_now), (dialog, which) -> {
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        // This stored date is what the two-week check above compares against on
                        // later calls.
                        preferences.customizeNotificationsPromptDate().put(DateTimeUtils.getCurrentDateString());

                        // firebase log not now button clicked
                        Bundle customBundle = new Bundle();
                        BaseActivity baseActivity = (BaseActivity) activity;
                        baseActivity.getFireBaseAnalyticsService().trackEvent("pushNotificationAlert_notNow", customBundle);

                        //If the user checked the never ask again checkbox, update not show alert flag to false
                        if (neverAskAgainCheckBox.isChecked()) {
                            preferences.showCustomizeNotificationsAlert().put(false);
                            // firebase log do not ask again set true
                            baseActivity.getFireBaseAnalyticsService().trackEvent("pushNotificationAlert_doNotAskAgain", new Bundle());
                        }
                    })
                    .create()
                    .show();
        } catch (WindowManager.BadTokenException e) {
            // Handle this to prevent crashing
        }
    }

    /**
     * Analytics bundle holding the catalog ref, the user id as a string and the user's local time.
     */
    public static Bundle getUserIdAndTimeBundle(String catalogRef, long userId) {
        Bundle currentBundle = new Bundle();
        currentBundle.putString("inv_catalog_ref", catalogRef);
        currentBundle.putString("inv_member_id_string", String.valueOf(userId));

        String userTime = DateTimeUtils.getUserLocalTime();
        currentBundle.putString("user_local_time", userTime);

        return currentBundle;
    }

    /**
     * True when the link points to an auction-house or my-account auctions page and also carries a
     * send_message value anywhere in it.
     */
    public static boolean isSendMessageDeepLink(String deepLink) {
        return !TextUtils.isEmpty(deepLink) && (deepLink.contains("www.bidmarket.example/auction-house") || deepLink.contains("www.bidmarket.example/my-account/auctions")) && deepLink.contains("=send_message");
    }

    /**
     * Takes the last path segment and returns its last hyphen-separated piece, so a path ending in
     * /fine-art-AB12 gives "AB12". A trailing slash is ignored, because split drops empty trailing
     * parts. Any parse failure, such as a link with no path, returns an empty string.
     */
    public static String getDeepLinkEndRef(String urlDeeplink) {
        if (TextUtils.isEmpty(urlDeeplink)) {
            return "";
        }

        String ref = "";
        try {
            String[] pathParts = Uri.parse(urlDeeplink).getPath().split("/");
            String[] split = pathParts[pathParts.length - 1].split("-");
            ref = split[split.length - 1];
        } catch (Exception e) {
            //do nothing
        }

        return ref;
    }

    /**
     * Returns the subject query parameter. An absent parameter gives null rather than an empty
     * string, while a parse failure gives an empty string.
     */
    public static String getSendMessageSubject(String urlDeeplink) {
        if (TextUtils.isEmpty(urlDeeplink)) {
            return "";
        }

        String ref = "";
        try {
            Uri uri = Uri.parse(urlDeeplink);
            ref = uri.getQueryParameter("subject");
        } catch (Exception e) {
            //do nothing
        }

        return ref;
    }

    /**
     * Same as getSendMessageSubject, for the catalogRef parameter.
     */
    public static String getSendMessageCatalogRef(String urlDeeplink) {
        if (TextUtils.isEmpty(urlDeeplink)) {
            return "";
        }

        String ref = "";
        try {
            Uri uri = Uri.parse(urlDeeplink);
            ref = uri.getQueryParameter("catalogRef");
        } catch (Exception e) {
            //do nothing
        }

        return ref;
    }

    /**
     * Maps a site web link to an in-app deep link target, or returns null when the link should
     * stay on the web. Each branch tests whether the string contains a site path, so the order of
     * the tests decides which branch wins. Fixed screens return at once, while lot, catalog,
     * auction-house and artist links share the reference extraction at the end.
     */
    public static WebDeepLink extractDeepLinkFromUrl(Activity activity, String urlDeeplink) {
        if (urlDeeplink == null) {
            return null;
        }

        // Track UTM
        Map<String, String> utmMap = trackUTM(urlDeeplink);
        // UTM parameters are recorded before any branch runs, so they are kept even when the
        // method then returns null.
        if (activity != null && utmMap != null && !utmMap.isEmpty()) {
            InvaluableSubscriptionService_.getInstance_(activity).setUtmProps(utmMap);
        }

        WebDeepLink webDeepLink = new WebDeepLink();

        //Advanced search is not handled as a deep link
        if (urlDeeplink.contains("www.bidmarket.example/catalog/advancedSearch")) {
            // Advanced search links contain the catalog path, so this test must run before the
            // catalog branch.
            return null;
        }

        String uriScheme = "";

        String path;
        // Lot links are tested before catalog links.
        if (urlDeeplink.contains("www.bidmarket.example/auction-lot")) {
            uriScheme = "invaluable-app://lots/";

        } else if (urlDeeplink.contains("www.bidmarket.example/catalog")) {
            uriScheme = "invaluable-app://auctions/";

        } else if (urlDeeplink.contains("www.bidmarket.example/my-account/keywords")) {
            // Followed keywords, categories, artists and sellers links open fixed screens with an
            // empty reference and an empty bundle.
            webDeepLink.deepLinkUri = "invaluable-app://following";
            webDeepLink.deepLinkRef = "";
            webDeepLink.bundle = new Bundle();
            return webDeepLink;
        } else if (urlDeeplink.contains("www.bidmarket.example/my-account/categories")) {
            webDeepLink.deepLinkUri = "invaluable-app://following/categories";
            webDeepLink.deepLinkRef = "";
            webDeepLink.bundle = new Bundle();
            return webDeepLink;
        } else if (isSendMessageDeepLink(urlDeeplink)) {
            // This branch must come before the plain auction-house test, because send-message
            // links contain that path too. The first query parameter whose name starts with
            // catalogRef and has a value becomes the reference; without one, the end of the path
            // is used. If parsing throws, control drops to the shared extraction below with an
            // empty scheme, which overwrites the URI with the bare reference and replaces the
            // bundle.
            try {
                webDeepLink.deepLinkUri = "invaluable-app://following/contact-seller";
                webDeepLink.bundle = new Bundle();

                //Open the correct message thread in an exclusive catalog, invaluable app deep link: to="invaluable-app://following/contact-seller?catalogRef=1714182"
                // or invaluable app deep-link example: to="invaluable-app://auctions/AU8693/contact-seller?catalogRef=1714182
                Uri uri = Uri.parse(urlDeeplink);
                Set<String> queryNames = uri.getQueryParameterNames();
                for (String queryName : queryNames) {
                    if (queryName.startsWith("catalogRef")) {
                        String catalogRefOfMessageThread = uri.getQueryParameter(queryName);
                        if (!TextUtils.isEmpty(catalogRefOfMessageThread)) {
                            webDeepLink.deepLinkRef = catalogRefOfMessageThread;
                            return webDeepLink;
                        }
                    }
                }
                //If the catalog ref is not there, then use the old logic
                webDeepLink.deepLinkRef = getDeepLinkEndRef(uri.toString());
                return webDeepLink;
            } catch (Exception e) {
                // Fall through to the generic parsing below
            }
        } else if (urlDeeplink.contains("www.bidmarket.example/my-account/artists")) {
            webDeepLink.deepLinkUri = "invaluable-app://following/artists";
            webDeepLink.deepLinkRef = "";
            webDeepLink.bundle = new Bundle();
            return webDeepLink;
        } else if (urlDeeplink.contains("www.bidmarket.example/my-account/sellers")) {
            webDeepLink.deepLinkUri = "invaluable-app://following/sellers";
            webDeepLink.deepLinkRef = "";
            webDeepLink.bundle = new Bundle();
            return webDeepLink;
        } else if (urlDeeplink.contains("www.bidmarket.example/auction-house")) {
            uriScheme = "invaluable-app://auction_house/";

        } else if (urlDeeplink.contains("www.bidmarket.example/search")) {
            // A search link becomes a keyword deep link only when every other parameter has an
            // empty name, is keyword or query, or starts with utm_ or sort. Any other parameter
            // returns null, so the link opens on the web, unless queryContext= appears anywhere in
            // the link, which allows it.
            Uri uri = Uri.parse(urlDeeplink);
            Set<String> queryNames = uri.getQueryParameterNames();
            boolean has_queryContext_prop = urlDeeplink.contains("queryContext=");
            String queryValue = uri.getQueryParameter("keyword");
            for (String query : queryNames) {
                if (query.isEmpty()) {
                    continue;
                }

                if (query.equalsIgnoreCase("keyword") || query.equalsIgnoreCase("query")) {
                    continue;
                }

                if (query.startsWith("utm_")) {
                    continue;
                }

                if (query.startsWith("sort")) {
                    continue;
                }

                if (has_queryContext_prop) {
                    break;
                }

                //Do not create a deep link if multiple query parameters are present. Just open the link in the web view.
                return null;
            }

            // A keyword that still starts with % is dropped, giving a search with an empty
            // keyword.
            if (queryValue != null && queryValue.startsWith("%")) {
                queryValue = "";
            }

            // Example: keyword=vase with a utm_source parameter gives the reference "vase", and a
            // search URI ending in vase.
            webDeepLink.deepLinkRef = queryValue != null ? queryValue : "";
            webDeepLink.deepLinkUri = "invaluable-app://search/" + webDeepLink.deepLinkRef;

            Bundle bundle = new Bundle();
            bundle.putString("deepLinkUrl", webDeepLink.deepLinkUri);
            bundle.putString("deepLinkRef", webDeepLink.deepLinkRef);
            webDeepLink.bundle = bundle;
            return webDeepLink;
        } else if (urlDeeplink.contains("www.bidmarket.example/artist")) {
            // Keeps only the segment after the artist path, up to the next slash, and then treats
            // it as the whole link, so the extraction below works on that segment alone.
            path = urlDeeplink.substring(urlDeeplink.indexOf("www.bidmarket.example/artist/") + "www.bidmarket.example/artist/".length());
            path = path.split("/")[0];
            uriScheme = "invaluable-app://artist/";
            urlDeeplink = path;
        } else {
            return null;
        }

        // The query string is cut off. An index of 0 would mean the link starts with ?, and then
        // no reference or bundle is set.
        int index = urlDeeplink.indexOf("?");
        if (index == -1) {
            index = urlDeeplink.length();
        }
        if (index > 0) {
            //Remove query string from URL
            path = urlDeeplink.substring(0, index);

            String[] ref;
            String separator = "_";
            // The separator is the first of underscore, hyphen or slash found in the link, checked
            // in that order, so a link containing any underscore is always split on underscores.
            if (!path.contains("_")) {
                separator = "-";

                if (!path.contains("-")) {
                    separator = "/";
                }
            }
            ref = path.split(separator);

            // The last piece becomes the reference, with slashes removed. A lot link ending in
            // blue-vase-AB12/ splits on hyphens to AB12/ and gives AB12.
            if (ref.length > 0) {
                //Note lot ref should not have any special characters since its coming from our deep link
                webDeepLink.deepLinkRef = ref[ref.length - 1].replaceAll("/", "");
            }

            // The URI is the branch's scheme followed by the reference.
            webDeepLink.deepLinkUri = uriScheme + webDeepLink.deepLinkRef;

            Bundle bundle = new Bundle();
            bundle.putString("deepLinkUrl", webDeepLink.deepLinkUri);
            // The reference goes into the bundle only when it is non-empty; the URI always does.
            if (!TextUtils.isEmpty(webDeepLink.deepLinkRef)) {
                bundle.putString("deepLinkRef", webDeepLink.deepLinkRef);
            }
            webDeepLink.bundle = bundle;
        }

        return webDeepLink;
    }

    /**
     * Collects every query parameter whose name starts with utm_ and has a non-empty value, and
     * sends them as one Heap event when any were found. A link that cannot be parsed returns
     * whatever was collected before the failure.
     */
    public static Map<String, String> trackUTM(String deeplinkUri) {
        Map<String, String> utmMap = new HashMap<>();
        try {
            Uri uri = Uri.parse(deeplinkUri);
            Set<String> queryNames = uri.getQueryParameterNames();
            for (String query : queryNames) {
                if (query.startsWith("utm_")) {
                    String utmValue = uri.getQueryParameter(query);
                    if (!TextUtils.isEmpty(utmValue)) {
                        utmMap.put(query, utmValue);
                    }
                }
            }
            if (utmMap.size() > 0) {
                Heap.track("INV Android UTM Tracking", utmMap);
                Log.d("LOG_HEAP", "Tracking Heap Event: 'INV Android UTM Tracking' with: \n" + utmMap.toString());
            }
        } catch (Exception e) {
        }

        return utmMap;
    }

    /**
     * Formats a map as one key = "value" line per entry, with ",\n" between entries, for example a
     * = "1",\nb = "2". Entries appear in the map's iteration order.
     */
    public static class PrettyPrintingMap<K, V> {
        private Map<K, V> map;

        public PrettyPrintingMap(Map<K, V> map) {
            this.map = map;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<K, V>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<K, V> entry = iter.next();
                sb.append(entry.getKey());
                sb.append(" = \"");
                sb.append(entry.getValue());
                sb.append('"');
                if (iter.hasNext()) {
                    sb.append(",\n");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Only the button is null-checked, so lot must be non-null.
     */
    public static void updateFavoriteButton(FloatingActionButton favoriteFab, Lot lot) {
        if (favoriteFab == null) {
            return;
        }
        favoriteFab.setImageResource(lot.isWatchingLot() ? R.drawable.ic_icon_favorite_checked : R.drawable.ic_icon_favorite_unchecked);
    }

    /**
     * Replaces the first lot with the same reference (ignoring case) by selectedLot, first copying
     * the old entry's isEvergageAd flag onto it. List.set does not change the list's size, so
     * calling it during the for-each loop is allowed.
     */
    public static void updateLots(List<Lot> lotList, Lot selectedLot) {
        if (lotList == null || selectedLot == null) {
            return;
        }
        for (Lot lot : lotList) {
            if (lot.getLotRef().equalsIgnoreCase(selectedLot.getLotRef())) {
                //Keep the isEvergageAd flag from the previous lot
                selectedLot.isEvergageAd = lot.isEvergageAd;

                lotList.set(lotList.indexOf(lot), selectedLot);
                return;
            }
        }
    }

    /**
     * Sets the flag on the first artist whose ref matches while ignoring case; the others are left
     * alone.
     */
    public static void updateArtistFollowed(List<Artist> artists, String artistRef, boolean isFollowed) {
        if (artists == null || artistRef == null) {
            return;
        }

        for (Artist artist : artists) {
            if (!artist.getArtistRef().equalsIgnoreCase(artistRef)) {
                continue;
            }

            artist.isFollowed = isFollowed;
            return;
        }
    }

    /**
     * Changes the watch flag in place on the first lot matching by reference, ignoring case.
     */
    public static void updateLotWatchValue(List<Lot> lotList, String lotRef, boolean newWatchValue) {
        if (lotList == null || lotRef == null) {
            return;
        }

        for (Lot lot : lotList) {
            if (!lot.getLotRef().equalsIgnoreCase(lotRef)) {
                continue;
            }

            lot.lotStatus.watchingLot = newWatchValue;
            return;
        }
    }

    /**
     * Same as the reference form, but matches by id with equals, so the Long ids compare by value.
     */
    public static void updateLotWatchValue(List<Lot> lotList, Long lotID, boolean newWatchValue) {
        if (lotList == null || lotID == null) {
            return;
        }

        for (Lot lot : lotList) {
            if (!lot.getLotID().equals(lotID)) {
                continue;
            }

            lot.lotStatus.watchingLot = newWatchValue;
            return;
        }
    }

    /**
     * Pushes one watch change into each cached lot list held by the subscription service and into
     * every list in its featured-catalog map, so screens drawn from those caches agree.
     */
    public static void updateAllLotWatchValue(Context context, String lotRef, boolean newWatchValue) {
        if (lotRef == null || context == null) {
            return;
        }

        InvaluableSubscriptionService_ getInvaluableSubscriptionService = InvaluableSubscriptionService_.getInstance_(context);

        updateLotWatchValue(getInvaluableSubscriptionService.getFollowingRecommendedLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getRecommendedLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getCurrentMemberBids(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getCurrentMemberSavedLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getRecommendedLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getRecentlyViewedLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getNewOnInvaluableLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getNewItemsLots(), lotRef, newWatchValue);
        updateLotWatchValue(getInvaluableSubscriptionService.getNewFromPremierSellers(), lotRef, newWatchValue);

        for (Map.Entry<String, List<Lot>> entry : getInvaluableSubscriptionService.featuredCatalogLotsMap.entrySet()) {
            updateLotWatchValue(entry.getValue(), lotRef, newWatchValue);
        }
    }

    /**
     * Shrinks the target to 97% on press and restores it to full size on release or cancel. The
     * listener returns false, so the touch is not consumed and click handling still runs.
     */
    public static void addScaleAnimationOnTouch(View scaleListenerView, View viewToScale) {
        scaleListenerView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AnimationUtils.scaleXYCentered(viewToScale, 0, 100, null, null, 1.0f, 0.97f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    AnimationUtils.scaleXYCentered(viewToScale, 0, 100, null, null, 0.97f, 1f);
                    break;
            }
            return false;
        });
    }

    /**
     * Same as addScaleAnimationOnTouch, with a smaller press scale of 99%. Setting either one
     * replaces any touch listener already on the view.
     */
    public static void addSmallScaleAnimationOnTouch(View scaleListenerView, View viewToScale) {
        scaleListenerView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AnimationUtils.scaleXYCentered(viewToScale, 0, 100, null, null, 1.0f, 0.99f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    AnimationUtils.scaleXYCentered(viewToScale, 0, 100, null, null, 0.99f, 1f);
                    break;
            }
            return false;
        });
    }

    /**
     * Maps a strength-checker warning to the text shown to the user by keyword, and the first
     * match wins. The "similar" plus "common" test must stay before the plain "common password"
     * test, or similar passwords would get the very-common message. The length message appears
     * only when no keyword matched and the password is under ten characters; otherwise warningText
     * is left unset.
     */
    public static PasswordStrengthWarning parseWarningText(String warningText, int length) {
        PasswordStrengthWarning passwordStrengthWarning = new PasswordStrengthWarning();
        if (warningText.contains("similar") && warningText.contains("common")) {
            //User output: This is similar to a commonly used password
            //Product suggestion: Your password appears to be one commonly used by other users.
            passwordStrengthWarning.warningText = "This is similar to a commonly used password. Please update.";

        } else if (warningText.contains("common") && warningText.contains("password")) {
            //User output: This is a top-10 common password
            //Product suggestion: Your password appears to be one commonly used by other users.
            passwordStrengthWarning.warningText = "This is a very common password. Please update.";

        } else if (warningText.contains("names")) {
            //User output: Names and surnames by themselves are easy to guess
            //Product suggestion: Passwords should not use names or surnames.
            passwordStrengthWarning.warningText = "Passwords should not use names or surnames.";

        } else if (warningText.contains("word by itself")) {
            //User output: A word by itself is easy to guess
            //Product suggestion: Passwords should not be a single word.
            //Optional suggestion: Passwords should not be a single word, like Apple, dog, or purple.
            passwordStrengthWarning.warningText = "Passwords should not be a single word.";

        } else if (warningText.contains("years") || warningText.contains("dates")) {
            //User output: Recent years are easy to guess
            //User output: Recent dates are easy to guess
            //Product suggestion: Passwords should not use only years, or dates.
            //Optional suggestion: Passwords should not use short years, dates, or patterns, like 01/01/2018.
            passwordStrengthWarning.warningText = "Passwords should not use only years or dates.";

        } else if (warningText.contains("sequences")) {
            //User output: Sequences like abc or 6543 are easy to guess
            //Product suggestion: Passwords should not use sequences like "abc" or "6543".
            passwordStrengthWarning.warningText = "Passwords should not use sequences like \"abc\" or \"6543\".";

        } else if (warningText.contains("repeats")) {
            //User output: Repeats like aaa are easy to guess
            //User output: Repeats like abcabcabc are only slightly harder to guess than abc
            //Product suggestion: Passwords should not use repetitive phrases like "aaa" or "abcabcabc".
            passwordStrengthWarning.warningText = "Passwords should not use repetitive phrases like \"aaa\" or \"abcabcabc\".";

        } else if (warningText.contains("keys") || warningText.contains("keyboard")) {
            //User output: Straight rows of keys are easy to guess
            //User output: Short keyboard patterns are easy to guess
            //Product suggestion: Passwords should not use straight rows of keys, or short keyboard patterns.
            //Optional suggestion: Passwords should not use straight rows of keys or keyboard patterns like "qwerty".
            passwordStrengthWarning.warningText = "Passwords should not use straight rows of keys or keyboard patterns.";

        } else if (length < 10) {
            //User output: Password must be at least 10 characters
            passwordStrengthWarning.warningText = "Password must be at least 10 characters.";
        }

        return passwordStrengthWarning;
    }

    /**
     * Scores 4, 3 and 2 map to 100, 75 and 50. Any other score, including 0, 1 or out-of-range
     * values, becomes 25 and "Weak Password".
     */
    public static PasswordMeterValues getMeterValues(int score) {
        PasswordMeterValues output = new PasswordMeterValues();
        switch (score) {
            case 4:
                output.passwordStrengthValue = 100;
                output.passwordStrengthText = "Excellent Password";
                break;
            case 3:
                output.passwordStrengthValue = 75;
                output.passwordStrengthText = "Good Password";
                break;
            case 2:
                output.passwordStrengthValue = 50;
                output.passwordStrengthText = "Fair Password";
                break;
            default:
                output.passwordStrengthValue = 25;
                output.passwordStrengthText = "Weak Password";
                break;
        }
        return output;
    }

    /**
     * Appends the fixed SCA redirect path to the configured base URL.
     */
    public static String getSCARedirectionUrl() {
        String baseUrl = ConfigManager.get().getBaseUrl();
        return baseUrl + "/sca/mobile/redirectingUrl/";
    }

    /**
     * Shrinks and raises the first "TM" in the title. When the title has no "TM", the view's text
     * is not set here, so the caller must already have set it.
     */
    public static void setTMSuperScript(final TextView textView, String catalogTitle) {
        int indexTM = catalogTitle.indexOf("TM");
        if (indexTM > -1) {
            SpannableStringBuilder str = new SpannableStringBuilder(catalogTitle);
            SuperscriptSpan spanTM = new SuperscriptSpan();
            str.setSpan(spanTM, indexTM, indexTM + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new RelativeSizeSpan(0.6f), indexTM, indexTM+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            HeapInternal.suppress_android_widget_TextView_setText(textView, str);
        }
    }

    /**
     * Formats in the default locale as a short month name, an unpadded day and a four-digit year.
     * Null gives an empty string.
     */
    public static String getScheduledLBCDate(Date scheduledTime) {
        if (scheduledTime == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy");
        return simpleDateFormat.format(scheduledTime);
    }

    /**
     * Colours only the first occurrence of the phrase in the view's current text. If the phrase is
     * absent, nothing changes.
     */
    public static void updateTextColor(TextView textView, String textToUpdate, int color) {
        if (!textView.getText().toString().contains(textToUpdate)) {
            return;
        }
        String textViewString = textView.getText().toString();
        Spannable spannable = new SpannableString(textViewString);
        spannable.setSpan(
                new ForegroundColorSpan(color),
                textViewString.indexOf(textToUpdate),
                textViewString.indexOf(textToUpdate) + textToUpdate.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        HeapInternal.suppress_android_widget_TextView_setText(textView, spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Looks for a calendar event whose description contains traceId. Only events starting within
     * one day either side of endTime are queried, and the first matching description wins. Any
     * exception, such as a missing calendar permission, gives null. The cursor is closed in
     * finally, even on the early return.
     */
    public static CalendarEvent findCalendarEvent(Context context, String traceId, Date endTime) {
        Cursor cursor = null;
        try {
            String[] projection = {
                    CalendarContract.Events._ID,
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.DESCRIPTION,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.ALL_DAY,
                    CalendarContract.Events.EVENT_LOCATION
            };

            //Search for events that occur within one day of the end date (this filters out too many events to loop through when searching)
            Calendar cal = Calendar.getInstance();
            cal.setTime(endTime);
            // Subtracting and adding one calendar day around the end time gives a two-day window
            // on DTSTART; events starting outside it are never read.
            cal.add(Calendar.DAY_OF_YEAR, -1);

            Calendar tomorrow = Calendar.getInstance();
            tomorrow.setTime(endTime);
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);

            String selection = "((" + CalendarContract.Events.DTSTART + " >= " + cal.getTimeInMillis() + " ) " + "AND ("
                    + CalendarContract.Events.DTSTART + " <= " + tomorrow.getTimeInMillis() + " ))";

            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null);
            // The array is sized to the row count and filled with one row per loop step as the
            // cursor moves. Only the first five projected columns are read.
            CalendarEvent[] events = new CalendarEvent[cursor.getCount()];

            if (cursor.moveToFirst()) {
                for (int i = 0; i < events.length; i++) {

                    events[i] = new CalendarEvent(cursor.getLong(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            new Date(cursor.getLong(3)),
                            new Date(cursor.getLong(4)));

                    //If this calendar event's description isn't empty and contains the search term
                    if (!TextUtils.isEmpty(events[i].eventDescription) && events[i].eventDescription.contains(traceId)) {
                        return events[i];
                    }
                    // Rows are advanced by hand, because the loop counts by array index rather
                    // than by moveToNext.
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Opens the calendar app's event editor prefilled with these values; nothing is saved unless
     * the user saves it there. Times are in epoch milliseconds, and failures are swallowed.
     */
    public static void addToCalendar(Context context, String eventTitle, String eventDescription, long beginTime, long endTime, boolean allDay) {
        try {
            Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
            calendarIntent.setType("vnd.android.cursor.item/event");
            calendarIntent.putExtra(CalendarContract.Events.TITLE, eventTitle);
            calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, eventDescription);
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay);
            context.startActivity(calendarIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the existing event with this id in the calendar app; failures are swallowed.
     */
    public static void updateCalendarEvent(Context context, Long eventId) {
        try {
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(eventUri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Fills five star images from the review summary. All stars are reset to empty first, so a
     * reused view never keeps stars from an earlier seller. A null summary leaves them empty and
     * the layout's visibility unchanged.
     */
    public static void updateSellerReviews(YoptoReviewBottomLine bottomLine, ImageView oneStarImageView, ImageView twoStarImageView, ImageView threeStarImageView, ImageView fourStarImageView, ImageView fiveStarImageView, LinearLayout sellerReviewsLayout, TextView sellerReviewsTextView) {
        oneStarImageView.setImageResource(R.drawable.ic_review_star_empty);
        twoStarImageView.setImageResource(R.drawable.ic_review_star_empty);
        threeStarImageView.setImageResource(R.drawable.ic_review_star_empty);
        fourStarImageView.setImageResource(R.drawable.ic_review_star_empty);
        fiveStarImageView.setImageResource(R.drawable.ic_review_star_empty);

        if (bottomLine == null) {
            return;
        }

        int totalReviews = bottomLine.getTotalReviews();
        float averageScore = bottomLine.getAverageScore();

        // Only an average below -1 hides the block. An average of 0 with no reviews still shows
        // "No Reviews" with empty stars.
        if (averageScore < -1) {
            sellerReviewsLayout.setVisibility(View.GONE);
            return;
        }
        sellerReviewsLayout.setVisibility(View.VISIBLE);
        // Twelve reviews averaging 3.5 read "3.5 (12 reviews)". One review uses the singular, and
        // zero shows "No Reviews".
        HeapInternal.suppress_android_widget_TextView_setText(sellerReviewsTextView,
                totalReviews == 0 ? "No Reviews" : String.format("%1$s (%2$s " + (totalReviews == 1 ? "review" : "reviews") + ")", averageScore, totalReviews));

        // Stars two to five are half from about x.3 up to below x.8 and full from x.8, so 3.5
        // gives three full stars, a half fourth star and an empty fifth. The first star is half
        // for any average above 0 and below 0.8.
        if (averageScore > 0 && averageScore < .8) {
            oneStarImageView.setImageResource(R.drawable.ic_review_star_half);

        } else if (averageScore >= .8) {
            oneStarImageView.setImageResource(R.drawable.ic_review_star);
        }

        if (averageScore >= 1.3 && averageScore < 1.8) {
            twoStarImageView.setImageResource(R.drawable.ic_review_star_half);

        } else if (averageScore >= 1.8) {
            twoStarImageView.setImageResource(R.drawable.ic_review_star);
        }

        if (averageScore >= 2.3 && averageScore < 2.8) {
            threeStarImageView.setImageResource(R.drawable.ic_review_star_half);

        } else if (averageScore >= 2.8) {
            threeStarImageView.setImageResource(R.drawable.ic_review_star);
        }

        if (averageScore > 3.3 && averageScore < 3.8) {
            fourStarImageView.setImageResource(R.drawable.ic_review_star_half);

        } else if (averageScore >= 3.8) {
            fourStarImageView.setImageResource(R.drawable.ic_review_star);
        }

        if (averageScore > 4.3 && averageScore < 4.8) {
            fiveStarImageView.setImageResource(R.drawable.ic_review_star_half);

        } else if (averageScore >= 4.8) {
            fiveStarImageView.setImageResource(R.drawable.ic_review_star);
        }
    }

    /**
     * Groups the amount with two decimals, then adds the currency. A null price gives an empty
     * string.
     */
    public static String formatAmount(String currencyCode, Double price) {

        if (price == null) {
            return "";
        }
        return formatAmount(currencyCode, getNumberWithCommas(price), true);
    }

    public static String formatAmount(String currencyCode, Long price) {
        if (price == null) {
            return "";
        }
        return formatAmount(currencyCode, getNumberWithCommas(price), true);
    }

    public static String formatAmount(String currencyCode, String priceWithCommas) {
        return formatAmount(currencyCode, priceWithCommas, true);
    }

    /**
     * For a code with its own symbol and the flag set, the result looks like "$1,234 USD". When
     * the symbol equals the code, or the flag is false, it is "1,234 USD". The symbol comes from
     * the default locale, and an empty code returns the amount as given.
     */
    public static String formatAmount(String currencyCode, String priceWithCommas, boolean includeCurrencyNameIfSymbolExists) {
        if (TextUtils.isEmpty(currencyCode)) {
            return priceWithCommas;
        }
        Currency currency = Currency.getInstance(currencyCode);
        String currencySymbol = currency.getSymbol();
        if (!currencyCode.equalsIgnoreCase(currencySymbol) && includeCurrencyNameIfSymbolExists) {
            return String.format("%1$s%2$s %3$s", currencySymbol, priceWithCommas.trim(), currencyCode);
        } else {
            return String.format("%1$s %2$s", priceWithCommas.trim(), currencyCode);
        }
    }

    /**
     * Like formatAmount without the trailing code when a symbol exists, giving "$1,234". A code
     * without a symbol gives the amount, a space and the code.
     */
    public static String formatAmountWithSymbol(String currencyCode, String priceWithCommas) {
        if (TextUtils.isEmpty(currencyCode)) {
            return priceWithCommas;
        }
        Currency currency = Currency.getInstance(currencyCode);
        String currencySymbol = currency.getSymbol();

        if (!currencyCode.equalsIgnoreCase(currencySymbol)) {
            return String.format("%1$s%2$s", currencySymbol, priceWithCommas.trim());
        } else {
            return String.format("%1$s %2$s", priceWithCommas.trim(), currencyCode);
        }
    }

    /**
     * Lot card price label. A dollar-style symbol for any currency other than USD, or a symbol
     * equal to the code, gives the amount followed by the code, such as "1,234 CAD". Other
     * currencies put the symbol first, with no space.
     */
    public static String formatLotCardCurrency(String currencyCode, String priceWithoutCommas) {

        // Grouping happens before the empty-code check, but an empty code returns the original
        // ungrouped text.
        String priceWithCommas = getNumberWithCommas(priceWithoutCommas);
        if (TextUtils.isEmpty(currencyCode)) {
            return priceWithoutCommas;
        }
        Currency currency = Currency.getInstance(currencyCode);
        String currencySymbol = currency.getSymbol();

        //If the currency symbol is in the format of US$ vs. simply $
        if ((currencySymbol.contains("$") && !currencyCode.equals("USD")) || currencySymbol.equals(currencyCode)) {
            return String.format("%1$s %2$s", priceWithCommas.trim(), currencyCode);
        } else {
            return String.format("%1$s%2$s", currencySymbol, priceWithCommas.trim());
        }
    }

    /**
     * True when the code appears, ignoring case, in the country-currency table in Constants. Null
     * gives false.
     */
    public static boolean isCurrencyConversionSupported(String currencyCode) {
        if(currencyCode == null) {
            return false;
        }

        for (CountryCurrency countryCurrency : Constants.COUNTRY_CURRENCY_CODES) {
            if(currencyCode.equalsIgnoreCase(countryCurrency.currencyCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the currency of the first table entry whose country code matches the IP country
     * while ignoring case, or an empty string.
     */
    public static String getLocalCurrencyCode(String ipCountry) {
        if(ipCountry == null) {
            return "";
        }

        for (CountryCurrency countryCurrency : Constants.COUNTRY_CURRENCY_CODES) {
            if(ipCountry.equalsIgnoreCase(countryCurrency.countryCode)) {
                return countryCurrency.currencyCode;
            }
        }
        return "";
    }

    /**
     * Maps the message folder to its delete request type. Any other folder value falls back to the
     * inbox delete.
     */
    public static MessagesApiService.MessageUpdateType getDeleteType(MessageInboxType messageInboxType) {
        switch (messageInboxType) {
            case INBOX:
                return MessagesApiService.MessageUpdateType.DELETE_INBOX;

            case ARCHIVE:
                return MessagesApiService.MessageUpdateType.DELETE_ARCHIVE;

            case TRASH:
                return MessagesApiService.MessageUpdateType.DELETE_TRASH;

            case SENT:
                return MessagesApiService.MessageUpdateType.DELETE_SENT;

            default:
                return MessagesApiService.MessageUpdateType.DELETE_INBOX;
        }
    }

    /**
     * Returns the saved filters whose value no longer appears among the current search options.
     * Options and saved filters with empty values are ignored, so a saved filter with no value is
     * never reported.
     */
    public static List<FilterOption> getFilterOptionsThatDoNotExist(List<FilterOption> elasticSearchFilterOptions, List<FilterOption> savedSearchFilters) {
        List<FilterOption> optionsThatDoNotExistAnymore = new ArrayList<>();
        List<String> valuesExistingInElasticSearchList = new ArrayList<>();
        for (FilterOption filterOption : elasticSearchFilterOptions) {
            //Instead of comparing the whole object, compare the value of each option
            if (!TextUtils.isEmpty(filterOption.getValue())) {
                valuesExistingInElasticSearchList.add(filterOption.getValue());
            }
        }

        for (FilterOption savedSearchFilter : savedSearchFilters) {
            if (!TextUtils.isEmpty(savedSearchFilter.getValue()) && !valuesExistingInElasticSearchList.contains(savedSearchFilter.getValue())) {
                optionsThatDoNotExistAnymore.add(savedSearchFilter);
            }
        }

        return optionsThatDoNotExistAnymore;
    }

    /**
     * Names of the filters typed as super categories, in input order. Filters with no type are
     * skipped.
     */
    public static List<String> getSelectedSuperCategories(List<FilterOption> selectedCategoriesFilters) {
        List<String> selectedSuperCategories = new ArrayList<>();
        for (FilterOption selectedCategoriesFilter : selectedCategoriesFilters) {
            if (selectedCategoriesFilter.getCategoryType() != null && selectedCategoriesFilter.getCategoryType().equals(ManualSearchCategoryType.SUPER_CATEGORY)) {
                selectedSuperCategories.add(selectedCategoriesFilter.getName());
            }
        }
        return selectedSuperCategories;
    }

    /**
     * Names of every typed filter that is not a super category. Together with
     * getSelectedSuperCategories this splits the typed filters, and untyped filters appear in
     * neither list.
     */
    public static List<String> getSelectedCategoryNames(List<FilterOption> selectedCategoriesFilters) {
        List<String> selectedSubCategories = new ArrayList<>();
        for (FilterOption selectedCategoriesFilter : selectedCategoriesFilters) {
            if (selectedCategoriesFilter.getCategoryType() != null && !selectedCategoriesFilter.getCategoryType().equals(ManualSearchCategoryType.SUPER_CATEGORY)) {
                selectedSubCategories.add(selectedCategoriesFilter.getName());
            }
        }
        return selectedSubCategories;
    }

    /**
     * Matches by display name only: true when some option with a non-empty name equals the
     * filter's name exactly.
     */
    public static boolean optionExists(List<FilterOption> options, FilterOption filterOption) {
        for (FilterOption elasticSearchFilterOption : options) {
            //Instead of comparing the whole object, compare the value of each option. Just the display value needs to exist
            if (!TextUtils.isEmpty(elasticSearchFilterOption.getName()) && (filterOption.getName().equals(elasticSearchFilterOption.getName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps open lots that have a primary image URL, in order. It always returns a new list, which
     * is empty for null input.
     */
    public static List<Lot> removePastLotsAndLotsWithNoImages(List<Lot> lots) {
        if (lots == null) {
            return new ArrayList<>();
        }

        List<Lot> updatedLots = new ArrayList<>();

        for (Lot lot : lots) {
            if (!lot.lotClosed() && !TextUtils.isEmpty(lot.getPrimaryImageUrl())) {
                updatedLots.add(lot);
            }
        }
        return updatedLots;
    }

    /**
     * Adds the stored UTM properties to the caller's map in place, overriding any matching keys,
     * then sends the event. Any failure, such as a read-only map, is swallowed, and the event is
     * then not sent.
     */
    public static void trackHeap(Context context, String event, Map<String, String> props) {
        try {
            if (context != null) {
                props.putAll(InvaluableSubscriptionService_.getInstance_(context).getUtmProps());
            }
            Heap.track(event, props);
        } catch (Exception e) {
        }
    }

    /**
     * Counts how many lots after the lot currently in the sale the selected lot comes. The counter
     * starts at 0 on the current lot and grows by one for each later ID: for IDs 10, 11, 12, 13
     * with 11 current and 13 selected, it gives 2. The current lot itself gives 0. A selected lot
     * before the current one, a null current lot, or a selected ID not in the list gives null.
     */
    public static Integer getLotsAway(Long selectedLotID, List<Long> lotIdList, LiveAuctionSSELot currentLotInSale) {
        Integer lotsAway = null;
        for (Long liveAuctionLotIDs : lotIdList) {
            if (lotsAway != null) {
                lotsAway++;
            } else if (currentLotInSale != null) {
                if (currentLotInSale.getLotId().equals(liveAuctionLotIDs)) {
                    lotsAway = 0;
                }
            }

            if (liveAuctionLotIDs.equals(selectedLotID)) {
                return lotsAway;
            }
        }
        return null;
    }

    /**
     * True for the four push types listed, matched while ignoring case; empty or null input gives
     * false.
     */
    public static boolean shouldDeepLinkIntoLiveAuction(String pushNotificationType) {
        return !TextUtils.isEmpty(pushNotificationType) && (pushNotificationType.equalsIgnoreCase("UPCOMING_WATCHED_LOT_LIVE_PUSH") || pushNotificationType.equalsIgnoreCase("UPCOMING_BID_LIVE_PUSH") || pushNotificationType.equalsIgnoreCase("OUTBID_PUSH") || pushNotificationType.equalsIgnoreCase("LIVE_SALE_STARTING_PUSH"));
    }

    /**
     * Joins the non-empty parts with AND, each wrapped in parentheses: "a:1", "" and "b:2" give
     * "(a:1) AND (b:2)". If every part is empty, the result is an empty string.
     */
    public static String combineQueryStrings(String... queryStrings) {
        String combinedQuery = "";
        for (String query : queryStrings) {
            if (!TextUtils.isEmpty(query)) {
                combinedQuery = combinedQuery + (combinedQuery.isEmpty() ? "" : " AND ") + encloseInParenthesis(query);
            }
        }
        return combinedQuery;
    }

    public static String encloseInParenthesis(String value) {
        return String.format("(%s)", value);
    }

    /**
     * Builds one "name":"value" clause, prefixed with OR unless it is the first one. ("color",
     * "red", false) gives OR "color":"red", preceded by a space. Values are inserted as given.
     */
    public static String getQueryString(String filterName, String filterValue, boolean queryIsEmptySoFar) {
        String query = queryIsEmptySoFar ? "" : " OR ";
        query += String.format("\"%s\":\"%s\"", filterName, filterValue);
        return query;
    }

    public static boolean isUrlThatNeedsToOpenInWebView(String url) {
        return false;
    }

    /**
     * Decodes once and, if that changed the text, decodes once more, so a doubly encoded space,
     * %2520, ends as a plain space. URLDecoder also turns + into a space.
     */
    public static String safeUrlDecode(String url) {
        String decoded = tryDecode(url);
        if (!decoded.equals(url)) {
            //Try decoding once more in case of double encoding
            return tryDecode(decoded);
        }
        return decoded;
    }

    /**
     * Malformed escapes make decode throw; the input is then returned unchanged.
     */
    private static String tryDecode(String url) {
        try {
            url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
        }
        return url;
    }

    public static boolean dateFilterExists(Date minDate, Date maxDate) {
        return minDate != null || maxDate != null;
    }

}
