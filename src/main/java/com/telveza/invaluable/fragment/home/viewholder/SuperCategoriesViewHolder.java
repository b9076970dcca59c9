/*
 * Pages three fixed groups of categories (four, four and three entries) through a pager with an
 * indicator under it. bindItem builds a new pager adapter over the groups on each call, sets the
 * indicator colors and margin, and stores the click listener weakly. The inner adapter creates one
 * category fragment per group and hands it that group and the stored listener reference.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;
import com.telveza.invaluable.fragment.search.FourCategoriesFragment_;
import com.telveza.invaluable.widget.pagerwithindicator.ViewPagerWithIndicatorUnderneathLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuperCategoriesViewHolder extends RecyclerView.ViewHolder {

    /**
     * Double-brace initialisation makes each group an anonymous ArrayList subclass. The serial
     * warning is suppressed because that subclass declares no serialVersionUID.
     */
    @SuppressWarnings("serial")
    private List<Category> categoryGroup1 = new ArrayList<Category>() {{
        add(new Category("Fine Art", "SG2BIX3JPJ"));
        add(new Category("Decorative Art", "HV9SJ0PETO"));
        add(new Category("Jewelry", "YKGNZXS2MH"));
        add(new Category("Collectibles", "BQWOG3FLWY"));
    }};
    @SuppressWarnings("serial")
    private List<Category> categoryGroup2 = new ArrayList<Category>() {{
        add(new Category("Furniture", "66MNH3RVXU"));
        add(new Category("Asian Art", "URF9IESAHL"));
        add(new Category("Dolls, Bears & Toys", "0HV8BV6K8Y"));
        add(new Category("Wine & Spirits", "5P1KWJO0ML"));
    }};
    @SuppressWarnings("serial")
    private List<Category> categoryGroup3 = new ArrayList<Category>() {{
        add(new Category("Cars, Boats & Airplanes", "WIARM9WZTW"));
        add(new Category("Real Estate", "MU8Q47SBT3"));
        add(new Category("Estate & Storage", "WXJEP9TUWL"));
    }};

    private ViewPagerWithIndicatorUnderneathLayout viewPagerWithIndicatorLayout;

    private WeakReference<HomeAdapter.SuperCategoryClickListener> superCategoryClickListener;

    public SuperCategoriesViewHolder(@NonNull View view) {
        super(view);
        viewPagerWithIndicatorLayout = itemView.findViewById(R.id.view_pager_with_indicator);
    }

    /**
     * The order of the adds below is the page order in the pager.
     */
    public void bindItem(FragmentManager fragmentManager, HomeAdapter.SuperCategoryClickListener superCategoryClickListener) {
        List<List<Category>> categoryGroups = new ArrayList<>();
        categoryGroups.add(categoryGroup1);
        categoryGroups.add(categoryGroup2);
        categoryGroups.add(categoryGroup3);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, categoryGroups);
        viewPagerWithIndicatorLayout.setAdapter(sectionsPagerAdapter);
        viewPagerWithIndicatorLayout.setIndicatorTintColorScheme(
                ContextCompat.getColor(viewPagerWithIndicatorLayout.getContext(), R.color.pdp_indicator_selected),
                ContextCompat.getColor(viewPagerWithIndicatorLayout.getContext(), R.color.pdp_indicator_unselected));
        viewPagerWithIndicatorLayout.updateMargin();

        // getItem hands each new page whatever reference this field holds when that page is
        // created.
        this.superCategoryClickListener =  new WeakReference<>(superCategoryClickListener);
    }

    /**
     * Non-static so getItem can read the holder's current listener field.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<List<Category>> categories;

        public SectionsPagerAdapter(FragmentManager fragmentManager, List<List<Category>> categories) {
            // With this behavior only the visible page's fragment is resumed; the other created
            // pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.categories = categories;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
            // page yet; existing fragments are reattached instead.
            FourCategoriesFragment_ fragment = new FourCategoriesFragment_();
            fragment.setCategoryList(categories.get(position));
            fragment.setSuperCategoryClickListener(superCategoryClickListener);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }
    }
}
