/*
 * Holds typed references to the views of the fragment_notification_settings layout, whose root is
 * a FrameLayout. Among them are a RecyclerView, a ProgressBar, LinearLayouts named
 * recyclerViewLayout and noPermissionLayout, and three toEnableNotification text views, one of
 * them an UnderlinedFontTextView. Either inflate method builds the tree and passes it to bind,
 * which finds the eight children by id and throws naming the first one absent. The root fills both
 * getRoot() and rootLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
    /**
     * A FrameLayout, so getRoot() and the casts in bind use FrameLayout as well.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout noPermissionLayout;

    @NonNull
    public final FontTextView notificationsIntro;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout recyclerViewLayout;

    /**
     * Same object as rootView; bind assigns the root here rather than searching for it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FontTextView toEnableNotification;

    /**
     * The only UnderlinedFontTextView here. Because the lookup's return type follows the variable,
     * a view of another class under that id would throw ClassCastException in bind rather than
     * break out.
     */
    @NonNull
    public final UnderlinedFontTextView toEnableNotification1;

    @NonNull
    public final FontTextView toEnableNotification2;

    /**
     * Only bind calls this, after every lookup has succeeded. Three parameters are FontTextView,
     * two are LinearLayout, and rootView and rootLayout are both FrameLayout, so swapped arguments
     * would still compile; keep the order in step with bind's call.
     */
    private FragmentNotificationSettingsBinding(@NonNull FrameLayout rootView,
                                                @NonNull LinearLayout noPermissionLayout,
                                                @NonNull FontTextView notificationsIntro,
                                                @NonNull ProgressBar progressBar,
                                                @NonNull RecyclerView recyclerView,
                                                @NonNull LinearLayout recyclerViewLayout,
                                                @NonNull FrameLayout rootLayout,
                                                @NonNull FontTextView toEnableNotification,
                                                @NonNull UnderlinedFontTextView toEnableNotification1,
                                                @NonNull FontTextView toEnableNotification2) {
        this.rootView = rootView;
        this.noPermissionLayout = noPermissionLayout;
        this.notificationsIntro = notificationsIntro;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewLayout = recyclerViewLayout;
        this.rootLayout = rootLayout;
        this.toEnableNotification = toEnableNotification;
        this.toEnableNotification1 = toEnableNotification1;
        this.toEnableNotification2 = toEnableNotification2;
    }

    /**
     * Returns the FrameLayout root, narrowed from ViewBinding's View type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout_ attributes from the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run alphabetically by id and stop at the first miss. With recycler_view present but
     * recycler_view_layout absent, the message names recycler_view_layout, and the lookups after
     * it are never run.
     */
    @NonNull
    public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.no_permission_layout;
            LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLayout == null) {
                break missingId;
            }

            id = R.id.notifications_intro;
            FontTextView notificationsIntro = ViewBindings.findChildViewById(rootView, id);
            if (notificationsIntro == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_layout;
            LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLayout == null) {
                break missingId;
            }

            // rootLayout is the root itself, cast rather than searched for, so it cannot trigger a
            // break; a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.to_enable_notification;
            FontTextView toEnableNotification = ViewBindings.findChildViewById(rootView, id);
            if (toEnableNotification == null) {
                break missingId;
            }

            id = R.id.to_enable_notification_1;
            UnderlinedFontTextView toEnableNotification1 = ViewBindings.findChildViewById(rootView, id);
            if (toEnableNotification1 == null) {
                break missingId;
            }

            id = R.id.to_enable_notification_2;
            FontTextView toEnableNotification2 = ViewBindings.findChildViewById(rootView, id);
            if (toEnableNotification2 == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and rootLayout hold the same
            // object.
            return new FragmentNotificationSettingsBinding((FrameLayout) rootView, noPermissionLayout,
                    notificationsIntro, progressBar, recyclerView, recyclerViewLayout, rootLayout, toEnableNotification,
                    toEnableNotification1, toEnableNotification2);
        }
        // For a missing to_enable_notification_1, the message ends in
        // "com.telveza.invaluable:id/to_enable_notification_1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
