/*
 * Shows one SettingsFragment.AppDetail as a full-height bottom sheet. setupDialog inflates the
 * layout, fills the title and body from the selected entry, expands the sheet when it is shown and
 * closes it from the close button. The entry defaults to ABOUT_INVALUABLE, and setAppDetail must
 * be called before the dialog is set up, because the text is set only there. When the sheet's
 * container uses a BottomSheetBehavior, the base class's drag callback is attached.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.SettingsFragment;
import com.telveza.invaluable.util.AppUtils;

public class AppDetailBottomSheetFragment extends BaseBottomSheetFragment {

    protected SettingsFragment.AppDetail appDetail = SettingsFragment.AppDetail.ABOUT_INVALUABLE;

    private TextView title;
    private TextView body;
    private LinearLayout parentLayout;
    private ImageView close;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        //noinspection RestrictedApi
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_app_detail, null);

        dialog.setContentView(contentView);

        // Sets the sheet to the expanded state each time the dialog is shown, so it opens fully
        // rather than partly collapsed.
        dialog.setOnShowListener(dialog13 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog13;

            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        title = contentView.findViewById(R.id.title);
        body = contentView.findViewById(R.id.detail);
        body.getParent().requestDisallowInterceptTouchEvent(true);

        // Title and body both pass through AppUtils.setHtmlText, so entries such as "Terms &
        // Conditions" go through the same path as the HTML body strings.
        AppUtils.setHtmlText(title, appDetail.getTitle());
        AppUtils.setHtmlText(body, appDetail.getBody());

        int height = AppUtils.getScreenHeight(getContext());

        parentLayout = contentView.findViewById(R.id.parent_layout);
        // The minimum height equals the screen height, so the sheet covers the whole screen even
        // when the text is short.
        parentLayout.setMinimumHeight(height);

        close = contentView.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());


        // The callback is attached only when the content's parent has CoordinatorLayout params
        // whose behavior is a BottomSheetBehavior. Otherwise the base class's drag-to-dismiss
        // handling is not wired.
        if (((View) contentView.getParent()) != null && ((View) contentView.getParent()).getLayoutParams() != null && ((View) contentView.getParent()).getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(callback);
            }

        }

    }

    public void setAppDetail(SettingsFragment.AppDetail appDetail) {
        this.appDetail = appDetail;
    }
}
