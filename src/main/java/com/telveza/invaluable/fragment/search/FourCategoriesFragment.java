/*
 * Shows up to four super categories as icon-and-label tiles and reports taps on them to a listener
 * that is held weakly. The caller passes the categories through setCategoryList and the listener
 * through setSuperCategoryClickListener; afterViews then fills tiles from list positions 0 to 3
 * and hides the fourth tile when the list has three or fewer entries. Each click method forwards
 * the category at its own index to the listener if it is still reachable. updateViews picks the
 * drawable, label and content description by comparing the category ref, ignoring case, against a
 * fixed set of refs.
 */
package com.telveza.invaluable.fragment.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.api.model.response.searchoas.Category;
import com.telveza.invaluable.fragment.BaseFragment;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FourCategoriesFragment
	extends BaseFragment {

	
	/**
	 * Assigned from the layout in FourCategoriesFragment_.onViewChanged and set back to null in
	 * its onDestroyView, so they are only usable while the view exists.
	 */
	protected ImageView imageView1;
	protected ImageView imageView2;
	protected ImageView imageView3;
	protected ImageView imageView4;
	protected TextView categoryName1;
	protected TextView categoryName2;
	protected TextView categoryName3;
	protected TextView categoryName4;
	protected FrameLayout fourthCategory;
	
	/**
	 * Starts empty and is replaced by the caller's own list; afterViews reads indexes 0 to 2
	 * without checks, so at least three entries must be present by the time the views are bound.
	 */
	private List<Category> categoryList = new ArrayList<>();
	/**
	 * Held weakly so this fragment does not keep the listener alive; each click method calls get()
	 * because the target can be cleared at any time.
	 */
	private WeakReference<HomeAdapter.SuperCategoryClickListener> superCategoryClickListener;
	
	/**
	 * Tiles one to three map straight to indexes 0, 1 and 2 of categoryList.
	 */
	protected void firstCategoryClicked(){
		if(superCategoryClickListener.get() != null){
			superCategoryClickListener.get().onSuperCategoryClicked(categoryList.get(0));
		}
	}
	protected void secondCategoryClicked(){
		if(superCategoryClickListener.get() != null){
			superCategoryClickListener.get().onSuperCategoryClicked(categoryList.get(1));
		}
	}
	protected void thirdCategoryClicked(){
		if(superCategoryClickListener.get() != null){
			superCategoryClickListener.get().onSuperCategoryClicked(categoryList.get(2));
		}
	}
	/**
	 * Only this tile checks the size: with three categories size() > 3 is false, so no index 3 is
	 * read and nothing is reported.
	 */
	protected void fourthCategoryClicked(){
		if(superCategoryClickListener.get() != null && categoryList.size() > 3){
			superCategoryClickListener.get().onSuperCategoryClicked(categoryList.get(3));
		}
	}

	/**
	 * With four entries all tiles are filled and the fourth is shown; with exactly three it is set
	 * to INVISIBLE, which hides it but keeps its space in the layout, unlike GONE.
	 */
	protected void afterViews(){
		updateViews(imageView1, categoryName1, categoryList.get(0));
		updateViews(imageView2, categoryName2, categoryList.get(1));
		updateViews(imageView3, categoryName3, categoryList.get(2));
		if(categoryList.size() > 3){
			updateViews(imageView4, categoryName4, categoryList.get(3));
			fourthCategory.setVisibility(View.VISIBLE);
		}else{
			fourthCategory.setVisibility(View.INVISIBLE);
		}
	}

	// Picks icon and label for the known super category refs.
	private void updateViews(ImageView imageView, TextView textView, Category category){
		// A ref matching none of the branches leaves the image and label as the layout set them.
		// Every branch uses the same text for the label, set through the Heap wrapper, and for the
		// image's content description, so screen readers announce the same name the tile shows.
		if(category.getRef().equalsIgnoreCase("SG2BIX3JPJ")){
			imageView.setImageResource(R.drawable.ic_icon_fine_art);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Fine Art");
			imageView.setContentDescription("Fine Art");
		}else if(category.getRef().equalsIgnoreCase("HV9SJ0PETO")){
			imageView.setImageResource(R.drawable.ic_icon_decorative_art);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Decorative Art");
			imageView.setContentDescription("Decorative Art");
		}else if(category.getRef().equalsIgnoreCase("YKGNZXS2MH")){
			imageView.setImageResource(R.drawable.ic_icon_jewelry);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Jewelry");
			imageView.setContentDescription("Jewelry");
		}else if(category.getRef().equalsIgnoreCase("BQWOG3FLWY")){
			imageView.setImageResource(R.drawable.ic_icon_collectibles);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Collectibles");
			imageView.setContentDescription("Collectibles");
		}else if(category.getRef().equalsIgnoreCase("66MNH3RVXU")){
			imageView.setImageResource(R.drawable.ic_furniture);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Furniture");
			imageView.setContentDescription("Furniture");
		}else if(category.getRef().equalsIgnoreCase("URF9IESAHL")){
			imageView.setImageResource(R.drawable.ic_asian_art);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Asian Art");
			imageView.setContentDescription("Asian Art");
		}else if(category.getRef().equalsIgnoreCase("TJYLLGLDKA")){
			imageView.setImageResource(R.drawable.ic_guns);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Guns & Firearms");
			imageView.setContentDescription("Guns & Firearms");
		}else if(category.getRef().equalsIgnoreCase("0HV8BV6K8Y")){
			imageView.setImageResource(R.drawable.ic_icon_dolls);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Dolls, Bears & Toys");
			imageView.setContentDescription("Dolls, Bears & Toys");
		}else if(category.getRef().equalsIgnoreCase("5P1KWJO0ML")){
			imageView.setImageResource(R.drawable.ic_icon_wine);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Wine & Spirits");
			imageView.setContentDescription("Wine & Spirits");
		}else if(category.getRef().equalsIgnoreCase("WIARM9WZTW")){
			imageView.setImageResource(R.drawable.ic_icon_auto_mobile);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Cars, Boats & Airplanes");
			imageView.setContentDescription("Cars, Boats & Airplanes");
		}else if(category.getRef().equalsIgnoreCase("MU8Q47SBT3")){
			imageView.setImageResource(R.drawable.ic_icon_real_estate);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Real Estate");
			imageView.setContentDescription("Real Estate");
		}else if(category.getRef().equalsIgnoreCase("WXJEP9TUWL")){
			imageView.setImageResource(R.drawable.ic_icon_general);
			HeapInternal.suppress_android_widget_TextView_setText(textView, "Estate & Storage");
			imageView.setContentDescription("Estate & Storage");
		}
	}

	/**
	 * Stores the reference, not a copy, so later changes to the caller's list affect what the
	 * click methods send; the tiles change only when afterViews runs again.
	 */
	public void setCategoryList(final List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * The caller creates the WeakReference and decides what it points to; a null listener inside
	 * it just disables the click reports.
	 */
	public void setSuperCategoryClickListener(final WeakReference<HomeAdapter.SuperCategoryClickListener> superCategoryClickListener) {
		this.superCategoryClickListener = superCategoryClickListener;
	}
}
