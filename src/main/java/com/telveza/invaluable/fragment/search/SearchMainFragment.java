/*
 * Drives the search landing screen: each browse action stores a fixed SearchCategory as the
 * current search category in the subscription service, asks the hosting MainActivity to show
 * results for it, and then logs a "browse_category" analytics event. The event's category name is
 * looked up from the tapped view's id in trackSearchScreen, so navigation and tracking are keyed
 * separately and must stay in step. Tapping the search bar or its icon opens the search input
 * screen with empty text and recolours the status bar. Navigation only happens when the host
 * activity is a MainActivity.
 */
package com.telveza.invaluable.fragment.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.fragment.BaseFragment;

/**
 * The subscriptionService and fireBaseAnalyticsService used here are not declared in this class,
 * so they are inherited from BaseFragment and must be set before any handler runs.
 */
public class SearchMainFragment extends BaseFragment {


    // #region UI event handlers

    protected void browseFineArt() {
        // Each browse method navigates first and tracks second; the id passed to trackSearchScreen
        // must match a case in its switch, or no event is logged.
        showSearchCategoryResults(SearchCategory.FINE_ART);
        trackSearchScreen(R.id.fine_art);
    }

    protected void browseDecorativeArt() {
        showSearchCategoryResults(SearchCategory.DECORATIVE_ART);
        trackSearchScreen(R.id.decorative_art);
    }

    protected void browseCollectibles() {
        showSearchCategoryResults(SearchCategory.COLLECTIBLES);
        trackSearchScreen(R.id.collectibles);
    }

    protected void browseJewelry() {
        showSearchCategoryResults(SearchCategory.JEWELRY);
        trackSearchScreen(R.id.jewelry);
    }

    protected void browseFurniture() {
        showSearchCategoryResults(SearchCategory.FURNITURE);
        trackSearchScreen(R.id.furniture);
    }

    protected void browseAsianArt() {
        showSearchCategoryResults(SearchCategory.ASIAN_ART);
        trackSearchScreen(R.id.asian_art);
    }

    protected void browseGuns() {
        showSearchCategoryResults(SearchCategory.GUNS);
        trackSearchScreen(R.id.guns);
    }

    protected void browseDolls() {
        showSearchCategoryResults(SearchCategory.DOLLS);
        trackSearchScreen(R.id.dolls);
    }

    protected void browseWine() {
        showSearchCategoryResults(SearchCategory.WINE_SPIRITS);
        trackSearchScreen(R.id.wine);
    }

    protected void browseAuto() {
        showSearchCategoryResults(SearchCategory.AUTO_MOBILE);
        trackSearchScreen(R.id.auto);
    }

    protected void browseRealEstate() {
        showSearchCategoryResults(SearchCategory.REAL_ESTATE);

        trackSearchScreen(R.id.real_estate);
    }

    protected void browseGeneral() {
        showSearchCategoryResults(SearchCategory.GENERAL);
        trackSearchScreen(R.id.general);
    }

    /**
     * A null category, a detached fragment or a host other than MainActivity make this a no-op.
     * The category is stored in the subscription service before the activity is asked to show
     * results.
     */
    protected void showSearchCategoryResults(SearchCategory searchCategory) {
        if (searchCategory != null) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // Set search category
                subscriptionService.setCurrentSearchCategory(searchCategory, false);

                // Show search results
                ((MainActivity) getActivity()).showSearchCategoryResults(searchCategory);
            }
        }
    }

    /**
     * Only the soft keyboard is hidden here.
     */
    protected void clearText() {
        hideKeyboard();
    }

    // #endregion

    // #region Helper methods

    protected void searchClicked() {
        // The activity is read once for the check, but the calls below fetch getActivity() again.
        final FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity != null && fragmentActivity instanceof MainActivity) {
            ((MainActivity) getActivity()).showSearchInputScreen("");
            ((MainActivity) getActivity()).animateStatusBar(R.color.md_grey_600);
        }
    }

    /**
     * The search icon takes the same path as tapping the search bar itself.
     */
    protected void searchIconClicked() {
        searchClicked();
    }

    /**
     * Maps a view id to a localized category name for analytics; for example R.id.wine resolves
     * R.string.search_wine and logs "browse_category" with "inv_search_category" set to that text.
     */
    private void trackSearchScreen(int id) {
        String searchCategoryName;
        switch (id) {
            case R.id.fine_art:
                searchCategoryName = getString(R.string.search_fine_art);
                break;
            case R.id.decorative_art:
                searchCategoryName = getString(R.string.search_decorative_art);
                break;
            case R.id.collectibles:
                searchCategoryName = getString(R.string.search_collectibles);
                break;
            case R.id.jewelry:
                searchCategoryName = getString(R.string.search_jewelry);
                break;
            case R.id.furniture:
                searchCategoryName = getString(R.string.search_furniture);
                break;
            case R.id.asian_art:
                searchCategoryName = getString(R.string.search_asian_art);
                break;
            case R.id.guns:
                searchCategoryName = getString(R.string.search_guns);
                break;
            case R.id.dolls:
                searchCategoryName = getString(R.string.search_dolls);
                break;
            case R.id.wine:
                searchCategoryName = getString(R.string.search_wine);
                break;
            case R.id.auto:
                searchCategoryName = getString(R.string.search_automobiles);
                break;
            case R.id.real_estate:
                searchCategoryName = getString(R.string.search_real_estates);
                break;
            case R.id.general:
                searchCategoryName = getString(R.string.search_general);
                break;
            default:
                // Unknown ids fall through to an empty name, which suppresses the event below.
                searchCategoryName = "";
                break;
        }

        // An empty name, from the default case or from an empty string resource, means no event is
        // sent.
        if (!searchCategoryName.isEmpty()) {
            Bundle params = new Bundle();
            params.putString("inv_search_category", searchCategoryName);
            fireBaseAnalyticsService.trackEvent("browse_category", params);
        }
    }

    // #endregion
}
