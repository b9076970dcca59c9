/*
 * Binds the fragment_following_edit layout to typed final fields: inflate produces the view tree
 * and passes its root to bind, which finds five required children by id, reuses the root as
 * rootLayout and builds the binding. A missing child ends bind with a NullPointerException naming
 * its id, so every field of a built binding is set.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.text.FontTextView;
import com.telveza.invaluable.widget.text.UnderlinedFontTextView;

public final class FragmentFollowingEditBinding implements ViewBinding {
  /**
   * The same object as rootLayout; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlinedFontTextView cancel;

  @NonNull
  public final UnderlinedFontTextView done;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FontTextView title;

  private FragmentFollowingEditBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinedFontTextView cancel, @NonNull UnderlinedFontTextView done,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the call returns the layout root; the parent, if any,
    // only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_following_edit, parent, false);
    // addView is called on parent, so parent must be given whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingEditBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the lines after this block, where id still holds that
    // lookup's id.
    missingId: {
      id = R.id.cancel;
      UnderlinedFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      UnderlinedFontTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      // Taken from the root directly, so no null check or id update is needed; the root must be a
      // LinearLayout for the cast to hold.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFollowingEditBinding((LinearLayout) rootView, cancel, done, progressBar,
          pullToRefresh, recyclerView, rootLayout, title);
    }
    // Converts the id into its resource name, so a tree without the done view yields a message
    // naming done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
