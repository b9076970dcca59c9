/*
 * Lets a newly created account pick keywords to follow, from a fixed grouped catalogue in
 * PersonalizationConstants and from up to four Algolia query suggestions for the typed text.
 * selectedKeywords is the shared state: onPillClicked changes it, updateRecyclerView rebuilds
 * every row from it, the search text and suggestedKeywords, and next() sends it as follow requests
 * before moving on to the artist screen. initialize must run before any search or pill tap,
 * because it creates the adapter that updateRecyclerView feeds. The ignoreScroll flag separates
 * scrolls the code starts from user drags, so that only drags hide the keyboard.
 */
package com.telveza.invaluable.fragment.createaccount.personalizekeyword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity;
import com.telveza.invaluable.api.Environment;
import com.telveza.invaluable.api.model.commonmodel.FollowingItem;
import com.telveza.invaluable.api.model.response.following.FollowingKeyword;
import com.telveza.invaluable.api.model.response.lot.AlgoliaKeywords;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.myinvaluable.following.EditFollowingAdapter;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.constants.PersonalizationConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalizeKeywordFragment extends BaseFragment implements EditFollowingAdapter.EditFollowingPillClickListener {

    protected TextView skipButton;

    protected CardView topSection;

    protected EditText searchKeywordEditText;

    protected RecyclerView recyclerView;

    protected ImageView clearText;

    protected ProgressBar progressBar;

    private PersonalizeKeywordAdapter adapter;

    /**
     * True while the code itself scrolls or replaces the list, so onScrolled does not hide the
     * keyboard; it is cleared once the scroll state leaves SETTLING.
     */
    private boolean ignoreScroll = false;

    /**
     * The same list object is handed to the adapter and is cleared and refilled in place by
     * updateRecyclerView.
     */
    private List<PersonalizeKeywordAdapter.BaseType> viewTypes = new ArrayList<>();

    /**
     * Selected keywords are matched against rows by display name, not by object identity.
     */
    private List<FollowingItem> selectedKeywords = new ArrayList<>();
    /**
     * Holds the hits of the latest search still matching the text, rebuilt on each reply.
     */
    private List<FollowingItem> suggestedKeywords = new ArrayList<>();

    protected void clearSearchText() {
        HeapInternal.suppress_android_widget_TextView_setText(searchKeywordEditText, "");

        // With the text empty and no suggestions, updateRecyclerView drops the whole search
        // section.
        suggestedKeywords.clear();

        updateRecyclerView();

        clearText.setVisibility(View.GONE);
    }

    protected void searchKeywordItems() {
        // The clear button shows only while there is text.
        clearText.setVisibility(searchKeywordEditText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        // Programmatically scroll to top of recycler view without reporting on the OnScrolled event
        ignoreScroll = true;
        recyclerView.smoothScrollToPosition(0);

        String keyword = searchKeywordEditText.getText().toString();
        // The PROD environment uses the production host string; every other environment uses the
        // stage host.
        String[] hosts = new String[] { getString(Environment.getEnvironment().equals(Environment.EnvironmentType.PROD) ? R.string.algolia_host_prod : R.string.algolia_host_stage) };
        String appId = getString(R.string.algolia_app_id);
        String apiKey = getString(R.string.algolia_api_key);
        // Each call builds a new client and index for a single query.
        Client client = new Client(appId, apiKey, hosts);

        Index index = client.getIndex("upcoming_lots_prod_query_suggestions");

        CompletionHandler completionHandler = (jsonObject, e) -> {

            // Replies are dropped if the view is gone or the text has changed since the request.
            // For example, a reply for "sil" that arrives after the user has typed "silv" is
            // discarded because the captured keyword no longer matches.
            if (recyclerView == null || !keyword.equals(searchKeywordEditText.getText().toString())) {
                return;
            }

            // A failed query clears suggestedKeywords, so the previous results are not shown
            // again.
            if (jsonObject == null) {
                suggestedKeywords.clear();
                updateRecyclerView();
                return;
            }

            // The reply is parsed by turning the JSON back into a string and feeding it to Gson.
            AlgoliaKeywords algoliaResponse = new Gson().fromJson(jsonObject.toString(), AlgoliaKeywords.class);

            // A null parse result leaves the old suggestions in place, but the list is still
            // rebuilt below.
            if (algoliaResponse != null) {
                suggestedKeywords.clear();
                for (AlgoliaKeywords.AlgoliaKeyword keywordItem: algoliaResponse.hits) {
                    // Each hit's query text is used for both FollowingItem constructor arguments.
                    suggestedKeywords.add(new FollowingItem(keywordItem.query, keywordItem.query));
                }
            }

            updateRecyclerView();
        };

        // Asks for the first page, at most four hits, and only the query attribute.
        Query query = new Query(keyword).setPage(0).setHitsPerPage(4)
            .setAttributesToRetrieve("query");

        index.searchAsync(query, completionHandler);
    }

    protected void close() {
        // Closing delegates to the activity's back handling.
        getActivity().onBackPressed();
    }

    protected void skip() {
        // Skipping logs an event and ends the activity without following anything.
        fireBaseAnalyticsService.trackEvent("personalization_keywords_skip_click", new Bundle());

        ((BaseActivity) getActivity()).finishWithSlideDownAnimation();
    }

    protected void next() {
        fireBaseAnalyticsService.trackEvent("personalization_keywords_next_click", new Bundle());

        List<FollowingKeyword> keywordsToFollow = getKeywordsToFollow();
        // With nothing selected, no network call is made and the flow goes straight to the artist
        // screen.
        if (keywordsToFollow.isEmpty()) {
            ((CreateNewAccountActivity) getActivity()).showPersonalizeArtistScreen();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("item_count", String.valueOf(keywordsToFollow.size()));
            fireBaseAnalyticsService.trackEvent("follow_keywords_from_personalization", bundle);

            // The progress bar stays visible on success because the screen is replaced; only the
            // error path hides it.
            progressBar.setVisibility(View.VISIBLE);
            asyncService.followKeywords(keywordsToFollow, true, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The reply may arrive after the activity is gone or finishing, in which case
                    // nothing is done.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    ((CreateNewAccountActivity) getActivity()).showPersonalizeArtistScreen();

                    Map<String, String> heapParameters =  new HashMap<String, String>();
                    AppUtils.trackHeap(getActivity(), "INV Android Follow Keyword Tracking", heapParameters);
                }

                @Override
                public void onError(Exception throwable) {
                    if (getActivity() == null) {
                        return;
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // "Try Again" only dismisses the dialog, so the user must tap next again to
                    // retry; "Continue" moves on without following the keywords.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Unable To Follow Keywords")
                            .setCancelable(false)
                            .setMessage("An error occurred while trying to follow these keywords. Please try again. If the error persists, you may follow these keywords by searching for them.")
                            .setPositiveButton("Try Again", null)
                            .setNegativeButton("Continue", (dialogInterface, i) -> {
                                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
                                ((CreateNewAccountActivity) getActivity()).showPersonalizeArtistScreen();
                            })
                            .create()
                            .show();
                }
            });
        }
    }

    protected void initialize() {
        // This fragment is the click listener, so taps on catalogue pills and on search results
        // both reach onPillClicked.
        adapter = new PersonalizeKeywordAdapter(getContext());
        adapter.setListener(this);

        // Flexbox wraps pills onto as many rows as needed and aligns them to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.getActivity());
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than SETTLING, whether idle or dragging, ends the window for
                // code-started scrolls, so a user drag afterwards counts again.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    ignoreScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Elevation is updated before the ignoreScroll check so that it also follows
                // scrolls the code starts: flat at the top, a 10dp shadow otherwise.
                boolean atTopOfRecyclerView = ((FlexboxLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                topSection.setElevation(atTopOfRecyclerView ? 0.0f : ConversionUtils.dpToPx(10.0f));

                if (ignoreScroll)
                {
                    return;
                }

                // Only vertical moves of more than 10 pixels hide the keyboard.
                if (Math.abs(dy) > 10) {
                    AppUtils.hideKeyboard(getActivity());
                }
            }
        });

        // The first build has empty search text, so it shows only the catalogue.
        updateRecyclerView();
    }

    @Override
    public void onPillClicked(FollowingItem following, boolean isSelected) {
        // Deselecting removes every entry whose display name matches ignoring case; selecting adds
        // the item only if no equal item is already there.
        if (!isSelected) {
            List<FollowingItem> toRemove = new ArrayList<>();
            for (FollowingItem item : selectedKeywords) {
                if (item.getDisplayName().equalsIgnoreCase(following.getDisplayName())) {
                    toRemove.add(item);
                }
            }
            selectedKeywords.removeAll(toRemove);
        }
        else if (!selectedKeywords.contains(following)) {
            selectedKeywords.add(following);
        }

        // Mirrors the new state onto every row whose display name matches exactly, in both the
        // search and catalogue sections, so a keyword shown in both stays in sync.
        for (int i = 0; i < viewTypes.size(); ++i) {
            PersonalizeKeywordAdapter.BaseType item = viewTypes.get(i);

            if (item instanceof PersonalizeKeywordAdapter.PersonalizeSearchKeywordType
                    && ((PersonalizeKeywordAdapter.PersonalizeSearchKeywordType) item).getFollowingItem().getDisplayName().equals(following.getDisplayName())) {
                ((PersonalizeKeywordAdapter.PersonalizeSearchKeywordType) item).getFollowingItem().isSelected = isSelected;
                // The row holding an item equal to the tapped one is not re-notified; only other
                // matching rows are rebound.
                if (!((PersonalizeKeywordAdapter.PersonalizeSearchKeywordType) item).getFollowingItem().equals(following)) {
                    adapter.notifyItemChanged(i);
                }
            }

            if (item instanceof PersonalizeKeywordAdapter.PersonalizeKeywordType
                    && ((PersonalizeKeywordAdapter.PersonalizeKeywordType) item).getKeyword().getDisplayName().equals(following.getDisplayName())) {
                ((PersonalizeKeywordAdapter.PersonalizeKeywordType) item).getKeyword().isSelected = isSelected;
                if (!((PersonalizeKeywordAdapter.PersonalizeKeywordType) item).getKeyword().equals(following)) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void updateRecyclerView() {
        // Clears the very list the adapter holds, so the adapter is out of date until setViewTypes
        // runs below.
        viewTypes.clear();

        List<String> selectedKeywordNames = new ArrayList<>();
        for (FollowingItem following : selectedKeywords) {
            selectedKeywordNames.add(following.getDisplayName());
        }

        // The search section comes first: a header, then either a no-results row or one row per
        // suggestion. Each suggestion is cloned because the row constructor writes isSelected onto
        // it.
        if (!searchKeywordEditText.getText().toString().isEmpty()) {
            viewTypes.add(new PersonalizeKeywordAdapter.PersonalizeKeywordSearchSectionHeaderType());
            if (suggestedKeywords.isEmpty()) {
                viewTypes.add(new PersonalizeKeywordAdapter.PersonalizeKeywordNoResultsType());
            }
            else {
                for (FollowingItem item : suggestedKeywords) {
                    viewTypes.add(new PersonalizeKeywordAdapter.PersonalizeSearchKeywordType((FollowingItem) item.clone(), selectedKeywordNames.contains(item.getDisplayName())));
                }
            }
        }

        // The catalogue follows: one header per map entry and one pill per keyword, in the map's
        // iteration order. Each pill starts as selected when its name exactly matches a selected
        // keyword.
        for (Map.Entry<String, String[]> entry : PersonalizationConstants.PERSONALIZE_KEYWORDS_MAP.entrySet()) {
            viewTypes.add(new PersonalizeKeywordAdapter.PersonalizeKeywordSectionHeaderType(entry.getKey()));

            String[] keywords = entry.getValue();
            for (String keyword : keywords) {
                viewTypes.add(new PersonalizeKeywordAdapter.PersonalizeKeywordType(new FollowingItem(keyword, null, selectedKeywordNames.contains(keyword))));
            }
        }

        // ignoreScroll is held true while the adapter redraws, then restored to its earlier value
        // so a pending code-started scroll keeps its flag.
        boolean wasIgnoringScroll = ignoreScroll;
        ignoreScroll = true;
        adapter.setViewTypes(viewTypes);
        ignoreScroll = wasIgnoringScroll;
    }

    private List<FollowingKeyword> getKeywordsToFollow() {
        List<FollowingKeyword> keywordsToFollow = new ArrayList<>();
        for (FollowingItem keyword : selectedKeywords) {
            // Only the display name is sent; the three other fields are empty strings.
            keywordsToFollow.add(new FollowingKeyword(keyword.getDisplayName(),"","",""));
        }
        return keywordsToFollow;
    }
}
