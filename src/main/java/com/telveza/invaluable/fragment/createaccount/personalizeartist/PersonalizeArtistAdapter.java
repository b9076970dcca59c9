/*
 * Fills a RecyclerView from a flat list of SuggestionType entries, where each entry picks its row
 * kind through getViewType. setViewTypes replaces the list and refreshes the view,
 * onCreateViewHolder inflates a layout for each kind, and onBindViewHolder casts the holder
 * according to that same kind. Follow taps on suggested-artist rows go to the listener set with
 * setOnArtistClickListener. Noteworthy rows report through the HomeAdapter callbacks implemented
 * here: a row tap only hides the keyboard, and a follow tap is forwarded to that same listener.
 * Entries are compared by kind plus artist or title only.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeartist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.home.viewholder.EmptyViewHolder;
import com.telveza.invaluable.fragment.home.viewholder.EvergageArtistViewHolder;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Also acts as the HomeAdapter artist listener, because the noteworthy rows reuse
 * EvergageArtistViewHolder.
 */
public class PersonalizeArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeAdapter.ArtistClickListener {


    /**
     * Row kinds returned by each SuggestionType and by getItemViewType; the base SuggestionType
     * returns -1, which matches none of them.
     */
    public static final int NOTE_WORTHY_ARTIST_TITLE = 1;
    public static final int NOTE_WORTHY_ARTIST = 2;
    public static final int SUGGESTED_ARTIST_TITLE = 3;
    public static final int SUGGESTED_ARTIST = 4;
    public static final int SUGGESTED_ARTIST_NO_RESULTS = 5;


    private Context context;
    /**
     * The adapter owns this list; setViewTypes copies entries into it, and the caller's list is
     * never stored.
     */
    private List<SuggestionType> viewTypes = new ArrayList<>();
    /**
     * May be null; both follow paths check for null before calling it.
     */
    private ArtistClickListener onArtistClickListener;

    public PersonalizeArtistAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        // Any other value, such as the base type's -1, falls to default and gets the divider
        // layout, which binding then leaves untouched.
        switch (viewType){
            case NOTE_WORTHY_ARTIST_TITLE:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_artist_noteworthy_title, viewGroup, false);
                return new EmptyViewHolder(v);
            case NOTE_WORTHY_ARTIST:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_evergage_artist, viewGroup, false);
                return new EvergageArtistViewHolder(v);
            case SUGGESTED_ARTIST_NO_RESULTS:
                v= LayoutInflater.from(context).inflate(R.layout.view_holder_no_results,viewGroup,false);
                return new EmptyViewHolder(v);
            case SUGGESTED_ARTIST_TITLE:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_seller_section_header, viewGroup, false);
                return new EmptyViewHolder(v);
            case SUGGESTED_ARTIST:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_personalize_artist, viewGroup, false);
                return new PersonalizeArtistViewHolder(v);
            default:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_search_suggestion_divider, viewGroup, false);
                return new EmptyViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Guards against a stale position, e.g. a bind for position 5 arriving after setViewTypes
        // shrank the list to 3 entries.
        if (position < 0 || position >= viewTypes.size()) {
            return;
        }

        // getViewType gives the same value that getItemViewType returned, so each cast below
        // matches the holder created for it; for example, a SuggestedArtistType gives 4, which
        // inflates a PersonalizeArtistViewHolder.
        SuggestionType type = viewTypes.get(position);
        switch (type.getViewType()) {
            case NOTE_WORTHY_ARTIST_TITLE:
                // Tapping the title area dismisses the keyboard
                viewHolder.itemView.findViewById(R.id.main_layout).setOnClickListener(view -> {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The keyboard is hidden only when the context is an Activity.
                    if (context != null && context instanceof Activity) {
                        AppUtils.hideKeyboard((Activity) context);
                    }
                });
                break;

            case NOTE_WORTHY_ARTIST:
                // The instanceof check binds only real NoteworthyArtistType entries, and it passes
                // this adapter as the listener for their taps.
                if (type instanceof NoteworthyArtistType) {
                    ((EvergageArtistViewHolder) viewHolder).bind(((NoteworthyArtistType) type).getArtist(), LotsSectionType.NOTEWORTHY_ARTISTS, this);
                }
                break;

            case SUGGESTED_ARTIST:
                if (type instanceof SuggestedArtistType) {
                    ((PersonalizeArtistViewHolder)viewHolder).bind(((SuggestedArtistType)type).getArtist(), onArtistClickListener);
                }
                break;

            case SUGGESTED_ARTIST_TITLE:
                if (type instanceof SuggestedArtistTitleType) {
                    TextView sectionNameTextView = viewHolder.itemView.findViewById(R.id.section_title);
                    HeapInternal.suppress_android_widget_TextView_setText(sectionNameTextView, ((SuggestedArtistTitleType) type).getTitle());
                }
                break;



            default:

        }

    }


    /**
     * Clears the list and then copies the new entries, so later changes to the caller's list do
     * not show until the next call; a null argument throws from addAll after the old entries are
     * already gone.
     */
    public synchronized void setViewTypes(List<SuggestionType> viewTypes){
        this.viewTypes.clear();
        this.viewTypes.addAll(viewTypes);
        // Rebinds every row, because no per-item change information is kept.
        notifyDataSetChanged();
    }

    public void setOnArtistClickListener(ArtistClickListener onArtistClickListener) {
        this.onArtistClickListener = onArtistClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, so two SuggestedArtistType entries for the same
        // artist get the same id whatever their followed flag is.
        return viewTypes.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike onBindViewHolder, this method has no bounds check, so a position outside the list
        // throws IndexOutOfBoundsException.
        return viewTypes.get(position).getViewType();
    }

    public SuggestionType getItem(int position) {
        return viewTypes.get(position);
    }



    @Override
    public void onArtistClicked(Artist lot, LotsSectionType type) {
        // Called when a noteworthy row is tapped; it casts the context to Activity and only hides
        // the keyboard.
        AppUtils.hideKeyboard((Activity) context);
    }

    @Override
    public void onArtistFollowButtonClicked(Artist lot, boolean isFollowed) {
        // Passes noteworthy follow taps to the same listener the suggested rows use, so the caller
        // handles both row kinds through one callback.
        if (onArtistClickListener != null) {
            onArtistClickListener.onArtistClicked(lot, isFollowed);
        }
    }

    /**
     * When the call comes from a suggested row, isFollowed is the artist's state after the tap has
     * toggled it.
     */
    public interface ArtistClickListener {
        void onArtistClicked(Artist artist, boolean isFollowed);
    }

    //SuggestionType

    public static class SuggestionType {
        public int getViewType() {
            return -1;
        }

        @Override
        public boolean equals(Object o) {
            // The base check accepts any SuggestionType; each subclass then narrows the match to
            // its own class and its own data.
            return o instanceof SuggestionType;
        }
    }

    public static class NoteworthyArtistTitleType extends SuggestionType {
        @Override
        public int getViewType() {
            return NOTE_WORTHY_ARTIST_TITLE;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof NoteworthyArtistTitleType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Every instance hashes the same constant string; Arrays.hashCode over one element
            // gives 31 plus that string's hash.
            return hash("NOTE_WORTHY_ARTIST_TITLE");
        }
    }

    public static class NoteworthyArtistType extends SuggestionType {
        private Artist artist;
        private boolean followed;

        public NoteworthyArtistType(Artist artist, boolean followed) {
            this.artist = artist;
            this.followed = followed;
        }

        public boolean isFollowed() {
            return followed;
        }

        public Artist getArtist() {
            return artist;
        }

        @Override
        public int getViewType() {
            return NOTE_WORTHY_ARTIST;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof NoteworthyArtistType)) return false;
            // The followed flag is left out, so two entries for the same artist with different
            // flags are equal.
            return safeEquals(((NoteworthyArtistType)obj).artist, artist);
        }

        @Override
        public int hashCode() {
            // For a single element this is 31 + artist.hashCode(), or 31 when artist is null,
            // which stays consistent with the equals above.
            return hash(artist);
        }
    }

    public static class SuggestedArtistTitleType extends SuggestionType {
        private String title;

        public SuggestedArtistTitleType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return SUGGESTED_ARTIST_TITLE;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof SuggestedArtistTitleType)) return false;
            // Titles are compared with null safety, so two entries with null titles are equal.
            return safeEquals(((SuggestedArtistTitleType)obj).title, title);
        }

        @Override
        public int hashCode() {
            return hash(title);
        }
    }

    public static class SuggestedArtistType extends SuggestionType {
        private Artist artist;
        private boolean followed;

        public SuggestedArtistType(Artist artist, boolean followed) {
            this.artist = artist;
            this.followed = followed;
        }

        public boolean isFollowed() {
            return followed;
        }

        public Artist getArtist() {
            return artist;
        }

        @Override
        public int getViewType() {
            return SUGGESTED_ARTIST;
        }

        @Override
        public boolean equals(Object obj) {
            if (!super.equals(obj)) return false;
            if (!(obj instanceof SuggestedArtistType)) return false;
            return safeEquals(((SuggestedArtistType)obj).artist, artist);
        }

        @Override
        public int hashCode() {
            return hash(artist);
        }
    }

        public static class SuggestedArtistNoResultsType extends SuggestionType {
        @Override
        public int getViewType() {
            return SUGGESTED_ARTIST_NO_RESULTS;
        }

        @Override
        public boolean equals(Object obj) {
            // Any two no-results entries are equal, because they carry no data.
            if (!super.equals(obj)) return false;
            if (!(obj instanceof SuggestedArtistNoResultsType)) return false;
            return true;
        }
    }    private static int hash(Object... objects) {
        // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that
        // element's hash, using 0 for null.
        return Arrays.hashCode(objects);
    }
    public static boolean safeEquals(Object a, Object b) {
        // Returns true when both values are null and false when only a is null; otherwise it uses
        // a.equals(b).
        return a == null ? b == null : Objects.equals(a, b);
    }
}
