/*
 * Adapts the shared manual search filter screen for upcoming auctions. It hides the sort,
 * upcoming/past and price sections, and relabels the item-type radio group as an auction-type
 * choice of all, live or timed. The radio callbacks store the choice in auctionTypeOption and then
 * redraw the radios through updateItemType. applyFilters validates the form and posts every
 * selection to UpcomingAuctionsFilterChanged subscribers before closing the screen.
 */
package com.telveza.invaluable.fragment.upcoming;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.search.manualsearchresults.ManualFilterFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.DateTimeUtils;
import com.telveza.invaluable.util.UpcomingAuctionsFilterUtils;

import java.util.Calendar;

import butterknife.BindView;

public class UpcomingAuctionsFilterFragment extends ManualFilterFragment implements Interfaces.FilterOptionsUpdated
{
	@BindView(R.id.main_space)
	protected LinearLayout mainLayout;
	@BindView(R.id.sort_by_section)
	protected CardView sortBySection;
	@BindView(R.id.upcoming_past_section)
	protected CardView upcomingPastSection;
	@BindView(R.id.price_range_title_text)
	protected TextView priceRangeTitleText;
	@BindView(R.id.price_range_section)
	protected CardView priceRangeSection;
	@BindView(R.id.item_type_title_text)
	protected TextView itemTypeTitleText;
	@BindView(R.id.item_type_section)
	protected CardView itemTypeCardView;
	@BindView(R.id.all_auctions_text)
	protected TextView allAuctionsText;
	@BindView(R.id.live_auctions_text)
	protected TextView liveAuctionsText;
	@BindView(R.id.timed_auctions_text)
	protected TextView timedAuctionsText;
	@BindView(R.id.btn_apply_filters)
	protected View applyFiltersSection;
	@BindView(R.id.bottom_space)
	protected View bottomSpace;

	/**
	 * Current auction-type choice: it starts at the default, reset and setAuctionTypeOption
	 * replace it, and the radio callbacks change its auctionItemType in place.
	 */
	private FilterOption auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();

	@Override
	protected void selectAllItems(boolean checked)
	{
		// Only the checked event changes the choice; uncheck events from the radio being left are
		// ignored, so each switch sets the value once.
		if(checked)
		{
			auctionTypeOption.auctionItemType = UpcomingAuctionItemType.ALL;
			updateItemType();
		}
	}

	@Override
	protected void selectAuctionItems(boolean checked)
	{
		if(checked)
		{
			auctionTypeOption.auctionItemType = UpcomingAuctionItemType.LIVE;
			updateItemType();
		}
	}

	@Override
	protected void selectBuyNowItems(boolean checked)
	{
		if(checked)
		{
			auctionTypeOption.auctionItemType = UpcomingAuctionItemType.TIMED;
			updateItemType();
		}
	}

	@Override
	protected void reset()
	{
		// The default is restored before the base reset runs, so the fresh object is already in
		// place while the base class clears its own state.
		auctionTypeOption = UpcomingAuctionsFilterUtils.getDefaultAuctionType();
		super.reset();
	}

	@Override
	protected void applyFilters()
	{
		// If validateMinMax(true) fails, nothing is sent and the screen stays open.
		if(validateMinMax(true))
		{
			// if start date is today, set to null.
			if(startDate != null && DateTimeUtils.isSameDay(Calendar.getInstance().getTime(), startDate))
			{
				startDate = null;
			}
			// Subscribers receive the arguments in this order: auction type, categories, sellers,
			// seller locations, seller states, start date, end date.
			subscriptionService.notifySubscribersWithDelay(Interfaces.UpcomingAuctionsFilterChanged.class, auctionTypeOption, selectedCategoriesOptions, selectedSellersOptions, selectedSellerLocationsOptions, selectedSellerStateOptions, startDate, endDate);
			getActivity().onBackPressed();
		}
	}

	@Override
	protected void init()
	{
		// The base init runs first; the sections hidden and relabelled below are then overridden
		// for this screen.
		super.init();
		updateMarginsAndHeights();
		upcomingPastSection.setVisibility(View.GONE);
		sortBySection.setVisibility(View.GONE);
		priceRangeTitleText.setVisibility(View.GONE);
		priceRangeSection.setVisibility(View.GONE);
		itemTypeTitleText.setVisibility(View.VISIBLE);
		itemTypeCardView.setVisibility(View.VISIBLE);
		// The texts of the shared item-type section are replaced so that it reads as an
		// auction-type choice.
		HeapInternal.suppress_android_widget_TextView_setText(itemTypeTitleText, getString(R.string.auction_type));
		HeapInternal.suppress_android_widget_TextView_setText(allAuctionsText, getString(R.string.all_auction));
		HeapInternal.suppress_android_widget_TextView_setText(liveAuctionsText, getString(R.string.live_auctions));
		HeapInternal.suppress_android_widget_TextView_setText(timedAuctionsText, getString(R.string.timed_auctions));
	}

	@Override
	protected void updateItemType()
	{
		// Each radio is checked only when the stored type equals its own value, so at most one
		// radio ends up checked.
		HeapInternal.instrument_android_widget_CompoundButton_setChecked(allAuctionsRadioButton, auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.ALL);
		HeapInternal.instrument_android_widget_CompoundButton_setChecked(liveAuctionsRadioButton, auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.LIVE);
		HeapInternal.instrument_android_widget_CompoundButton_setChecked(timedAuctionsRadioButton, auctionTypeOption.getAuctionItemType() == UpcomingAuctionItemType.TIMED);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		subscriptionService.setCurrentScreen(FragmentManager.Screen.AUCTIONS, false);
	}

	private void updateMarginsAndHeights()
	{
		scrollView.setPadding(0, 0, 0, 0);
		final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)itemTypeTitleText.getLayoutParams();
		// The title gets a 24dp top margin because the sections that normally sit above it are
		// hidden.
		layoutParams.setMargins(layoutParams.leftMargin, (int)ConversionUtils.dpToPx(24.0F), layoutParams.rightMargin, layoutParams.bottomMargin);
		bottomSpace.setVisibility(View.VISIBLE);
		bottomSpace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener removes itself on the first layout pass, so the spacer height is
				// computed only once.
				bottomSpace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int screenHeight = AppUtils.getScreenHeight(getActivity());
				int verticalMargin = (int)ConversionUtils.dpToPx(40.0F);
				// The spacer is grown only when the content height lies between the screen height
				// minus the apply bar and the screen height plus 40dp. Example: screen 2000px,
				// apply bar 150px, 40dp = 105px, content 1900px; since 1900 ≥ 1850 and 1900 <
				// 2105, the spacer becomes 2000 − 1900 + 105 = 205px.
				if(mainLayout.getHeight() >= (screenHeight - applyFiltersSection.getHeight()) &&
						mainLayout.getHeight() < (screenHeight + verticalMargin))
				{
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)bottomSpace.getLayoutParams();
					layoutParams.height = (screenHeight - mainLayout.getHeight()) + verticalMargin;
					if(layoutParams.height > 0)
					{
						bottomSpace.setLayoutParams(layoutParams);
					}
				}
			}
		});
	}

	/**
	 * The given object itself is kept, not copied, so later radio changes also alter the caller's
	 * FilterOption.
	 */
	public void setAuctionTypeOption(FilterOption auctionTypeOption)
	{
		this.auctionTypeOption = auctionTypeOption;
	}
}
