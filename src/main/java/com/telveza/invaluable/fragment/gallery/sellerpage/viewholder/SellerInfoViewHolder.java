/*
 * Binds one seller's header card in a RecyclerView: star rating, name, location, follow button,
 * contact icons and rows that open more seller details. bindItem fills the views from a Seller and
 * a rating looked up by seller reference, and wires every tappable view to clicked. clicked drops
 * taps within 500 ms of the last accepted one, then reports the Seller and an Option to the
 * listener. The holder keeps the last follow state between binds, so it can animate only a real
 * change, and uses two flags to stop a new expand toggle while one is still running.
 */
package com.telveza.invaluable.fragment.gallery.sellerpage.viewholder;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.expandablelayout.OnExpandListener;

import java.util.Calendar;

public class SellerInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Tells the listener which control was tapped, so one callback can handle every action on the
     * card.
     */
    public enum Option {
        SHOW_CONTACT_OPTIONS,
        FOLLOW_SELLER,
        PAYMENT_SHIPPING_INFO,
        SELLER_TERMS,
        GOOGLE_MAPS,
        PHONE_NUMBER,
        MESSAGE_SELLER,
        VIEW_ALL_LOCATIONS,
        DESCRIPTION,
        INVALUABLE_TERMS
    }

    /**
     * Receives the bound Seller with the chosen Option, and only for taps that get past the
     * double-click filter in clicked.
     */
    public interface OnSellerInfoClickedListener
    {
        void onSellerInfoClicked(Seller seller, Option option);
    }

    //ratings
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView reviewCountText;
    private LinearLayout sellerReviewsLayout;

    //info
    private TextView sellerName;

    //seller terms
    private RelativeLayout paymentShippingInfoLayout;
    private TextView paymentShippingInfo;
    private ImageView paymentShippingInfoIcon;
    private View paymentShippingInfoLayoutDivider;
    private RelativeLayout sellerTermsLayout;
    private TextView sellerTerms;
    private ImageView sellerTermsIcon;
    private View sellerTermsLayoutDivider;

    //follow seller
    private FrameLayout followSellerLayout;
    private View followRippleLayout;
    private TextView followTextView;
    private ImageView followIcon;
    /**
     * Follow state from the previous bind, or null before the first bind or while unknown;
     * bindItem compares against it to decide whether to animate.
     */
    private Boolean followingSeller = null;

    //address
    private TextView location;

    //phone
    private RelativeLayout phoneLayout;
    private ImageView phoneIcon;
    private ImageView emailIcon;
    private View phoneDivider;

    //view all locations
    private RelativeLayout allLocationsLayout;
    private ImageView allLocationsIcon;
    private View allLocationsDivider;

    //description
    private RelativeLayout descriptionLayout;
    private ImageView descriptionIcon;
    private View descriptionDivider;

    //invaluable terms
    private RelativeLayout invaluableTermsLayout;
    private ImageView invaluableTermsIcon;

    /**
     * Starts from a boolean resource in the constructor and flips on each accepted chevron tap.
     */
    private boolean expanded = false;
    /**
     * Set when a toggle starts and cleared by the expand listener's onExpanded or onCollapsed
     * callback.
     */
    private boolean expandInProgress = false;
    /**
     * Set by animateChevron and cleared by the rotation's end callback; a toggle runs only when
     * both flags are false.
     */
    private boolean expandAnimationInProgress = false;

    private ExpandableLayout expandableLayout;
    private ImageView expandingChevron;

    /**
     * Time of the last accepted click, shared by every Option, so a follow tap followed by a phone
     * tap 300 ms later drops the second.
     */
    private Calendar lastTimeItemClicked;

    public SellerInfoViewHolder(View itemView) {
        super(itemView);

        //ratings
        star1 = (ImageView) itemView.findViewById(R.id.star_1);
        star2 = (ImageView) itemView.findViewById(R.id.star_2);
        star3 = (ImageView) itemView.findViewById(R.id.star_3);
        star4 = (ImageView) itemView.findViewById(R.id.star_4);
        star5 = (ImageView) itemView.findViewById(R.id.star_5);
        reviewCountText = itemView.findViewById(R.id.review_count);
        sellerReviewsLayout = itemView.findViewById(R.id.seller_reviews);

        //info
        sellerName = (TextView) itemView.findViewById(R.id.seller_name);

        //seller terms
        paymentShippingInfoLayout = (RelativeLayout) itemView.findViewById(R.id.payment_shipping_info_layout);
        paymentShippingInfo = (TextView) itemView.findViewById(R.id.payment_shipping_info);
        paymentShippingInfoIcon = (ImageView) itemView.findViewById(R.id.payment_shipping_info_icon);
        paymentShippingInfoLayoutDivider = (View) itemView.findViewById(R.id.payment_shipping_info_layout_divider);
        sellerTermsLayout = (RelativeLayout) itemView.findViewById(R.id.seller_terms_layout);
        sellerTerms = (TextView) itemView.findViewById(R.id.seller_terms);
        sellerTermsIcon = (ImageView) itemView.findViewById(R.id.seller_terms_icon);
        sellerTermsLayoutDivider = (View) itemView.findViewById(R.id.seller_terms_layout_divider);

        //follow seller
        followSellerLayout = (FrameLayout) itemView.findViewById(R.id.follow_layout);
        followRippleLayout = (View) itemView.findViewById(R.id.follow_bg_layout);
        followTextView = (TextView) itemView.findViewById(R.id.follow);
        followIcon = (ImageView) itemView.findViewById(R.id.follow_icon);

        //address
        location = (TextView) itemView.findViewById(R.id.location);

        //phone
        phoneLayout = (RelativeLayout) itemView.findViewById(R.id.phone_layout);
        phoneIcon = (ImageView) itemView.findViewById(R.id.phone_icon);
        emailIcon = (ImageView) itemView.findViewById(R.id.email_icon);
        phoneDivider = (View) itemView.findViewById(R.id.phone_layout_divider);

        //view all locations
        allLocationsLayout = (RelativeLayout) itemView.findViewById(R.id.all_locations_layout);
        allLocationsIcon = (ImageView) itemView.findViewById(R.id.all_locations_icon);
        allLocationsDivider = (View) itemView.findViewById(R.id.all_locations_layout_divider);

        //description
        descriptionLayout = (RelativeLayout) itemView.findViewById(R.id.description_layout);
        descriptionIcon = (ImageView) itemView.findViewById(R.id.description_icon);
        descriptionDivider = (View) itemView.findViewById(R.id.description_layout_divider);

        //invaluable terms
        invaluableTermsLayout = (RelativeLayout) itemView.findViewById(R.id.inv_terms_and_conditions_layout);
        invaluableTermsIcon = (ImageView) itemView.findViewById(R.id.inv_terms_and_conditions_icon);

        //expanding layout
        expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
        expandingChevron = (ImageView) itemView.findViewById(R.id.expanding_chevron);

        // The starting state comes from a boolean resource, so different resource qualifiers can
        // open the card expanded or collapsed.
        expanded = expandableLayout.getResources().getBoolean(R.bool.buy_now_seller_page_expanded);

        // Gives the icons a color selector tint, so each changes color with its view state, for
        // example when pressed.
        AppUtils.setTintSelector(phoneIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(emailIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(allLocationsIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(descriptionIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(invaluableTermsIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(sellerTermsIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(paymentShippingInfoIcon, R.color.selector_icon_onyx);

        expandingChevron.setVisibility(View.GONE);

        lastTimeItemClicked = Calendar.getInstance();
        //Start a day back so the first click is never filtered out
        lastTimeItemClicked.add(Calendar.DATE, -1);
    }

    /**
     * Returns at once on a null seller, leaving the views as they were. Views are reset on each
     * bind because the holder is recycled, but some click listeners are only set when a field
     * exists.
     */
    public void bindItem(final Seller gallery, YoptoReviewBottomLine reviewBottomLine, final OnSellerInfoClickedListener listener, final Boolean sellerFollowed) {

        if(gallery == null)
        {
            return;
        }

        // The rating shown comes from the stored SellerRating for this seller reference, converted
        // into a bottom line with a float average and a total review count.
        SellerRating reviewSummary = InvaluableSubscriptionService_.getInstance_(sellerReviewsLayout.getContext()).getSellerRating(gallery.getSellerRef());

        YoptoReviewBottomLine reviewBottomLine2=null;
        if(reviewSummary!=null){
            reviewBottomLine2= new YoptoReviewBottomLine(reviewSummary.getBottomLine().floatValue(),reviewSummary.getTotalReviews());
        }


        //ratings if available
        AppUtils.updateSellerReviews(reviewBottomLine2, star1, star2, star3, star4, star5, sellerReviewsLayout, reviewCountText);
        // The rating row shows only when a stored rating exists and its average is zero or more;
        // with no stored rating it is GONE.
        sellerReviewsLayout.setVisibility(reviewBottomLine2 != null && reviewBottomLine2.getAverageScore() >= 0f ? View.VISIBLE : View.GONE);

        //seller name
        sellerName.setText(gallery.getSellerName());

        //follow seller
        if(followingSeller != null && sellerFollowed != null && sellerFollowed.booleanValue() != followingSeller.booleanValue())
        {
            // The icon animates only when both the old and new states are known and differ, for
            // example false to true after the user follows. The text and icon swap is posted 150
            // ms later instead of applied at once.
            AnimationUtils.scaleXYCentered(followIcon, 0, 300, null, null, 1f, 0.1f, 1f);
            followIcon.postDelayed(() -> updateFollowedButton(sellerFollowed), 150);
        }
        else
        {
            // This path covers the first bind, an unknown state on either side, or no change, and
            // updates the button at once without animation.
            updateFollowedButton(sellerFollowed);
        }

        // Saved after the comparison above, so the next bind compares against this value.
        followingSeller = sellerFollowed;

        // The tap target is the ripple background view, not the outer follow layout.
        followRippleLayout.setOnClickListener(v -> clicked(listener, Option.FOLLOW_SELLER, gallery));

        //location
        location.setVisibility(gallery.hasLocation() ? View.VISIBLE : View.GONE);
        // The location text is set only when the seller has a location; otherwise the view is GONE
        // and keeps its old text.
        if(gallery.hasLocation())
        {
            location.setText(gallery.getLocationStateCountry());
        }

        //contacting seller
        phoneIcon.setVisibility(gallery.hasPhoneNumber() ? View.VISIBLE : View.GONE);
        if(gallery.hasPhoneNumber())
        {
            phoneIcon.setOnClickListener(v -> clicked(listener, Option.PHONE_NUMBER, gallery));
        }
        emailIcon.setOnClickListener(v -> clicked(listener, Option.MESSAGE_SELLER, gallery));

        // When the seller has no phone number, a tap on the row goes straight to messaging. When
        // it has one, the tap asks for a choice of contact methods.
        phoneLayout.setOnClickListener(v -> {
            if(!gallery.hasPhoneNumber())
            {
                clicked(listener, Option.MESSAGE_SELLER, gallery);
            }
            else
            {
                clicked(listener, Option.SHOW_CONTACT_OPTIONS, gallery);
            }
        });

        //view all locations
        allLocationsLayout.setVisibility(gallery.hasLocation() ? View.VISIBLE : View.GONE);
        // The divider follows the row's visibility, so no divider remains when the row is hidden.
        allLocationsDivider.setVisibility(gallery.hasLocation() ? View.VISIBLE : View.GONE);
        if(gallery.hasLocation())
        {
            allLocationsLayout.setOnClickListener(v -> clicked(listener, Option.VIEW_ALL_LOCATIONS, gallery));
        }

        //seller description
        descriptionLayout.setVisibility(gallery.hasDescription() ? View.VISIBLE : View.GONE);
        descriptionDivider.setVisibility(gallery.hasDescription() ? View.VISIBLE : View.GONE);
        if(gallery.hasDescription())
        {
            descriptionLayout.setOnClickListener(v -> clicked(listener, Option.DESCRIPTION, gallery));
        }

        //seller terms and shipping info
        paymentShippingInfoLayout.setVisibility(View.GONE);
        // Both rows and their dividers are hidden on every bind whatever the seller data, so none
        // of their Options is raised from here.
        paymentShippingInfoLayoutDivider.setVisibility(View.GONE);
        sellerTermsLayout.setVisibility(View.GONE);
        sellerTermsLayoutDivider.setVisibility(View.GONE);

        //invaluable seller terms and conditions
        invaluableTermsLayout.setOnClickListener(v -> clicked(listener, Option.INVALUABLE_TERMS, gallery));

        //expand animation
        expandingChevron.setOnClickListener(v -> {
            // A tap is ignored while a toggle or the chevron rotation is still running, so quick
            // taps cannot make the layout and the expanded flag disagree.
            if(!expandInProgress && !expandAnimationInProgress) {
                expandInProgress = true;
                expandableLayout.toggle(true);
                // The flag flips as soon as the toggle starts, not when it finishes.
                expanded = !expanded;
                animateChevron();
            }
        });

        // Expanding and collapsing both clear the in-progress flag; the chevron flag is cleared
        // separately by its rotation callback.
        expandableLayout.setOnExpandListener(new OnExpandListener() {
            @Override
            public void onExpanded(ExpandableLayout view)
            {
                expandInProgress = false;
            }

            @Override
            public void onCollapsed(ExpandableLayout view)
            {
                expandInProgress = false;
            }

            @Override
            public void onFirstMeasureComplete(ExpandableLayout view) {
            }

        });
    }

    /**
     * Rotates the chevron over 100 ms with an accelerating curve and clears
     * expandAnimationInProgress in the completion callback.
     */
    private void animateChevron()
    {
        expandAnimationInProgress = true;
        AnimationUtils.rotateChevronExpandableLayout(expandingChevron, 100, () -> expandAnimationInProgress = false, new AccelerateInterpolator());
    }

    /**
     * Public, so it can also be called from outside bindItem. A null state hides the button but
     * keeps its space; true shows the following text and icon, false shows the follow text and
     * icon.
     */
    public void updateFollowedButton(Boolean sellerFollowed)
    {
        // INVISIBLE rather than GONE keeps the layout from shifting when the state becomes known.
        followSellerLayout.setVisibility(sellerFollowed == null ? View.INVISIBLE : View.VISIBLE);

        if(sellerFollowed != null)
        {
            followTextView.setText(sellerFollowed ? followTextView.getContext().getString(R.string.following_seller) : followTextView.getContext().getString(R.string.follow_seller));
            followIcon.setImageResource(sellerFollowed ? R.drawable.ic_following_seller : R.drawable.ic_follow_seller);
        }
    }

    /**
     * Filters double taps using lastTimeItemClicked. For example, if the last accepted click was
     * at 1000 ms, a tap at 1300 ms gives 300 < 500 and is dropped, while a tap at 1600 ms gives
     * 600 and is reported.
     */
    public void clicked(OnSellerInfoClickedListener listener, Option option, Seller gallery)
    {
        Calendar now = Calendar.getInstance();

        //Avoid double clicks
        if(now.getTimeInMillis() - lastTimeItemClicked.getTimeInMillis() < 500){
            return;
        }

        // The time is updated only for accepted clicks, so a string of fast taps counts from the
        // first one and not from each dropped tap. It is updated even when the listener is null.
        lastTimeItemClicked = Calendar.getInstance();

        if(listener != null)
        {
            listener.onSellerInfoClicked(gallery, option);
        }
    }
}
