/*
 * Base for bottom sheet dialogs. It applies the BottomSheetDialogTheme style, keeps the sheet
 * subscribed to InvaluableSubscriptionService only while it is resumed, and provides a drag
 * callback that subclasses can attach to their BottomSheetBehavior. The callback remembers the
 * last slide offset. When the sheet starts settling, it either dismisses the dialog or snaps the
 * sheet back to expanded.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telveza.invaluable.R;
import com.telveza.invaluable.notification.InvaluableSubscriptionService;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Has no effect until a subclass attaches it to a behavior, as AppDetailBottomSheetFragment
     * does.
     */
    protected BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {

        private final float MIN_SLIDE_OFFSET = 0.5f;

        private float slideOffset = 1.0f;

        @Override
        public void onStateChanged(@NonNull View view, int state) {

            switch (state) {

                case BottomSheetBehavior.STATE_HIDDEN:

                    break;

                case BottomSheetBehavior.STATE_SETTLING:

                    // Example: if the sheet is released at offset 0.3, that is below 0.5 and the
                    // dialog is dismissed; if it is released at 0.7, the sheet is set to expanded
                    // again. The offset starts at 1.0, so settling before any slide re-expands the
                    // sheet.
                    if (slideOffset < MIN_SLIDE_OFFSET) {
                        try {
                            // An IllegalStateException from dismiss is swallowed, so a late settle
                            // event cannot crash the app.
                            dismiss();
                        } catch (IllegalStateException ignored) {
                        }
                    } else {
                        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;

                case BottomSheetBehavior.STATE_EXPANDED:
                    break;

                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
            slideOffset = v;
        }
    };


    protected InvaluableSubscriptionService subscriptionService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned here, because onResume and onPause use it.
        subscriptionService = InvaluableSubscriptionService_.getInstance_(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        subscriptionService.addSubscriber(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        subscriptionService.removeSubscriber(this);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

}
