/*
 * Shows one screen for choosing a subcategory of a search category. initViews builds a
 * FragmentManager over the container and the overlay, then opens the picker preset with the
 * category passed in. The system back key closes the whole screen.
 */
package com.telveza.invaluable.activity;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.search.SearchCategory;
import com.telveza.invaluable.fragment.FragmentManager;
import com.telveza.invaluable.fragment.search.filter.SearchCategoryPickerFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Picker of a subcategory of searchCategory. The picker screen finishes this activity and passes
 * the choice on itself.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_default)
public class SearchCategoryChangeActivity extends BaseActivity {

    @Extra
    protected SearchCategory searchCategory;

    @ViewById(R.id.overlay)
    protected FrameLayout overlayLayout;

    @AfterViews
    protected void initViews() {
        animateStatusBar(R.color.default_status_bar_color);

        fragmentManager = new FragmentManager();
        // overlayLayout is bound before initViews runs, so it is ready to pass here.
        fragmentManager.init(SearchCategoryChangeActivity.this, R.id.container, R.id.overlay, overlayLayout);

        SearchCategoryPickerFragment_ searchCategoryPickerFragment = new SearchCategoryPickerFragment_();
        // When no extra was given, searchCategory is null and is passed on as it is.
        searchCategoryPickerFragment.setCurrentSearchCategory(searchCategory);
        fragmentManager.switchToFragment(searchCategoryPickerFragment);
    }

    @Override
    public void onBackPressed() {
        // Closes the whole screen with a slide-down animation, whichever fragment is shown.
        finishWithSlideDownAnimation();
    }
}
