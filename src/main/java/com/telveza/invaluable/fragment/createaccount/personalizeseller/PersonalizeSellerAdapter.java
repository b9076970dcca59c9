/*
 * Feeds a RecyclerView from a flat list of BaseType rows, where each row's getViewType value picks
 * the layout in onCreateViewHolder and decides how onBindViewHolder fills it. The fragment builds
 * the rows and hands them over through setViewTypes, which copies them into the adapter's own list
 * and redraws everything. Header rows get their text and a click that hides the keyboard, seller
 * rows go to PersonalizeSellerViewHolder.bind with the shared FollowSellerClickListener, and
 * no-results rows are only inflated. The nested row classes match in equals only when both rows
 * are the same subclass and hold the same Seller object or equal header text.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeseller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.creditcards.holder.EmptyViewHolder;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonalizeSellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by the row classes; BaseType itself returns -1, which matches none
     * of them.
     */
    public static final int SECTION_HEADER = 0;
    public static final int SELLER = 1;
    public static final int NO_RESULTS = 2;

    /**
     * Used for inflation, and header clicks cast it to Activity, so the adapter must be built with
     * an Activity context.
     */
    private Context             context;
    private List<BaseType>      viewTypes;
    private FollowSellerClickListener listener;

    public PersonalizeSellerAdapter(Context context) {
        viewTypes           = new ArrayList<>();
        this.context        = context;
    }

    public void setListener(FollowSellerClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any unknown code, including BaseType's -1, falls through to the seller layout. Header
        // and no-results rows use EmptyViewHolder because binding reads their views straight from
        // itemView.
        switch (viewType){
            case SECTION_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_seller_section_header, parent, false);
                return new EmptyViewHolder(view);
            case NO_RESULTS:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_no_results, parent, false);
                return new EmptyViewHolder(view);
            case SELLER:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_seller, parent, false);
                return new PersonalizeSellerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions outside the current list bind nothing and leave the view as it was.
        if(position >= 0 && position < viewTypes.size()) {
            BaseType viewType = viewTypes.get(position);

            switch (viewType.getViewType()) {
                case SECTION_HEADER:
                    // The instanceof check guards the cast, so a row that reports SECTION_HEADER
                    // but is another class is left unbound.
                    if(viewType instanceof PersonalizeSellerSectionHeaderType) {
                        PersonalizeSellerSectionHeaderType sectionHeaderType = (PersonalizeSellerSectionHeaderType) viewType;
                        TextView sectionTitleText = holder.itemView.findViewById(R.id.section_title);
                        HeapInternal.suppress_android_widget_TextView_setText(sectionTitleText,sectionHeaderType.getHeaderText());

                        // The click listener is replaced on every bind, so recycled header views
                        // never collect several listeners.
                        holder.itemView.findViewById(R.id.main_layout).setOnClickListener(v -> {
                            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                            AppUtils.hideKeyboard((Activity) context);
                        });
                    }

                    break;
                case SELLER :
                    if(viewType instanceof PersonalizeSellerType) {
                        PersonalizeSellerType sellerType = (PersonalizeSellerType) viewType;
                        // This cast relies on onCreateViewHolder having built a
                        // PersonalizeSellerViewHolder for the SELLER code.
                        PersonalizeSellerViewHolder sellerViewHolder = (PersonalizeSellerViewHolder) holder;
                        sellerViewHolder.bind(sellerType.getSeller(), listener);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only row references are copied. The fragment can still change a row's Seller in place and
     * then refresh just that row with notifyItemChanged.
     */
    public synchronized void setViewTypes(List<BaseType> newViews) {
        this.viewTypes.clear();
        this.viewTypes.addAll(newViews);

        //essential for updating the ui when one of the items change
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // No row class overrides hashCode, so the id is Object.hashCode of the row instance, and
        // each rebuilt row gets its own id.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).getViewType();
    }

    public BaseType getItem(int position){
        return viewTypes.get(position);
    }

    /**
     * Null-tolerant comparison: two nulls are equal, and null against text is not.
     */
    public static boolean safeEquals(Object o1, Object o2){
        return Objects.equals(o1, o2);
    }

    public static class PersonalizeSellerType extends BaseType {

        private Seller seller;

        /**
         * Writes isFollowingSeller onto the Seller it is given, so that object changes. The
         * fragment passes a clone to keep its source lists untouched.
         */
        public PersonalizeSellerType(Seller seller, boolean isFollowingSeller){
            this.seller = seller;
            this.seller.isSelected = isFollowingSeller;
        }

        public Seller getSeller() {
            return seller;
        }

        @Override
        public int getViewType() {
            return SELLER;
        }

        @Override
        public boolean equals(Object o){

            //use this to prevent cross comparison
            if(!super.equals(o)){
                return false;
            }

            //use this to prevent instance compare
            if(!(o instanceof PersonalizeSellerType)){
                return false;
            }

            // Compares Seller references, not contents. Because every rebuild clones sellers, two
            // rows match only if they share the very same clone.
            return ((PersonalizeSellerType) o).getSeller() == getSeller();
        }
    }

    public static class PersonalizeSellerNoResultsType extends BaseType {

        @Override
        public int getViewType() {
            return NO_RESULTS;
        }

        @Override
        public boolean equals(Object o){

            //use this to prevent cross comparison
            if(!super.equals(o)){
                return false;
            }

            //use this to prevent instance compare
            if(!(o instanceof PersonalizeSellerNoResultsType)){
                return false;
            }

            // Carries no data, so any two no-results rows are equal.
            return true;
        }
    }

    public static class PersonalizeSellerSectionHeaderType extends BaseType {

        public String headerText;

        public PersonalizeSellerSectionHeaderType(String text){
            this.headerText = text;
        }

        public String getHeaderText(){
            return headerText;
        }

        @Override
        public int getViewType() {
            return SECTION_HEADER;
        }

        @Override
        public boolean equals(Object o){

            //use this to prevent cross comparison
            if(!super.equals(o)){
                return false;
            }

            //use this to prevent instance compare
            if(!(o instanceof PersonalizeSellerSectionHeaderType)){
                return false;
            }

            // Header rows match when their texts are equal, including both being null.
            return safeEquals(getHeaderText(), ((PersonalizeSellerSectionHeaderType) o).getHeaderText());
        }
    }

    /**
     * Base of all rows. Its equals accepts any BaseType, and the subclasses narrow that after
     * calling it.
     */
    public static class BaseType {
        public int getViewType(){
            return -1;
        }

        @Override
        public boolean equals(Object o){
            return o instanceof BaseType;
        }
    }

    public interface FollowSellerClickListener {
        /**
         * toFollow is the seller's selected flag after the click has already toggled it.
         */
        void onSellerClicked(Seller seller,boolean toFollow);
    }
}
