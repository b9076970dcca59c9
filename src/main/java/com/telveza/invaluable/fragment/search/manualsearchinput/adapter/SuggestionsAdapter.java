/*
 * Drives a RecyclerView of search suggestions built from a flat list of SuggestionType rows:
 * section titles, dividers, keywords, categories, auction houses and artists. A caller passes the
 * rows to setViewTypes, which copies them and refreshes the list. getItemViewType returns each
 * row's own code, onCreateViewHolder picks a layout for that code, and onBindViewHolder casts the
 * row back to its subclass to set the text and a click handler. Clicks go to whichever of the four
 * listeners has been set; while a listener is unset, clicks on that kind of row do nothing.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.search.manualsearchinput.viewholder.SuggestionTextViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by each subclass's getViewType. Both onCreateViewHolder and onBindViewHolder
     * switch on them, so a new row kind needs a new code handled in both places.
     */
    public static final int SUGGESTION_SECTION_TITLE = 1;
    public static final int SUGGESTION_SECTION_DIVIDER = 2;
    public static final int SUGGESTED_KEYWORD = 3;
    public static final int SUGGESTED_CATEGORY = 4;
    public static final int SUGGESTED_AUCTION_HOUSE = 5;
    public static final int SUGGESTED_ARTIST = 6;


    /**
     * Owned by the adapter; setViewTypes replaces its contents and never swaps the reference.
     */
    private List<SuggestionType> viewTypes = new ArrayList<>();
    private OnKeywordClickListener onKeywordClickListener;
    private OnCategoryClickListener onCategoryClickListener;
    private OnAuctionHouseClickListener onAuctionHouseClickListener;
    private OnArtistClickListener onArtistClickListener;
    private Context context;

    /**
     * When a context is given, only its application context is kept, so the adapter holds no
     * reference to the calling screen. A null context stays null.
     */
    public SuggestionsAdapter(Context context) {
        this.context = context;
        if (null != context) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Uses Arrays.hashCode over the varargs array, starting at 1 and adding 31 times per element.
     * A single null argument therefore gives 31*1+0 = 31, which is what a TitleType with a null
     * title hashes to.
     */
    private static int hash(Object... obj) {
        return Arrays.hashCode(obj);
    }

    /**
     * Treats two nulls as equal and null against non-null as unequal; otherwise it defers to
     * a.equals(b). It backs every subclass payload comparison below.
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Titles and the four clickable kinds share SuggestionTextViewHolder, but titles get their
        // own layout. Dividers and any unknown code, such as the -1 of a bare SuggestionType, get
        // the divider layout with an EmptyViewHolder.
        switch (viewType) {
            case SUGGESTION_SECTION_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_search_suggestion_title, parent, false);
                return new SuggestionTextViewHolder(view);

            case SUGGESTION_SECTION_DIVIDER:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_search_suggestion_divider, parent, false);
                return new EmptyViewHolder(view);

            case SUGGESTED_KEYWORD:
            case SUGGESTED_CATEGORY:
            case SUGGESTED_AUCTION_HOUSE:
            case SUGGESTED_ARTIST:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_search_suggestion_item, parent, false);
                return new SuggestionTextViewHolder(view);

            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_search_suggestion_divider, parent, false);
                return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Positions outside the list are ignored and leave the holder unbound.
        if (position >= 0 && position < viewTypes.size()) {
            final SuggestionType suggestionType = viewTypes.get(position);
            // Each case checks the subclass with instanceof before casting, so a row whose code
            // does not match its class is left blank instead of throwing. Dividers have no case
            // because they have nothing to bind.
            switch (suggestionType.getViewType()) {
                case SUGGESTION_SECTION_TITLE: {
                    if (suggestionType instanceof TitleType) {
                        ((SuggestionTextViewHolder) holder).bindItem(((TitleType) suggestionType).getTitle());
                    }
                }
                break;

                case SUGGESTED_KEYWORD: {
                    if (suggestionType instanceof KeywordType) {
                        ((SuggestionTextViewHolder) holder).bindItem(((KeywordType) suggestionType).getKeyword());
                        // A fresh listener is set on every bind and replaces the one from the
                        // recycled holder's previous row, so a click always reports the row now
                        // shown. The listener field is read at click time, so a listener set after
                        // binding still receives the click.
                        TextView textView = holder.itemView.findViewById(R.id.text);
                        textView.setOnClickListener(view -> {
                            if (null != onKeywordClickListener) {
                                onKeywordClickListener.onKeywordClicked(((KeywordType) suggestionType).getKeyword());
                            }
                        });
                    }
                }
                break;

                case SUGGESTED_CATEGORY: {
                    if (suggestionType instanceof CategoryType) {
                        ((SuggestionTextViewHolder) holder).bindItem(((CategoryType) suggestionType).getCategory().getName());
                        TextView textView = holder.itemView.findViewById(R.id.text);
                        textView.setOnClickListener(view -> {
                            if (null != onCategoryClickListener) {
                                onCategoryClickListener.onCategoryClicked(((CategoryType) suggestionType).getCategory());
                            }
                        });
                    }
                }
                break;

                case SUGGESTED_AUCTION_HOUSE: {
                    if (suggestionType instanceof AuctionHouseType) {
                        ((SuggestionTextViewHolder) holder).bindItem(((AuctionHouseType) suggestionType).getAuctionHouse().getSellerName());
                        TextView textView = holder.itemView.findViewById(R.id.text);
                        textView.setOnClickListener(view -> {
                            if (null != onAuctionHouseClickListener) {
                                onAuctionHouseClickListener.onAuctionHouseClicked(((AuctionHouseType) suggestionType).getAuctionHouse());
                            }
                        });
                    }
                }
                break;

                // This is the last case, so it needs no break.
                case SUGGESTED_ARTIST: {
                    if (suggestionType instanceof ArtistType) {
                        ((SuggestionTextViewHolder) holder).bindItem(((ArtistType) suggestionType).getArtist().getDisplayName());
                        TextView textView = holder.itemView.findViewById(R.id.text);
                        textView.setOnClickListener(view -> {
                            if (null != onArtistClickListener) {
                                onArtistClickListener.onArtistClicked(((ArtistType) suggestionType).getArtist());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Copies the caller's rows, so later edits to the caller's list do not show until this is
     * called again. An empty list clears the adapter. notifyDataSetChanged redraws every row. Only
     * this method is synchronized; the methods that read viewTypes are not.
     */
    public synchronized void setViewTypes(List<SuggestionType> viewTypes) {
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
        this.onKeywordClickListener = onKeywordClickListener;
    }

    public void setOnAuctionHouseClickListener(OnAuctionHouseClickListener onAuctionHouseClickListener) {
        this.onAuctionHouseClickListener = onAuctionHouseClickListener;
    }

    public void setOnArtistClickListener(OnArtistClickListener onArtistClickListener) {
        this.onArtistClickListener = onArtistClickListener;
    }

    /**
     * Widens the row's hashCode to long, so equal rows share an ID; for example, every DividerType
     * gets ID 2. This class never calls setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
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

    /**
     * Lets callers look up the row model at an adapter position, such as the one reported by a
     * touch or scroll callback.
     */
    public SuggestionType getItem(int position) {
        return viewTypes.get(position);
    }


    /**
     * Base row model. Its equals accepts any SuggestionType, so each subclass calls super.equals
     * and then does its own instanceof and payload check. A bare instance keeps identity hashing,
     * and its -1 code falls to the default divider layout.
     */
    public static class SuggestionType {
        @Override
        public boolean equals(Object obj) {
            return obj instanceof SuggestionType;
        }

        public int getViewType() {
            return -1;
        }
    }

    /**
     * A non-clickable section header; equality and hash depend only on the title text.
     */
    public static class TitleType extends SuggestionType {

        private String title;

        public TitleType(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            // super.equals accepts any SuggestionType, so this check is what rejects rows of other
            // kinds. For example, a TitleType and a KeywordType with the same text are unequal
            // here.
            if (!(obj instanceof TitleType)) {
                return false;
            }
            return safeEquals(((TitleType) obj).title, title);
        }

        @Override
        public int hashCode() {
            return hash(title);
        }

        public String getTitle() {
            return title;
        }
        @Override
        public int getViewType() {
            return SUGGESTION_SECTION_TITLE;
        }
    }

    /**
     * Holds no data, so any two dividers are equal.
     */
    public static class DividerType extends SuggestionType {
        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof DividerType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returns the constant 2, so all dividers share one hash.
            return getViewType();
        }

        @Override
        public int getViewType() {
            return SUGGESTION_SECTION_DIVIDER;
        }
    }

    /**
     * Equal when the keyword strings match, nulls included. The click listener receives the raw
     * string.
     */
    public static class KeywordType extends SuggestionType {

        private String keyword;

        public KeywordType(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof KeywordType)) {
                return false;
            }
            return safeEquals(((KeywordType) obj).keyword, keyword);
        }

        @Override
        public int hashCode() {
            return hash(keyword);
        }

        public String getKeyword() {
            return keyword;
        }

        @Override
        public int getViewType() {
            return SUGGESTED_KEYWORD;
        }
    }

    /**
     * Equality and hash delegate to Category's own equals and hashCode, whatever those define. The
     * row shows getName().
     */
    public static class CategoryType extends SuggestionType {

        private Category category;

        public CategoryType(Category category) {
            this.category = category;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof CategoryType)) {
                return false;
            }
            return safeEquals(((CategoryType) obj).category, category);
        }

        @Override
        public int hashCode() {
            return hash(category);
        }

        public Category getCategory() {
            return category;
        }

        @Override
        public int getViewType() {
            return SUGGESTED_CATEGORY;
        }
    }

    /**
     * Compared through Seller's own equals and hashCode. The row shows getSellerName(), and a
     * click passes the whole Seller.
     */
    public static class AuctionHouseType extends SuggestionType {

        private Seller auctionHouse;

        public AuctionHouseType(Seller auctionHouse) {
            this.auctionHouse = auctionHouse;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof AuctionHouseType)) {
                return false;
            }
            return safeEquals(((AuctionHouseType) obj).auctionHouse, auctionHouse);
        }

        @Override
        public int hashCode() {
            return hash(auctionHouse);
        }

        public Seller getAuctionHouse() {
            return auctionHouse;
        }
        @Override
        public int getViewType() {
            return SUGGESTED_AUCTION_HOUSE;
        }
    }

    /**
     * Compared through Artist's own equals and hashCode. The row shows getDisplayName(), and a
     * click passes the whole Artist.
     */
    public static class ArtistType extends SuggestionType {

        private Artist artist;

        public ArtistType(Artist artist) {
            this.artist = artist;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) {
                return false;
            }
            if (!(obj instanceof ArtistType)) {
                return false;
            }
            return safeEquals(((ArtistType) obj).artist, artist);
        }

        @Override
        public int hashCode() {
            return hash(artist);
        }

        public Artist getArtist() {
            return artist;
        }
        @Override
        public int getViewType() {
            return SUGGESTED_ARTIST;
        }
    }

    /**
     * Each callback receives the payload of the clicked row: the keyword string, or the Category,
     * Seller or Artist object it holds.
     */
    public interface OnKeywordClickListener {
        void onKeywordClicked(String keyword);
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(Category category);
    }

    public interface OnAuctionHouseClickListener {
        void onAuctionHouseClicked(Seller seller);
    }

    public interface OnArtistClickListener {
        void onArtistClicked(Artist artist);
    }
}
