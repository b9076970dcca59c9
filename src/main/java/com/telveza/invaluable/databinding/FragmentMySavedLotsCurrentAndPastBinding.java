/*
 * Holds typed references to the views of the fragment_my_saved_lots_current_and_past layout, whose
 * root is a LinearLayout. They include a SwipeRefreshLayout, a RecyclerView, a ProgressBar, views
 * named empty, emptyIcon and emptyText, and a FontButton. Either inflate method builds the tree
 * and passes it to bind. bind finds all seven children by id and returns a complete binding or
 * throws NullPointerException for the first one absent. The root has no public field and is
 * reached through getRoot().
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentMySavedLotsCurrentAndPastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final FontTextView emptyText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final FontButton viewRecommendedLots;

    /**
     * Only bind calls this, with every argument already checked for null. The only parameters that
     * share a type are the two LinearLayouts, the root and empty, so keep the order in step with
     * bind's call.
     */
    private FragmentMySavedLotsCurrentAndPastBinding(@NonNull LinearLayout rootView,
                                                     @NonNull LinearLayout empty, @NonNull AppCompatImageView emptyIcon,
                                                     @NonNull FontTextView emptyText, @NonNull ProgressBar progress,
                                                     @NonNull RecyclerView recyclerView,
                                                     @NonNull SwipeRefreshLayout swipeToRefresh,
                                                     @NonNull FontButton viewRecommendedLots) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.viewRecommendedLots = viewRecommendedLots;
    }

    /**
     * Narrows the return type to LinearLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMySavedLotsCurrentAndPastBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMySavedLotsCurrentAndPastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params; attaching happens by hand below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_saved_lots_current_and_past, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Lookups run alphabetically by id, so if both progress and view_recommended_lots are missing
     * the message names progress.
     */
    @NonNull
    public static FragmentMySavedLotsCurrentAndPastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so a break leaves id naming the view not found; the
        // return at the end of the block is reached only when no step broke out.
        missingId: {
            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_text;
            FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.view_recommended_lots;
            FontButton viewRecommendedLots = ViewBindings.findChildViewById(rootView, id);
            if (viewRecommendedLots == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups; a root of another type throws
            // ClassCastException.
            return new FragmentMySavedLotsCurrentAndPastBinding((LinearLayout) rootView, empty, emptyIcon, emptyText,
                    progress, recyclerView, swipeToRefresh, viewRecommendedLots);
        }
        // getResourceName gives the full "package:type/name" form, e.g.
        // "com.telveza.invaluable:id/view_recommended_lots".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
