/*
 * Binds a home row of tappable search chips laid out horizontally. bindItem copies the given
 * recent searches into the holder's own list, falls back to a fixed list of fourteen popular
 * keyword searches when the given list is empty, stores the click listener weakly, and installs a
 * new HomeRecentSearchesAdapter over the holder's list. Each chip shows the search name, forwards
 * taps to the listener only while it is still reachable, and gets a touch scale effect. A null
 * list leaves the row empty, because the list is cleared and the popular fallback applies only to
 * an empty, non-null list.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeRecentSearchesViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerView recentSearchesRecyclerView;

    /**
     * Null until bindItem runs; the chip click handler checks both this reference and its referent
     * before calling it.
     */
    private WeakReference<HomeAdapter.RecentSearchClickListener> recentSearchClickListener;

    /**
     * Built once per holder through an instance initializer of an anonymous ArrayList; every entry
     * has the KEYWORD type, the same keyword as its first and third arguments, and false as its
     * last.
     */
    private List<RecentSearch> popularSearches = new ArrayList<RecentSearch>() {
        {
            add(new RecentSearch("paintings", RecentSearch.Type.KEYWORD.getType(), "paintings", false));
            add(new RecentSearch("art", RecentSearch.Type.KEYWORD.getType(), "art", false));
            add(new RecentSearch("antiques", RecentSearch.Type.KEYWORD.getType(), "antiques", false));
            add(new RecentSearch("native american", RecentSearch.Type.KEYWORD.getType(), "native american", false));
            add(new RecentSearch("coins", RecentSearch.Type.KEYWORD.getType(), "coins", false));
            add(new RecentSearch("hermes", RecentSearch.Type.KEYWORD.getType(), "hermes", false));
            add(new RecentSearch("rolex", RecentSearch.Type.KEYWORD.getType(), "rolex", false));
            add(new RecentSearch("silver", RecentSearch.Type.KEYWORD.getType(), "silver", false));
            add(new RecentSearch("clocks", RecentSearch.Type.KEYWORD.getType(), "clocks", false));
            add(new RecentSearch("judaica", RecentSearch.Type.KEYWORD.getType(), "judaica", false));
            add(new RecentSearch("chinese", RecentSearch.Type.KEYWORD.getType(), "chinese", false));
            add(new RecentSearch("jade", RecentSearch.Type.KEYWORD.getType(), "jade", false));
            add(new RecentSearch("dolls", RecentSearch.Type.KEYWORD.getType(), "dolls", false));
            add(new RecentSearch("toys", RecentSearch.Type.KEYWORD.getType(), "toys", false));
        }
    };
    /**
     * Holder-owned list that the adapter receives by reference, so the adapter sees whatever
     * bindItem puts here.
     */
    private List<RecentSearch> recentSearches = new ArrayList<>();

    public HomeRecentSearchesViewHolder(View itemView) {
        super(itemView);

        recentSearchesRecyclerView = itemView.findViewById(R.id.recycler_view);
    }

    public void bindItem(List<RecentSearch> recentSearches, HomeAdapter.RecentSearchClickListener listener) {
        // Cleared first so a rebind replaces rather than appends; e.g. binding three searches and
        // then two shows two chips, not five.
        this.recentSearches.clear();
        if(recentSearches != null) {
            this.recentSearches.addAll(recentSearches);
            // Fall back to popular searches when the user has no recent ones
            if(recentSearches.isEmpty()) {
                this.recentSearches.addAll(popularSearches);
            }
        }

        recentSearchClickListener = new WeakReference<>(listener);

        recentSearchesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recentSearchesRecyclerView.getContext(),
                RecyclerView.HORIZONTAL, false);
        recentSearchesRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps the field, not the parameter, so the popular fallback entries are part
        // of its data.
        HomeRecentSearchesAdapter homeRecentSearchesAdapter = new HomeRecentSearchesAdapter(this.recentSearches);
        recentSearchesRecyclerView.setAdapter(homeRecentSearchesAdapter);
        homeRecentSearchesAdapter.notifyDataSetChanged();

    }

    public class HomeRecentSearchesAdapter extends RecyclerView.Adapter<HomeRecentSearchesAdapter.MyViewHolder> {

        /**
         * The same list instance as the outer recentSearches field.
         */
        private List<RecentSearch> recentSearches;

        /**
         * Holds the chip text and the clickable layout that wraps it.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView recentSearchTextView;
            private LinearLayout mainLayout;

            public MyViewHolder(View view) {
                super(view);
                recentSearchTextView = view.findViewById(R.id.recent_search);
                mainLayout = view.findViewById(R.id.main_layout);
            }
        }

        public HomeRecentSearchesAdapter(List<RecentSearch> recentSearchesList) {
            this.recentSearches = recentSearchesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_home_recent_search, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The name shown on the chip comes from getSearchName on the entry at this position.
            final RecentSearch recentSearch = recentSearches.get(position);
            HeapInternal.suppress_android_widget_TextView_setText(holder.recentSearchTextView, recentSearch.getSearchName());

            // The handler captures this position and looks the entry up again when tapped, then
            // passes it to onRecentSearchClicked.
            holder.mainLayout.setOnClickListener(v -> {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Both checks are needed: the reference is null before any bind, and its referent
                // can be cleared once the listener is no longer strongly held.
                if(recentSearchClickListener != null && recentSearchClickListener.get() != null) {
                    recentSearchClickListener.get().onRecentSearchClicked(recentSearches.get(position));
                }
            });

            // mainLayout is passed as both arguments, the same view that takes the click.
            AppUtils.addScaleAnimationOnTouch(holder.mainLayout, holder.mainLayout);
        }

        @Override
        public int getItemCount() {
            // Counts the holder's list, which is empty after a null bind.
            return recentSearches.size();
        }
    }
}
