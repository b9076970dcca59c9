/*
 * Binds the activity_main layout, keeping its FrameLayout root and twenty-two public view fields
 * of several types, including the project's InvaluableClipView and FontBottomNavigationView.
 * inflate creates the tree, and bind fetches twenty-one ids under the root in a fixed order,
 * throwing with the name of the first missing one. Only when all of them are found does it build
 * the holder. main is the root itself, cast rather than looked up, so it always equals getRoot().
 */
package com.telveza.invaluable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telveza.invaluable.R;
import com.telveza.invaluable.widget.InvaluableClipView;
import com.telveza.invaluable.widget.text.FontBottomNavigationView;
import com.telveza.invaluable.widget.text.FontTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; main refers to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationContainer;

  /**
   * A separate FrameLayout child found by its own id, unlike main, which is the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView dismissFollowSearchTutorial;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final RelativeLayout followSearchTutorial;

  @NonNull
  public final FontTextView followSearchTutorialTitle;

  @NonNull
  public final FontTextView followText;

  @NonNull
  public final InvaluableClipView followingTabFocusView;

  @NonNull
  public final LinearLayout followingTabUnblockedLayout;

  @NonNull
  public final FontTextView heapBanner;

  /**
   * Declared as plain View, so any view class carrying the live_chat_dismiss_background id
   * satisfies bind.
   */
  @NonNull
  public final View liveChatDismissBackground;

  @NonNull
  public final LinearLayout liveChatIcon;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final FontBottomNavigationView navigation;

  @NonNull
  public final FontTextView newExclamation;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final RelativeLayout popUp;

  @NonNull
  public final FrameLayout popUpArrowShadow;

  /**
   * A LinearLayout, not a ProgressBar: unlike the other layouts here, this layout's progress_bar
   * id must belong to a LinearLayout or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final FontTextView progressText;

  /**
   * Private; the only caller is bind, which passes the same object as rootView and main.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomNavigationContainer, @NonNull FrameLayout container,
      @NonNull AppCompatImageView dismissFollowSearchTutorial,
      @NonNull AppCompatImageView dismissPopUp, @NonNull LinearLayout followButton,
      @NonNull AppCompatImageView followIcon, @NonNull RelativeLayout followSearchTutorial,
      @NonNull FontTextView followSearchTutorialTitle, @NonNull FontTextView followText,
      @NonNull InvaluableClipView followingTabFocusView,
      @NonNull LinearLayout followingTabUnblockedLayout, @NonNull FontTextView heapBanner,
      @NonNull View liveChatDismissBackground, @NonNull LinearLayout liveChatIcon,
      @NonNull FrameLayout main, @NonNull FontBottomNavigationView navigation,
      @NonNull FontTextView newExclamation, @NonNull FrameLayout overlay,
      @NonNull RelativeLayout popUp, @NonNull FrameLayout popUpArrowShadow,
      @NonNull LinearLayout progressBar, @NonNull FontTextView progressText) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.container = container;
    this.dismissFollowSearchTutorial = dismissFollowSearchTutorial;
    this.dismissPopUp = dismissPopUp;
    this.followButton = followButton;
    this.followIcon = followIcon;
    this.followSearchTutorial = followSearchTutorial;
    this.followSearchTutorialTitle = followSearchTutorialTitle;
    this.followText = followText;
    this.followingTabFocusView = followingTabFocusView;
    this.followingTabUnblockedLayout = followingTabUnblockedLayout;
    this.heapBanner = heapBanner;
    this.liveChatDismissBackground = liveChatDismissBackground;
    this.liveChatIcon = liveChatIcon;
    this.main = main;
    this.navigation = navigation;
    this.newExclamation = newExclamation;
    this.overlay = overlay;
    this.popUp = popUp;
    this.popUpArrowShadow = popUpArrowShadow;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers get the root's type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout's own root, which bind casts; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes false and
      // never reaches this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides the error: if both follow_icon and overlay are missing, only
    // follow_icon is reported, since it is checked earlier.
    missingId: {
      id = R.id.bottom_navigation_container;
      LinearLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dismiss_follow_search_tutorial;
      AppCompatImageView dismissFollowSearchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (dismissFollowSearchTutorial == null) {
        break missingId;
      }

      id = R.id.dismiss_pop_up;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.follow_button;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_search_tutorial;
      RelativeLayout followSearchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (followSearchTutorial == null) {
        break missingId;
      }

      id = R.id.follow_search_tutorial_title;
      FontTextView followSearchTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (followSearchTutorialTitle == null) {
        break missingId;
      }

      id = R.id.follow_text;
      FontTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.following_tab_focus_view;
      // If this id belongs to a class other than InvaluableClipView, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      InvaluableClipView followingTabFocusView = ViewBindings.findChildViewById(rootView, id);
      if (followingTabFocusView == null) {
        break missingId;
      }

      id = R.id.following_tab_unblocked_layout;
      LinearLayout followingTabUnblockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingTabUnblockedLayout == null) {
        break missingId;
      }

      id = R.id.heap_banner;
      FontTextView heapBanner = ViewBindings.findChildViewById(rootView, id);
      if (heapBanner == null) {
        break missingId;
      }

      id = R.id.live_chat_dismiss_background;
      // As the target type is View, this lookup fails only when the id is absent, never because of
      // the view's type.
      View liveChatDismissBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveChatDismissBackground == null) {
        break missingId;
      }

      id = R.id.live_chat_icon;
      LinearLayout liveChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveChatIcon == null) {
        break missingId;
      }

      // Casts the root itself and takes no id; it sits among the lookups, so a root that is not a
      // FrameLayout throws ClassCastException only after the first fourteen ids were found.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.navigation;
      FontBottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.new_exclamation;
      FontTextView newExclamation = ViewBindings.findChildViewById(rootView, id);
      if (newExclamation == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pop_up;
      RelativeLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.pop_up_arrow_shadow;
      FrameLayout popUpArrowShadow = ViewBindings.findChildViewById(rootView, id);
      if (popUpArrowShadow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      FontTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups and the root cast succeed, so none of the
      // constructor arguments is null.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationContainer, container,
          dismissFollowSearchTutorial, dismissPopUp, followButton, followIcon, followSearchTutorial,
          followSearchTutorialTitle, followText, followingTabFocusView, followingTabUnblockedLayout,
          heapBanner, liveChatDismissBackground, liveChatIcon, main, navigation, newExclamation,
          overlay, popUp, popUpArrowShadow, progressBar, progressText);
    }
    // Example: a layout missing only new_exclamation leaves id at R.id.new_exclamation and throws
    // NullPointerException whose message is the fixed prefix followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
