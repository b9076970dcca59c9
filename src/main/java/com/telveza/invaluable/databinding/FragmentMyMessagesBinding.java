/*
 * Holds typed references to the views of the fragment_my_messages layout, whose root is a
 * LinearLayout. The two inflate methods build the view tree from that layout and pass it to bind.
 * Callers can also call bind directly on a tree they inflated themselves. bind looks up each
 * required child by id and calls the private constructor only once all of them are found;
 * otherwise it throws, so every looked-up field of a returned binding is non-null. The root itself
 * fills both getRoot() and mainContent.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Final, and its constructor is private, so instances come only from bind, either directly or
 * through inflate.
 */
public final class FragmentMyMessagesBinding implements ViewBinding {
    /**
     * The root passed to bind and returned by getRoot(); the public mainContent field refers to
     * the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView archive;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView back2;

    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final FontTextView emptyText;

    @NonNull
    public final FontTextView hint;

    /**
     * Not looked up by id: bind casts the root view and assigns it here.
     */
    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final AppCompatImageView markUnread;

    @NonNull
    public final AppCompatImageView moveToInbox;

    @NonNull
    public final FontTextView number;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout selectAll;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final LinearLayout selectedToolbar;

    @NonNull
    public final FontTextView title;

    /**
     * Stores the arguments without checks, relying on bind to have rejected nulls. Six parameters
     * are AppCompatImageView and four are FontTextView, so two swapped arguments would still
     * compile; keep the order in step with the call at the end of bind.
     */
    private FragmentMyMessagesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView archive,
                                      @NonNull AppCompatImageView back, @NonNull AppCompatImageView back2,
                                      @NonNull AppCompatImageView delete, @NonNull LinearLayout empty,
                                      @NonNull FontTextView emptyText, @NonNull FontTextView hint,
                                      @NonNull LinearLayout mainContent, @NonNull AppCompatImageView markUnread,
                                      @NonNull AppCompatImageView moveToInbox, @NonNull FontTextView number,
                                      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout pullToRefresh,
                                      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectAll,
                                      @NonNull CheckBox selectAllCheckBox, @NonNull LinearLayout selectedToolbar,
                                      @NonNull FontTextView title) {
        this.rootView = rootView;
        this.archive = archive;
        this.back = back;
        this.back2 = back2;
        this.delete = delete;
        this.empty = empty;
        this.emptyText = emptyText;
        this.hint = hint;
        this.mainContent = mainContent;
        this.markUnread = markUnread;
        this.moveToInbox = moveToInbox;
        this.number = number;
        this.progress = progress;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectedToolbar = selectedToolbar;
        this.title = title;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds an unattached tree by passing a null parent and false. With no parent, the inflater
     * has no container to build layout params from, so the root's layout_ attributes from the XML
     * are not applied.
     */
    @NonNull
    public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so it can create matching layout params, and
        // attaching is left to the next lines, so the root is added at most once. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the attach, so if a view is missing the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    /**
     * The lookups run in alphabetical order of id and stop at the first one that returns null, so
     * if both hint and title are absent the message names hint.
     */
    @NonNull
    public static FragmentMyMessagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes id before searching, so after a break id still holds the id that
        // failed; a break skips the return and lands on the lines after the block.
        missingId: {
            id = R.id.archive;
            AppCompatImageView archive = ViewBindings.findChildViewById(rootView, id);
            if (archive == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_2;
            AppCompatImageView back2 = ViewBindings.findChildViewById(rootView, id);
            if (back2 == null) {
                break missingId;
            }

            id = R.id.delete;
            AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty_text;
            FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.hint;
            FontTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            // mainContent is the root itself, cast rather than searched for, so it needs no null
            // check and cannot cause a break; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout mainContent = (LinearLayout) rootView;

            id = R.id.mark_unread;
            AppCompatImageView markUnread = ViewBindings.findChildViewById(rootView, id);
            if (markUnread == null) {
                break missingId;
            }

            id = R.id.move_to_inbox;
            AppCompatImageView moveToInbox = ViewBindings.findChildViewById(rootView, id);
            if (moveToInbox == null) {
                break missingId;
            }

            id = R.id.number;
            FontTextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_all;
            LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.select_all_check_box;
            CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckBox == null) {
                break missingId;
            }

            id = R.id.selected_toolbar;
            LinearLayout selectedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (selectedToolbar == null) {
                break missingId;
            }

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and mainContent end up as the same
            // object.
            return new FragmentMyMessagesBinding((LinearLayout) rootView, archive, back, back2, delete, empty,
                    emptyText, hint, mainContent, markUnread, moveToInbox, number, progress, pullToRefresh, recyclerView,
                    selectAll, selectAllCheckBox, selectedToolbar, title);
        }
        // Reached only through a break. For a missing back_2 the name reads
        // "com.telveza.invaluable:id/back_2".
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name instead of the raw integer, so the log shows which view was
        // missing; the exception type is NullPointerException even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
