/*
 * Wraps an inflated lots-preview card so callers reach its widgets through twelve typed final
 * fields instead of repeated findViewById calls. Both inflate overloads load the layout and pass
 * the tree to bind. bind can also be called directly on a tree inflated elsewhere. It looks up
 * every required child by ID, reuses the root CardView as mainLayout, and builds the instance. A
 * missing child makes bind throw before any instance exists, so a returned binding always holds
 * every view, and nothing changes after construction.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class ViewHolderLotsPreviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as mainLayout, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final UnderlinedFontTextView edit;

  @NonNull
  public final LinearLayout editFollowingLayout;

  @NonNull
  public final LinearLayout followingFirstLoadLayout;

  @NonNull
  public final FontTextView followingNoResults;

  @NonNull
  public final FontTextView followingSectionCount;

  @NonNull
  public final FontTextView followingSectionTitle;

  @NonNull
  public final LinearLayout followingSectionTitleLayout;

  @NonNull
  public final UnderlinedFontTextView followingViewAll;

  /**
   * Never looked up: bind fills this with the root view itself, so it has no resource ID and can
   * never be reported as missing.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final UnderlinedFontTextView viewAll;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewHolderLotsPreviewBinding(@NonNull CardView rootView,
      @NonNull UnderlinedFontTextView edit, @NonNull LinearLayout editFollowingLayout,
      @NonNull LinearLayout followingFirstLoadLayout, @NonNull FontTextView followingNoResults,
      @NonNull FontTextView followingSectionCount, @NonNull FontTextView followingSectionTitle,
      @NonNull LinearLayout followingSectionTitleLayout,
      @NonNull UnderlinedFontTextView followingViewAll, @NonNull CardView mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull FontTextView title,
      @NonNull UnderlinedFontTextView viewAll) {
    this.rootView = rootView;
    this.edit = edit;
    this.editFollowingLayout = editFollowingLayout;
    this.followingFirstLoadLayout = followingFirstLoadLayout;
    this.followingNoResults = followingNoResults;
    this.followingSectionCount = followingSectionCount;
    this.followingSectionTitle = followingSectionTitle;
    this.followingSectionTitleLayout = followingSectionTitleLayout;
    this.followingViewAll = followingViewAll;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLotsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root
    // element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLotsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params matching
    // the parent without adding the view. Adding happens below only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_holder_lots_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLotsPreviewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, skipping
    // construction. Lookups run in a fixed order and the first absent view stops the search.
    missingId: {
      id = R.id.edit;
      UnderlinedFontTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_following_layout;
      LinearLayout editFollowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFollowingLayout == null) {
        break missingId;
      }

      id = R.id.following_first_load_layout;
      LinearLayout followingFirstLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingFirstLoadLayout == null) {
        break missingId;
      }

      id = R.id.following_no_results;
      FontTextView followingNoResults = ViewBindings.findChildViewById(rootView, id);
      if (followingNoResults == null) {
        break missingId;
      }

      id = R.id.following_section_count;
      FontTextView followingSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (followingSectionCount == null) {
        break missingId;
      }

      id = R.id.following_section_title;
      FontTextView followingSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (followingSectionTitle == null) {
        break missingId;
      }

      id = R.id.following_section_title_layout;
      LinearLayout followingSectionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingSectionTitleLayout == null) {
        break missingId;
      }

      id = R.id.following_view_all;
      UnderlinedFontTextView followingViewAll = ViewBindings.findChildViewById(rootView, id);
      if (followingViewAll == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a CardView throws
      // ClassCastException here instead of the missing-ID error.
      CardView mainLayout = (CardView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_all;
      UnderlinedFontTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ViewHolderLotsPreviewBinding((CardView) rootView, edit, editFollowingLayout,
          followingFirstLoadLayout, followingNoResults, followingSectionCount,
          followingSectionTitle, followingSectionTitleLayout, followingViewAll, mainLayout,
          recyclerView, title, viewAll);
    }
    // Example: if edit and editFollowingLayout are found but followingFirstLoadLayout is not, id
    // still holds R.id.following_first_load_layout, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
