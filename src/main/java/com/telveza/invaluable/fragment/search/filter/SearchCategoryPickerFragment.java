/*
 * Shows the subcategories of one search category and reports the user's choice.
 * setCurrentSearchCategory must be called before initViews, and the view fields must already be
 * set, since initViews reads all of them. initViews wires the adapter and click handlers, sets the
 * title, and fills the list. The rows come from the list subscriptionService holds under the
 * category identifier or, when that is null or empty, from an async request whose result is stored
 * there. Choosing a row finishes the host activity and hands the result on; a failed or empty
 * request backs out through close.
 */
package com.telveza.invaluable.fragment.search.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.api.model.response.search.SubCategories;
import com.telveza.invaluable.api.model.response.search.SubCategory;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.search.filter.adapter.SearchSubCategoryAdapter;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.service.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryPickerFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    protected TextView title;
    protected LinearLayout emptyView;
    private SearchSubCategoryAdapter adapter;
    /**
     * Parent category being drilled into. Its identifier keys the stored and requested lists, and
     * isCustom decides both how a picked row is turned into a SearchCategory and how the result is
     * delivered.
     */
    private SearchCategory currentSearchCategory;

    protected void initViews() {
        adapter = new SearchSubCategoryAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // For a custom parent the pick becomes a custom subcategory, otherwise a custom category.
        // In both cases it keeps the row's name, ref and lot count.
        adapter.setSubCategoryClickListener(subCategory -> {
            if (subCategory != null) {
                SearchCategory searchCategory;
                if (currentSearchCategory.isCustom()) {
                    searchCategory = SearchCategory.getCustomSubCategory(subCategory.getCategoryName(), subCategory.getCategoryRef());
                } else {
                    searchCategory = SearchCategory.getCustomCategory(subCategory.getCategoryName(), subCategory.getCategoryRef());
                }
                searchCategory.setLotCount(subCategory.getLotCount());
                setCustomSearchCategoryAndFinish(searchCategory);
            }
        });

        // View-all hands null on, not the parent category, so the receiver gets null for that
        // choice.
        adapter.setViewAllClickListener(viewAllSearchCategory -> setCustomSearchCategoryAndFinish(null));

        // Without a category or identifier nothing is loaded, and the title and list stay as they
        // are.
        if (currentSearchCategory != null && currentSearchCategory.getIdentifier() != null) {
            title.setText(currentSearchCategory.getTitle());

            // A stored non-empty list is shown at once with no request.
            List<SubCategory> subCategoryList = subscriptionService.getSubCategories(currentSearchCategory.getIdentifier());
            if (subCategoryList == null || subCategoryList.isEmpty()) {
                asyncService.getSubCategories(currentSearchCategory.getIdentifier(), new ApiCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        // The response can arrive after the screen has gone; touching views then
                        // would fail, so the result is dropped.
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached()) {
                            progressBar.setVisibility(View.GONE);
                            if (responseObject != null && responseObject instanceof SubCategories) {
                                SubCategories subCategories = (SubCategories) responseObject;
                                List<SubCategory> subCategoryList = subCategories.getAllSubCategories();
                                // An empty or unexpected response closes the picker instead of
                                // showing emptyView.
                                if (subCategoryList == null || subCategoryList.isEmpty()) {
                                    close();
                                } else {
                                    // Stored before display so the next opening of the same
                                    // category skips the request.
                                    subscriptionService.setSubCategories(currentSearchCategory.getIdentifier(), subCategoryList);
                                    updateList(subCategoryList);
                                }
                            } else {
                                close();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            close();
                        }
                    }
                });
            } else {
                updateList(subCategoryList);
            }
        }
    }

    /**
     * The activity is finished first and the result delivered afterwards. A custom parent notifies
     * SearchSubCategoryChanged subscribers with a delay; any other parent sets the current search
     * category, with true as the second argument. searchCategory is null for view-all.
     */
    private void setCustomSearchCategoryAndFinish(SearchCategory searchCategory) {
        getActivity().finish();
        if (currentSearchCategory.isCustom()) {
            subscriptionService.notifySubscribersWithDelay(Interfaces.SearchSubCategoryChanged.class, searchCategory);
        } else {
            subscriptionService.setCurrentSearchCategory(searchCategory, true);
        }
    }

    /**
     * Backs out through onBackPressed, and only while the activity is present and not finishing,
     * so late callbacks do nothing.
     */
    protected void close() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Builds the rows. A view-all row goes first only for a custom parent with a lot count above
     * zero, then one row per subcategory. For example, a custom parent with 1200 lots and 3
     * subcategories gives 4 rows with view-all at position 0. A null list changes nothing, and an
     * empty list shows emptyView.
     */
    private void updateList(List<SubCategory> subCategoryList) {
        if (subCategoryList != null) {
            List<SearchSubCategoryAdapter.BaseType> viewTypes = new ArrayList<>();
            if (currentSearchCategory != null && currentSearchCategory.isCustom() && currentSearchCategory.getLotCount() > 0) {
                viewTypes.add(new SearchSubCategoryAdapter.ViewAllType(currentSearchCategory));
            }

            for (SubCategory subCategory: subCategoryList) {
                viewTypes.add(new SearchSubCategoryAdapter.SubCategoryType(subCategory));
            }
            adapter.setViewTypes(viewTypes);
            recyclerView.setVisibility(viewTypes.isEmpty() ? View.GONE : View.VISIBLE);
            emptyView.setVisibility(viewTypes.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setCurrentSearchCategory(SearchCategory currentSearchCategory) {
        this.currentSearchCategory = currentSearchCategory;
    }
}
