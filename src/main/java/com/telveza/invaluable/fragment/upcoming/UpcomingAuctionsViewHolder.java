/*
 * Fills one auction-catalog row of an upcoming-auctions list: cover image, title, house name, date
 * or live badge, registration status, calendar icon, action buttons and a horizontal strip of
 * featured lots. bindItem sets almost everything at once, but seller-review placement waits for
 * layout. It either registers a one-shot global-layout listener or posts a runnable; the runnable
 * measures widths, caches per seller whether the stars fit beside the house name, and positions
 * them through showReviews. Each bind cancels pending placement work from the previous bind first.
 * Scroll arrows for the featured strip are recomputed on every scroll.
 */
package com.telveza.invaluable.fragment.upcoming;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.YoptoReviewBottomLine;
import com.telveza.invaluable.database.model.SellerRating;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.FeaturedLotViewHolder;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * Views are looked up once in the constructor and reused, so every bind must reset each
 * visibility, margin and listener it might have changed for an earlier catalog.
 */
public class UpcomingAuctionsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected, so subclasses and classes in this package can reach these two views directly.
     */
    protected LinearLayout upcomingAuctionOptionsLayout;
    protected RecyclerView featuredLotsRecyclerView;
    /**
     * Kept so the next bind can remove it before adding a new one; without the removal, recycled
     * holders would pile up scroll listeners.
     */
    private RecyclerView.OnScrollListener featuredLotsScrollListener;
    /**
     * Held weakly so this holder does not keep the listener alive; FeaturedLotsAdapter calls get()
     * at bind time, which can yield null once the listener is collected.
     */
    private WeakReference<HomeAdapter.LotClickListener> lotsPreviewClickListener;
    /**
     * Frame holding the house-name text and the review stars; its width is the budget used to
     * decide whether both fit on one line.
     */
    private FrameLayout auctioneerNameAndReviewsLayout;
    private FrameLayout mainLayout;
    private ImageView addToCalendarIcon;
    private ImageView lotType;
    private ImageView imageView;
    private ProgressBar imageViewProgressBar;
    private TextView auctionType;
    private TextView title;
    private TextView location;
    private TextView date;
    /**
     * Despite the field name, bindItem fills this with "by " plus the house name.
     */
    private TextView description;
    private TextView registrationStatus;
    private TextView registerToBidButton;
    private TextView viewLotsButton;
    private TextView notLiveDateTextView;
    private TextView liveNowText;
    private TextView liveNowDate;
    private LinearLayout enterLiveAuctionButton;
    private LinearLayout viewTimedAuctionButton;
    private LinearLayout lotInProgressLayout;
    private LinearLayout locationLayout;
    private LinearLayout registrationStatusLayout;
    private LinearLayout bpParityLayout;
    private LinearLayout sellerReviewsLayout;
    private LinearLayout liveNowLayout;
    private LinearLayout liveTimedBadge;
    private ImageView registrationStatusIcon;
    private ImageView bpParityIcon;
    private ImageView featuredLotsScrollToEndButton;
    private ImageView featuredLotsScrollToStartButton;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Looked up on each bind and read later by runnable, which does nothing while it is null.
     */
    private SellerRating sellerRating;
    private TextView reviewCount;

    /**
     * Each id must exist in the inflated layout; a missing one leaves its field null and makes
     * bindItem throw.
     */
    public UpcomingAuctionsViewHolder(View itemView) {
        super(itemView);

        star1 = itemView.findViewById(R.id.star_1);
        star2 = itemView.findViewById(R.id.star_2);
        star3 = itemView.findViewById(R.id.star_3);
        star4 = itemView.findViewById(R.id.star_4);
        star5 = itemView.findViewById(R.id.star_5);
        reviewCount = itemView.findViewById(R.id.review_count);

        auctioneerNameAndReviewsLayout = itemView.findViewById(R.id.auctioneer_and_reviews_layout);
        sellerReviewsLayout = itemView.findViewById(R.id.seller_reviews);

        addToCalendarIcon = itemView.findViewById(R.id.add_to_calendar);
        registerToBidButton = itemView.findViewById(R.id.register_to_bid_button);
        viewLotsButton = itemView.findViewById(R.id.view_lots);
        upcomingAuctionOptionsLayout = itemView.findViewById(R.id.not_in_progress_action_options_layout);
        locationLayout = itemView.findViewById(R.id.location_layout);
        location = itemView.findViewById(R.id.location);
        liveTimedBadge = itemView.findViewById(R.id.live_timed_badge);
        notLiveDateTextView = itemView.findViewById(R.id.not_live_date_layout);
        liveNowText = itemView.findViewById(R.id.live_now_text);
        liveNowLayout = itemView.findViewById(R.id.live_now_layout);
        featuredLotsRecyclerView = itemView.findViewById(R.id.featured_lots_recycler_view);
        featuredLotsScrollToEndButton = itemView.findViewById(R.id.featured_lots_scroll_to_end);
        featuredLotsScrollToStartButton = itemView.findViewById(R.id.featured_lots_scroll_to_start);

        imageView = itemView.findViewById(R.id.lot_image);
        imageViewProgressBar = itemView.findViewById(R.id.lot_image_progress_bar);

        title = itemView.findViewById(R.id.lot_title);
        description = itemView.findViewById(R.id.auctioneer_name);
        date = itemView.findViewById(R.id.lot_date);
        liveNowDate = itemView.findViewById(R.id.in_progress_text);
        auctionType = itemView.findViewById(R.id.auction_type);
        lotType = itemView.findViewById(R.id.lot_type);

        lotInProgressLayout = itemView.findViewById(R.id.lot_in_progress);

        mainLayout = itemView.findViewById(R.id.main_layout);

        registrationStatusLayout = itemView.findViewById(R.id.approval_status);
        registrationStatus = itemView.findViewById(R.id.registration_status);
        registrationStatusIcon = itemView.findViewById(R.id.approval_status_icon);

        bpParityLayout = itemView.findViewById(R.id.bp_parity_layout);
        bpParityIcon = itemView.findViewById(R.id.bp_parity_icon);

        // The red_button and black_button ids back the enter-live and view-timed buttons.
        enterLiveAuctionButton = itemView.findViewById(R.id.red_button);
        viewTimedAuctionButton = itemView.findViewById(R.id.black_button);
    }

    /**
     * Runs after the next layout pass of the name-and-reviews frame, when real widths are known,
     * then removes itself so it fires once per registration. The measuring runnable is posted 50
     * ms later on the holder's handler rather than run inside this callback.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            auctioneerNameAndReviewsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            auctioneerNameAndReviewsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);

            handler.postDelayed(runnable, 50);
        }
    };

    /**
     * Places the review stars once widths are available, reading the sellerRating of the most
     * recent bind.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sellerRating == null) {
                return;
            }

            // Converts the stored rating into the bottom-line object the shared star helper
            // expects, then draws the stars and count.
            YoptoReviewBottomLine reviewBottomLine = new YoptoReviewBottomLine(sellerRating.getBottomLine().floatValue(), sellerRating.getTotalReviews());
            AppUtils.updateSellerReviews(
                    reviewBottomLine, star1, star2, star3, star4, star5, sellerReviewsLayout, reviewCount
            );

            // The fit cache lives in the shared subscription service and is keyed by seller ref,
            // so each seller is measured once and later rows for that seller skip the layout wait.
            Boolean sellerRatingFits = InvaluableSubscriptionService_.getInstance_(auctioneerNameAndReviewsLayout.getContext()).ratingsFitsMap.get(
                    sellerRating.getSellerRef()
            );

            Boolean fitsOn1Line = sellerRatingFits;
            if (sellerRatingFits == null) {
                int upcomingWidth = auctioneerNameAndReviewsLayout.getWidth();
                int sellerReviewWidth = sellerReviewsLayout.getWidth();
                int descriptionWidth = description.getWidth();

                Log.d("LKJSDLKFJSDLF", "1: " + upcomingWidth);
                Log.d("LKJSDLKFJSDLF", "2: " + sellerReviewWidth);
                Log.d("LKJSDLKFJSDLF", "3: " + descriptionWidth);
                Log.d("LKJSDLKFJSDLF", "=============");

                // Fits when the frame is wider than stars plus name plus an 8dp gap. At 2x density
                // with frame 900px, stars 300px and name 500px, 900 > 816 gives true; with a 600px
                // name, 900 > 916 gives false.
                fitsOn1Line = auctioneerNameAndReviewsLayout.getWidth() > sellerReviewsLayout.getWidth()
                        + description.getWidth() + ConversionUtils.dpToPx(8);

                InvaluableSubscriptionService_.getInstance_(auctioneerNameAndReviewsLayout.getContext()).ratingsFitsMap.put(
                        sellerRating.getSellerRef(),
                        fitsOn1Line
                );
            }

            // A cached answer is reused as is, so the left offset uses this row's name width while
            // the one-line decision may come from an earlier row for the same seller.
            showReviews(reviewBottomLine, fitsOn1Line, description.getWidth());

            // bindItem set alpha to 0; restoring it only after placement keeps the stars from
            // showing at the previous row's position.
            sellerReviewsLayout.setAlpha(1);
        }
    };

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the holder must be
     * built on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Order matters: the pending runnable is cancelled before any view changes, and review
     * placement is scheduled last, after the name text is set.
     */
    public void bindItem(Catalog auctionItem, List<Lot> featuredLots, HomeAdapter.LotClickListener lotsPreviewClickListener) {
        sellerRating = InvaluableSubscriptionService_.getInstance_(auctioneerNameAndReviewsLayout.getContext())
                .getSellerRating(auctionItem.getHouseRef());

        // Badge elevation is 10dp when featured lots exist and 1dp otherwise.
        liveTimedBadge.setElevation(ConversionUtils.dpToPx(featuredLots.isEmpty() ? 1 : 10));

        // Stops a measurement queued by the previous bind from running against this row's views.
        handler.removeCallbacks(runnable);

        // Alpha 0 hides the stars while keeping them in layout, so their width can still be
        // measured.
        sellerReviewsLayout.setAlpha(0);
        if (sellerRating != null && sellerRating.getBottomLine() < -1) {
            sellerReviewsLayout.setVisibility(View.GONE);
        }

        // Touch scale effects are reattached on every bind, on the same views they animate.
        AppUtils.addSmallScaleAnimationOnTouch(mainLayout, mainLayout);
        AppUtils.addSmallScaleAnimationOnTouch(enterLiveAuctionButton, enterLiveAuctionButton);
        AppUtils.addSmallScaleAnimationOnTouch(viewTimedAuctionButton, viewTimedAuctionButton);
        AppUtils.addScaleAnimationOnTouch(addToCalendarIcon, addToCalendarIcon);
        AppUtils.addScaleAnimationOnTouch(registerToBidButton, registerToBidButton);
        AppUtils.addScaleAnimationOnTouch(viewLotsButton, viewLotsButton);

        if (auctionItem != null) {
            String calendarUrl = auctionItem.getCalendarUrl();
            // A null lookup means no calendar event matches this URL and start date, so the add
            // icon is shown; otherwise the added icon is shown.
            if (AppUtils.findCalendarEvent(mainLayout.getContext(), calendarUrl, auctionItem.getStartDate()) == null) {
                addToCalendarIcon.setImageDrawable(ContextCompat.getDrawable(addToCalendarIcon.getContext(), R.drawable.bg_add_calendar_enhanced));
            } else {
                addToCalendarIcon.setImageResource(R.drawable.ic_add_to_cal_added);
            }

            // The location row is hidden when the short location is empty.
            locationLayout.setVisibility(TextUtils.isEmpty(auctionItem.getCatalogLocationShort(locationLayout.getContext())) ? View.GONE : View.VISIBLE);
            location.setText(auctionItem.getCatalogLocationShort(location.getContext()));

            // The upcoming options show only when neither in-progress flag holds and the auction
            // has not ended; an ended auction shows none of the three action groups.
            enterLiveAuctionButton.setVisibility(auctionItem.isLiveAuctionAndInProgress() ? View.VISIBLE : View.GONE);
            viewTimedAuctionButton.setVisibility(auctionItem.isTimedAuctionAndInProgress() ? View.VISIBLE : View.GONE);

            upcomingAuctionOptionsLayout.setVisibility((
                    !auctionItem.isLiveAuctionAndInProgress() &&
                    !auctionItem.isTimedAuctionAndInProgress() &&
                    !auctionItem.isAuctionEnded())?
                    View.VISIBLE : View.GONE
            );

            bpParityLayout.setVisibility(auctionItem.isDisplayParityBanner() ? View.VISIBLE : View.GONE);
            // In-progress auctions get the red rounded background.
            mainLayout.setBackground(ContextCompat.getDrawable(mainLayout.getContext(), auctionItem.isInProgress() ? R.drawable.bg_rounded_bottom_enhanced_listing_red : R.drawable.bg_rounded_bottom_enhanced_listing));
            featuredLotsRecyclerView.setPadding((int) ConversionUtils.dpToPx(1), (int) ConversionUtils.dpToPx(1), (int) ConversionUtils.dpToPx(1), 0);
            featuredLotsScrollToEndButton.setVisibility(View.GONE);
            featuredLotsScrollToStartButton.setVisibility(View.GONE);

            // Jumps to the last index and swaps which arrow is shown; the listener captures this
            // bind's list and is replaced on each bind.
            featuredLotsScrollToEndButton.setOnClickListener(v -> {
                featuredLotsRecyclerView.scrollToPosition(featuredLots.size() - 1);
                featuredLotsScrollToEndButton.setVisibility(View.GONE);
                featuredLotsScrollToStartButton.setVisibility(View.VISIBLE);
            });

            featuredLotsScrollToStartButton.setOnClickListener(v -> {
                featuredLotsRecyclerView.scrollToPosition(0);
                featuredLotsScrollToEndButton.setVisibility(View.VISIBLE);
                featuredLotsScrollToStartButton.setVisibility(View.GONE);
            });

            // Determining the width on runtime
            float width = AppUtils.getScreenWidth(itemView.getContext());
            // Both widths are the screen width. On a 1080px screen the cover image becomes 324px
            // wide and the parity icon 162px tall by 108px wide.
            float widthForIcon = AppUtils.getScreenWidth(itemView.getContext());

            imageView.getLayoutParams().width = (int) (width * 0.3);
            imageView.requestLayout();
            bpParityIcon.getLayoutParams().height = (int) (widthForIcon * 0.15);
            bpParityIcon.getLayoutParams().width = (int) ((widthForIcon * 0.15) / 1.5);
            bpParityIcon.requestLayout();

            // With no cover image an empty URL is passed and the placeholder resource is supplied
            // alongside it.
            String imageUrl = auctionItem.coverImage != null ? auctionItem.coverImage.getLargeURL() : "";

            ImageUtils.loadImage(lotType.getContext(), imageUrl, imageView, imageViewProgressBar, R.drawable.ic_icon_placeholder, false, false);

            title.setText(auctionItem.catalogTitle != null ? auctionItem.catalogTitle.trim() : "");
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            // Reserves 60dp at the right of the title when the parity banner is shown, 12dp
            // otherwise.
            titleParams.rightMargin = (int) ConversionUtils.dpToPx(auctionItem.isDisplayParityBanner() ? 60 : 12);
            title.setLayoutParams(titleParams);

            if (auctionItem.house != null) {
                // With no house the text is cleared, which also changes the width the fit check
                // measures.
                description.setText("by " + auctionItem.getHouseName());
                description.invalidate();
            } else {
                description.setText("");
            }

            // Reset first; the date view is never made visible again here, and the in-progress
            // block reappears only when a start date is found.
            lotInProgressLayout.setVisibility(View.GONE);
            date.setVisibility(View.GONE);

            // The flag picks the date source; a null result skips the whole badge and date block.
            Date startDate = auctionItem.useStartDateInsteadOfISO
                    ? auctionItem.getStartDate()
                    : DateTimeUtils.getDateFromISO(auctionItem.catalogDateIso);
            if (startDate != null) {
                String simpleDate = DateTimeUtils.getDateStringFeatured(startDate, true, false);
                String finalDate = DateTimeUtils.getLiveNowTime(startDate);

                boolean isLiveAuction = auctionItem.isLiveAuction();
                liveNowText.setText(auctionType.getContext().getString(isLiveAuction ? R.string.live_now : R.string.ending_now));
                auctionType.setText(auctionType.getContext().getString(isLiveAuction ? R.string.live_auction : R.string.timed_auction));
                lotType.setImageResource(isLiveAuction ? R.drawable.ic_icon_auction_live : R.drawable.ic_icon_auction_timed);

                FrameLayout.LayoutParams liveTimedBadge1Params = (FrameLayout.LayoutParams) liveTimedBadge.getLayoutParams();
                // The badge sits 12dp from the top without featured lots and 8dp with them.
                liveTimedBadge1Params.topMargin = (int) ConversionUtils.dpToPx(noFeaturedLots(featuredLots) ? 12 : 8);
                liveTimedBadge.setLayoutParams(liveTimedBadge1Params);

                // Holds isInProgress() for either auction type, not only live ones.
                boolean isLiveAuctionAndInProgress = auctionItem.isInProgress();
                // True only for a live auction whose start date falls on the current calendar day.
                boolean isLiveToday = auctionItem.isLiveAuction() && DateTimeUtils.isSameDay(startDate, new Date());

                // Inside this branch isLiveAuction is always true, so a live auction starting
                // later today reads "live today".
                if (isLiveToday && !isLiveAuctionAndInProgress) {
                    liveNowText.setText(auctionType.getContext().getString(isLiveAuction ? R.string.live_today : R.string.ending_now));
                }

                // The two conditions are complements, so exactly one of the live-now layout and
                // the plain date text is shown.
                liveNowLayout.setVisibility(isLiveToday || isLiveAuctionAndInProgress ? View.VISIBLE : View.GONE);
                notLiveDateTextView.setVisibility(!isLiveToday && !isLiveAuctionAndInProgress ? View.VISIBLE : View.GONE);
                lotInProgressLayout.setVisibility(View.VISIBLE);

                liveNowDate.setText(finalDate);
                notLiveDateTextView.setText(simpleDate);
            }

            // The switch needs a non-null status; switching on a null enum throws
            // NullPointerException.
            BidderCatalogStatus.RegistrationStatus status = auctionItem.getRegistrationStatus();
            registrationStatus.setBackgroundColor(ContextCompat.getColor(registrationStatus.getContext(), R.color.transparent));
            // Approved shows the success icon and colour. Pending and declined both show the
            // pending icon, text and colour. Any other status hides the status row and shows the
            // register button.
            switch (status) {
                case APPROVED_TO_BID:
                    registerToBidButton.setVisibility(View.GONE);
                    registrationStatusLayout.setVisibility(View.VISIBLE);
                    registrationStatusIcon.setImageResource(R.drawable.ic_approved_to_bid_enhanced);
                    registrationStatus.setText(registrationStatus.getContext().getString(R.string.approved_to_bid));
                    registrationStatus.setTextColor(ContextCompat.getColor(registrationStatus.getContext(), R.color.inv_success_enhanced));
                    AppUtils.setImageViewTint(registrationStatusIcon.getContext(), registrationStatusIcon, R.color.inv_success_enhanced);
                    break;
                case PENDING:
                    registerToBidButton.setVisibility(View.GONE);
                    registrationStatusLayout.setVisibility(View.VISIBLE);
                    registrationStatusIcon.setImageResource(R.drawable.ic_kyc_pending);
                    registrationStatus.setText(registrationStatus.getContext().getString(R.string.pending_registration));
                    registrationStatus.setTextColor(ContextCompat.getColor(registrationStatus.getContext(), R.color.inv_pending_enhanced));
                    AppUtils.setImageViewTint(registrationStatusIcon.getContext(), registrationStatusIcon, R.color.inv_pending_enhanced);
                    break;
                case DECLINED:
                    registerToBidButton.setVisibility(View.GONE);
                    registrationStatusLayout.setVisibility(View.VISIBLE);
                    registrationStatusIcon.setImageResource(R.drawable.ic_kyc_pending);
                    AppUtils.setImageViewTint(registrationStatusIcon.getContext(), registrationStatusIcon, R.color.inv_pending_enhanced);
                    registrationStatus.setTextColor(ContextCompat.getColor(registrationStatus.getContext(), R.color.inv_pending_enhanced));
                    registrationStatus.setText(registrationStatus.getContext().getString(R.string.pending_registration));
                    break;
                default:
                    registerToBidButton.setVisibility(View.VISIBLE);
                    registrationStatusLayout.setVisibility(View.GONE);
                    break;
            }

            // Ended auctions hide the status row whatever the status, while the register button
            // keeps the visibility set by the switch.
            if (auctionItem.isAuctionEnded()) {
                registrationStatusLayout.setVisibility(View.GONE);
            }

            // Rewrapped on every bind so the featured-lot adapter hands out the current listener.
            this.lotsPreviewClickListener = new WeakReference<>(lotsPreviewClickListener);

            featuredLotsRecyclerView.setVisibility(noFeaturedLots(featuredLots) ? View.GONE : View.VISIBLE);

            // Detached before deciding whether a new listener is needed, so an empty strip gets no
            // scroll callbacks.
            if (featuredLotsScrollListener != null) {
                featuredLotsRecyclerView.removeOnScrollListener(featuredLotsScrollListener);
            }
            if (!noFeaturedLots(featuredLots)) {
                // Sets the arrows for the current scroll state once; after that the listener
                // recomputes them on every scroll.
                determineFeaturedLotsArrows();

                featuredLotsScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        determineFeaturedLotsArrows();
                    }
                };
                featuredLotsRecyclerView.addOnScrollListener(featuredLotsScrollListener);
            }

            // A fresh horizontal layout manager and adapter are installed on every bind, replacing
            // any from a recycled row.
            if (featuredLots != null) {
                featuredLotsRecyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager =
                        new LinearLayoutManager(featuredLotsRecyclerView.getContext(),
                                LinearLayoutManager.HORIZONTAL, false);

                featuredLotsRecyclerView.setLayoutManager(layoutManager);

                FeaturedLotsAdapter adapter = new FeaturedLotsAdapter(featuredLots);
                featuredLotsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // Only ratings of 4 or more get the placed star row. With a bottom line of 4.5 and 120
            // reviews, the count reads "4.5(120 reviews)".
            if (sellerRating != null && sellerRating.getBottomLine() >= 4) {
                sellerReviewsLayout.setVisibility(View.INVISIBLE);

                reviewCount.setText(String.format("%s(%s reviews)", sellerRating.getBottomLine(), sellerRating.getTotalReviews()));

                // Clears any runnable or listener left from the previous bind, so only one
                // placement runs for this row.
                removeLayoutListener();

                Boolean sellerRatingFits = InvaluableSubscriptionService_.getInstance_(auctioneerNameAndReviewsLayout.getContext()).ratingsFitsMap.get(
                        sellerRating.getSellerRef()
                );
                // With no cached answer, placement waits for the next layout pass to measure; with
                // one, the runnable goes on the frame's message queue and runs after this bind
                // returns.
                if (sellerRatingFits == null) {
                    auctioneerNameAndReviewsLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } else {
                    auctioneerNameAndReviewsLayout.post(runnable);
                }
            } else {
                // Zeroed margins keep a placement from a previous row from carrying over; the
                // stars stay invisible but still take up space.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sellerReviewsLayout.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                sellerReviewsLayout.setLayoutParams(layoutParams);

                sellerReviewsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * canScrollHorizontally(-1) is true when content lies left of the viewport, and (1) when
     * content lies right. An arrow animates in only when going from hidden to needed; every other
     * case sets its visibility directly. At the start of a long strip, the start arrow is hidden
     * and the end arrow scales in if it was hidden.
     */
    private void determineFeaturedLotsArrows() {
        boolean isStartButtonVisible = featuredLotsScrollToStartButton.getVisibility() == View.VISIBLE;
        boolean isEndButtonVisible = featuredLotsScrollToEndButton.getVisibility() == View.VISIBLE;

        boolean startVisibility = featuredLotsRecyclerView.canScrollHorizontally(-1);
        boolean endVisibility = featuredLotsRecyclerView.canScrollHorizontally(1);

        if (!isStartButtonVisible && startVisibility) {
            AnimationUtils.scaleXYCentered(featuredLotsScrollToStartButton, 0, null, new AccelerateDecelerateInterpolator());
        } else {
            featuredLotsScrollToStartButton.setVisibility(startVisibility ? View.VISIBLE : View.GONE);
        }

        if (!isEndButtonVisible && endVisibility) {
            AnimationUtils.scaleXYCentered(featuredLotsScrollToEndButton, 0, null, new AccelerateDecelerateInterpolator());
        } else {
            featuredLotsScrollToEndButton.setVisibility(endVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * On one line the stars start 8dp past the name: a 500px name at 2x density gives a left
     * margin of 516px and no top margin. Otherwise they start at the left edge under the name: a
     * 40px-tall name gives a top margin of 60px.
     */
    private void showReviews(YoptoReviewBottomLine reviewBottomLine, boolean fitsOn1Line, int descriptionWidth) {
        AppUtils.updateSellerReviews(
                reviewBottomLine, star1, star2, star3, star4, star5, sellerReviewsLayout, reviewCount
        );

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sellerReviewsLayout.getLayoutParams();
        layoutParams.leftMargin = (fitsOn1Line ? (int) (ConversionUtils.dpToPx(8) + descriptionWidth) : 0);
        layoutParams.topMargin = !fitsOn1Line ? (int) (description.getHeight() + ConversionUtils.dpToPx(10)) : 0;
        sellerReviewsLayout.setLayoutParams(layoutParams);
    }

    /**
     * Null and empty lists count alike, as no featured lots.
     */
    private boolean noFeaturedLots(List<Lot> featuredLots) {
        return featuredLots == null || featuredLots.isEmpty();
    }

    /**
     * These getters let code outside the holder act on the views; the holder itself sets no click
     * listener on them.
     */
    public LinearLayout getEnterLiveAuctionButton() {
        return enterLiveAuctionButton;
    }

    public LinearLayout getViewTimedAuctionButton() {
        return viewTimedAuctionButton;
    }

    public FrameLayout getMainLayout() {
        return mainLayout;
    }

    public ImageView getAddToCalendarIcon() {
        return addToCalendarIcon;
    }

    public TextView getRegisterToBidButton() {
        return registerToBidButton;
    }

    public TextView getViewLotsButton() {
        return viewLotsButton;
    }

    /**
     * Can be called when nothing is pending, since removing an unregistered callback or listener
     * has no effect.
     */
    public void removeLayoutListener() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }

        if (auctioneerNameAndReviewsLayout != null && listener != null) {
            auctioneerNameAndReviewsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * An inner class, so each bind reads the holder's current lotsPreviewClickListener field
     * rather than a copy taken at construction.
     */
    public class FeaturedLotsAdapter extends RecyclerView.Adapter<FeaturedLotViewHolder> {

        private List<Lot> lots;

        public FeaturedLotsAdapter(List<Lot> lots) {
            this.lots = lots;
        }

        @Override
        public FeaturedLotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeaturedLotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_featured_lot, parent, false));
        }

        @Override
        public void onBindViewHolder(FeaturedLotViewHolder holder, int position) {
            // A null entry leaves the recycled holder showing whatever it held before.
            Lot lot = lots.get(position);
            if (lot == null) {
                return;
            }

            // The flag is true for every position but the last; with three lots it is true, true,
            // false.
            holder.bind(lot, position != lots.size() - 1, lotsPreviewClickListener.get());
        }

        @Override
        public int getItemCount() {
            // The list is never null here, because bindItem creates this adapter only for a
            // non-null list.
            return lots.size();
        }
    }
}
