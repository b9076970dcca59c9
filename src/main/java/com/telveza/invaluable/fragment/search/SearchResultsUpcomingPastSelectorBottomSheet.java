/*
 * Bottom sheet that lets the user choose between upcoming and past lots with two radio buttons.
 * setupDialog inflates the layout and keeps the buttons mutually exclusive while tracking the
 * choice in itemType. On apply it reports that choice to a weakly held listener, logs a Heap event
 * and dismisses. onDismiss tells the same listener that the sheet closed. setItemType must be
 * called before setupDialog to set the initial checks, and of the four listener callbacks only two
 * are invoked here.
 */
package com.telveza.invaluable.fragment.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.heapanalytics.android.internal.HeapInternal;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.myinvaluable.myaccount.settings.bottomsheet.BaseBottomSheetFragment;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.ResultItemType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class SearchResultsUpcomingPastSelectorBottomSheet extends BaseBottomSheetFragment {

    /**
     * Defaults to UPCOMING, which is also the value sent when apply is tapped without any change.
     */
    protected ResultItemType itemType = ResultItemType.UPCOMING;

    /**
     * Held weakly so the sheet does not keep the listener alive; every use checks both the
     * reference and its referent for null.
     */
    protected WeakReference<ResultItemTypeListener> resultItemTypeListenerWeakReference;


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent; the dialog's container becomes the parent once setContentView
        // runs, which the getParent lookup below needs.
        View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_search_result_type, null);
        dialog.setContentView(contentView);

        RadioButton upcomingRadioButton = (RadioButton) contentView.findViewById(R.id.upcoming_items_radio_button);
        RadioButton completedRadioButton = (RadioButton) contentView.findViewById(R.id.past_items_radio_button);

        // Tapping the row sets both buttons explicitly, and the checked listeners below then
        // update itemType.
        contentView.findViewById(R.id.upcoming_items).setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            HeapInternal.instrument_android_widget_CompoundButton_setChecked(upcomingRadioButton, true);
            HeapInternal.instrument_android_widget_CompoundButton_setChecked(completedRadioButton, false);
        });

        contentView.findViewById(R.id.past_items).setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            HeapInternal.instrument_android_widget_CompoundButton_setChecked(upcomingRadioButton, false);
            HeapInternal.instrument_android_widget_CompoundButton_setChecked(completedRadioButton, true);
        });

        HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(upcomingRadioButton, (compoundButton, isChecked) -> {
            HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
            // Only a check changes itemType, never an uncheck. Tapping the past row sets upcoming
            // to false first (no change), then past to true, so itemType ends as PAST.
            if(isChecked){
                itemType = ResultItemType.UPCOMING;
            }
            // Unchecks the other button when a button itself is tapped rather than its row, so
            // both are never left checked.
            if(isChecked && completedRadioButton.isChecked()){
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(completedRadioButton, false);
            }
        });

        HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(completedRadioButton, (compoundButton, isChecked) -> {
            HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
            if(isChecked){
                itemType = ResultItemType.PAST;
            }
            if(isChecked && upcomingRadioButton.isChecked()){
                HeapInternal.instrument_android_widget_CompoundButton_setChecked(upcomingRadioButton, false);
            }
        });

        contentView.findViewById(R.id.close).setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            dismiss();
        });

        contentView.findViewById(R.id.apply).setOnClickListener(view -> {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // With no listener, or one already collected, apply only logs and dismisses.
            if(resultItemTypeListenerWeakReference != null && resultItemTypeListenerWeakReference.get() != null) {
                resultItemTypeListenerWeakReference.get().onApplyUpcomingPastFilter(itemType);
            }
            HashMap<String, String> map = new HashMap<>();
            // The label is read from the upcoming button's current state, not from itemType.
            map.put("Lot Type", upcomingRadioButton.isChecked() ? "Upcoming Lots" : "Past Lots");
            AppUtils.trackHeap(getActivity(), "INV Android - Search - Apply - Upcoming Lots Quick Filter", map);
            dismiss();
        });

        // The callback is added only when the sheet's container is laid out by a CoordinatorLayout
        // whose behavior is a BottomSheetBehavior; otherwise it is skipped.
        View parent = (View) contentView.getParent();

        if (parent != null && parent.getLayoutParams()!=null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(callback);
            }
        }

        // Set after the listeners are installed, so they fire and keep itemType in step; with
        // PAST, upcoming is set false and past true.
        HeapInternal.instrument_android_widget_CompoundButton_setChecked(upcomingRadioButton, itemType.equals(ResultItemType.UPCOMING));

        HeapInternal.instrument_android_widget_CompoundButton_setChecked(completedRadioButton, itemType.equals(ResultItemType.PAST));

    }


    /**
     * Affects the initial checks only if called before setupDialog; after that it changes only the
     * value apply sends.
     */
    public void setItemType(ResultItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including after apply, so apply notifies
        // onApplyUpcomingPastFilter first and then bottomSheetDismissed.
        if(resultItemTypeListenerWeakReference != null && resultItemTypeListenerWeakReference.get() != null) {
            resultItemTypeListenerWeakReference.get().bottomSheetDismissed();
        }
    }

    /**
     * Callbacks for the host; this sheet calls only onApplyUpcomingPastFilter and
     * bottomSheetDismissed.
     */
    public interface ResultItemTypeListener {

        void onApplyUpcomingPastFilter(ResultItemType itemType);

        void onApplyFilter(FilterOptionType filterOptionType, List<FilterOption> selectedFilterOptions);

        void onCurrencyFilterApplied(FilterOption currency, Long min, Long max);

        void bottomSheetDismissed();
    }

    public void setResultItemTypeListenerWeakReference(ResultItemTypeListener resultItemTypeListenerWeakReference) {
        // A new WeakReference is made on each call; passing null gives a referent of null, which
        // the checks treat as no listener.
        this.resultItemTypeListenerWeakReference = new WeakReference<>(resultItemTypeListenerWeakReference);
    }
}
