/*
 * Shows the items a user follows in one section (keywords, categories, sellers or artists) as
 * toggleable pills, and on save unfollows every pill left unselected. The caller sets the section,
 * the total count and any items already loaded before initialize runs. initialize then either
 * shows those items or, when fewer than the total are present, reloads from page 0. Pages of
 * PAGE_SIZE items come from the async service, are converted to FollowingItem objects, appended to
 * followingItems and turned into pill rows in viewTypes, which is copied into the adapter. An
 * endless scroll listener asks for more pages until the total is reached, and requestGeneration
 * makes responses from superseded loads be ignored.
 */
package com.telveza.invaluable.fragment.myinvaluable.following;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.response.following.FollowingCategory;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.following.FollowingSeller;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.LotsSectionType;
import com.telveza.invaluable.listener.BaseEndlessListener;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class EditFollowingFragment extends BaseFragment implements EditFollowingAdapter.EditFollowingPillClickListener {

    /**
     * Items requested per page. PAGE_START is the first page number and is used by every full
     * reload.
     */
    private final int PAGE_SIZE = 50;
    private int PAGE_START = 0;

    @BindView(R.id.pull_to_refresh)
    protected SwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.cancel_edit_following_button)
    protected TextView cancelButton;
    @BindView(R.id.save_following_button)
    protected TextView saveButton;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    private EditFollowingAdapter adapter;
    private EditFollowingEndlessScrollListener listener;
    private LotsSectionType lotsSectionType;
    /**
     * Total number of followed items in the section. initialize backs out when it is not positive,
     * and paging stops once followingItems reaches it.
     */
    private int totalCount;
    /**
     * Raw server objects for each section; only the list matching lotsSectionType is used. They
     * are seeded by the setters and cleared on every reload from page 0.
     */
    private final List<FollowingKeyword> followingKeywords = new ArrayList<>();
    private final List<FollowingCategory> followingCategories = new ArrayList<>();
    private final List<FollowingSeller> followingSellers = new ArrayList<>();
    private final List<Artist> followingArtists = new ArrayList<>();
    /**
     * Converted items across all loaded pages. Their selected flags, changed by onPillClicked,
     * decide what save unfollows.
     */
    private List<FollowingItem> followingItems = new ArrayList<>();
    /**
     * Rows shown in the adapter: one header followed by one pill per loaded item, appended page by
     * page.
     */
    private List<EditFollowingAdapter.BaseType> viewTypes = new ArrayList<>();

    private String headerText = "";
    /**
     * Counter increased by each full reload. Callbacks compare it with the value they captured so
     * they can drop responses from an earlier load.
     */
    private int requestGeneration;

    @OnClick(R.id.cancel_edit_following_button)
    protected void dismiss() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.save_following_button)
    protected void save() {
        // Items whose pill is not selected are unfollowed. If every item is still selected there
        // is nothing to send, and the screen just closes.
        List<FollowingItem> toUnfollow = getItemsToUnfollow();
        if (toUnfollow.isEmpty()) {
            dismiss();
            return;
        }

        // Both buttons are disabled while the request runs, so save cannot be sent twice and the
        // screen cannot be closed midway.
        saveButton.setEnabled(false);
        cancelButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        asyncService.unfollowItems(lotsSectionType, toUnfollow, new ApiCallback() {
            @Override
            public void onSuccess(Object objectToReturn) {
                if (getActivity() != null) {
                    // Listeners registered for FollowingItemsEdited are told which section changed
                    // before the screen closes.
                    subscriptionService.notifySubscribers(Interfaces.FollowingItemsEdited.class, lotsSectionType);
                    dismiss();
                }
            }

            @Override
            public void onError(Exception exception) {
                // On failure the screen reloads from page 0, so the list shows what the server
                // still follows; the progress bar is hidden again once that reload updates the
                // list.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    saveButton.setEnabled(true);
                    cancelButton.setEnabled(true);
                    pullToRefresh();
                    AppUtils.showAlert(getActivity(), "", "Something went wrong. Please try unfollowing again.");
                }
            }
        });
    }

    protected void initialize() {
        // Must run after the setters. Without a section, or with a total that is not positive, the
        // screen closes at once.
        if (lotsSectionType != null && totalCount > 0) {
            pullToRefreshView.setColorSchemeResources(R.color.inv_progress_color);
            pullToRefreshView.setOnRefreshListener(() -> pullToRefresh());

            // Sets the title and header text for the section and converts the items passed in
            // through the matching setter into followingItems.
            switch (lotsSectionType) {
                case KEYWORDS:
                    HeapInternal.suppress_android_widget_TextView_setText(titleTextView,getString(R.string.edit_keywords));
                    headerText = getString(R.string.edit_keywords_info);
                    followingItems.addAll(getFollowingKeywords(followingKeywords));
                    break;
                case CATEGORIES:
                    HeapInternal.suppress_android_widget_TextView_setText(titleTextView,getString(R.string.edit_categories));
                    headerText = getString(R.string.edit_categories_info);
                    followingItems.addAll(getFollowingCategories(followingCategories));
                    break;
                case SELLERS:
                    HeapInternal.suppress_android_widget_TextView_setText(titleTextView,getString(R.string.edit_sellers));
                    headerText = getString(R.string.edit_sellers_info);
                    followingItems.addAll(getFollowingSellers(followingSellers));
                    break;
                case ARTISTS:
                    HeapInternal.suppress_android_widget_TextView_setText(titleTextView, getString(R.string.edit_artists));
                    headerText = getString(R.string.edit_artists_info);
                    followingItems.addAll(getFollowingArtists(followingArtists));
                    break;
            }

            adapter = new EditFollowingAdapter(getActivity());
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            recyclerView.setLayoutManager(layoutManager);
            // The scroll listener is created here and pullToRefresh calls reset on it, so no
            // reload may start before this line.
            listener = new EditFollowingEndlessScrollListener(getActivity(), recyclerView);
            recyclerView.addOnScrollListener(listener);
            // Example: with a total of 120 and 50 items handed in, a reload from page 0 clears
            // those 50 and fetches them again; with all 120 handed in, they are shown directly.
            if (followingItems.size() < totalCount) {
                pullToRefresh();
            } else {
                updateRecyclerView(followingItems);
            }
            fireBaseAnalyticsService.trackEvent("edit_following_page_open", new Bundle());
        } else {
            getActivity().onBackPressed();
        }
    }

    private void pullToRefresh() {
        // Starts a full reload. The new generation makes pending page callbacks ignore their
        // results, and all loaded state is cleared so the first page rebuilds the list with a
        // fresh header.
        requestGeneration++;
        listener.reset();
        viewTypes.clear();
        followingItems.clear();
        followingKeywords.clear();
        followingCategories.clear();
        followingSellers.clear();
        followingArtists.clear();
        getFollowingItems(PAGE_START, null);
    }

    private void updateRecyclerView(List<FollowingItem> items) {
        if (recyclerView == null) {
            return;
        }
        // An empty list means this is the first page of a load, so the header row goes first.
        if (viewTypes.isEmpty()) {
            viewTypes.add(new EditFollowingAdapter.FollowingHeaderType(headerText));
        }

        // All ProgressItemType instances are equal, so this new one matches any progress row
        // present in the list.
        EditFollowingAdapter.ProgressItemType progressItemType = new EditFollowingAdapter.ProgressItemType();
        if (viewTypes.contains(progressItemType)) {
            viewTypes.remove(progressItemType);
        }

        // Only the items passed in are appended, since rows from earlier pages are already in
        // viewTypes.
        for (FollowingItem item : items) {
            viewTypes.add(new EditFollowingAdapter.FollowingPillType(item));
        }
        // The adapter copies viewTypes and replaces its own rows, which also drops a spinner row
        // added by addSpinnerToTheBottom.
        adapter.setViewTypes(viewTypes);
        progressBar.setVisibility(View.GONE);
        pullToRefreshView.setRefreshing(false);
    }

    private void getFollowingItems(int page, ApiCallback callback) {
        // Page 0 starts from nothing, so raw lists left over from the setters or from earlier
        // pages are cleared.
        if (page == 0) {
            followingKeywords.clear();
            followingCategories.clear();
            followingSellers.clear();
            followingArtists.clear();
        }
        // Captures the generation at request time; a pullToRefresh before the response arrives
        // makes this request stale.
        final int generation = requestGeneration;
        ApiCallback followingItemsCallback = new ApiCallback() {
            @Override
            public void onError(Exception exception) {
                if (generation != requestGeneration) {
                    return;
                }
                // Errors still release the scroll listener and end the refresh state; passing an
                // empty list adds no pills.
                if (callback != null) {
                    callback.onBackgroundFinished();
                }
                updateRecyclerView(new ArrayList<>());
            }

            @Override
            public void onSuccess(Object responseObject) {
                if (generation != requestGeneration) {
                    return;
                }
                // Only List responses are processed. For any other response, neither the list nor
                // the scroll callback is updated.
                if (responseObject != null && responseObject instanceof List) {
                    // This local list holds only this page; the field of the same name is reached
                    // through EditFollowingFragment.this.
                    List<FollowingItem> followingItems = new ArrayList<>();
                    switch (lotsSectionType) {
                        case KEYWORDS:
                            followingKeywords.addAll((List<FollowingKeyword>) responseObject);
                            followingItems.addAll(getFollowingKeywords((List<FollowingKeyword>) responseObject));
                            break;
                        case CATEGORIES:
                            followingCategories.addAll((List<FollowingCategory>) responseObject);
                            followingItems.addAll(getFollowingCategories((List<FollowingCategory>) responseObject));
                            break;
                        case SELLERS:
                            followingSellers.addAll((List<FollowingSeller>) responseObject);
                            followingItems.addAll(getFollowingSellers((List<FollowingSeller>) responseObject));
                            break;
                        case ARTISTS:
                            followingArtists.addAll((List<Artist>) responseObject);
                            followingItems.addAll(getFollowingArtists((List<Artist>) responseObject));
                            break;
                    }

                    EditFollowingFragment.this.followingItems.addAll(followingItems);
                    updateRecyclerView(followingItems);
                    if (callback != null) {
                        callback.onBackgroundFinished();
                    }
                }
            }
        };
        switch (lotsSectionType) {
            case KEYWORDS:
                asyncService.getFollowingKeywordsWithLots(page, PAGE_SIZE, false, followingItemsCallback);
                break;
            case CATEGORIES:
                asyncService.getFollowingCategoriesWithLots(page, PAGE_SIZE, false, followingItemsCallback);
                break;
            case SELLERS:
                asyncService.getFollowingSellersWithLots(page, PAGE_SIZE, false, followingItemsCallback);
                break;
            case ARTISTS:
                asyncService.getFollowingArtistsWithLots(page, PAGE_SIZE, false, followingItemsCallback);
                break;
        }
    }

    /**
     * Keyword ids are numbers stored as strings, and the title comes from FollowingFragment's
     * formatting.
     */
    private List<FollowingItem> getFollowingKeywords(List<FollowingKeyword> followingKeywords) {
        List<FollowingItem> followingItems = new ArrayList<>();
        for (FollowingKeyword followingKeyword : followingKeywords) {
            followingItems.add(new FollowingItem(FollowingFragment.getFollowingKeywordTitle(followingKeyword), String.valueOf(followingKeyword.getKeywordID())));
        }
        return followingItems;
    }

    /**
     * Categories are keyed by categoryRef and titled by categoryName.
     */
    private List<FollowingItem> getFollowingCategories(List<FollowingCategory> followingCategories) {
        List<FollowingItem> followingItems = new ArrayList<>();
        for (FollowingCategory followingCategory : followingCategories) {
            followingItems.add(new FollowingItem(followingCategory.categoryName, followingCategory.categoryRef));
        }
        return followingItems;
    }

    /**
     * Sellers are keyed by houseRef and titled by corpName.
     */
    private List<FollowingItem> getFollowingSellers(List<FollowingSeller> followingSellers) {
        List<FollowingItem> followingItems = new ArrayList<>();
        for (FollowingSeller followingSeller : followingSellers) {
            followingItems.add(new FollowingItem(followingSeller.corpName, followingSeller.houseRef));
        }
        return followingItems;
    }

    /**
     * Artists are keyed by artistRef and titled by their display name.
     */
    private List<FollowingItem> getFollowingArtists(List<Artist> followingArtists) {
        List<FollowingItem> followingItems = new ArrayList<>();
        for (Artist followingArtist : followingArtists) {
            followingItems.add(new FollowingItem(followingArtist.getDisplayName(), followingArtist.getArtistRef()));
        }
        return followingItems;
    }

    public void setLotsSectionType(LotsSectionType lotsSectionType) {
        this.lotsSectionType = lotsSectionType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The setters add to the existing lists rather than replacing them. They only have an effect
     * when called before initialize.
     */
    public void setFollowingKeywords(List<FollowingKeyword> followingKeywords) {
        this.followingKeywords.addAll(followingKeywords);
    }

    public void setFollowingCategories(List<FollowingCategory> followingCategories) {
        this.followingCategories.addAll(followingCategories);
    }

    public void setFollowingSellers(List<FollowingSeller> followingSellers) {
        this.followingSellers.addAll(followingSellers);
    }

    public void setFollowingArtists(List<Artist> followingArtists) {
        this.followingArtists.addAll(followingArtists);
    }

    private void addSpinnerToTheBottom() {
        // The spinner goes straight into the adapter's own list, not into viewTypes, so the next
        // setViewTypes removes it.
        if (recyclerView != null) {
            // Keep the scroll position while the progress item is appended
            Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
            adapter.insert(new EditFollowingAdapter.ProgressItemType());
            recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Example: with three loaded items and the second deselected, the result holds only the second
     * item.
     */
    private List<FollowingItem> getItemsToUnfollow() {
        List<FollowingItem> toUnfollow = new ArrayList<>();
        for (FollowingItem item : followingItems) {
            if (!item.isSelected()) {
                toUnfollow.add(item);
            }
        }
        return toUnfollow;
    }

    @Override
    public void onPillClicked(FollowingItem followingItem, boolean isSelected) {
        // Matches by id rather than by object, since pills may hold different FollowingItem
        // instances; only the first item with that id is updated.
        for (FollowingItem item : followingItems) {
            if (item.getFollowingItemId().equals(followingItem.getFollowingItemId())) {
                item.setSelected(isSelected);
                break;
            }
        }
    }

    /**
     * Hook the scroll listener uses to fetch a page; being protected, a subclass can change how
     * pages are fetched.
     */
    protected void getNextPage(int page, ApiCallback callback) {
        getFollowingItems(page, callback);
    }

    public class EditFollowingEndlessScrollListener extends BaseEndlessListener {
        /**
         * Clears the inherited loading flag once a page has been handled, so the next scroll can
         * trigger another load.
         */
        private ApiCallback callback = new ApiCallback() {
            @Override
            public void onBackgroundFinished() {
                loading = false;
            }
        };

        private EditFollowingEndlessScrollListener(Context context, RecyclerView recyclerView) {
            super(context, recyclerView, 0);
        }

        @Override
        public void loadNextPage() {
            if (recyclerView == null) {
                loading = false;
                return;
            }
            // Loads more only while fewer items than the total are present. With a total of 120
            // and pages of 50, sizes 50 and 100 lead to further requests, and 120 stops paging.
            // lastLoadedPage is increased before it is used as the page number.
            if (totalCount >= 0 && followingItems.size() < totalCount) {
                addSpinnerToTheBottom();
                getNextPage(++lastLoadedPage, callback);
            }
        }
    }
}
