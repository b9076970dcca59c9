/*
 * Shows the category personalization screen during account creation and turns tile taps into
 * follow and unfollow requests. initialize builds a header plus one entry per category from
 * PersonalizationConstants and hands them to the adapter. The adapter calls back into
 * onCategoryClicked, which keeps selectedCategories current. next compares that selection with
 * previouslyFollowedCategories and sends the difference through asyncService. On success it
 * records the selection as the new baseline and moves on to the keyword screen; skip leaves
 * without sending anything.
 */
package com.telveza.invaluable.fragment.createaccount.personalizecategory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.activity.BaseActivity;
import com.telveza.invaluable.activity.CreateNewAccountActivity;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.constants.PersonalizationConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalizeCategoryFragment extends BaseFragment implements PersonalizeCategoryAdapter.CategoryClickListener {

    protected TextView skipButton;
    protected RecyclerView recyclerView;

    private PersonalizeCategoryAdapter adapter;
    /**
     * False until the first successful save; while false, every selected category is followed and
     * nothing is unfollowed.
     */
    private boolean isEditingFollowedCategories;
    private List<PersonalizeCategoryAdapter.BaseType> viewTypes = new ArrayList<PersonalizeCategoryAdapter.BaseType>();
    /**
     * Selection as of the last successful save; the baseline for later diffs.
     */
    private List<Category> previouslyFollowedCategories = new ArrayList<Category>();
    private List<Category> selectedCategories = new ArrayList<Category>();

    public PersonalizeCategoryFragment() {
        super();
    }

    protected void skip(){
        fireBaseAnalyticsService.trackEvent("personalization_categories_skip_click", new Bundle());
        ((BaseActivity) getActivity()).finishWithSlideDownAnimation();
    }

    protected void next() {
        fireBaseAnalyticsService.trackEvent("personalization_categories_next_click", new Bundle());
        final List<String> categoriesToFollow = getCategoriesToFollow();
        final List<String> categoriesToUnFollow = getCategoriesToUnFollow();
        asyncService.followUnFollowCategories(categoriesToFollow, categoriesToUnFollow, new ApiCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                // After a success the current selection becomes the baseline, so a later next()
                // sends only the changes made since.
                previouslyFollowedCategories.clear();
                previouslyFollowedCategories.addAll(selectedCategories);
                isEditingFollowedCategories = true;
                // The callback may arrive after the fragment is detached, when getActivity() is
                // null.
                if (getActivity() == null)
                    return;
                ((CreateNewAccountActivity) getActivity()).showPersonalizeKeywordScreen();

                // Track to Heap
                if(!categoriesToFollow.isEmpty()){
                    AppUtils.trackHeap(getActivity(), "INV Android Follow Category Tracking", new HashMap<>());
                }
            }

            @Override
            public void onError(Exception error) {
                if (getActivity() == null)
                    return;

                // On failure the baseline is untouched, so pressing next again resends the same
                // difference.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Unable To Follow Categories")
                        .setCancelable(false)
                        .setMessage("An error occurred while trying to follow these categories. Please try again. If the error persists, you may follow them on the category page.")
                        .setPositiveButton("Try Again", null)
                        .setNegativeButton("Continue", (dialog, which) -> {
                            HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                            ((CreateNewAccountActivity) getActivity()).showPersonalizeKeywordScreen();
                        })
                        .create()
                        .show();
            }
        });

    }

    protected void initialize() {
        adapter = new PersonalizeCategoryAdapter(getContext());
        adapter.setListener(this);
        // Two columns; the adapter makes the header entry full-span.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Generate View Types
        String welcomeText = String.format(getString(R.string.welcome_user), prefs.firstName().get());;
        viewTypes.add(new PersonalizeCategoryAdapter.PersonalizeCategoryHeaderType(welcomeText));
        for (Category category : PersonalizationConstants.PERSONALIZE_CATEGORIES_LIST) {
            // Each constant Category is wrapped after clone(); tiles toggle selection on the
            // object they are bound to.
            viewTypes.add(new PersonalizeCategoryAdapter.PersonalizeCategoryType((Category) category.clone()));
        }
        adapter.setViewTypes(viewTypes);

        // Analytics
        fireBaseAnalyticsService.trackEvent("personalization_start", new Bundle());
    }

    @Override
    public void onCategoryClicked(Category category, boolean selectState) {
        // Deselect removes by Category.equals. Select adds only if the category is not already
        // present, so repeated taps never duplicate it.
        if(selectState == false){
            selectedCategories.remove(category);
            return;
        }
        if(!selectedCategories.contains(category)){
            selectedCategories.add(category);
        }
    }

    /**
     * Example with the flag set: baseline {A, B} and selection {B, C} give [C]; without the flag
     * the result would be [B, C].
     */
    private List<String> getCategoriesToFollow() {
        List<String> list = new ArrayList<String>();
        for (Category category : selectedCategories) {
            if (isEditingFollowedCategories) {
                if (!previouslyFollowedCategories.contains(category)) {
                    list.add(category.getRef());
                }
            } else {
                list.add(category.getRef());
            }
        }
        return list;
    }

    private List<String> getCategoriesToUnFollow() {
        // Until the first save the unfollow list is empty. With baseline {A, B} and selection {B,
        // C} this returns A's ref.
        if (!isEditingFollowedCategories) return new ArrayList<String>();
        List<String> list = new ArrayList<String>();
        for (Category category : previouslyFollowedCategories) {
            if (!selectedCategories.contains(category)) {
                list.add(category.getRef());
            }
        }
        return list;
    }

}
