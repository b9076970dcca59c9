/*
 * Shows a paged announcement screen whose kind comes from an integer extra, resolved to
 * AnnouncementType, which also fixes the page count. initialize fills the dummy views with that
 * kind's text. A one-shot layout listener then measures scrollableContent against the free screen
 * height and sets two layout flags. The pager adapter passes those flags to new fragments and
 * folds them into item ids, so notifyDataSetChanged rebuilds the pages. The next button walks the
 * pages and then finishes; for BIDDER_CONSOLE it first resets the upcoming-auction filters and
 * sends a request to view live auctions.
 */
package com.telveza.invaluable.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.announcement.DynamicPricingAnnouncementFragment_;
import com.telveza.invaluable.fragment.announcement.LBCAnnouncementFragment_;
import com.telveza.invaluable.fragment.announcement.LiveAuctionAnnouncementFragment_;
import com.telveza.invaluable.fragment.announcement.PastSearchAnnouncementFragment_;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.upcoming.UpcomingAuctionItemType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.rd.PageIndicatorView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;

public class AnnouncementActivity extends BaseActivity {

	/**
	 * Defaults to VIP_LBC's code 0; findType also maps any code other than 1, 2 or 3 to VIP_LBC.
	 */
	@Extra protected Integer type = AnnouncementType.VIP_LBC.type;

	@ViewById(R.id.scrollable_content) protected LinearLayout scrollableContent;
	@ViewById(R.id.toolbar) protected CardView toolbar;
	@ViewById(R.id.view_pager) protected ViewPager viewPager;
	@ViewById(R.id.page_indicator_small) protected PageIndicatorView pageIndicatorSmallDevice;
	@ViewById(R.id.page_indicator_large) protected PageIndicatorView pageIndicatorLargeDevice;
	@ViewById(R.id.page_indicator_large_container) protected LinearLayout pageIndicatorLargeDeviceContainer;
	@ViewById(R.id.close_button) protected ImageView closeButton;

	@ViewById(R.id.bottom_pinned_layout) protected LinearLayout bottomPinnedLayout;
	@ViewById(R.id.next_button) protected Button nextButton;
	@ViewById(R.id.bottom_pinned_layout_shadow_for_smaller_devices) protected View bottomPinnedLayoutShadowForSmallerDevices;

	@ViewById(R.id.dummy_title_text) protected TextView dummyTitleText;
	@ViewById(R.id.dummy_learn_more) protected TextView dummyLearnMore;
	@ViewById(R.id.dummy_longest_description) protected TextView dummyLongestDescription;
	@ViewById(R.id.beta_badge) protected TextView betaBadge;
	@ViewById(R.id.beta_badge_space) protected Space betaBadgeSpace;

	/**
	 * Replaced by the resolved type in initialize; the adapter, indicators and button logic all
	 * read this field rather than the raw extra.
	 */
	protected AnnouncementType announcementType = AnnouncementType.VIP_LBC;

	private SectionsPagerAdapter pagerAdapter;
	private AnnouncementPageTransformer onBoardingPageTransformer;
	/**
	 * Both flags are written only by the layout listener and read by the adapter when it builds
	 * fragments and computes item ids.
	 */
	private boolean bottomSectionCutOff = false;
	private boolean hasEnoughRoomForBottomShift = false;
	/**
	 * Index of the current page, updated only in onPageSelected and read by next() to decide
	 * whether to advance or finish.
	 */
	private int page = 0;

	@Click(R.id.close_button)
	protected void close() {
		// Only the close button records onboarding as complete; finishing through next() leaves
		// this preference untouched.
		prefs.onBoardingComplete().put(true);
		finishWithSlideDownAnimation();
	}

	@Click(R.id.next_button)
	public void next() {
		// Finishes on the last page: for VIP_LBC with 3 pages, page 2 gives 2 + 1 == 3. On page 0
		// it calls setCurrentItem(1) and returns, and the page field then moves through
		// onPageSelected.
		if (announcementType.pageCount == 1 || announcementType.pageCount == page + 1) {
			if (announcementType.equals(AnnouncementType.BIDDER_CONSOLE)) {

				// The filters are reset to live items with no dates and empty selection lists
				// before the notification, so the new state is in place when it goes out.
				subscriptionService.setUpcomingAuctionsAuctionTypeOption(new FilterOption(UpcomingAuctionItemType.LIVE));
				subscriptionService.setUpcomingAuctionsStartDate(null);
				subscriptionService.setUpcomingAuctionsEndDate(null);
				subscriptionService.setUpcomingAuctionsSelectedCategoriesOptions(new ArrayList<>());
				subscriptionService.setUpcomingAuctionsSelectedSellersOptions(new ArrayList<>());
				subscriptionService.setUpcomingAuctionsSelectedSellerLocationsOptions(new ArrayList<>());
				subscriptionService.setUpcomingAuctionsSelectedSellerStatesOptions(new ArrayList<>());
				subscriptionService.notifySubscribersWithDelay(Interfaces.ViewLiveAuctionsRequested.class);
			}

		} else {
			viewPager.setCurrentItem(page + 1);
			return;
		}

		finishWithSlideDownAnimation();
	}

	/**
	 * Dereferences every bound view, so the views must already be injected when this runs.
	 */
	protected void initialize() {
		announcementType = AnnouncementType.findType(type);

		// BIDDER_CONSOLE has one page, so the multi-page label set at the end of this method never
		// replaces this text.
		if (announcementType.equals(AnnouncementType.BIDDER_CONSOLE)) {
			nextButton.setText(getString(R.string.view_live_auctions));
		}

		// Runs before the layout listener measures, so the measured height reflects this type's
		// text and badges.
		updateContentVisibility();
		trackHeap();

		subscriptionService.setAnnouncementModalsShownThisSession(true);
		setStatusBarColor(R.color.white);

		// Indicators
		pageIndicatorSmallDevice.setRadius(ConversionUtils.dpToPx(4));
		pageIndicatorLargeDevice.setRadius(ConversionUtils.dpToPx(4));
		pageIndicatorSmallDevice.setCount(announcementType.pageCount);
		pageIndicatorLargeDevice.setCount(announcementType.pageCount);
		pageIndicatorSmallDevice.setSelected(0);
		pageIndicatorLargeDevice.setSelected(0);
		// INVISIBLE still takes up layout space, so the first measurement includes the indicators;
		// the listener then picks which one stays visible.
		pageIndicatorSmallDevice.setVisibility(View.INVISIBLE);
		pageIndicatorLargeDevice.setVisibility(View.INVISIBLE);

		scrollableContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on the first call so that the measurement and the pager rebuild run
				// once, not on every later layout pass.
				scrollableContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int screenHeight = AppUtils.getScreenHeight(AnnouncementActivity.this);
				float scrollableContentHeight = scrollableContent.getHeight();
				// Example at 3x density: screen 2000, toolbar 150, bottom layout 300, indicator
				// container 100, plus 30dp (90 px) gives 1540. Content 1600 px tall is then cut
				// off.
				float availableSpace = screenHeight - toolbar.getHeight() - bottomPinnedLayout.getHeight() - pageIndicatorLargeDeviceContainer.getHeight() + ConversionUtils.dpToPx(30);

				bottomSectionCutOff = scrollableContentHeight > availableSpace;
				// Uses the same space minus 10dp instead of plus 30dp. With the numbers above the
				// limit is 1420, so 1400 px of content fits and 1600 does not. Both flags are
				// false between 1420 and 1540, and they are never both true.
				hasEnoughRoomForBottomShift = !(scrollableContent.getHeight() > screenHeight - toolbar.getHeight() - bottomPinnedLayout.getHeight() - pageIndicatorLargeDeviceContainer.getHeight() - ConversionUtils.dpToPx(10));
				bottomPinnedLayoutShadowForSmallerDevices.setVisibility(
					bottomSectionCutOff ? View.VISIBLE : View.GONE
				);

				// White when the content is cut off, transparent otherwise.
				bottomPinnedLayout.setBackgroundColor(ContextCompat.getColor(AnnouncementActivity.this, bottomSectionCutOff ? R.color.white : R.color.transparent));

				// When the content is cut off or there is room for a bottom shift,
				// notify pager so it will retry with different layout
				if (bottomSectionCutOff || hasEnoughRoomForBottomShift) {
					// The rebuild works because getItemId changes with the flags and
					// getItemPosition returns POSITION_NONE, so fresh fragments are created that
					// read the new flags.
					pagerAdapter.notifyDataSetChanged();
				}

				// The small indicator shows when the content is cut off and the large one
				// otherwise; single-page types hide both just below.
				pageIndicatorSmallDevice.setVisibility(bottomSectionCutOff ? View.VISIBLE : View.GONE);
				pageIndicatorLargeDevice.setVisibility(bottomSectionCutOff ? View.GONE : View.VISIBLE);

				if (!announcementType.hasMultiplePages()) {
					pageIndicatorLargeDevice.setVisibility(View.GONE);
					pageIndicatorSmallDevice.setVisibility(View.GONE);
				}

				// Leave room for the page indicator when there are multiple pages
				bottomPinnedLayout.setMinimumHeight(announcementType.hasMultiplePages() ? (int) ConversionUtils.dpToPx(98) : 0);
				((FrameLayout.LayoutParams) bottomPinnedLayoutShadowForSmallerDevices.getLayoutParams()).bottomMargin = (int) ConversionUtils.dpToPx(announcementType.hasMultiplePages() ? 98 + 28 : 98);
			}
		});

		// Create the adapter that will return a fragment for each page
		// of the announcement.
		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		onBoardingPageTransformer = new AnnouncementPageTransformer();
		// Set before the adapter, so pages are transformed from the first layout onward.
		viewPager.setPageTransformer(false, onBoardingPageTransformer);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(page);

		viewPager.setEnabled(false);
		// A limit equal to the page count keeps every page of the announcement attached, so none
		// is rebuilt while paging.
		viewPager.setOffscreenPageLimit(announcementType.pageCount);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_DRAGGING && page == 0) {

				} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
					// The close button fades to full opacity over 200 ms each time the pager
					// settles on a page.
					closeButton.animate().alpha(1).setDuration(200);
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					if (page == 1 || page == announcementType.pageCount - 1) {
					} else {

					}

					onBoardingPageTransformer.reset();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// next() relies on this field to know the current page, because it never reads
				// viewPager directly.
				page = position;

				if (announcementType.hasMultiplePages()) {
					// On the last page the label becomes done, and on every other page it becomes
					// next.
					nextButton.setText(page == (announcementType.pageCount - 1) ? getString(R.string.done) : getString(R.string.next));
				} else {
					nextButton.setText("Got It");
				}
			}
		});

		// The page listener is added after setCurrentItem(page), so it never reports the first
		// page and the first label is set here.
		if (announcementType.hasMultiplePages()) {
			nextButton.setText(getString(R.string.next));
		}
	}

	/**
	 * Sends one view event per type through AppUtils.trackHeap, each with an empty property map.
	 */
	private void trackHeap() {
		switch (announcementType) {
			case VIP_LBC:
				AppUtils.trackHeap(this, "INV Android Home - Concierge Bid Announcement - View", new HashMap<>());
				break;
			case PAST_SEARCH:
				AppUtils.trackHeap(this, "INV Android Home - Price Archive Announcement - View", new HashMap<>());
				break;
			case DYNAMIC_PRICING:
				AppUtils.trackHeap(this, "INV Android - Dynamic Pricing Announcement - View", new HashMap<>());
				break;
			case BIDDER_CONSOLE:
				AppUtils.trackHeap(this, "INV Android - Bidder Console Announcement - View", new HashMap<>());
			default:
				break;
		}
	}

	/**
	 * PAST_SEARCH and DYNAMIC_PRICING share the same dummy text; only VIP_LBC shows the learn-more
	 * view and the beta badge.
	 */
	private void updateContentVisibility() {
		switch (announcementType) {
			case VIP_LBC:
				dummyTitleText.setText(getString(R.string.vip_announcement_title_3));
				dummyLongestDescription.setText(getString(R.string.vip_announcement_message_3));
				dummyLearnMore.setVisibility(View.VISIBLE);
				betaBadge.setVisibility(View.VISIBLE);
				betaBadgeSpace.setVisibility(View.VISIBLE);
				break;
			case PAST_SEARCH:
			case DYNAMIC_PRICING:
				dummyTitleText.setText(getString(R.string.past_search_announcement_title));
				dummyLongestDescription.setText(getString(R.string.past_search_announcement_message_subscription));
				dummyLearnMore.setVisibility(View.GONE);
				betaBadge.setVisibility(View.GONE);
				betaBadgeSpace.setVisibility(View.GONE);
				break;
			case BIDDER_CONSOLE:
				dummyTitleText.setText(getString(R.string.live_auction_announcement_title));
				dummyLongestDescription.setText(getString(R.string.live_auction_announcement_message));
				dummyLearnMore.setVisibility(View.GONE);
				betaBadge.setVisibility(View.GONE);
				betaBadgeSpace.setVisibility(View.GONE);
			default:
				break;
		}
	}

	/**
	 * type is the integer code carried by the extra, and pageCount drives the adapter count, the
	 * indicators, the offscreen limit and the last-page check.
	 */
	public enum AnnouncementType {
		VIP_LBC(0, 3),
		PAST_SEARCH(1, 1),
		BIDDER_CONSOLE(2, 1),
		DYNAMIC_PRICING(3, 3);


		public int type, pageCount;

		AnnouncementType(int type, int pageCount) {
			this.type = type;
			this.pageCount = pageCount;
		}

		/**
		 * Codes 1 to 3 map directly, and every other value, including 0 and negatives, falls back
		 * to VIP_LBC.
		 */
		public static AnnouncementType findType(int type) {
			switch (type) {
				case 1:
					return PAST_SEARCH;
				case 2:
					return BIDDER_CONSOLE;
				case 3:
					return DYNAMIC_PRICING;
				default:
					return VIP_LBC;
			}
		}
		public boolean hasMultiplePages() {
			return pageCount > 1;
		}
	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {


		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Only the multi-page types get the page index and both layout flags; the single-page
			// types receive a fragment with no settings.
			switch (announcementType) {
				case VIP_LBC:
					LBCAnnouncementFragment_ LBCAnnouncementFragment_= new LBCAnnouncementFragment_();
					LBCAnnouncementFragment_.setPage(position);
					LBCAnnouncementFragment_.setContentDoesNotFit(bottomSectionCutOff);
					LBCAnnouncementFragment_.setHasEnoughRoomForBottomShift(hasEnoughRoomForBottomShift);
					return LBCAnnouncementFragment_;
				case DYNAMIC_PRICING:
					DynamicPricingAnnouncementFragment_  dynamicPricingAnnouncementFragment_= new DynamicPricingAnnouncementFragment_();
					dynamicPricingAnnouncementFragment_.setPage(position);
					dynamicPricingAnnouncementFragment_.setContentDoesNotFit(bottomSectionCutOff);
					dynamicPricingAnnouncementFragment_.setHasEnoughRoomForBottomShift(hasEnoughRoomForBottomShift);
					return dynamicPricingAnnouncementFragment_;
				case PAST_SEARCH:
					return new PastSearchAnnouncementFragment_();
				case BIDDER_CONSOLE:
					return new LiveAuctionAnnouncementFragment_();
				default:
					return new LBCAnnouncementFragment_();
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		/**
		 * Example: position 2 gives 9 when cut off, 10 when there is room for the shift and 8 when
		 * neither. The flag part stays within 0 to 3, so multiplying by 4 keeps ids unique across
		 * positions.
		 */
		@Override
		public long getItemId(int position) {
			// The id follows the layout flags, so pages are built again once the flags change.
			return position * 4L + (bottomSectionCutOff ? 1 : 0) + (hasEnoughRoomForBottomShift ? 2 : 0);
		}

		@Override
		public int getItemPosition(Object object) {
			// Tells the pager to drop every existing fragment on notifyDataSetChanged, which
			// together with the changing ids forces getItem to run again.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// The count comes from the current type, so it follows announcementType once
			// initialize has resolved it.
			return announcementType.pageCount;
		}
	}

	/**
	 * Gives a parallax effect by moving child views of a page at different rates; a page without a
	 * given id is left alone for that view.
	 */
	public class AnnouncementPageTransformer implements ViewPager.PageTransformer {

		public void transformPage(View page, float position) {

			float pageWidth = page.getWidth();
			// With a width of 1080 and a position of 0.5, transformPos is 540. The title moves 27
			// px, the description 108, the images 135 and learnMore -27.
			float transformPos = position * pageWidth;
			float absTransformPos = Math.abs(position);

			// Only pages that are partly on screen and not centered are changed; a page at exactly
			// 0 keeps the values from its last transform.
			if (position > -1 && position < 1) {
				if (position == 0) {

				} else {

					View title = page.findViewById(R.id.title);
					if (title != null) {
						title.setTranslationX(transformPos * 0.05f);
					}

					View description = page.findViewById(R.id.description);
					if (description != null) {
						// At a position of 0.5 the scale is 0.75, which is clamped up to 0.9, and
						// the alpha is about 0.58. Once |position| passes about 0.84, the alpha
						// stays at its floor of 0.3.
						float minScale = 1 -  absTransformPos / 2;
						if (minScale < 0) minScale = 0;
						float minScaleAlpha = (float) (1 - absTransformPos / 1.2);
						minScaleAlpha = (float) Math.max(0.3, minScaleAlpha);
						minScale = (float) Math.max(0.9, minScale);
						description.setScaleX(minScale);
						description.setScaleY(minScale);
						description.setAlpha(minScaleAlpha);
						description.setTranslationX(transformPos * 0.2f);
					}

					// Images
					View image_1 = page.findViewById(R.id.image_1);
					View image_1_image = page.findViewById(R.id.image_1_image);
					View image_2_image = page.findViewById(R.id.image_2_image);
					View image_3 = page.findViewById(R.id.image_3);

					// Pages for different types may lack some of these ids, so each lookup is
					// checked for null before it is moved.
					for (View viewItem : new View[]{image_1, image_1_image, image_2_image, image_3}) {
						if (viewItem != null) {
							viewItem.setTranslationX(transformPos * 0.25f);
						}
					}

					// Bottom pinned stuff
					View learnMore = page.findViewById(R.id.learn_more);
					if (learnMore != null) {
						learnMore.setTranslationX(transformPos * -0.05f);
					}

					if (position < 0 && AnnouncementActivity.this.page != 0) {
					}

				}
			}
		}

		public void reset() {



		}

	}
}
