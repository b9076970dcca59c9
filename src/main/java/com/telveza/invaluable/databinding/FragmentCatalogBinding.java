/*
 * Binds R.layout.fragment_catalog: a LinearLayout root and eleven public views, ten of them found
 * by id and one, mainContent, that is the root itself. inflate inflates the layout and passes the
 * root to bind, which finds each child in field order and builds the object only when all are
 * present. A missing child makes bind throw a NullPointerException naming its resource id, so
 * every field of a built instance is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontButton;
import com.telveza.invaluable.widget.text.FontTextView;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView actionBar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds the same object as rootView, so getRoot() and mainContent return the same view.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * Unlike some other layouts that use the progress_bar id, this one is bound as a real
   * ProgressBar. The view must be a ProgressBar or a subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView registrationBuffer;

  @NonNull
  public final FontButton registrationStatus;

  @NonNull
  public final AppCompatImageView shareCatalog;

  @NonNull
  public final FontTextView title;

  /**
   * A FloatingActionButton from the Material Components library. It is bound like the other
   * children and must be present under up_arrow.
   */
  @NonNull
  public final FloatingActionButton upArrow;

  private FragmentCatalogBinding(@NonNull LinearLayout rootView, @NonNull CardView actionBar,
      @NonNull AppCompatImageView back, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull CardView registrationBuffer,
      @NonNull FontButton registrationStatus, @NonNull AppCompatImageView shareCatalog,
      @NonNull FontTextView title, @NonNull FloatingActionButton upArrow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.registrationBuffer = registrationBuffer;
    this.registrationStatus = registrationStatus;
    this.shareCatalog = shareCatalog;
    this.title = title;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams for the root without attaching it. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. For example, if both back and title are missing, only back is
   * reported.
   */
  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_bar;
      CardView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // mainContent is not looked up: it is rootView itself, cast directly, so it needs no null
      // check. findChildViewById searches only below the root and would not return it. This cast
      // runs after the action_bar and back lookups but before the rest, so a root that is not a
      // LinearLayout throws a ClassCastException here even when later children are missing.
      LinearLayout mainContent = (LinearLayout) rootView;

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

      id = R.id.registration_buffer;
      CardView registrationBuffer = ViewBindings.findChildViewById(rootView, id);
      if (registrationBuffer == null) {
        break missingId;
      }

      id = R.id.registration_status;
      FontButton registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.share_catalog;
      AppCompatImageView shareCatalog = ViewBindings.findChildViewById(rootView, id);
      if (shareCatalog == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      FloatingActionButton upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainContent. The cast here cannot
      // fail, because the same cast already succeeded for mainContent.
      return new FragmentCatalogBinding((LinearLayout) rootView, actionBar, back, mainContent,
          progressBar, pullToRefresh, recyclerView, registrationBuffer, registrationStatus,
          shareCatalog, title, upArrow);
    }
    // id holds the id of the lookup that broke out of the block. The message therefore carries its
    // full resource name, for example one ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
