/*
 * Runs a search screen. On setup it shows the soft keyboard, fills in the current manual search
 * string and lists recent searches read from a ';'-separated preference. A search starts from the
 * IME search action, from a tap on a recent entry or from the search icon, and every one of these
 * paths goes through search(). search() records the query, stores it as the current manual search
 * string on subscriptionService, and asks MainActivity to show results and close its overlay. The
 * three view fields must be assigned before initViews runs, because it uses each of them directly.
 */
package com.telveza.invaluable.fragment.gallery.search.buynow;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBuyNowFragment extends BaseFragment {

    protected EditText searchEditText;

    protected ListView listView;

    protected LinearLayout recentSearchesLayout;

    /**
     * Uses whatever text is in the field right now, so an empty field makes search() do nothing.
     */
    protected  void searchIconClicked() {
        search(searchEditText.getText().toString());
    }

    protected  void clearEditText() {
        searchEditText.setText("");
    }

    protected  void cancel() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        }
    }

    /**
     * Removes the stored history, then reruns initViews so the recent-searches section is rebuilt
     * from the cleared preference and hidden if no entries are left.
     */
    protected  void clearSearchHistory() {
        prefs.recentSearches().remove();
        initViews();
    }

    protected void initViews() {
        searchEditText.requestFocus();
        AppUtils.showKeyboard(getActivity(), searchEditText);

        // Restores the query from the last search and puts the cursor at its end, so the user can
        // keep editing instead of typing it again.
        String str = subscriptionService.getCurrentManualSearchString();
        if (str != null && !str.isEmpty()) {
            searchEditText.setText(str);
            searchEditText.setSelection(searchEditText.getText().length());
        }

        // Passes false so the entries are shown with the casing they were stored with.
        final List<String> recentSearches = getRecentSearches(false);
        // The whole recent-searches section is hidden when there is nothing to list.
        recentSearchesLayout.setVisibility(recentSearches.size() > 0 ? View.VISIBLE : View.GONE);
        if (recentSearches.size() > 0) {
            final ArrayAdapter<String> itemsAdapter =
                    new ArrayAdapter<>(getActivity(), R.layout.material_clockface_textview, recentSearches);
            listView.setAdapter(itemsAdapter);
            itemsAdapter.notifyDataSetChanged();
            // The lambda captures this exact list, so the range check keeps a stray position from
            // indexing past its end.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (position >= 0 && position < recentSearches.size()) {
                    search(recentSearches.get(position));
                }
            });
        }

        // Only IME_ACTION_SEARCH is handled and consumed; returning false for other actions leaves
        // them to the default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEditText.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void search(final String query) {
        final FragmentActivity activity = getActivity();
        // Empty or null queries are ignored, and nothing happens unless the host is MainActivity,
        // since the results screen and the overlay belong to it.
        if (!TextUtils.isEmpty(query) && activity != null) {
            if (activity instanceof MainActivity) {
                addRecentSearch(query);
                AppUtils.hideKeyboard(getActivity());
                subscriptionService.setCurrentManualSearchString(query);
                // The results screen is opened only once; later searches rely on the stored manual
                // search string instead of adding another screen.
                if (!subscriptionService.isSearchResultsScreenAdded()) {
                    ((MainActivity) activity).showSearchResultsScreen(query, "");
                }
                ((MainActivity) activity).closeOverLay();
            }
        }
    }

    // recent searches are stored as one ';'-separated preference string
    private List<String> getRecentSearches(final boolean toLowerCase) {
        final List<String> recentSearches = new ArrayList<>();
        final String searches = prefs.recentSearches().get();
        if (searches != null) {
            // Splitting "a;b;" gives "a" and "b" and an empty last piece, which the isEmpty check
            // drops.
            for (String search : searches.split(";")) {
                if (search != null && !search.isEmpty()) {
                    if (toLowerCase) search = search.toLowerCase().trim();
                    recentSearches.add(search);
                }
            }
        }
        return recentSearches;
    }

    private void addRecentSearch(final String query) {
        if (query != null && !query.isEmpty()) {
            final List<String> recentSearches = getRecentSearches(true);
            // The check ignores case and surrounding spaces: if "Chair" is stored, the query
            // "chair " becomes "chair" and matches, so nothing is appended. The query is appended
            // with its original text followed by ';'.
            if (!recentSearches.contains(query.toLowerCase().trim())) {
                prefs.recentSearches().put(prefs.recentSearches().get() + query + ";");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.disableForceShowKeyboard(getActivity());
    }
}
