/*
 * A search-input screen that offers live suggestions as the user types and keeps a database-backed
 * list of recent searches. initViews sets things up: it focuses the field, moves any old
 * preference-stored searches into the database or loads them, wires the keyboard search action,
 * starts fetching cached keyword and category lists, and builds the suggestions list.
 * getAuctionHouseMatching runs an async seller lookup for the current text and then rebuilds a
 * sectioned list of keyword, category and seller matches. Choosing a keyword, category or seller
 * records a RecentSearch, hides the keyboard and hands off to MainActivity. The text in
 * searchEditText is the shared input that both the filters and the stale-response check read.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.database.AppDatabase;
import com.telveza.invaluable.database.model.RecentSearch;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.search.manualsearchinput.adapter.SuggestionsAdapter;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManualSearchInputFragment extends BaseFragment {

    protected TextView noSearchesText;
    protected ListView listView;
    protected LinearLayout recentSearchesLayout;
    protected TextView clearSearchHistory;
    protected RecyclerView suggestionsRecyclerView;
    protected ImageView clearSearchTextButton;
    protected EditText searchEditText;

    /**
     * Caps each suggestion section at four entries, and is also sent as the result limit for the
     * remote seller lookup.
     */
    private final int MAX_ITEMS_PER_SECTION = 4;
    private final List<RecentSearch> recentSearches = new ArrayList<>();
    private SuggestionsAdapter suggestionsAdapter;
    /**
     * Set through setCurrentSearchString before initViews runs; a non-empty value is written back
     * into the field there.
     */
    private String currentSearchString = "";
    /**
     * The only suggestion source filled asynchronously; keyword and category matches are
     * recomputed from subscriptionService on every rebuild.
     */
    private List<Seller> auctionHouseSuggestions = new ArrayList<>();

    protected void getAuctionHouseMatching() {
        if (searchEditText == null)
            return;

        final String userInputText = searchEditText.getText().toString();

        // The clear button is shown only while there is text to clear.
        clearSearchTextButton.setVisibility(userInputText.isEmpty() ? View.GONE : View.VISIBLE);

        // Empty input sends no request; clearing the sellers and rebuilding leaves every section
        // empty, because the keyword and category filters also return nothing for empty text, so
        // the recent-searches layout comes back.
        if (userInputText.isEmpty()) {
            auctionHouseSuggestions.clear();
            updateSuggestionsRecyclerView();
            return;
        }

        asyncService.searchAuctionHouseByName(userInputText, MAX_ITEMS_PER_SECTION, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if (getActivity() != null && !getActivity().isFinishing() && ManualSearchInputFragment.this.isAdded() && !ManualSearchInputFragment.this.isDetached() && responseObject != null) {
                    List<Seller> auctionHouses = (List<Seller>)responseObject;

                    // Only set if the search input has not changed since request started
                    if (searchEditText != null && userInputText.equals(searchEditText.getText().toString())) {
                        // For example, if "ant" is sent and the field reads "anti" when the reply
                        // arrives, the "ant" sellers are dropped and the previous list stays.
                        auctionHouseSuggestions.clear();
                        auctionHouseSuggestions.addAll(auctionHouses);
                    }
                }
            }

            // The rebuild runs here, not in onSuccess, so keyword and category sections refresh
            // even when no seller list was applied.
            @Override
            public void onBackgroundFinished() {
                if (getActivity() != null && !getActivity().isFinishing() && ManualSearchInputFragment.this.isAdded()) {
                    updateSuggestionsRecyclerView();
                }
            }
        });
    }

    /**
     * Returns false so the touch is not reported as consumed; it only dismisses the keyboard.
     */
    protected boolean suggestionsRecyclerViewTouched() {
        AppUtils.hideKeyboard(getActivity());
        return false;
    }

    /**
     * Also rerun by removeAllRecentSearches, so each step here must tolerate running again on an
     * existing view.
     */
    protected void initViews() {
        searchEditText.requestFocus();
        AppUtils.showKeyboard(getActivity(), searchEditText);

        // The cursor is moved to the end so restored text can be extended directly.
        if (currentSearchString != null && !currentSearchString.isEmpty()) {
            searchEditText.setText(currentSearchString);
            searchEditText.setSelection(searchEditText.getText().length());
        }

        // When old entries exist, they are moved into the database, and loadRecentSearches is not
        // called in that branch.
        List<String> oldSharedPrefRecentSearches = this.getOldSharedPrefRecentSearches();
        if (!oldSharedPrefRecentSearches.isEmpty()) {
            this.migrateSharedPrefToDatabase(oldSharedPrefRecentSearches);
        } else {
            this.loadRecentSearches();
        }

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {

            // Returns true only when the search action is handled; other actions go on to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && isAdded() && !isDetached() && this.searchEditText != null) {
                search(searchEditText.getText().toString());
                return true;
            }

            return false;
        });

        // The fetches use a null callback, so suggestions only pick up the new lists the next time
        // updateSuggestionsRecyclerView runs.
        getSearchSuggestionKeywordsAndCategories();
        setupSuggestionsRecyclerView();
    }

    /**
     * A new adapter and click listener are created on every call; an empty list hides the list
     * view and shows the "no searches" text instead.
     */
    protected void updateRecentSearchesListView(List<RecentSearch> recentSearches) {

        if (noSearchesText == null)
            return;

        noSearchesText.setVisibility(recentSearches.size() > 0 ? View.GONE : View.VISIBLE);
        clearSearchHistory.setVisibility(recentSearches.size() > 0 ? View.VISIBLE : View.GONE);

        if (recentSearches.size() > 0) {
            RecentSearchesAdapter itemsAdapter = new RecentSearchesAdapter(getContext(), recentSearches);
            listView.setAdapter(itemsAdapter);
            itemsAdapter.notifyDataSetChanged();

            listView.setOnItemClickListener((parent, view, position, id) -> {

                // Guards against a position outside the list captured by this listener.
                if (position < 0 || position >= recentSearches.size())
                    return;

                final RecentSearch selectedSearch = recentSearches.get(position);

                // A stored seller keeps only its ref as the value, so the full Seller is fetched
                // before searchAuctionHouse, which needs the object.
                if (selectedSearch.getSearchType() == RecentSearch.Type.HOUSE.getType()) {
                    asyncService.getAuctionHouseOrGallery(selectedSearch.getSearchValue(), new ApiCallback() {
                        @Override
                        public void onSuccess(Object responseObject) {
                            // isVisible drops replies that arrive after the screen has gone from
                            // view.
                            if (getActivity() != null && !getActivity().isFinishing() && isVisible() && responseObject != null && responseObject instanceof Seller) {
                                Seller seller = (Seller)responseObject;
                                searchAuctionHouse(seller);
                            }
                        }
                    });
                } else if (selectedSearch.getSearchType() == RecentSearch.Type.CATEGORY.getType()) {
                    // The category is rebuilt from the stored name and ref alone.
                    searchCategory(new Category(selectedSearch.getSearchName(), selectedSearch.getSearchValue()));
                } else {
                    search(selectedSearch.getSearchName());
                }
            });
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }


    /**
     * Must run before any rebuild, because updateSuggestionsRecyclerView writes into
     * suggestionsAdapter.
     */
    private void setupSuggestionsRecyclerView() {

        suggestionsAdapter = new SuggestionsAdapter(getActivity());
        suggestionsAdapter.setOnKeywordClickListener(keyword -> search(keyword));
        suggestionsAdapter.setOnCategoryClickListener(category -> {
            if (category != null) {
                searchCategory(category);
            }
        });
        suggestionsAdapter.setOnAuctionHouseClickListener(auctionHouse -> {
            FragmentActivity activity = getActivity();
            // Seller clicks act only when the host is MainActivity, because searchAuctionHouse
            // casts to it.
            if (activity != null && activity instanceof MainActivity) {
                if (auctionHouse != null) {
                    searchAuctionHouse(auctionHouse);
                }
            }
        });

        suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestionsRecyclerView.setAdapter(suggestionsAdapter);
    }

    /**
     * Flattens the three sections into one typed list, each with a title, and puts a divider only
     * between two non-empty sections. For example, no keywords, two categories and one seller give
     * Title, Category, Category, Divider, Title, Seller, which is six rows.
     */
    private void updateSuggestionsRecyclerView() {
        List<SuggestionsAdapter.SuggestionType> suggestionTypes = new ArrayList<>();

        List<String> keywordSuggestions = getSearchKeywordSuggestions();
        List<Category> categorySuggestions = getSearchCategorySuggestions();

        if (!keywordSuggestions.isEmpty()) {
            suggestionTypes.add(new SuggestionsAdapter.TitleType(getString(R.string.suggested_searches)));
            for (String keyword : keywordSuggestions) {
                suggestionTypes.add(new SuggestionsAdapter.KeywordType(keyword));
            }
        }

        if (!categorySuggestions.isEmpty()) {
            if (!suggestionTypes.isEmpty()) {
                suggestionTypes.add(new SuggestionsAdapter.DividerType());
            }
            suggestionTypes.add(new SuggestionsAdapter.TitleType(getString(R.string.suggested_categories)));
            for (Category category : categorySuggestions) {
                suggestionTypes.add(new SuggestionsAdapter.CategoryType(category));
            }
        }

        if (auctionHouseSuggestions != null && !auctionHouseSuggestions.isEmpty()) {
            if (!suggestionTypes.isEmpty()) {
                suggestionTypes.add(new SuggestionsAdapter.DividerType());
            }
            suggestionTypes.add(new SuggestionsAdapter.TitleType(getString(R.string.suggested_sellers)));
            for (Seller auctionHouse : auctionHouseSuggestions) {
                suggestionTypes.add(new SuggestionsAdapter.AuctionHouseType(auctionHouse));
            }
        }

        suggestionsAdapter.setViewTypes(suggestionTypes);

        // Suggestions and recent searches take turns: exactly one of the two is visible.
        suggestionsRecyclerView.setVisibility(suggestionTypes.isEmpty() ? View.GONE : View.VISIBLE);
        recentSearchesLayout.setVisibility(suggestionTypes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty text and hosts that are not MainActivity are ignored. Otherwise the keyword is
     * tracked, saved as a KEYWORD recent search with name equal to value, and the overlay closes.
     */
    private void search(String newSearchString) {
        FragmentActivity activity = getActivity();

        if (!TextUtils.isEmpty(newSearchString) && activity != null && activity instanceof MainActivity) {
            trackSearchKeyword(newSearchString);
            addRecentSearch(new RecentSearch(newSearchString, RecentSearch.Type.KEYWORD.getType(), newSearchString, false));
            AppUtils.hideKeyboard(getActivity());

            subscriptionService.setCurrentManualSearchString(newSearchString);
            // If a results screen is already added, only the shared current search string is
            // updated and no new screen is opened.
            if (!subscriptionService.isSearchResultsScreenAdded()) {
                ((MainActivity)activity).showSearchResultsScreen(newSearchString, "");
            }
            ((MainActivity) activity).closeOverLay();
        }
    }

    /**
     * A level of "SUPER", matched without regard to case, makes a top-level category from the ref
     * alone; any other level makes a custom category from both the name and the ref.
     */
    private void searchCategory(Category searchCategory) {
        final boolean markRecentAsTopLevel = searchCategory.getCategoryLevel().equalsIgnoreCase("SUPER");
        final SearchCategory category = markRecentAsTopLevel
                ? SearchCategory.getSuperCategory(searchCategory.getRef())
                : SearchCategory.getCustomCategory(searchCategory.getName(), searchCategory.getRef());

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            addRecentSearch(new RecentSearch(searchCategory.getName(), RecentSearch.Type.CATEGORY.getType(), searchCategory.getRef(), false));
            AppUtils.hideKeyboard(getActivity());
            ((MainActivity) activity).closeOverLay();

            // The typed text is passed along with the category to the results screen.
            final String currentSearchString = this.searchEditText.getText().toString();
            // Only the top-level path also records the category in subscriptionService before it
            // opens results.
            if (markRecentAsTopLevel) {
                subscriptionService.setCurrentSearchCategory(category, false);
                ((BaseActivity)activity).showSearchCategoryResults(currentSearchString, category);
            } else {
                ((BaseActivity)activity).showSearchSubCategoryResults(currentSearchString, category, false);
            }
        }
    }

    /**
     * Casts getActivity to MainActivity without checking it, so callers must ensure that host; the
     * recent entry stores the seller name and ref.
     */
    private void searchAuctionHouse(Seller auctionHouse) {
        addRecentSearch(new RecentSearch(auctionHouse.getSellerName(), RecentSearch.Type.HOUSE.getType(), auctionHouse.getSellerRef(), false));
        AppUtils.hideKeyboard(getActivity());

        subscriptionService.setCurrentAuctionHouse(auctionHouse);
        ((MainActivity) getActivity()).closeOverLay();
        final String currentSearchString = this.searchEditText.getText().toString();
        ((MainActivity)getActivity()).showAuctionHousePageScreen(currentSearchString, auctionHouse);
    }

    protected void cancel() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
    }

    protected void clearEditText() {
        searchEditText.setText("");
    }

    protected void searchIconClicked() {
        search(searchEditText.getText().toString());
    }

    protected void clearSearchHistory() {
        removeAllRecentSearches();
    }

    private void trackSearchKeyword(String keyword) {
        final Bundle params = new Bundle();
        params.putString("inv_search_keyword", keyword);

        fireBaseAnalyticsService.trackEvent("search", params);
        facebookAnalyticsService.logSearchedEvent(keyword, true);
    }

    /**
     * Reads the older preference format of one ";"-separated string. For example, "lamp;;vase"
     * yields [lamp, vase], because empty pieces are skipped.
     */
    private List<String> getOldSharedPrefRecentSearches() {
        List<String> recentSearches = new ArrayList<>();

        final String delimitedRecentSearches = prefs.recentSearches().get();
        if (delimitedRecentSearches != null) {
            for (final String search : delimitedRecentSearches.split(";")) {
                if (search != null && !search.isEmpty()) {
                    recentSearches.add(search);
                }
            }
        }
        return recentSearches;
    }

    /**
     * Each old entry becomes a KEYWORD search whose name and value are equal. The preference is
     * removed afterwards, so later calls find nothing to migrate.
     */
    protected void migrateSharedPrefToDatabase(List<String> oldSharedPrefRecentSearches) {
        final AppDatabase database = invaluableDbService.getDatabase();
        for (final String recentSearch : oldSharedPrefRecentSearches) {
            database.recentSearchDaoAccess().insertRecentSearch(new RecentSearch(recentSearch, RecentSearch.Type.KEYWORD.getType(), recentSearch, false));
        }
        prefs.recentSearches().remove();
    }

    /**
     * The list is applied only while the fragment is visible; otherwise the loaded rows are
     * discarded.
     */
    protected void loadRecentSearches() {
        final AppDatabase database = invaluableDbService.getDatabase();
        List<RecentSearch> recentSearches = database.recentSearchDaoAccess().getAllRecentSearches();

        if (isVisible()) {
            updateRecentSearchesListView(recentSearches);
        }
    }

    /**
     * A fetch starts only when its cached list is still empty, so repeated initViews calls do not
     * refetch lists that are already filled.
     */
    private void getSearchSuggestionKeywordsAndCategories() {
        if (subscriptionService.getSearchSuggestions().isEmpty()) {
            asyncService.getSearchItemSuggestions(null);
        }
        if (subscriptionService.getSearchCategories().isEmpty()) {
            asyncService.getAllSearchCategories(null);
        }
    }

    /**
     * A case-insensitive substring match in source order that stops at four hits. For example,
     * input "Vase" matches "Glass vases".
     */
    private List<String> getSearchKeywordSuggestions() {
        final String inputSearch = this.searchEditText.getText().toString().toLowerCase();
        if (inputSearch.isEmpty()) {
            return new ArrayList<>();
        }

        List<String> keywordSuggestions = new ArrayList<>();
        for (String kw : subscriptionService.getSearchSuggestions()) {
            if (keywordSuggestions.size() == MAX_ITEMS_PER_SECTION) {
                break;
            }
            if (kw.toLowerCase().contains(inputSearch)) {
                keywordSuggestions.add(kw);
            }
        }
        return keywordSuggestions;
    }

    /**
     * Uses the same case-insensitive substring rule and four-item cap, applied to category names.
     */
    private List<Category> getSearchCategorySuggestions() {
        final String inputSearch = this.searchEditText.getText().toString().toLowerCase();
        if (inputSearch.isEmpty()) {
            return new ArrayList<>();
        }

        List<Category> categorySuggestions = new ArrayList<>();
        for (Category cat : subscriptionService.getSearchCategories()) {
            if (categorySuggestions.size() == MAX_ITEMS_PER_SECTION) {
                break;
            }
            if (cat.getName().toLowerCase().contains(inputSearch)) {
                categorySuggestions.add(cat);
            }
        }
        return categorySuggestions;
    }

    public void setCurrentSearchString(String currentSearchString) {
        this.currentSearchString = currentSearchString;
    }

    /**
     * Deduplicates on name, type and value together. A repeat search only refreshes the
     * last-searched date of the first matching row, so no second row is inserted.
     */
    protected void addRecentSearch(RecentSearch recentSearch) {
        final AppDatabase database = invaluableDbService.getDatabase();
        final List<RecentSearch> dbSearches = database.recentSearchDaoAccess().getSearchMatching(recentSearch.getSearchName(), recentSearch.getSearchType(), recentSearch.getSearchValue());
        if (dbSearches.isEmpty()) {
            database.recentSearchDaoAccess().insertRecentSearch(recentSearch);
        } else {
            dbSearches.get(0).setLastSearchedDate(new Date());
            database.recentSearchDaoAccess().updateRecentSearch(dbSearches.get(0));
        }
    }

    /**
     * Deletes every stored search, then reruns all of initViews to redraw. That again focuses the
     * field, shows the keyboard and rebuilds the suggestions adapter.
     */
    protected void removeAllRecentSearches() {
        invaluableDbService.getDatabase().recentSearchDaoAccess().deleteAll();
        if (isVisible()) {
            initViews();
        }
    }

    /**
     * Turns off the forced keyboard display when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.disableForceShowKeyboard(getActivity());
    }

    /**
     * Passes 0 as the layout resource because getView inflates its own row layout, reusing
     * convertView when one is given; each row shows only the search name.
     */
    public class RecentSearchesAdapter extends ArrayAdapter<RecentSearch> {
        public RecentSearchesAdapter(Context context, List<RecentSearch> recentSearches) {
            super(context, 0, recentSearches);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecentSearch item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_searches_item, parent, false);
            }

            TextView titleTextView = convertView.findViewById(R.id.text);
            titleTextView.setText(item.getSearchName());

            return convertView;
        }
    }
}
