/*
 * Feeds a two-column staggered list on the payment confirmation screen from one list of
 * ConfirmationItemType rows. Each row's getViewType picks both the layout in onCreateViewHolder
 * and the branch in onBindViewHolder, so the constants 0, 1 and 2 must stay in step with the row
 * classes. The info row and the header span the full width, and lot rows fill one column. Clicks
 * are forwarded by position through listener fields that are read at click time. setViewTypes
 * replaces the rows, and can skip the update when the old and new lists hold items that are equal
 * under the rows' own equals.
 */
package com.telveza.invaluable.fragment.lot.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.user.ContactInfo;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.RecommendedLotViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoicePaymentConfirmationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener;
    protected RecommendedLotViewHolder.ViewSoldPriceClickListener viewSoldPriceClickListener;

    public static final int PAYMENT_CONFIRMATION_INFO = 0;
    public static final int RECOMMENDED_ITEMS = 1;
    public static final int RECOMMENDED_LOT = 2;
    private List<ConfirmationItemType> viewTypes = new ArrayList<>();
    private Context context;
    private ConfirmationItemClickListener confirmationItemClickListener;
    private ContinueShoppingButtonClickListener continueShoppingButtonClickListener;

    /**
     * Keeps the application context rather than the one passed in, so the adapter does not hold on
     * to an activity; a null context is kept as null.
     */
    public InvoicePaymentConfirmationAdapter(Context context) {
        this.context = context;
        if (this.context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case PAYMENT_CONFIRMATION_INFO:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_invoice_payment_confirmation_info, viewGroup, false);
                return new InvoicePaymentConfirmationInfoViewHolder(view);
            case RECOMMENDED_ITEMS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_recommended_items, viewGroup, false);
                return new EmptyViewHolder(view);
            case RECOMMENDED_LOT:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_recommended_lot, viewGroup, false);
                return new RecommendedLotViewHolder(view);
            // Any other type, such as the base class's -1, gets an empty placeholder row.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_empty, viewGroup, false);
                return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position outside the current rows binds nothing.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        // Under a staggered grid, the info row and every EmptyViewHolder (which includes the
        // header row) span both columns, while lot rows stay one column wide.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            boolean isEmptyViewHolder = holder instanceof EmptyViewHolder;
            boolean isUserInfoViewHolder = holder instanceof InvoicePaymentConfirmationInfoViewHolder;
            if (isUserInfoViewHolder || isEmptyViewHolder) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        }

        ConfirmationItemType record = viewTypes.get(position);
        int recordType = record.getViewType();
        switch (recordType) {
            case PAYMENT_CONFIRMATION_INFO:
                if (record instanceof ConfirmationInfoItemType) {
                    ConfirmationInfoItemType item = (ConfirmationInfoItemType) record;
                    ((InvoicePaymentConfirmationInfoViewHolder) holder).bindItem(item.getContactInfo(), item.getConfirmationNumber());
                    Button continueShopping = ((InvoicePaymentConfirmationInfoViewHolder) holder).getContinueShoppingButton();
                    if (continueShopping != null) {
                        // The listener field is read when the button is clicked, not when the row
                        // is bound, so a listener set later still receives the click; the position
                        // passed is the one captured at bind time.
                        continueShopping.setOnClickListener(view -> {
                            if (continueShoppingButtonClickListener != null) {
                                continueShoppingButtonClickListener.onClick(position);
                            }
                        });
                    }
                }
                break;
            // The header row needs no data, because all of its content comes from its layout.
            case RECOMMENDED_ITEMS:
                break;
            case RECOMMENDED_LOT:
                if (record instanceof RecommendedLotType) {
                    RecommendedLotType item = (RecommendedLotType) record;
                    RecommendedLotViewHolder recommendedLotViewHolder = ((RecommendedLotViewHolder) holder);
                    // The sold-price and favorite callbacks are wrapped so each one checks the
                    // adapter's listener field at click time and does nothing while that field is
                    // null.
                    recommendedLotViewHolder.bindItem(item.getRecommendedItem(),
                            new RecommendedLotViewHolder.ViewSoldPriceClickListener() {
                                @Override
                                public void loginToViewPrice() {
                                    if (viewSoldPriceClickListener != null) {
                                        viewSoldPriceClickListener.loginToViewPrice();
                                    }
                                }

                                @Override
                                public void subscribeToViewPrice() {
                                    if (viewSoldPriceClickListener != null) {
                                        viewSoldPriceClickListener.subscribeToViewPrice();
                                    }
                                }
                            },
                            (lotRef, checked) -> {
                                if (favoriteClickListener != null) {
                                    favoriteClickListener.onFavoriteClicked(lotRef, checked);
                                }
                            }, null, null, null, false, false, item.displayPastPrice);
                    FrameLayout mainLayout = recommendedLotViewHolder.getMainLayout();
                    if (mainLayout != null) {
                        // A tap on the whole lot card reports the position captured at bind time
                        // to confirmationItemClickListener.
                        mainLayout.setOnClickListener(view -> {
                            if (confirmationItemClickListener != null) {
                                confirmationItemClickListener.onClick(position);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    // When checkIfChanged is set, the update is skipped if both lists hold the same items.
    public synchronized void setViewTypes(List<ConfirmationItemType> viewTypes, boolean checkIfChanged) {
        // The two containsAll checks together compare the lists as sets by equals, ignoring order
        // and repeats. For example, old [info A, header, lot X] and new [header, lot X, lot X,
        // info A] count as unchanged, so with checkIfChanged set nothing is copied or redrawn.
        // Otherwise the rows are copied into the adapter's own list, so later changes to the
        // caller's list do not show, and a full refresh follows. viewTypes must not be null.
        if (!checkIfChanged || !viewTypes.containsAll(this.viewTypes) || !this.viewTypes.containsAll(viewTypes)) {
            this.viewTypes.clear();
            this.viewTypes.addAll(viewTypes);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's hashCode. For a lot row it is 31 plus the lot's hashCode, for the
        // header it is always 1, and for an info row with a null confirmation number it is 31.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike onBindViewHolder, this method and getItem have no range check, so they throw for
        // a position outside the rows.
        return viewTypes.get(position).getViewType();
    }

    public ConfirmationItemType getItem(int position) {
        return viewTypes.get(position);
    }

    public void setConfirmationItemClickListener(ConfirmationItemClickListener confirmationItemClickListener) {
        this.confirmationItemClickListener = confirmationItemClickListener;
    }

    public void setContinueShoppingButtonClickListener(ContinueShoppingButtonClickListener continueShoppingButtonClickListener) {
        this.continueShoppingButtonClickListener = continueShoppingButtonClickListener;
    }

    public void setFavoriteClickListener(RecommendedLotViewHolder.OnFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    /**
     * Base row type: its getViewType of -1 maps to the placeholder layout and no binding. Its
     * equals accepts any ConfirmationItemType, so subclasses call it only as a type check before
     * comparing their own fields.
     */
    public static class ConfirmationItemType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ConfirmationItemType;
        }
    }

    public static class RecommendedLotType extends ConfirmationItemType {
        private Lot recommendedItem;
        /**
         * This flag is passed to the lot view holder but is ignored by equals and hashCode. Two
         * rows for the same lot that differ only in this flag are equal, and setViewTypes with
         * checkIfChanged treats them as unchanged.
         */
        private boolean displayPastPrice;

        public RecommendedLotType(Lot recommendedItem, boolean displayPastPrice) {
            this.recommendedItem = recommendedItem;
            this.displayPastPrice = displayPastPrice;
        }

        @Override
        public int getViewType() {
            return RECOMMENDED_LOT;
        }

        public Lot getRecommendedItem() {
            return recommendedItem;
        }

        @Override
        public int hashCode() {
            return hash(recommendedItem);
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof RecommendedLotType)) {
                return false;
            }

            RecommendedLotType item = (RecommendedLotType) obj;
            // Equality rests on the lot alone through safeEquals, so two rows with null lots are
            // equal.
            return safeEquals(recommendedItem, item.recommendedItem);
        }
    }

    public static class ConfirmationInfoItemType extends ConfirmationItemType {
        private ContactInfo contactInfo;
        /**
         * Only the confirmation number takes part in equals and hashCode, so a row that differs
         * only in contactInfo counts as the same row.
         */
        private String confirmationNumber;

        public ConfirmationInfoItemType(ContactInfo contactInfo, String confirmationNumber) {
            this.contactInfo = contactInfo;
            this.confirmationNumber = confirmationNumber;
        }

        @Override
        public int getViewType() {
            return PAYMENT_CONFIRMATION_INFO;
        }

        public ContactInfo getContactInfo() {
            return contactInfo;
        }

        public String getConfirmationNumber() {
            return confirmationNumber;
        }

        @Override
        public int hashCode() {
            return hash(confirmationNumber);
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }

            if (!(obj instanceof ConfirmationInfoItemType)) {
                return false;
            }

            ConfirmationInfoItemType item = (ConfirmationInfoItemType) obj;
            return safeEquals(item.confirmationNumber, confirmationNumber);
        }
    }

    /**
     * Header row with no data. It equals only another header, and all headers share one hashCode.
     */
    public static class RecentlyViewedItemType extends ConfirmationItemType {
        @Override
        public int getViewType() {
            // The header is inflated from the recommended items layout into an EmptyViewHolder,
            // which is why onBindViewHolder gives it a full span.
            return RECOMMENDED_ITEMS;
        }

        @Override
        public int hashCode() {
            return RECOMMENDED_ITEMS;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof RecentlyViewedItemType;
        }
    }

    public static boolean safeEquals(Object a, Object b) {
        // Null-aware equality: two nulls are equal, a null and a non-null value are not, and
        // otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    private static int hash(Object... objects) {
        // Applies Arrays.hashCode to the varargs array, so a single value v gives 31 plus v's
        // hashCode, and a single null gives 31.
        return Arrays.hashCode(objects);
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public interface ConfirmationItemClickListener {
        /**
         * Receives the adapter position captured when the lot row was bound.
         */
        void onClick(int position);
    }

    public interface ContinueShoppingButtonClickListener {
        void onClick(int position);
    }
}
