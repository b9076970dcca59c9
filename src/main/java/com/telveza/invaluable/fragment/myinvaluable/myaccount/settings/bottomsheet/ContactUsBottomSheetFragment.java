/*
 * Shows a contact-us bottom sheet with three phone regions and an email option, each reachable
 * from both its icon and its row. Every tap either dials a fixed number or opens email through
 * AppUtils, then dismisses the sheet. setupDialog also registers the base class's callback with
 * the sheet's behavior and starts a scale animation on the four icons.
 */
package com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet;

import android.app.Dialog;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telveza.invaluable.R;
import com.telveza.invaluable.util.AnimationUtils;
import com.telveza.invaluable.util.AppUtils;

public class ContactUsBottomSheetFragment extends BaseBottomSheetFragment {

    private ImageView northAmerica;
    private ImageView europe;
    private ImageView asia;
    private ImageView emailUs;
    private ImageView close;

    private LinearLayout northAmericaLayout;
    private LinearLayout europeLayout;
    private LinearLayout asiaLayout;
    private LinearLayout emailUsLayout;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_contact_us, null);
        dialog.setContentView(contentView);

        northAmerica = contentView.findViewById(R.id.north_america);
        europe = contentView.findViewById(R.id.europe);
        asia = contentView.findViewById(R.id.asia);
        emailUs = contentView.findViewById(R.id.email_us);

        northAmericaLayout = contentView.findViewById(R.id.north_america_layout);
        europeLayout = contentView.findViewById(R.id.europe_layout);
        asiaLayout = contentView.findViewById(R.id.asia_layout);
        emailUsLayout = contentView.findViewById(R.id.email_us_layout);

        close = contentView.findViewById(R.id.close);

        // Each option's icon and row get the same action, so each number appears twice and must be
        // changed in both places.
        northAmerica.setOnClickListener(v -> call("5555550100"));
        europe.setOnClickListener(v -> call("+441632960000"));
        asia.setOnClickListener(v -> call("+61255501234"));
        emailUs.setOnClickListener(v -> emailInvaluable());

        northAmericaLayout.setOnClickListener(v -> call("5555550100"));
        europeLayout.setOnClickListener(v -> call("+441632960000"));
        asiaLayout.setOnClickListener(v -> call("+61255501234"));
        emailUsLayout.setOnClickListener(v -> emailInvaluable());

        close.setOnClickListener(v -> dismiss());

        View parent = (View) contentView.getParent();
        if (parent != null && parent.getLayoutParams() != null &&
                parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            // setBottomSheetCallback replaces any callbacks already on the behavior rather than
            // adding one alongside them.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(callback);
            }
        }

        // Only the four icons are animated; the rows and the close button are not.
        AnimationUtils.scaleXYCentered(northAmerica, 0, 0, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(europe, 0, 0, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(asia, 0, 0, null, new DecelerateInterpolator());
        AnimationUtils.scaleXYCentered(emailUs, 0, 0, null, new DecelerateInterpolator());
    }

    /**
     * Opens email with the fragment's context, then closes the sheet.
     */
    public void emailInvaluable() {
        AppUtils.emailInvaluable(getContext());
        dismiss();
    }

    /**
     * Shared by all six phone listeners; the sheet is dismissed after the number is handed to
     * AppUtils.call.
     */
    public void call(String phoneNumber) {
        AppUtils.call(getContext(), phoneNumber);
        dismiss();
    }
}
