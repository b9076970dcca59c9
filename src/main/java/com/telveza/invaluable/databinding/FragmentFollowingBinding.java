/*
 * Binds the fragment_following layout: inflate creates the view tree and hands its root to bind,
 * which resolves nine required children by id and stores them, along with the root, in final
 * fields of a new binding. The first id that cannot be found stops the lookup and is reported by
 * name in a NullPointerException, so no binding exists with a missing view. The root is stored
 * twice, as the private rootView returned by getRoot and as the public rootLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentFollowingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns it the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView generateFollowingData;

  @NonNull
  public final FrameLayout mainFollowingTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final UnderlinedFontTextView signIn;

  @NonNull
  public final FontTextView title;

  private FragmentFollowingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView generateFollowingData,
      @NonNull FrameLayout mainFollowingTitleLayout, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatImageView settings,
      @NonNull UnderlinedFontTextView signIn, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.generateFollowingData = generateFollowingData;
    this.mainFollowingTitleLayout = mainFollowingTitleLayout;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.settings = settings;
    this.signIn = signIn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout parameters, so the
    // return value is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.generate_following_data;
      AppCompatImageView generateFollowingData = ViewBindings.findChildViewById(rootView, id);
      if (generateFollowingData == null) {
        break missingId;
      }

      id = R.id.main_following_title_layout;
      FrameLayout mainFollowingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFollowingTitleLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // rootLayout is the root view itself, so it needs no lookup and cannot be missing; the cast
      // requires the layout root to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sign_in;
      UnderlinedFontTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFollowingBinding((LinearLayout) rootView, back, generateFollowingData,
          mainFollowingTitleLayout, progressBar, pullToRefresh, recyclerView, rootLayout, settings,
          signIn, title);
    }
    // The numeric id is turned into its resource name for the message; for example, a tree without
    // the sign_in view reports sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
