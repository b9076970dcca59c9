package com.telveza.invaluable.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.telveza.invaluable.AppTest;

import org.robolectric.shadows.ShadowDialog;

/** The device's part that the sign-in and account tests need beyond AppTest: tabs, typing, dialogs. */
public abstract class AccountTest extends AppTest {

    /** Taps the bottom navigation's item with this menu id name. */
    protected Activity tab(String idName) {
        BottomNavigationView nav = (BottomNavigationView) view("navigation");
        ((NavigationBarMenuView) nav.getChildAt(0))
                .findItemView(app.getResources().getIdentifier(idName, "id", app.getPackageName())).performClick();
        return follow(null);
    }

    protected void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
    }

    /** Taps the showing text (its nearest clickable parent) and follows what the app starts. */
    protected Activity tapText(String text) {
        View v = withText(current.get().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text " + text + " shows");
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return follow(null);
    }

    /** Presses the button (DialogInterface.BUTTON_POSITIVE...) of the dialog that shows last. */
    protected Activity press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
        return follow(null);
    }
}
