/*
 * Holds typed references to the views that bind looks up by ID in the
 * fragment_manual_search_filter layout, so screen code can reach them without repeated
 * findViewById calls. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind; both paths end in bind, which looks up each required view
 * below the root and throws at the first one it cannot find. A built object cannot change: every
 * field is final and set only in the private constructor, which only bind calls, after all lookups
 * have succeeded. The layout's top view must be a FrameLayout, because bind casts the root to that
 * type and getRoot returns it as one.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontEditText;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Because the class is
 * final and its constructor private, bind is the only way to create an instance, and since bind
 * rejects every null lookup, each public field of a returned binding is non-null.
 */
public final class FragmentManualSearchFilterBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not found by ID: it is the exact view passed to bind, cast to
   * FrameLayout there. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so it stays tied to the
   * view instance found during bind. If the layout is inflated again, the old binding still points
   * at the old views, and a new binding is needed to reach the new ones.
   */
  @NonNull
  public final FontTextView allAuctions;

  @NonNull
  public final LinearLayout allItemsLayout;

  /**
   * One of five RadioButton fields. bind only checks that each one exists, and nothing in this
   * class links them to each other, so any one-of-many selection between them has to come from the
   * layout or the calling code.
   */
  @NonNull
  public final RadioButton allItemsRadioButton;

  /**
   * Typed as FontButton, so the view under R.id.apply_filters must be of that class or a subclass;
   * a view of another class fails bind with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final FontButton applyFilters;

  /**
   * Declared as plain View, so a view of any class under R.id.bottom_space satisfies the lookup;
   * callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CardView bottomView;

  /**
   * Typed as UnderlinedFontTextView, as reset is, rather than FontTextView; the layout must use
   * that class for both IDs or bind fails on the cast.
   */
  @NonNull
  public final UnderlinedFontTextView cancel;

  /**
   * Here the RelativeLayout is catalogFilterArtists and the Layout field is a CardView. The
   * categories, catalog filter categories, sellers, seller state and seller locations groups are
   * the other way round: their Layout field is the RelativeLayout. Keep each field's type in step
   * with the XML when editing either side.
   */
  @NonNull
  public final RelativeLayout catalogFilterArtists;

  @NonNull
  public final AppCompatImageView catalogFilterArtistsChevron;

  @NonNull
  public final CardView catalogFilterArtistsLayout;

  @NonNull
  public final FontTextView catalogFilterArtistsText;

  @NonNull
  public final FontTextView catalogFilterArtistsValue;

  /**
   * Chevron, Layout, Text and Value fields form one set for each of several filter rows. Each
   * member is looked up on its own, so a single missing member of any set makes bind fail, even if
   * the rest of that set is present.
   */
  @NonNull
  public final AppCompatImageView catalogFilterCategoriesChevron;

  @NonNull
  public final RelativeLayout catalogFilterCategoriesLayout;

  @NonNull
  public final FontTextView catalogFilterCategoriesText;

  @NonNull
  public final FontTextView catalogFilterCategoriesValue;

  /**
   * catalogFilterScrollView and scrollView are two distinct ScrollView lookups under different
   * IDs. bind requires both to be present, so removing either from the layout breaks binding for
   * the whole screen.
   */
  @NonNull
  public final ScrollView catalogFilterScrollView;

  @NonNull
  public final LinearLayout catalogFilterSortByLayout;

  @NonNull
  public final CardView catalogFilterSortBySection;

  @NonNull
  public final FontTextView catalogFilterSortByValue;

  @NonNull
  public final AppCompatImageView categoriesChevron;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final FontTextView categoriesText;

  @NonNull
  public final FontTextView categoriesValue;

  /**
   * The currency row is a LinearLayout holding two FontTextViews. No chevron field is bound for
   * it, unlike the rows built on a RelativeLayout.
   */
  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final FontTextView currencyText;

  @NonNull
  public final FontTextView currencyValue;

  /**
   * Unlike priceRangeSection, sortBySection, catalogFilterSortBySection and upcomingPastSection,
   * which are CardViews, this section is bound as a LinearLayout.
   */
  @NonNull
  public final LinearLayout dateRangeSection;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final FontTextView endDateValue;

  /**
   * Bound as AppCompatImageView like the chevrons. Any click behaviour is attached by the caller,
   * since the binding sets no listeners.
   */
  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final CardView itemType;

  @NonNull
  public final FontTextView itemTypeTitle;

  @NonNull
  public final FontTextView liveAuctions;

  @NonNull
  public final LinearLayout liveAuctionsLayout;

  @NonNull
  public final RadioButton liveAuctionsRadioButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * minValue, maxValue and searchEditText are the FontEditText fields. The binding only hands out
   * the views and parses nothing, so turning their text into numbers, and handling empty or
   * malformed input, is up to the caller.
   */
  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final FontEditText maxValue;

  @NonNull
  public final FontTextView maxValueText;

  @NonNull
  public final LinearLayout minLayout;

  @NonNull
  public final FontEditText minValue;

  @NonNull
  public final FontTextView minValueText;

  @NonNull
  public final FontTextView pastItems;

  @NonNull
  public final RadioButton pastItemsRadioButton;

  @NonNull
  public final CardView priceRangeSection;

  @NonNull
  public final FontTextView priceRangeTitle;

  @NonNull
  public final FontTextView priceValue;

  /**
   * The binding never touches this view's visibility or progress, so it starts in whatever state
   * the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Paired in type with cancel. Both are found by ID like every other child, so renaming either ID
   * in the XML requires the matching R.id reference in bind to change as well.
   */
  @NonNull
  public final UnderlinedFontTextView reset;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final FontEditText searchEditText;

  @NonNull
  public final AppCompatImageView sellerLocationsChevron;

  @NonNull
  public final RelativeLayout sellerLocationsLayout;

  @NonNull
  public final FontTextView sellerLocationsText;

  @NonNull
  public final FontTextView sellerLocationsValue;

  @NonNull
  public final AppCompatImageView sellerStateChevron;

  @NonNull
  public final RelativeLayout sellerStateLayout;

  @NonNull
  public final FontTextView sellerStateText;

  @NonNull
  public final FontTextView sellerStateValue;

  @NonNull
  public final AppCompatImageView sellersChevron;

  @NonNull
  public final RelativeLayout sellersLayout;

  @NonNull
  public final FontTextView sellersText;

  @NonNull
  public final FontTextView sellersValue;

  /**
   * sortByLayout and sortByValue are bound apart from their catalog filter counterparts under
   * separate IDs. bind needs all of them to exist, even if only one sort row is ever shown.
   */
  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final CardView sortBySection;

  @NonNull
  public final FontTextView sortByValue;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final FontTextView startDateValue;

  @NonNull
  public final FontTextView timedAuctions;

  @NonNull
  public final LinearLayout timedAuctionsLayout;

  @NonNull
  public final RadioButton timedAuctionsRadioButton;

  /**
   * Found under R.id.title by searching below rootView only. A view with the same ID elsewhere in
   * the window, outside this layout, is never matched.
   */
  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView upcomingItems;

  @NonNull
  public final RadioButton upcomingItemsRadioButton;

  @NonNull
  public final CardView upcomingPastSection;

  /**
   * Stores the root and every child reference without checking them, since bind has already
   * rejected nulls. The parameter order must match the argument order in bind's return statement
   * exactly: many parameters share a type, so a swap would still compile but would wire a field to
   * the wrong view.
   */
  private FragmentManualSearchFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView allAuctions, @NonNull LinearLayout allItemsLayout,
      @NonNull RadioButton allItemsRadioButton, @NonNull FontButton applyFilters,
      @NonNull View bottomSpace, @NonNull CardView bottomView, @NonNull UnderlinedFontTextView cancel,
      @NonNull RelativeLayout catalogFilterArtists,
      @NonNull AppCompatImageView catalogFilterArtistsChevron,
      @NonNull CardView catalogFilterArtistsLayout,
      @NonNull FontTextView catalogFilterArtistsText,
      @NonNull FontTextView catalogFilterArtistsValue,
      @NonNull AppCompatImageView catalogFilterCategoriesChevron,
      @NonNull RelativeLayout catalogFilterCategoriesLayout,
      @NonNull FontTextView catalogFilterCategoriesText,
      @NonNull FontTextView catalogFilterCategoriesValue,
      @NonNull ScrollView catalogFilterScrollView,
      @NonNull LinearLayout catalogFilterSortByLayout, @NonNull CardView catalogFilterSortBySection,
      @NonNull FontTextView catalogFilterSortByValue,
      @NonNull AppCompatImageView categoriesChevron, @NonNull RelativeLayout categoriesLayout,
      @NonNull FontTextView categoriesText, @NonNull FontTextView categoriesValue,
      @NonNull LinearLayout currencyLayout, @NonNull FontTextView currencyText,
      @NonNull FontTextView currencyValue, @NonNull LinearLayout dateRangeSection,
      @NonNull LinearLayout endDateLayout, @NonNull FontTextView endDateValue,
      @NonNull AppCompatImageView iconClear, @NonNull CardView itemType,
      @NonNull FontTextView itemTypeTitle, @NonNull FontTextView liveAuctions,
      @NonNull LinearLayout liveAuctionsLayout, @NonNull RadioButton liveAuctionsRadioButton,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout maxLayout,
      @NonNull FontEditText maxValue, @NonNull FontTextView maxValueText,
      @NonNull LinearLayout minLayout, @NonNull FontEditText minValue,
      @NonNull FontTextView minValueText, @NonNull FontTextView pastItems,
      @NonNull RadioButton pastItemsRadioButton, @NonNull CardView priceRangeSection,
      @NonNull FontTextView priceRangeTitle, @NonNull FontTextView priceValue,
      @NonNull ProgressBar progressBar, @NonNull UnderlinedFontTextView reset,
      @NonNull ScrollView scrollView, @NonNull LinearLayout search,
      @NonNull FontEditText searchEditText, @NonNull AppCompatImageView sellerLocationsChevron,
      @NonNull RelativeLayout sellerLocationsLayout, @NonNull FontTextView sellerLocationsText,
      @NonNull FontTextView sellerLocationsValue, @NonNull AppCompatImageView sellerStateChevron,
      @NonNull RelativeLayout sellerStateLayout, @NonNull FontTextView sellerStateText,
      @NonNull FontTextView sellerStateValue, @NonNull AppCompatImageView sellersChevron,
      @NonNull RelativeLayout sellersLayout, @NonNull FontTextView sellersText,
      @NonNull FontTextView sellersValue, @NonNull LinearLayout sortByLayout,
      @NonNull CardView sortBySection, @NonNull FontTextView sortByValue,
      @NonNull LinearLayout startDateLayout, @NonNull FontTextView startDateValue,
      @NonNull FontTextView timedAuctions, @NonNull LinearLayout timedAuctionsLayout,
      @NonNull RadioButton timedAuctionsRadioButton, @NonNull FontTextView title,
      @NonNull FontTextView upcomingItems, @NonNull RadioButton upcomingItemsRadioButton,
      @NonNull CardView upcomingPastSection) {
    // The constructor only assigns fields and sets no listeners, text or visibility, so creating a
    // binding has no visible effect on the views.
    this.rootView = rootView;
    this.allAuctions = allAuctions;
    this.allItemsLayout = allItemsLayout;
    this.allItemsRadioButton = allItemsRadioButton;
    this.applyFilters = applyFilters;
    this.bottomSpace = bottomSpace;
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.catalogFilterArtists = catalogFilterArtists;
    this.catalogFilterArtistsChevron = catalogFilterArtistsChevron;
    this.catalogFilterArtistsLayout = catalogFilterArtistsLayout;
    this.catalogFilterArtistsText = catalogFilterArtistsText;
    this.catalogFilterArtistsValue = catalogFilterArtistsValue;
    this.catalogFilterCategoriesChevron = catalogFilterCategoriesChevron;
    this.catalogFilterCategoriesLayout = catalogFilterCategoriesLayout;
    this.catalogFilterCategoriesText = catalogFilterCategoriesText;
    this.catalogFilterCategoriesValue = catalogFilterCategoriesValue;
    this.catalogFilterScrollView = catalogFilterScrollView;
    this.catalogFilterSortByLayout = catalogFilterSortByLayout;
    this.catalogFilterSortBySection = catalogFilterSortBySection;
    this.catalogFilterSortByValue = catalogFilterSortByValue;
    this.categoriesChevron = categoriesChevron;
    this.categoriesLayout = categoriesLayout;
    this.categoriesText = categoriesText;
    this.categoriesValue = categoriesValue;
    this.currencyLayout = currencyLayout;
    this.currencyText = currencyText;
    this.currencyValue = currencyValue;
    this.dateRangeSection = dateRangeSection;
    this.endDateLayout = endDateLayout;
    this.endDateValue = endDateValue;
    this.iconClear = iconClear;
    this.itemType = itemType;
    this.itemTypeTitle = itemTypeTitle;
    this.liveAuctions = liveAuctions;
    this.liveAuctionsLayout = liveAuctionsLayout;
    this.liveAuctionsRadioButton = liveAuctionsRadioButton;
    this.mainLayout = mainLayout;
    this.maxLayout = maxLayout;
    this.maxValue = maxValue;
    this.maxValueText = maxValueText;
    this.minLayout = minLayout;
    this.minValue = minValue;
    this.minValueText = minValueText;
    this.pastItems = pastItems;
    this.pastItemsRadioButton = pastItemsRadioButton;
    this.priceRangeSection = priceRangeSection;
    this.priceRangeTitle = priceRangeTitle;
    this.priceValue = priceValue;
    this.progressBar = progressBar;
    this.reset = reset;
    this.scrollView = scrollView;
    this.search = search;
    this.searchEditText = searchEditText;
    this.sellerLocationsChevron = sellerLocationsChevron;
    this.sellerLocationsLayout = sellerLocationsLayout;
    this.sellerLocationsText = sellerLocationsText;
    this.sellerLocationsValue = sellerLocationsValue;
    this.sellerStateChevron = sellerStateChevron;
    this.sellerStateLayout = sellerStateLayout;
    this.sellerStateText = sellerStateText;
    this.sellerStateValue = sellerStateValue;
    this.sellersChevron = sellersChevron;
    this.sellersLayout = sellersLayout;
    this.sellersText = sellersText;
    this.sellersValue = sellersValue;
    this.sortByLayout = sortByLayout;
    this.sortBySection = sortBySection;
    this.sortByValue = sortByValue;
    this.startDateLayout = startDateLayout;
    this.startDateValue = startDateValue;
    this.timedAuctions = timedAuctions;
    this.timedAuctionsLayout = timedAuctionsLayout;
    this.timedAuctionsRadioButton = timedAuctionsRadioButton;
    this.title = title;
    this.upcomingItems = upcomingItems;
    this.upcomingItemsRadioButton = upcomingItemsRadioButton;
    this.upcomingPastSection = upcomingPastSection;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout and returns the same view that was given to
   * bind. Callers can add it to a hierarchy or use it as content without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams from, so the root's
   * layout_ attributes are not applied; the caller must supply suitable parameters when it
   * attaches the view.
   */
  @NonNull
  public static FragmentManualSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false skips the attach branch in the three-argument overload, which would
    // otherwise dereference parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it. When it is non-null, it is passed to the inflater even if not attaching, so the root
   * still gets LayoutParams generated for that parent type.
   */
  @NonNull
  public static FragmentManualSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns parent instead of the
    // layout's own top view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_manual_search_filter, parent, false);
    // Attaching after inflation places the view in parent just as attaching during inflation
    // would, while keeping root pointed at the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if a required ID is absent or a view has the wrong class. When attachToParent
    // was true, root has already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, however it was created. It checks the required
   * IDs in a fixed order, the same order as the fields, and the first missing ID ends the search,
   * so a layout missing several IDs reports only the earliest.
   */
  @NonNull
  public static FragmentManualSearchFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null, and the error path after the block can name it.
    int id;
    // The labeled block serves as a forward jump. Each failed lookup breaks out past the return,
    // and control falls to the throw after the block. The block can only finish through its
    // return, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.all_auctions;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. If rootView is not a ViewGroup, every lookup returns null, so
      // R.id.all_auctions is the one reported. If two views share an ID, the first one found in
      // child order wins. The generic cast is unchecked, so a view of the wrong class raises
      // ClassCastException at this assignment instead of taking the null branch.
      FontTextView allAuctions = ViewBindings.findChildViewById(rootView, id);
      if (allAuctions == null) {
        break missingId;
      }

      id = R.id.all_items_layout;
      LinearLayout allItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allItemsLayout == null) {
        break missingId;
      }

      id = R.id.all_items_radio_button;
      RadioButton allItemsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allItemsRadioButton == null) {
        break missingId;
      }

      id = R.id.apply_filters;
      FontButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Worked case: if the layout lacks R.id.cancel, the six lookups before it succeed, id is set
      // to R.id.cancel, the lookup returns null, and the break sends control to the throw. The
      // message then ends with the resource name of R.id.cancel.
      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.catalog_filter_artists;
      RelativeLayout catalogFilterArtists = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterArtists == null) {
        break missingId;
      }

      id = R.id.catalog_filter_artists_chevron;
      AppCompatImageView catalogFilterArtistsChevron = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterArtistsChevron == null) {
        break missingId;
      }

      id = R.id.catalog_filter_artists_layout;
      CardView catalogFilterArtistsLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterArtistsLayout == null) {
        break missingId;
      }

      id = R.id.catalog_filter_artists_text;
      FontTextView catalogFilterArtistsText = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterArtistsText == null) {
        break missingId;
      }

      id = R.id.catalog_filter_artists_value;
      FontTextView catalogFilterArtistsValue = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterArtistsValue == null) {
        break missingId;
      }

      id = R.id.catalog_filter_categories_chevron;
      AppCompatImageView catalogFilterCategoriesChevron = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterCategoriesChevron == null) {
        break missingId;
      }

      id = R.id.catalog_filter_categories_layout;
      RelativeLayout catalogFilterCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.catalog_filter_categories_text;
      FontTextView catalogFilterCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterCategoriesText == null) {
        break missingId;
      }

      id = R.id.catalog_filter_categories_value;
      FontTextView catalogFilterCategoriesValue = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterCategoriesValue == null) {
        break missingId;
      }

      id = R.id.catalog_filter_scroll_view;
      ScrollView catalogFilterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterScrollView == null) {
        break missingId;
      }

      id = R.id.catalog_filter_sort_by_layout;
      LinearLayout catalogFilterSortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterSortByLayout == null) {
        break missingId;
      }

      id = R.id.catalog_filter_sort_by_section;
      CardView catalogFilterSortBySection = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterSortBySection == null) {
        break missingId;
      }

      id = R.id.catalog_filter_sort_by_value;
      FontTextView catalogFilterSortByValue = ViewBindings.findChildViewById(rootView, id);
      if (catalogFilterSortByValue == null) {
        break missingId;
      }

      id = R.id.categories_chevron;
      AppCompatImageView categoriesChevron = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChevron == null) {
        break missingId;
      }

      id = R.id.categories_layout;
      RelativeLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.categories_text;
      FontTextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.categories_value;
      FontTextView categoriesValue = ViewBindings.findChildViewById(rootView, id);
      if (categoriesValue == null) {
        break missingId;
      }

      id = R.id.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currency_text;
      FontTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currency_value;
      FontTextView currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      id = R.id.date_range_section;
      LinearLayout dateRangeSection = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSection == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      FontTextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.item_type;
      CardView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_type_title;
      FontTextView itemTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeTitle == null) {
        break missingId;
      }

      id = R.id.live_auctions;
      FontTextView liveAuctions = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctions == null) {
        break missingId;
      }

      id = R.id.live_auctions_layout;
      LinearLayout liveAuctionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionsLayout == null) {
        break missingId;
      }

      id = R.id.live_auctions_radio_button;
      RadioButton liveAuctionsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (liveAuctionsRadioButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.max_layout;
      LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      // Adding a view to this binding takes four changes in step: a field, a constructor parameter
      // at the same position, a lookup block here, and an argument at the same position in the
      // return statement.
      id = R.id.max_value;
      FontEditText maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.max_value_text;
      FontTextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.min_layout;
      LinearLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = R.id.min_value;
      FontEditText minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.min_value_text;
      FontTextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.past_items;
      FontTextView pastItems = ViewBindings.findChildViewById(rootView, id);
      if (pastItems == null) {
        break missingId;
      }

      id = R.id.past_items_radio_button;
      RadioButton pastItemsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pastItemsRadioButton == null) {
        break missingId;
      }

      id = R.id.price_range_section;
      CardView priceRangeSection = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeSection == null) {
        break missingId;
      }

      id = R.id.price_range_title;
      FontTextView priceRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTitle == null) {
        break missingId;
      }

      id = R.id.price_value;
      FontTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      UnderlinedFontTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      FontEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.seller_locations_chevron;
      AppCompatImageView sellerLocationsChevron = ViewBindings.findChildViewById(rootView, id);
      if (sellerLocationsChevron == null) {
        break missingId;
      }

      id = R.id.seller_locations_layout;
      RelativeLayout sellerLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerLocationsLayout == null) {
        break missingId;
      }

      id = R.id.seller_locations_text;
      FontTextView sellerLocationsText = ViewBindings.findChildViewById(rootView, id);
      if (sellerLocationsText == null) {
        break missingId;
      }

      id = R.id.seller_locations_value;
      FontTextView sellerLocationsValue = ViewBindings.findChildViewById(rootView, id);
      if (sellerLocationsValue == null) {
        break missingId;
      }

      id = R.id.seller_state_chevron;
      AppCompatImageView sellerStateChevron = ViewBindings.findChildViewById(rootView, id);
      if (sellerStateChevron == null) {
        break missingId;
      }

      id = R.id.seller_state_layout;
      RelativeLayout sellerStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerStateLayout == null) {
        break missingId;
      }

      id = R.id.seller_state_text;
      FontTextView sellerStateText = ViewBindings.findChildViewById(rootView, id);
      if (sellerStateText == null) {
        break missingId;
      }

      id = R.id.seller_state_value;
      FontTextView sellerStateValue = ViewBindings.findChildViewById(rootView, id);
      if (sellerStateValue == null) {
        break missingId;
      }

      id = R.id.sellers_chevron;
      AppCompatImageView sellersChevron = ViewBindings.findChildViewById(rootView, id);
      if (sellersChevron == null) {
        break missingId;
      }

      id = R.id.sellers_layout;
      RelativeLayout sellersLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellersLayout == null) {
        break missingId;
      }

      id = R.id.sellers_text;
      FontTextView sellersText = ViewBindings.findChildViewById(rootView, id);
      if (sellersText == null) {
        break missingId;
      }

      id = R.id.sellers_value;
      FontTextView sellersValue = ViewBindings.findChildViewById(rootView, id);
      if (sellersValue == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      LinearLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_section;
      CardView sortBySection = ViewBindings.findChildViewById(rootView, id);
      if (sortBySection == null) {
        break missingId;
      }

      id = R.id.sort_by_value;
      FontTextView sortByValue = ViewBindings.findChildViewById(rootView, id);
      if (sortByValue == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      FontTextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.timed_auctions;
      FontTextView timedAuctions = ViewBindings.findChildViewById(rootView, id);
      if (timedAuctions == null) {
        break missingId;
      }

      id = R.id.timed_auctions_layout;
      LinearLayout timedAuctionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timedAuctionsLayout == null) {
        break missingId;
      }

      id = R.id.timed_auctions_radio_button;
      RadioButton timedAuctionsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timedAuctionsRadioButton == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upcoming_items;
      FontTextView upcomingItems = ViewBindings.findChildViewById(rootView, id);
      if (upcomingItems == null) {
        break missingId;
      }

      id = R.id.upcoming_items_radio_button;
      RadioButton upcomingItemsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (upcomingItemsRadioButton == null) {
        break missingId;
      }

      id = R.id.upcoming_past_section;
      CardView upcomingPastSection = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPastSection == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to FrameLayout comes after all
      // child lookups have run, so a root of another type throws ClassCastException only at this
      // point.
      return new FragmentManualSearchFilterBinding((FrameLayout) rootView, allAuctions,
          allItemsLayout, allItemsRadioButton, applyFilters, bottomSpace, bottomView, cancel,
          catalogFilterArtists, catalogFilterArtistsChevron, catalogFilterArtistsLayout,
          catalogFilterArtistsText, catalogFilterArtistsValue, catalogFilterCategoriesChevron,
          catalogFilterCategoriesLayout, catalogFilterCategoriesText, catalogFilterCategoriesValue,
          catalogFilterScrollView, catalogFilterSortByLayout, catalogFilterSortBySection,
          catalogFilterSortByValue, categoriesChevron, categoriesLayout, categoriesText,
          categoriesValue, currencyLayout, currencyText, currencyValue, dateRangeSection,
          endDateLayout, endDateValue, iconClear, itemType, itemTypeTitle, liveAuctions,
          liveAuctionsLayout, liveAuctionsRadioButton, mainLayout, maxLayout, maxValue,
          maxValueText, minLayout, minValue, minValueText, pastItems, pastItemsRadioButton,
          priceRangeSection, priceRangeTitle, priceValue, progressBar, reset, scrollView, search,
          searchEditText, sellerLocationsChevron, sellerLocationsLayout, sellerLocationsText,
          sellerLocationsValue, sellerStateChevron, sellerStateLayout, sellerStateText,
          sellerStateValue, sellersChevron, sellersLayout, sellersText, sellersValue, sortByLayout,
          sortBySection, sortByValue, startDateLayout, startDateValue, timedAuctions,
          timedAuctionsLayout, timedAuctionsRadioButton, title, upcomingItems,
          upcomingItemsRadioButton, upcomingPastSection);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the missing view rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    // The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
