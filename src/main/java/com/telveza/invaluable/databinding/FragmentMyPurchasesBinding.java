/*
 * Holds typed references to the views of the fragment_my_purchases layout, whose root is a
 * LinearLayout. Among them are a SwipeRefreshLayout, a RecyclerView, a ProgressBar and views named
 * empty, emptyIcon and emptyText. Both inflate methods end in bind, which finds each of the eight
 * child views by id. It either returns a binding with all of them set or throws naming the first
 * one absent. The root gets no public field and is reached only through getRoot().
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
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentMyPurchasesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView back;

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
    public final FontTextView title;

    /**
     * Private, so bind is the only caller. back and emptyIcon are both AppCompatImageView, and
     * emptyText and title are both FontTextView, so a swapped pair would still compile.
     */
    private FragmentMyPurchasesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
                                       @NonNull LinearLayout empty, @NonNull AppCompatImageView emptyIcon,
                                       @NonNull FontTextView emptyText, @NonNull ProgressBar progress,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull FontTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.empty = empty;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.title = title;
    }

    /**
     * Returns the LinearLayout root, narrowed from ViewBinding's View type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout_ attributes from the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPurchasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the root is added by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_purchases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true and a view is missing, the exception comes after the root
        // has already joined parent.
        return bind(root);
    }

    /**
     * Lookups run alphabetically by id and stop at the first miss, so with both empty_icon and
     * title absent the message names empty_icon.
     */
    @NonNull
    public static FragmentMyPurchasesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each search, so after a break it names the failed lookup.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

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

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException.
            return new FragmentMyPurchasesBinding((LinearLayout) rootView, back, empty, emptyIcon, emptyText, progress,
                    recyclerView, swipeToRefresh, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing swipe_to_refresh the message reads Missing required view with ID:
        // com.telveza.invaluable:id/swipe_to_refresh.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
