/*
 * Holds typed references to the views of the fragment_my_notifications layout, which is rooted in
 * a LinearLayout and includes a TabLayout and a CustomSpeedViewPager. Either inflate method builds
 * the tree and passes it to bind. bind finds the five required children by id, throws for the
 * first one absent, and otherwise calls the private constructor. The root appears twice, as
 * getRoot() and as rootLayout.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.viewpager.CustomSpeedViewPager;

public final class FragmentMyNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView addNotifications;

    @NonNull
    public final AppCompatImageView back;

    /**
     * Same object as the root; bind casts the root into this field instead of searching for it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FontTextView title;

    @NonNull
    public final CustomSpeedViewPager viewPager;

    /**
     * Only bind calls this, after every lookup has succeeded; addNotifications and back share a
     * type, so their argument order must stay in step with bind's call.
     */
    private FragmentMyNotificationsBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppCompatImageView addNotifications,
                                           @NonNull AppCompatImageView back, @NonNull LinearLayout rootLayout,
                                           @NonNull TabLayout tabLayout, @NonNull FontTextView title,
                                           @NonNull CustomSpeedViewPager viewPager) {
        this.rootView = rootView;
        this.addNotifications = addNotifications;
        this.back = back;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout_ attributes from the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand on the next lines, which need a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order add_notifications, back, tab_layout, title, view_pager; the first
     * null result sets the message, so with back and title both missing it names back.
     */
    @NonNull
    public static FragmentMyNotificationsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.add_notifications;
            AppCompatImageView addNotifications = ViewBindings.findChildViewById(rootView, id);
            if (addNotifications == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // rootLayout is the root itself and is never searched for, so it cannot break out; a
            // root of another type throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomSpeedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same object.
            return new FragmentMyNotificationsBinding((LinearLayout) rootView, addNotifications, back, rootLayout,
                    tabLayout, title, viewPager);
        }
        // For example, a missing tab_layout gives "Missing required view with ID:
        // com.telveza.invaluable:id/tab_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
