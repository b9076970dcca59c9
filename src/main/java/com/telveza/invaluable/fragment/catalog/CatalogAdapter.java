/*
 * Shows a catalog screen as one scrolling list built from a flat list of row descriptors: a
 * catalog header, a lot count bar, lot cards, a loading spinner, active filter chips and a
 * no-results message. setViewTypes swaps in a new descriptor list. getItemViewType reads each
 * descriptor's code, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the descriptor and holder and binds them. Clicks go through wrappers that read the listener
 * fields when the click happens, so a listener set through a setter after binding still receives
 * later clicks, and a null listener is skipped. Under a staggered grid, header-like rows are
 * stretched across every column.
 */
package com.telveza.invaluable.fragment.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Catalog;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.fragment.catalog.viewholder.CatalogInfoViewHolder;
import com.telveza.invaluable.fragment.catalog.viewholder.LotCountViewHolder;
import com.telveza.invaluable.fragment.catalog.viewholder.NoResultsWithFilterViewHolder;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.viewholder.FiltersViewHolder;
import com.telveza.invaluable.fragment.upcoming.ProgressViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Row type codes returned by each descriptor's getViewType and matched in both
   * onCreateViewHolder and onBindViewHolder; any other code, such as the -1 from the base
   * CatalogType, gets the empty view holder and no binding.
   */
  public static final int CATALOG_INFO = 0;
  public static final int LOT_COUNT = 1;
  public static final int RECOMMENDED_LOT = 2;
  public static final int PROGRESS_BAR = 3;
  public static final int FILTER_OPTIONS = 4;
  public static final int NO_RESULTS_WITH_FILTER = 5;
  public final int CATALOG_INFO_HEADER_POSITION = 0;
  /**
   * onBindViewHolder stretches the row at this position across the full grid width whatever its
   * type, so whatever row the caller places second always spans all columns.
   */
  public final int EMPTY_FULL_SPAN_SLOT_HEADER_POSITION = 1;
  /**
   * Protected so subclasses can reach them; they are assigned through setHighBidBadgeClickListener
   * and setViewSoldPriceClickListener and read inside the lot card callbacks.
   */
  protected RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener;
  protected HomeAdapter.HighBidBadgeClickListener highBidBadgeClickListener;
  private Context context;
  /**
   * Backs every row. It is created once in the initializer and never replaced: setViewTypes copies
   * the caller's items into it, so later changes to the caller's list do not reach the adapter
   * until it is passed in again.
   */
  private List<CatalogType> viewTypes;
  {
    viewTypes = new ArrayList<>();
  }

  private LotCountViewHolder.FilterButtonClickListener filterButtonClickListener;
  private FiltersViewHolder.OnOptionRemovedListener optionRemovedListener;
  private HomeAdapter.LotClickListener featuredLotsClickListener;
  private CatalogInfoViewHolder.OnCatalogInfoClickListener catalogInfoClickListener;
  private RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener;
  private RecommendedLotViewHolder.OnPayInvoiceClickListener onPayInvoiceClickListener;
  private OnLotClickListener lotClickListener;

  /**
   * Keeps the application context when one is given, so the adapter does not hold on to an
   * activity; a null argument is stored as null. This context is used for every inflation and for
   * the no-results strings.
   */
  public CatalogAdapter(Context context) {
    this.context = context;
    if (context != null) {
      this.context = context.getApplicationContext();
    }
  }

  /**
   * Array-based hash over the given values. For one value it yields 31 + value.hashCode(), or 31
   * when the value is null, so descriptors hashed from the same field contents get the same
   * number.
   */
  private static int hash(Object... values) {
    return Arrays.hashCode(values);
  }

  /**
   * Null-tolerant equality: two nulls are equal, and a null never equals a non-null. Primitive
   * arguments are boxed first, so two long counts of 12 compare equal through Long.equals.
   */
  public static boolean safeEquals(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Each branch inflates its layout against the parent for correct layout params but without
   * attaching it, because RecyclerView attaches the view itself.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    switch (viewType) {
      case CATALOG_INFO:
        final View view =
            LayoutInflater.from(context).inflate(R.layout.view_holder_catalog_info, viewGroup, false);
        return new CatalogInfoViewHolder(view);

      case LOT_COUNT:
        final View lotCountView =
            LayoutInflater.from(context).inflate(R.layout.view_holder_lot_count, viewGroup, false);
        return new LotCountViewHolder(lotCountView);

      case RECOMMENDED_LOT:
        final View lotView =
            LayoutInflater.from(context).inflate(R.layout.view_holder_recommended_lot, viewGroup, false);
        return new RecommendedLotViewHolder(lotView);

      case PROGRESS_BAR:
        final View progressBarView =
            LayoutInflater.from(context).inflate(R.layout.view_holder_progress_bar, viewGroup, false);
        return new ProgressViewHolder(progressBarView);

      case FILTER_OPTIONS:
        final View filtersViewHolder = LayoutInflater.from(context)
            .inflate(R.layout.view_holder_manual_search_filter_options, viewGroup, false);
        return new FiltersViewHolder(filtersViewHolder);

      case NO_RESULTS_WITH_FILTER:
        final View viewHolderNoResultsWithFilter = LayoutInflater.from(context)
            .inflate(R.layout.viewholder_no_results_with_filter, viewGroup, false);
        return new NoResultsWithFilterViewHolder(viewHolderNoResultsWithFilter);

      default:
        final View defaultView =
            LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
        return new EmptyViewHolder(defaultView);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Positions outside the descriptor list are ignored rather than read, so a bind that arrives
    // for a stale position cannot index past the end.
    if (position < 0 || position >= viewTypes.size()) {
      return;
    }

    // Only acts when the view's params belong to StaggeredGridLayoutManager. Under any other
    // layout manager the rows keep their normal params.
    if ((position == EMPTY_FULL_SPAN_SLOT_HEADER_POSITION
        || holder instanceof CatalogInfoViewHolder
        || holder instanceof NoResultsWithFilterViewHolder
        || holder instanceof FiltersViewHolder)
        && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams layoutParams =
          (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
      layoutParams.setFullSpan(true);
    }

    // The descriptor's own code selects the branch, and each branch also checks the descriptor's
    // class, so a descriptor that reports a code not matching its class binds nothing.
    CatalogAdapter.CatalogType type = viewTypes.get(position);
    switch (type.getViewType()) {
      case CATALOG_INFO:
        if (type instanceof CatalogInfoType) {
          CatalogAdapter.CatalogInfoType catalogInfoType = (CatalogAdapter.CatalogInfoType) type;
          ((CatalogInfoViewHolder) holder).bindItem(catalogInfoType.getCatalog(),
              catalogInfoType.isFirstLoadComplete(), catalogInfoType.getFeaturedLots(),
              featuredLotsClickListener,
              (catalog, option) -> {
                if (catalogInfoClickListener != null) {
                  catalogInfoClickListener.onCatalogInfoClicked(catalog, option);
                }
              });
        }
        break;
      case LOT_COUNT:
        if (type instanceof LotCountType) {
          LotCountType lotCountType = (LotCountType) type;
          ((LotCountViewHolder) holder).bindItem(lotCountType.getLotCount(), filterButtonClickListener);
        }
        break;
      case RECOMMENDED_LOT:
        if (type instanceof RecommendedLotType) {
          RecommendedLotType recommendedLotType = (RecommendedLotType) type;
          RecommendedLotViewHolder lotViewHolder = (RecommendedLotViewHolder) holder;
          // Each callback object forwards to the matching adapter field and checks it for null at
          // click time, so the card needs no rebind when a listener changes.
          lotViewHolder.bindItem(
              recommendedLotType.getLot(),
              new RecommendedLotViewHolder.ViewSoldPriceClickListener() {
                @Override public void loginToViewPrice() {
                  if (viewSoldPriceClickListener != null) {
                    viewSoldPriceClickListener.loginToViewPrice();
                  }
                }

                @Override public void subscribeToViewPrice() {
                  if (viewSoldPriceClickListener != null) {
                    viewSoldPriceClickListener.subscribeToViewPrice();
                  }
                }
              }, (lot, isChecked) -> {
                if (favoriteClickListener != null) {
                  favoriteClickListener.onFavoriteClicked(lot, isChecked);
                }
              }, new RecommendedLotViewHolder.OnPayInvoiceClickListener() {
                @Override public void onPayInvoiceButtonClicked(Lot lot) {
                  if (onPayInvoiceClickListener != null) {
                    onPayInvoiceClickListener.onPayInvoiceButtonClicked(lot);
                  }
                }

                @Override public void onPreparingInvoiceTextClicked() {
                  if (onPayInvoiceClickListener != null) {
                    onPayInvoiceClickListener.onPreparingInvoiceTextClicked();
                  }
                }
              }, null, null,
              false, false, false, false, true, recommendedLotType.displayPastPrice, true);
          // A tap on the card reports the position passed to this bind, not the holder's current
          // adapter position.
          final FrameLayout mainLayout = lotViewHolder.getMainLayout();
          if (mainLayout != null) {
            mainLayout.setOnClickListener(view -> {
              HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
              if (lotClickListener != null) {
                lotClickListener.onClick(position);
              }
            });
          }
          // The badge tap is passed on only while the lot's isUserLBCOutBid returns false; if it
          // returns true, the tap does nothing.
          lotViewHolder.getLcbBidBadgeLayout().setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            if (!recommendedLotType.getLot().isUserLBCOutBid()) {
              highBidBadgeClickListener.onLCBHighBidBadgeClicked();
            }
          });
        }
        break;
      case PROGRESS_BAR:
        // The spinner row is stretched across all columns here instead of in the shared check
        // above, so the grid shows a single full-width loading row at the end.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
          StaggeredGridLayoutManager.LayoutParams layoutParams =
              (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
          layoutParams.setFullSpan(true);
        }
        break;
      case FILTER_OPTIONS:
        // Binds the active filter chips; removing one is reported through optionRemovedListener.
        if (type instanceof CatalogFilterOptionsType) {
          CatalogFilterOptionsType optionsType = (CatalogFilterOptionsType) type;
          ((FiltersViewHolder) holder).bind(optionsType.getFilterOptions(), optionRemovedListener, null, null,
              null);
        }
        break;
      case NO_RESULTS_WITH_FILTER:
        // Shows the fixed no-results title and hint strings along with the active filters, so the
        // user can remove one from this row.
        if (type instanceof NoResultsWithFilterType) {
          NoResultsWithFilterType filterType = (NoResultsWithFilterType) type;
          ((NoResultsWithFilterViewHolder) holder).bind(context.getString(R.string.we_couldnt_find_results),
              context.getString(R.string.please_try_removing_filter), filterType.getFilterOptions(),
              optionRemovedListener, null, null);
        }
    }
  }

  /**
   * Replaces every row at once: clears, copies, then calls notifyDataSetChanged so all visible
   * rows are rebound. It is synchronized on the adapter, so two callers cannot interleave their
   * clear and copy.
   */
  public synchronized void setViewTypes(List<CatalogType> viewTypes) {
    this.viewTypes.clear();
    this.viewTypes.addAll(viewTypes);
    notifyDataSetChanged();
  }

  /**
   * Uses the descriptor's hashCode as the row id. For example, two CatalogInfoType rows holding
   * the same catalog get the same id, and every ProgressItemType gets the same id.
   */
  @Override public long getItemId(int position) {
    return viewTypes.get(position).hashCode();
  }

  @Override public int getItemCount() {
    return viewTypes.size();
  }

  /**
   * Returns the descriptor's own code; onCreateViewHolder receives this value.
   */
  @Override public int getItemViewType(int position) {
    return viewTypes.get(position).getViewType();
  }

  /**
   * Returns null for any position outside the list instead of throwing.
   */
  public CatalogType getItem(int position) {
    if (position < 0 || position >= viewTypes.size()) {
      return null;
    }
    return viewTypes.get(position);
  }

  public void setHighBidBadgeClickListener(HomeAdapter.HighBidBadgeClickListener highBidBadgeClickListener) {
    this.highBidBadgeClickListener = highBidBadgeClickListener;
  }

  public void setViewSoldPriceClickListener(RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener) {
    this.viewSoldPriceClickListener = viewSoldPriceClickListener;
  }

  public void setFavoriteClickListener(RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener) {
    this.favoriteClickListener = favoriteClickListener;
  }

  public void setOnPayInvoiceClickListener(RecommendedLotViewHolder.OnPayInvoiceClickListener onPayInvoiceClickListener) {
    this.onPayInvoiceClickListener = onPayInvoiceClickListener;
  }

  public void setCatalogInfoClickListener(CatalogInfoViewHolder.OnCatalogInfoClickListener catalogInfoClickListener) {
    this.catalogInfoClickListener = catalogInfoClickListener;
  }

  public void setFeaturedLotsClickListener(HomeAdapter.LotClickListener featuredLotsClickListener) {
    this.featuredLotsClickListener = featuredLotsClickListener;
  }

  public void setLotClickListener(OnLotClickListener lotClickListener) {
    this.lotClickListener = lotClickListener;
  }

  public void setFilterButtonClickListener(LotCountViewHolder.FilterButtonClickListener textClickListener) {
    this.filterButtonClickListener = textClickListener;
  }

  public void setOptionRemovedListener(FiltersViewHolder.OnOptionRemovedListener optionRemovedListener) {
    this.optionRemovedListener = optionRemovedListener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  /**
   * Base descriptor. Its equals accepts any CatalogType, and each subclass calls it first and then
   * adds its own class check and field comparison. Its view type of -1 falls to the empty holder.
   */
  public static class CatalogType {
    public int getViewType() {
      return -1;
    }

    @Override public boolean equals(Object o) {
      if (!(o instanceof CatalogType)) {
        return false;
      }

      return true;
    }
  }

  /**
   * Header row. Equality and hash depend only on the catalog, so a change in firstLoadComplete or
   * featuredLots alone does not make two headers unequal.
   */
  public static class CatalogInfoType extends CatalogType {
    private Catalog catalog;
    private boolean firstLoadComplete;
    private List<Lot> featuredLots;

    public CatalogInfoType(Catalog catalog, boolean firstLoadComplete, List<Lot> featuredLots) {
      this.catalog = catalog;
      this.firstLoadComplete = firstLoadComplete;
      this.featuredLots = featuredLots;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof CatalogInfoType)) {
        return false;
      }

      final CatalogInfoType catalogInfoType = (CatalogInfoType) o;

      return CatalogAdapter.safeEquals(catalogInfoType.catalog, catalog);
    }

    @Override public int hashCode() {
      return hash(catalog);
    }

    public boolean isFirstLoadComplete() {
      return firstLoadComplete;
    }

    public List<Lot> getFeaturedLots() {
      return featuredLots;
    }

    public Catalog getCatalog() {
      return catalog;
    }

    public void setCatalog(Catalog catalog) {
      this.catalog = catalog;
    }

    @Override public int getViewType() {
      return CATALOG_INFO;
    }
  }

  /**
   * Spinner row with no state: any two are equal, and the hash comes from a fixed string, so every
   * instance has the same hash.
   */
  public static class ProgressItemType extends CatalogType {
    @Override public int getViewType() {
      return PROGRESS_BAR;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof ProgressItemType)) {
        return false;
      }

      return true;
    }

    @Override public int hashCode() {
      return hash("PROGRESS_BAR");
    }
  }

  /**
   * Filter chip row. Equality and hash follow the filter list, so both depend on the list's own
   * equals and hashCode.
   */
  public static class CatalogFilterOptionsType extends CatalogType {
    private List<FilterOption> filterOptions;

    public CatalogFilterOptionsType(List<FilterOption> filterOptions) {
      this.filterOptions = filterOptions;
    }

    public List<FilterOption> getFilterOptions() {
      return filterOptions;
    }

    @Override public int getViewType() {
      return FILTER_OPTIONS;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof CatalogFilterOptionsType)) {
        return false;
      }

      final CatalogFilterOptionsType options = (CatalogFilterOptionsType) o;

      return CatalogAdapter.safeEquals(options.filterOptions, this.filterOptions);
    }

    @Override public int hashCode() {
      return hash(filterOptions);
    }
  }

  /**
   * No-results row. It carries the active filters so they can be shown and removed from this row,
   * and it compares by that list.
   */
  public static class NoResultsWithFilterType extends CatalogType {
    private List<FilterOption> filterOptions;

    public NoResultsWithFilterType(List<FilterOption> filterOptions) {
      this.filterOptions = filterOptions;
    }

    public List<FilterOption> getFilterOptions() {
      return filterOptions;
    }

    @Override public int getViewType() {
      return NO_RESULTS_WITH_FILTER;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof NoResultsWithFilterType)) {
        return false;
      }

      final NoResultsWithFilterType options = (NoResultsWithFilterType) o;

      return CatalogAdapter.safeEquals(options.filterOptions, this.filterOptions);
    }

    @Override public int hashCode() {
      return hash(filterOptions);
    }
  }

  /**
   * Lot count row, equal to another only when the counts match.
   */
  public static class LotCountType extends CatalogType {
    private long lotCount;

    public LotCountType(long lotCount) {
      this.lotCount = lotCount;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof LotCountType)) {
        return false;
      }

      final LotCountType countType = (LotCountType) o;

      return CatalogAdapter.safeEquals(countType.lotCount, this.lotCount);
    }

    @Override public int hashCode() {
      return hash(lotCount);
    }

    public long getLotCount() {
      return lotCount;
    }

    @Override public int getViewType() {
      return LOT_COUNT;
    }
  }

  /**
   * Lot card row. equals compares the lot, its lotRef and its watching state, while hashCode uses
   * the lot alone, so equal rows always share a hash. displayPastPrice is left out of both, and
   * onBindViewHolder reads it directly.
   */
  public static class RecommendedLotType extends CatalogType {
    private boolean displayPastPrice;
    private Lot lot;

    public RecommendedLotType(boolean displayPastPrice, Lot lot) {
      this.displayPastPrice = displayPastPrice;
      this.lot = lot;
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) {
        return false;
      }

      if (!(o instanceof RecommendedLotType)) {
        return false;
      }

      final RecommendedLotType recommendedLotType = (RecommendedLotType) o;

      return CatalogAdapter.safeEquals(lot, recommendedLotType.lot) && CatalogAdapter.safeEquals(lot.lotRef,
              recommendedLotType.lot.lotRef) && CatalogAdapter.safeEquals(lot.isWatchingLot(),
              recommendedLotType.lot.isWatchingLot());
    }

    public Lot getLot() {
      return lot;
    }

    @Override public int hashCode() {
      return hash(lot);
    }

    /**
     * Replaces the lot shown by this row. The adapter only shows the new lot after the row is
     * rebound, for example through setViewTypes.
     */
    public void setRecommendedItem(Lot lot) {
      this.lot = lot;
    }

    @Override public int getViewType() {
      return RECOMMENDED_LOT;
    }
  }

  /**
   * Receives the position of the tapped lot card as it was when the card was bound.
   */
  public interface OnLotClickListener {
    void onClick(int position);
  }
}
