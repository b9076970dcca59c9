/*
 * Binds a layout that is a single view, so rootView and mainView are the same object and no child
 * lookup can fail. inflate creates it from the divider layout; bind wraps an existing view.
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveza.invaluable.R;

public final class ViewHolderLiveChatDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View mainView;

  private ViewHolderLiveChatDividerBinding(@NonNull View rootView, @NonNull View mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLiveChatDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLiveChatDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params here; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_holder_live_chat_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLiveChatDividerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, since nothing else reads
    // the argument before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View mainView = rootView;

    return new ViewHolderLiveChatDividerBinding(rootView, mainView);
  }
}
