/*
 * Binds one catalog's summary into a list row: a registration badge, the date with a live or timed
 * icon, the house name and the location. A bottom card holds contact, shipping, payment,
 * description and terms rows and a horizontal strip of featured lots, and bindItem fills that card
 * only once isFirstLoadComplete is true. Every row tap goes through clicked, which drops taps
 * within 500 ms of the last accepted one before passing the catalog and an Option to the caller's
 * listener. The inner FeaturedLotsAdapter reads the holder's weakly held lot listener at bind
 * time, and chevron taps are gated by two flags cleared by separate callbacks.
 */
package com.telveza.invaluable.fragment.catalog.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.FeaturedCatalogLotViewHolder;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.widget.expandablelayout.ExpandableLayout;
import com.telveza.invaluable.widget.expandablelayout.OnExpandListener;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CatalogInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the catalog and the Option that was tapped; it is called only through clicked, so
     * it inherits the 500 ms throttle.
     */
    public interface OnCatalogInfoClickListener {
        void onCatalogInfoClicked(Catalog catalog, Option option);
    }

    /**
     * Names each tappable target that bindItem wires up; MESSAGE_SELLER is reported by the email
     * icon and by the phone row when the catalog has no phone number.
     */
    public enum Option {
        AUCTION_HOUSE_NAME, GOOGLE_MAPS, PHONE_NUMBER, SHIPPING_INFO, DESCRIPTION, AUCTION_TERMS, INVALUABLE_TERMS, MESSAGE_SELLER, SHOW_CONTACT_OPTIONS
    }

    private RecyclerView featuredLotsRecyclerView;
    private CardView bottomSectionView;

    private LinearLayout dateTimeLayout;
    private ImageView lotType;
    private TextView dateText;
    private TextView auctionHouseName;
    private FrameLayout auctionHouseNameLayout;
    private ImageView auctionHouseNameChevron;

    private RelativeLayout locationLayout;
    private TextView location;
    private ImageView locationIcon;

    private RelativeLayout phoneLayout;
    private TextView phone;
    private ImageView emailIcon;
    private ImageView phoneIcon;
    private View phoneLayoutDivider;

    private RelativeLayout shippingLayout;
    private ImageView shippingIcon;
    private RelativeLayout descriptionLayout;
    private ImageView descriptionIcon;
    private FrameLayout auctionTermsLayout;
    private ImageView auctionTermsIcon;
    private RelativeLayout invaluableTermsLayout;
    private ImageView invaluableTermsIcon;

    private ExpandableLayout expandableLayout;
    private ImageView expandingChevron;
    /**
     * Starts from the buy_now_seller_page_expanded boolean resource in the constructor and flips
     * on each accepted chevron tap.
     */
    private boolean expanded = false;
    /**
     * Set when a toggle starts and cleared by the expand listener's onExpanded or onCollapsed, so
     * a second tap cannot start a toggle midway.
     */
    private boolean expandInProgress = false;
    /**
     * Cleared by the chevron rotation's completion callback; chevron taps are accepted only when
     * this flag and expandInProgress are both false.
     */
    private boolean expandAnimationInProgress = false;
    private boolean statusVisible = false;

    private TextView registrationStatus;
    private Space enterLiveAuctionSpace;
    private LinearLayout bpParityLayout;

    private LinearLayout acceptOnlinePaymentLayout;
    private ImageView visa;
    private ImageView discover;
    private ImageView amEx;
    private ImageView master;
    private TextView acceptsOnlinePayment;

    /**
     * Held weakly so the holder does not keep the caller's listener alive; FeaturedLotsAdapter
     * dereferences it at each bind.
     */
    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;

    /**
     * Time of the last tap passed on by clicked; dropped taps do not update it.
     */
    private Calendar lastTimeItemClicked;

    public CatalogInfoViewHolder(View itemView) {
        super(itemView);
        featuredLotsRecyclerView = itemView.findViewById(R.id.featured_lots_recycler_view);
        bottomSectionView = itemView.findViewById(R.id.catalog_bottom_section);

        dateTimeLayout =  itemView.findViewById(R.id.lot_date_time);
        lotType = itemView.findViewById(R.id.lot_type);
        dateText = itemView.findViewById(R.id.in_progress_text);
        auctionHouseName = itemView.findViewById(R.id.house_name);
        auctionHouseNameLayout = itemView.findViewById(R.id.house_name_layout);
        auctionHouseNameChevron = itemView.findViewById(R.id.house_name_chevron);

        locationLayout = itemView.findViewById(R.id.location_layout);
        location = itemView.findViewById(R.id.location);
        locationIcon = itemView.findViewById(R.id.location_icon);

        phoneLayout = itemView.findViewById(R.id.phone_layout);
        phone = itemView.findViewById(R.id.phone);
        emailIcon = itemView.findViewById(R.id.email_icon);
        phoneIcon = itemView.findViewById(R.id.phone_icon);
        phoneLayoutDivider = itemView.findViewById(R.id.phone_layout_divider);
        shippingLayout =  itemView.findViewById(R.id.shipping_layout);
        shippingIcon = itemView.findViewById(R.id.shipping_icon);
        descriptionLayout =  itemView.findViewById(R.id.description_layout);
        descriptionIcon = itemView.findViewById(R.id.description_icon);
        auctionTermsLayout =  itemView.findViewById(R.id.auction_terms_layout);
        auctionTermsIcon = itemView.findViewById(R.id.auction_terms_icon);
        invaluableTermsLayout =  itemView.findViewById(R.id.inv_terms_and_conditions_layout);
        invaluableTermsIcon = itemView.findViewById(R.id.inv_terms_and_conditions_icon);

        expandableLayout = itemView.findViewById(R.id.expandable_layout);
        expandingChevron = itemView.findViewById(R.id.expanding_chevron);
        expanded = expandableLayout.getResources().getBoolean(R.bool.buy_now_seller_page_expanded);
        registrationStatus = itemView.findViewById(R.id.registration_status);
        enterLiveAuctionSpace = itemView.findViewById(R.id.enter_live_auction_space);
        bpParityLayout = itemView.findViewById(R.id.bp_parity_layout);

        acceptOnlinePaymentLayout = itemView.findViewById(R.id.accept_online_payment_layout);
        visa = itemView.findViewById(R.id.visa);
        discover = itemView.findViewById(R.id.discover);
        amEx = itemView.findViewById(R.id.amex);
        master = itemView.findViewById(R.id.master);
        acceptsOnlinePayment = itemView.findViewById(R.id.accepts_online_payment);

        // Gives each contact and info icon the same colour state list, so their tint follows the
        // view states defined in that resource.
        AppUtils.setTintSelector(phoneIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(emailIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(shippingIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(descriptionIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(auctionTermsIcon, R.color.selector_icon_onyx);
        AppUtils.setTintSelector(invaluableTermsIcon, R.color.selector_icon_onyx);

        // The expand chevron starts hidden and the house-name chevron shown; bindItem never
        // changes either visibility.
        expandingChevron.setVisibility(View.GONE);
        auctionHouseNameChevron.setVisibility(View.VISIBLE);

        // Start a day back so the first click is never throttled
        lastTimeItemClicked = Calendar.getInstance();
        lastTimeItemClicked.add(Calendar.DAY_OF_YEAR, -1);
    }

    /**
     * Binds the catalog's date, house, location, contact and featured lots information
     */
    public void bindItem(@Nullable final Catalog catalog, final boolean isFirstLoadComplete, final List<Lot> featuredLots, final HomeAdapter.LotClickListener lotsPreviewClickListener, final OnCatalogInfoClickListener listener) {
        // A null catalog leaves every view as it was from the previous bind.
        if (catalog == null) {
            return;
        }

        setRegistrationStatus(catalog);

        bpParityLayout.setVisibility(catalog.isDisplayParityBanner()
                ? View.VISIBLE : View.GONE);

        // Hidden up front; only the two branches below that have date text show it again.
        dateTimeLayout.setVisibility(View.GONE);
        // A catalog eventDate wins; otherwise the ISO date string is parsed, and a null result
        // falls through to the plain start-date text further down.
        Date date = null;
        if (catalog.eventDate != null) {
            date = catalog.eventDate;
        } else {
            date = DateTimeUtils.getDateFromISO(catalog.getCatalogDateIso());
        }
        if (date != null) {
            String startDateText = DateTimeUtils.getDateStringFeatured(date, true, false);
            boolean isLive = catalog.isLiveAuction();
            lotType.setImageResource(isLive ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);
            // In progress means the current time is past the date or the catalog reports a live
            // auction in progress; red also needs isInProgress, so a timed catalog whose date has
            // passed but which is not in progress stays onyx.
            boolean isInProgress = new Date().after(date) || catalog.isLiveAuctionAndInProgress();

            startDateText += " ";
            if (isInProgress) {
                if (catalog.isInProgress()) {
                    AppUtils.setImageViewTint(lotType.getContext(), lotType, R.color.inv_red);
                    dateText.setTextColor(ContextCompat.getColor(lotType.getContext(), R.color.inv_red));
                    catalog.isLiveAuctionAndInProgress();
                } else {
                    AppUtils.setImageViewTint(lotType.getContext(), lotType, R.color.inv_onyx);
                    dateText.setTextColor(ContextCompat.getColor(lotType.getContext(), R.color.inv_onyx));
                }
            } else {
                AppUtils.setImageViewTint(lotType.getContext(), lotType, R.color.inv_onyx);
                dateText.setTextColor(ContextCompat.getColor(lotType.getContext(), R.color.inv_onyx));
            }

            dateTimeLayout.setVisibility(View.VISIBLE);
            dateText.setText(startDateText);
        } else if (!TextUtils.isEmpty(catalog.getCatalogStartDateString())){
            dateTimeLayout.setVisibility(View.VISIBLE);
            dateText.setText(String.format("%s %s", catalog.getCatalogStartDateString(), catalog.getCatalogTimeString()));
        } else {
            dateTimeLayout.setVisibility(View.GONE);
        }

        // Clearing the click listener when there is no house name stops a recycled row from
        // reporting the house of a previously bound catalog.
        if (catalog.hasHouseName()) {
            auctionHouseName.setText("by " + catalog.getHouseName());
            auctionHouseNameLayout.setOnClickListener(l -> {
                clicked(listener, Option.AUCTION_HOUSE_NAME, catalog);
            });
        } else {
            auctionHouseName.setText(null);
            auctionHouseNameLayout.setOnClickListener(null);
        }

        // The location text is set only when a location exists; otherwise the whole row is hidden,
        // so stale text never shows.
        locationLayout.setVisibility(catalog.hasCatalogLocation() ? View.VISIBLE : View.GONE);
        if (catalog.hasCatalogLocation()) {
            location.setText(catalog.getCatalogLocation());
            locationIcon.setVisibility(catalog.hasGoogleMapUrl() ? View.GONE : View.GONE);
            locationIcon.setOnClickListener(l -> {
                clicked(listener, Option.GOOGLE_MAPS, catalog);
            });
        }

        // Everything below belongs to the bottom card; until the first load completes the card
        // stays hidden, and none of its listeners, payment icons or featured lots are rebound.
        bottomSectionView.setVisibility(isFirstLoadComplete ? View.VISIBLE : View.GONE);
        if (!isFirstLoadComplete) {
            return;
        }

        phoneIcon.setVisibility(catalog.hasPhoneNumber() ? View.VISIBLE : View.GONE);
        if (catalog.hasPhoneNumber()) {
            phoneIcon.setOnClickListener(l -> {
                clicked(listener, Option.PHONE_NUMBER, catalog);
            });
        }

        // The email icon always reports MESSAGE_SELLER, whatever the phone state.
        emailIcon.setOnClickListener(l -> {
            clicked(listener, Option.MESSAGE_SELLER, catalog);
        });

        // Tapping the phone row asks for contact options only when a phone number exists; without
        // one it falls back to messaging the seller, like the email icon.
        phoneLayout.setOnClickListener(l -> {
            if (!catalog.hasPhoneNumber()) {
                clicked(listener, Option.MESSAGE_SELLER, catalog);
            } else {
                clicked(listener, Option.SHOW_CONTACT_OPTIONS, catalog);
            }
        });

        shippingLayout.setVisibility(catalog.hasAuctionShippingText() ? View.VISIBLE : View.GONE);
        if (catalog.hasAuctionShippingText()) {
            shippingLayout.setOnClickListener(l -> {
                clicked(listener, Option.SHIPPING_INFO, catalog);
            });
        }

        // AppUtils.showCCIcons decides whether the payment row shows; the card icons are animated
        // only when it does.
        boolean showAcceptOnlinePayments = AppUtils.showCCIcons(catalog);
        acceptOnlinePaymentLayout.setVisibility(showAcceptOnlinePayments ? View.VISIBLE : View.GONE);
        if (showAcceptOnlinePayments) {
            AnimationUtils.animateAcceptPaymentOptions(catalog, visa, discover, amEx, master, acceptsOnlinePayment);
        }

        descriptionLayout.setVisibility(catalog.hasDescription() ? View.VISIBLE : View.GONE);
        if (catalog.hasDescription()) {
            descriptionLayout.setOnClickListener(l -> {
                clicked(listener, Option.DESCRIPTION, catalog);
            });
        }

        auctionTermsLayout.setVisibility(catalog.showTermsAndConditions() ? View.VISIBLE : View.GONE);
        if (catalog.showTermsAndConditions()) {
            auctionTermsLayout.setOnClickListener(l -> {
                clicked(listener, Option.AUCTION_TERMS, catalog);
            });
        }

        invaluableTermsLayout.setVisibility(View.GONE);
        invaluableTermsLayout.setOnClickListener(l -> {
            clicked(listener, Option.INVALUABLE_TERMS, catalog);
        });

        // A tap toggles the expandable layout with animation, flips expanded and rotates the
        // chevron; taps during the layout toggle or the 100 ms rotation are ignored.
        expandingChevron.setOnClickListener(l -> {
            if (!expandInProgress && !expandAnimationInProgress) {
                expandInProgress = true;
                expandableLayout.toggle(true);
                expanded = !expanded;
                animateChevron();
            }
        });
        // Replaced on every bind; it only clears expandInProgress when the layout finishes opening
        // or closing.
        expandableLayout.setOnExpandListener(new OnExpandListener() {
            @Override
            public void onExpanded(ExpandableLayout view) {
                expandInProgress = false;
            }

            @Override
            public void onCollapsed(ExpandableLayout view) {
                expandInProgress = false;
            }

            @Override
            public void onFirstMeasureComplete(ExpandableLayout view) {

            }
        });


        // The strip's horizontal offset is read before the layout manager and adapter are
        // replaced, then reapplied with scrollBy, so an offset of 300 px is restored after the new
        // adapter starts at 0.
        int scrollX = featuredLotsRecyclerView.computeHorizontalScrollOffset();
        this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);
        // Shown only for a non-null, non-empty list; an empty list still gets an adapter but stays
        // hidden.
        featuredLotsRecyclerView.setVisibility(featuredLots != null && !featuredLots.isEmpty() ? View.VISIBLE : View.GONE);
        if (featuredLots != null) {
            featuredLotsRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(featuredLotsRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            featuredLotsRecyclerView.setLayoutManager(layoutManager);
            FeaturedLotsAdapter adapter = new FeaturedLotsAdapter(featuredLots);
            featuredLotsRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            featuredLotsRecyclerView.scrollBy(scrollX, 0);
        }
    }

    /**
     * Sets expandAnimationInProgress before starting the 100 ms rotation and clears it in the
     * completion callback, which gates further chevron taps.
     */
    private void animateChevron() {
        expandAnimationInProgress = true;
        AnimationUtils.rotateChevronExpandableLayout(expandingChevron, 100, () -> {
            expandAnimationInProgress = false;
        }, new AccelerateInterpolator());
    }

    /**
     * Sets the status text, then picks the badge: PENDING and DECLINED share the pending
     * background, APPROVED_TO_BID has its own, and every other status hides it. The live-auction
     * spacer shows when the catalog is live and in progress or the status is REGISTER_TO_BID.
     */
    private void setRegistrationStatus(Catalog catalog) {
        BidderCatalogStatus.RegistrationStatus status = catalog.getRegistrationStatus();
        registrationStatus.setText(status.getRegistrationStatus());
        boolean isActive = catalog.isLiveAuctionAndInProgress();
        enterLiveAuctionSpace.setVisibility(isActive || (status == BidderCatalogStatus.RegistrationStatus.REGISTER_TO_BID) ? View.VISIBLE : View.GONE);

        switch (status) {
            case PENDING:
            case DECLINED:
                registrationStatus.setVisibility(View.VISIBLE);
                registrationStatus.setBackgroundResource(R.drawable.bg_pending_registration);
                break;
            case APPROVED_TO_BID:
                registrationStatus.setVisibility(View.VISIBLE);
                registrationStatus.setBackgroundResource(R.drawable.bg_approved_to_bid);
                break;
            default:
                registrationStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Drops a tap when less than 500 ms have passed since the last accepted one; for taps at 0,
     * 300 and 700 ms, the 300 ms tap is dropped and the 700 ms tap passes, measured from 0. An
     * accepted tap resets the timestamp even when listener is null.
     */
    public void clicked(OnCatalogInfoClickListener listener, Option option, Catalog catalog) {
        Calendar calendar = Calendar.getInstance();
        if ((calendar.getTimeInMillis() - lastTimeItemClicked.getTimeInMillis()) < 500) {
            return;
        }
        lastTimeItemClicked = Calendar.getInstance();
        if (listener != null) {
            listener.onCatalogInfoClicked(catalog, option);
        }
    }

    /**
     * A non-static inner adapter so it can read the holder's lotsPreviewClickListener; it keeps
     * the list it was given, and each full bind builds a new one.
     */
    public class FeaturedLotsAdapter extends RecyclerView.Adapter<FeaturedCatalogLotViewHolder> {

        private List<Lot> lots;

        public FeaturedLotsAdapter(List<Lot> lots) {
            this.lots = lots;
        }

        @Override
        public FeaturedCatalogLotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_catalog_featured_lot, parent, false);
            return new FeaturedCatalogLotViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FeaturedCatalogLotViewHolder holder, int position) {
            // Null entries are skipped, and the holder keeps showing whatever it was last bound
            // to.
            Lot lot = lots.get(position);
            if (lot == null) {
                return;
            }

            // get() returns null once the weak reference has been cleared, so the lot holder can
            // then be bound with no click listener.
            holder.bind(lot, lotsPreviewClickListener.get());
        }

        @Override
        public int getItemCount() {
            return lots.size();
        }
    }
}
