/*
 * Lets a user pick sellers to follow during account creation. A name search fills a suggested
 * section, and a premier-seller section from PersonalizationConstants is always listed after it.
 * Each rebuild in updateRecyclerView makes fresh row objects holding cloned sellers, with each
 * selected flag taken from selectedSellers, which is the only record of choices that outlives
 * rebuilds. Row clicks come back through onSellerClicked, which updates selectedSellers and syncs
 * any other row showing the same seller. done sends all chosen sellerRefs in one follow request
 * before asking CreateNewAccountActivity for its next screen, while skip just finishes the
 * activity. initialize needs the view fields already set, since it wires recyclerView and
 * topSection and then builds the first list.
 */
package com.telveza.invaluable.fragment.createaccount.personalizeseller;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity;
import com.telveza.invaluable.api.model.response.gallery.Seller;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.constants.PersonalizationConstants;
import com.telveza.invaluable.widget.text.FontButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalizeSellerFragment extends BaseFragment implements PersonalizeSellerAdapter.FollowSellerClickListener{

    protected RecyclerView recyclerView;

    protected EditText sellerNameEditText;

    protected TextView skipButton;

    protected ImageView clearText;

    protected FontButton doneButton;

    protected ProgressBar progressBar;

    protected CardView topSection;

    /**
     * Passed with each name search as its page size.
     */
    private final int SUGGESTED_SELLERS_PAGE_SIZE = 4;

    private PersonalizeSellerAdapter adapter;

    /**
     * Rows from the last rebuild. They are the same objects the adapter holds, so a row found here
     * can be changed and refreshed by its index.
     */
    private List<PersonalizeSellerAdapter.BaseType>viewTypes = new ArrayList<>();
    private List<Seller> selectedSellers = new ArrayList<>();
    private List<Seller> suggestedSellers = new ArrayList<>();

    /**
     * Raised during programmatic scrolls and list updates so the scroll listener does not hide the
     * keyboard while the user is typing.
     */
    private boolean ignoreScroll = false;

    protected void dismissKeyboard(){
        AppUtils.hideKeyboard(getActivity());
    }

    /**
     * With the text empty, the rebuild drops the whole suggested section and leaves only the
     * premier sellers.
     */
    protected void clearSearchText(){
        HeapInternal.suppress_android_widget_TextView_setText(sellerNameEditText,"");
        suggestedSellers.clear();
        updateRecyclerView();
        clearText.setVisibility(View.GONE);
    }

    protected void skip(){
        AppUtils.hideKeyboard(getActivity());
        fireBaseAnalyticsService.trackEvent("personalization_sellers_skip_click", new Bundle());
        ((BaseActivity)getActivity()).finishWithSlideDownAnimation();
    }

    protected void done(){
        AppUtils.hideKeyboard(getActivity());

        // The notification-permission state only picks which analytics event is logged; both
        // branches go on the same way.
        if (Build.VERSION.SDK_INT >= 33  && (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
            fireBaseAnalyticsService.trackEvent("personalization_sellers_next_click", new Bundle());
        } else {
            fireBaseAnalyticsService.trackEvent("personalization_complete", new Bundle());
        }

        // Nothing chosen means no network call; the flow moves straight on.
        if(selectedSellers.isEmpty()){
            determineWhatToDoNext();
        }else{
            List<String> sellerLists = new ArrayList<>();
            for (Seller seller : selectedSellers) {
                sellerLists.add(seller.getSellerRef());
            }

            Bundle bundle = new Bundle();
            bundle.putString("item_count", String.valueOf(sellerLists.size()));
            fireBaseAnalyticsService.trackEvent("follow_sellers_from_personalization", bundle);
            progressBar.setVisibility(View.VISIBLE);

            asyncService.followSellers(sellerLists, true, new ApiCallback() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The reply may arrive after the activity has gone or is finishing, and in
                    // that case nothing is done.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    determineWhatToDoNext();

                    HashMap<String, String> hashMap = new HashMap<>();
                    AppUtils.trackHeap(getActivity(), "INV Android Follow Seller Tracking", hashMap);
                }

                @Override
                public void onError(Exception e) {
                    if (getActivity() == null) {
                        return;
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // "Try Again" has no handler, so it only closes the dialog and leaves the user
                    // here to press done again. "Continue" moves on without the follows.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Unable To Follow Sellers")
                            .setCancelable(false)
                            .setMessage("An error occurred while trying to follow these sellers. Please try again. If the error persists, you may follow these sellers from their profile page.")
                            .setPositiveButton("Try Again", null)
                            .setNegativeButton("Continue", (dialog, which) -> {
                                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                                determineWhatToDoNext();
                            })
                            .create().show();
                }
            });
        }
    }

    private void determineWhatToDoNext() {
        ((CreateNewAccountActivity)getActivity()).showPersonalizeDealerCollectorScreen();
    }

    /**
     * Scrolls to the top with ignoreScroll raised, so the smooth scroll does not close the
     * keyboard. The scroll listener clears the flag once scrolling stops settling.
     */
    protected void searchSeller(){
        clearText.setVisibility(sellerNameEditText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
        ignoreScroll = true;
        recyclerView.smoothScrollToPosition(0);

        final String userInputText = sellerNameEditText.getText().toString();

        asyncService.searchAuctionHouseByName(userInputText, SUGGESTED_SELLERS_PAGE_SIZE, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                if(getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()){
                    return;
                }

                if (responseObject != null) {
                    // A reply is kept only if the box still holds the text it was requested for.
                    // For example, a reply for "ab" that arrives after the user typed "abc" is
                    // dropped.
                    if(sellerNameEditText != null && sellerNameEditText.getText().toString().equals(userInputText)) {
                        List<Seller> sellers = (List<Seller>) responseObject;
                        suggestedSellers.clear();
                        suggestedSellers.addAll(sellers);
                    }
                }
            }

            @Override
            public void onBackgroundFinished() {
                if(getActivity() == null || getActivity().isFinishing() || !isAdded()){
                    return;
                }

                updateRecyclerView();
            }
        });
    }

    protected void initialize() {

        // The window is not resized or panned when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        adapter = new PersonalizeSellerAdapter(getContext());
        adapter.setListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than settling, such as a user drag or idle, ends the suppression
                // set by searchSeller.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    ignoreScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                boolean atTop = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                // Elevation is 0 while the first row is fully visible and 10dp otherwise, so the
                // top section looks lifted only once content has scrolled under it.
                topSection.setElevation(atTop ? 0 : ConversionUtils.dpToPx(10f));

                // Only a user scroll larger than 10 px in one event hides the keyboard.
                if(!ignoreScroll && Math.abs(dy) > 10) {
                    AppUtils.hideKeyboard(getActivity());
                }
            }
        });

        updateRecyclerView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.hideKeyboard(getActivity());
    }

    /**
     * Trace: with text "abc" and 2 suggestions the rows are a suggested header, 2 sellers, a
     * premier header, then every premier seller. With text and no suggestions, a no-results row
     * replaces the sellers. With empty text, only the premier header and its sellers are shown.
     */
    private void updateRecyclerView() {
        viewTypes.clear();

        //only show suggested sellers if the edit text is not empty
        if(!sellerNameEditText.getText().toString().isEmpty()) {
            viewTypes.add(new PersonalizeSellerAdapter.PersonalizeSellerSectionHeaderType(getString(R.string.invaluable_suggested_sellers)));

            if(suggestedSellers.isEmpty() ){
                viewTypes.add(new PersonalizeSellerAdapter.PersonalizeSellerNoResultsType());
            }else{
                for(Seller seller : suggestedSellers) {
                    // Each row gets its own clone, so the constructor's write to isSelected never
                    // touches suggestedSellers or the constant premier list.
                    viewTypes.add(new PersonalizeSellerAdapter.PersonalizeSellerType(seller.clone(),selectedSellers.contains(seller)));
                }
            }
        }
        viewTypes.add(new PersonalizeSellerAdapter.PersonalizeSellerSectionHeaderType(getString(R.string.invaluable_premier_sellers)));

        for(Seller seller : PersonalizationConstants.PERSONALIZE_SELLERS_LIST) {
            viewTypes.add(new PersonalizeSellerAdapter.PersonalizeSellerType(seller.clone(), selectedSellers.contains(seller)));
        }

        // The old value is restored instead of cleared, so a search scroll still in progress stays
        // suppressed after the redraw.
        boolean wasIgnoringScroll = ignoreScroll;
        ignoreScroll = true;
        adapter.setViewTypes(viewTypes);
        ignoreScroll = wasIgnoringScroll;
    }

    /**
     * Example: seller X appears both in suggestions and in premier. Clicking the suggested row
     * toggles that row's clone in the view holder, and the loop below finds the premier row with
     * the same sellerRef but a different object, copies the flag to it, and refreshes it.
     */
    @Override
    public void onSellerClicked(Seller seller, boolean toFollow) {

        //keep track of selected sellers
        if(!toFollow){
            selectedSellers.remove(seller);
        }else{
            // The contains check keeps a seller from being added twice, which would otherwise send
            // its ref twice in done.
            if(!selectedSellers.contains(seller)) {
                selectedSellers.add(seller);
            }
        }

        //the seller in the item clicked has already been updated, now the other sellers that didn't change need to be updated
        for(PersonalizeSellerAdapter.BaseType type : viewTypes) {
            if(type instanceof PersonalizeSellerAdapter.PersonalizeSellerType){
                PersonalizeSellerAdapter.PersonalizeSellerType sellerType = (PersonalizeSellerAdapter.PersonalizeSellerType)type;

                if(sellerType.getSeller().getSellerRef().equals(seller.getSellerRef())) {

                    //make sure that the seller is not the same object
                    if(sellerType.getSeller() != seller) {
                        sellerType.getSeller().isSelected = toFollow;
                        // indexOf finds this exact row, because row equality needs the same Seller
                        // reference and every row holds its own clone.
                        adapter.notifyItemChanged(viewTypes.indexOf(type));
                    }
                }
            }
        }
    }
}
