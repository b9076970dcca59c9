/*
 * Drives a seller search screen backed by a string ArrayAdapter. searchSellerNameChanged either
 * empties the suggestion list or calls searchSeller, and the keyboard's search action also calls
 * searchSeller. searchSeller asks asyncService for matches, and its callback feeds
 * updateListViewData, which rebuilds the auctionHouses and houseNames lists behind the adapter.
 * auctionHouseClicked turns a row position back into a Seller, logs an analytics event and opens
 * the house page through MainActivity. Once a house is picked, userSelectedAnAuctionHouse blocks
 * further list updates, and initViews needs the view fields to be bound before it runs.
 */
package com.telveza.invaluable.fragment.upcoming.auctionhouse.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.MainActivity;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAuctionHouseFragment extends BaseFragment

{
    /**
     * Kept index-aligned with auctionHouses: adapter row i shows the name of auctionHouses.get(i),
     * and auctionHouseClicked relies on that to map a tapped position to its Seller.
     */
    private final List<String> houseNames = new ArrayList<>();
    private final List<Seller> auctionHouses = new ArrayList<>();
    /**
     * Result limit passed to the search request; how many rows appear still depends on what the
     * service returns.
     */
    private final int AUTO_COMPLETE_RESULTS = 10;
    private ArrayAdapter<String> adapter;
    /**
     * Set on the first valid row tap so repeated taps and late search results are ignored; it is
     * cleared again only when the tapped position is invalid.
     */
    private boolean userSelectedAnAuctionHouse = false;

    protected ImageView clearTextIcon;
    protected EditText searchEditText;
    protected ListView listView;
    protected ImageView noResultsIcon;
    protected LinearLayout noAutoCompleteResultsLayout;

    /**
     * Only acts while the host activity exists and is not finishing; the keyboard is hidden before
     * the back navigation.
     */
    protected void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            hideKeyboard();
            getActivity().onBackPressed();
        }
    }

    protected void clearEditText() {
        // Passing an empty list clears both backing lists, and with the text now empty the
        // no-results box stays hidden.
        searchEditText.setText("");
        updateListViewData(new ArrayList<>());
    }

    protected void initViews() {
        searchEditText.requestFocus();
        AppUtils.showKeyboard(getActivity(), searchEditText);
        // The adapter wraps houseNames itself, so updateListViewData can mutate that list and then
        // call notifyDataSetChanged to show the new rows.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.layout_recent_searches_item, houseNames);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                searchSeller();
                return true;
            }
            else
                return false;
        });
    }

    protected void auctionHouseClicked(int position) {
        // Guards against a tap arriving before the views are bound.
        if (listView == null) return;
        hideKeyboard();
        if (userSelectedAnAuctionHouse)
            return;
        userSelectedAnAuctionHouse = true;
        // An out-of-range position or a host that is not MainActivity resets the flag, so a later
        // tap can still be handled.
        if (position >= 0 && position < auctionHouses.size() && getActivity() instanceof MainActivity) {
            Seller seller = auctionHouses.get(position);

            Bundle analytic = new Bundle();
            analytic.putString("inv_auction_house_name", seller.getSellerName());
            analytic.putString("inv_auction_house_ref", seller.getSellerRef());
            fireBaseAnalyticsService.trackEvent("search_auction_house", analytic);

            ((MainActivity)getActivity()).showAuctionHousePageScreen("",seller);
            ((MainActivity)getActivity()).closeOverLay();
        } else
            userSelectedAnAuctionHouse = false;
    }

    protected synchronized void searchSellerNameChanged() {

        if (searchEditText == null) return;
        if (searchEditText.getText().toString().isEmpty()) {
            clearTextIcon.setVisibility(View.INVISIBLE);
            updateListViewData(new ArrayList<>());
        } else {
            clearTextIcon.setVisibility(View.VISIBLE);
            searchSeller();
        }
    }

    private void searchSeller() {
        FragmentActivity activity = getActivity();
        String text = searchEditText.getText().toString();
        // An empty query or a missing or different host activity sends no request.
        if (!TextUtils.isEmpty(text) && activity != null && activity instanceof MainActivity) {
            asyncService.searchAuctionHouseByName(text, AUTO_COMPLETE_RESULTS, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The response can arrive after the fragment has left its activity, so the UI
                    // is not touched in that case.
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
                        return;
                    // The results are dropped if a house was already picked or the field was
                    // emptied while the request was running, so a stale reply cannot refill a
                    // cleared list.
                    if (!userSelectedAnAuctionHouse && !searchEditText.getText().toString().isEmpty()) {
                        if (responseObject != null) {
                            // Unchecked cast: the service's success object is assumed to be a List
                            // of Seller.
                            List<Seller> sellers = (List<Seller>) responseObject;
                            updateListViewData(sellers);
                        }
                    }
                }
            });
        }
    }


    private synchronized void updateListViewData (List<Seller> sellers) {
        if (userSelectedAnAuctionHouse) return;
        auctionHouses.clear();
        houseNames.clear();
        auctionHouses.addAll(sellers);
        for (Seller auctionHouse : auctionHouses)
            houseNames.add(auctionHouse.getSellerName());

        // For example, zero sellers with the text "abc" shows the no-results box, while zero
        // sellers with empty text (as from clearEditText) hides it.
        boolean showNoResultsBox = (houseNames.size() == 0 && searchEditText.getText().toString().length() > 0);

        noAutoCompleteResultsLayout.setVisibility(showNoResultsBox ? View.VISIBLE : View.GONE);
        if (showNoResultsBox) {
            // The scale animation plays only when the icon is not already visible, so repeated
            // empty results do not replay it.
            if (noResultsIcon.getVisibility() != View.VISIBLE) {
                AnimationUtils.scaleXYCentered(noResultsIcon, 300, null,null);
            }
        } else {
            noResultsIcon.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the forced keyboard display once the fragment is detached from its activity.
        AppUtils.disableForceShowKeyboard(getActivity());
    }
}
