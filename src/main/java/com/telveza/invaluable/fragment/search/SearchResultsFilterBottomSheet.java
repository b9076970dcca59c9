/*
 * Presents a bottom-sheet picker for one search filter type: a list of options (sort, categories,
 * sellers, seller country), or for the current-bid filter a currency plus min/max price panel.
 * Callers set the option type, options, selection and amounts through the setters before the
 * dialog is built; setupDialog copies the selection into a working list, wires the list adapter
 * and both panels, and applies only on the apply button. Item clicks edit the working list, and
 * apply copies it back and reports it to the listener. Keyboard visibility animates a spacer under
 * the fields, and the key listener and subscriptions are released in onDestroyView and onDetach.
 */
package com.telveza.invaluable.fragment.search;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOption;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.FilterOptionsAdapter;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.notification.Interfaces;
import com.telveza.invaluable.notification.InvaluableSubscriptionService_;
import com.telveza.invaluable.service.InvaluableService_;
import com.telveza.invaluable.util.AppUtils;
import com.telveza.invaluable.util.ConversionUtils;
import com.telveza.invaluable.util.SearchFilterUtils;
import com.telveza.invaluable.widget.custominterface.MinMaxTextWatcher;
import com.telveza.invaluable.widget.text.Font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class SearchResultsFilterBottomSheet extends SearchResultsUpcomingPastSelectorBottomSheet implements Interfaces.KeyboardVisibilityChanged {

    /**
     * Space in dp kept free above the sheet; both the sheet's max height and the scroll view's cap
     * are the screen height minus this value converted to pixels.
     */
    private final int TOP_MARGIN = 90;
    protected RecyclerView recyclerView;
    protected List<FilterOption> options = new ArrayList<>();
    /**
     * Working copy that item clicks edit; it replaces selectedOptionsReference only when apply is
     * pressed, so dismissing without applying discards the edits.
     */
    protected List<FilterOption> selectedOptions = new ArrayList<>();
    /**
     * Holds the very list passed to setSelectedOptions, so apply's clear and addAll write into the
     * caller's list object.
     */
    protected List<FilterOption> selectedOptionsReference = new ArrayList<>();
    protected FilterOptionsAdapter adapter;
    protected boolean allowMultipleSelection = false;
    protected FilterOptionType optionType;
    protected TextView applyButton;
    protected TextView clearAllButton;
    protected ImageView backButton;
    protected EditText minAmountValue;
    protected EditText maxAmountValue;
    protected LinearLayout currencyLayout;
    protected TextView selectedCurrencyText;
    protected TextView minAmountText;
    protected TextView maxAmountText;
    protected TextView currencyText;
    protected TextView listTitle;
    protected ImageView maxClear;
    protected ImageView minClear;
    protected NestedScrollView nestedScrollView;
    protected Space listTitleLeftSpace;
    protected View bottomButtonShadow;
    protected LinearLayout currentBidLayout;
    /**
     * The list position that clear-all clicks and that multi-select treats as the reset entry.
     */
    private final int INDEX_OF_ALL = 0;
    private Dialog dialog;
    /**
     * For the current-bid filter, the currency shown and reported on apply; it starts as the
     * default currency and changes only in selectCurrency or from a preset selection.
     */
    private FilterOption selectedCurrency = SearchFilterUtils.getDefaultCurrency();
    /**
     * Null means the field holds no digits and that bound is open; validateMinMax only compares
     * when both amounts are present.
     */
    private Long minAmount;
    private Long maxAmount;
    private CoordinatorLayout rootLayout;
    private View keyboardHeightSpace;
    private Unregistrar keyboardUnregistrar;

    /**
     * Builds the sheet: optionType must already be set, because the switch and the equals checks
     * below dereference it.
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Refills the working list from the committed selection each time the dialog is set up, so
        // reopening shows the last applied state.
        selectedOptions.clear();
        selectedOptions.addAll(selectedOptionsReference);

        final View contentView = View.inflate(getContext(), R.layout.dialog_bottom_sheet_search_filter, null);
        dialog.setContentView(contentView);
        // Runs before any view lookup; it uses the dialog field assigned in onCreateDialog, and
        // any failure there is swallowed.
        expand();

        adapter = new FilterOptionsAdapter(getActivity(), options, selectedOptions, optionType);
        adapter.setBottomSheet(true);
        adapter.setMultipleSelectionAllowed(allowMultipleSelection);
        adapter.setItemClickListener(this::recyclerViewItemClicked);

        // ViewBound
        keyboardHeightSpace = contentView.findViewById(R.id.keyboard_space);

        minClear = contentView.findViewById(R.id.min_clear);
        maxClear = contentView.findViewById(R.id.max_clear);

        rootLayout = contentView.findViewById(R.id.parent_layout);
        selectedCurrencyText = contentView.findViewById(R.id.selected_currency);
        backButton = contentView.findViewById(R.id.back_button);
        listTitleLeftSpace = contentView.findViewById(R.id.space);
        minAmountText = contentView.findViewById(R.id.min_value_text);
        maxAmountText = contentView.findViewById(R.id.max_value_text);
        currencyText = contentView.findViewById(R.id.currency_text);
        minAmountValue = contentView.findViewById(R.id.min_value);
        maxAmountValue = contentView.findViewById(R.id.max_value);
        currencyLayout = contentView.findViewById(R.id.currency_layout);
        currentBidLayout = contentView.findViewById(R.id.current_bid_layout);
        listTitle = contentView.findViewById(R.id.title);
        bottomButtonShadow = contentView.findViewById(R.id.shadow);
        nestedScrollView = contentView.findViewById(R.id.nested_scroll_view);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        minAmountValue.setFocusable(true);
        maxAmountValue.setFocusable(true);
        minAmountValue.setFocusableInTouchMode(true);
        maxAmountValue.setFocusableInTouchMode(true);

        // Types outside these five cases keep the layout's own title text.
        switch (optionType) {
            case KEYWORD_SEARCH_SORT:
                listTitle.setText(getString(R.string.sort_by));
                break;
            case KEYWORD_SEARCH_CATEGORY:
                listTitle.setText(getString(R.string.categories));
                break;
            case KEYWORD_SEARCH_SELLER:
                listTitle.setText(getString(R.string.sellers));
                break;
            case KEYWORD_SEARCH_SELLER_LOCATION:
                listTitle.setText(getString(R.string.seller_country));
                break;
            case KEYWORD_SEARCH_CURRENCY:
                listTitle.setText(getString(R.string.current_Bid));
                break;
        }

        // Runs on every layout pass and is never removed: once the content reaches the screen
        // height minus TOP_MARGIN, the scroll view is pinned to that height so the apply bar stays
        // on screen, and the shadow above the buttons shows that content scrolls beneath it.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = rootLayout.getHeight();
            int limitHeight = AppUtils.getScreenHeight(getActivity()) - (int) ConversionUtils.dpToPx(TOP_MARGIN);
            if (height >= limitHeight) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                params.height = limitHeight;
                nestedScrollView.setLayoutParams(params);
                bottomButtonShadow.setVisibility(View.VISIBLE);
            } else {
                if (height < limitHeight) {
                    bottomButtonShadow.setVisibility(View.GONE);
                }
            }
        });

        // Adds the inherited callback only when the content's parent is laid out by a
        // CoordinatorLayout with a BottomSheetBehavior; otherwise no callback is attached.
        View view = (View) contentView.getParent();
        if(view != null && view.getLayoutParams() != null && view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams){
            CoordinatorLayout.LayoutParams i = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = i.getBehavior();
            if(behavior != null && behavior instanceof BottomSheetBehavior){
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(callback);
            }
        }

        clearAllButton = contentView.findViewById(R.id.clear_all);
        // Clear-all acts as a click on position 0, which resets the selection to that single
        // option, then scrolls both the list and the scroll view back to the top.
        clearAllButton.setOnClickListener(view1 -> {
            recyclerViewItemClicked(INDEX_OF_ALL);
            recyclerView.smoothScrollToPosition(0);
            nestedScrollView.scrollTo(0, 0);
        });
        // Clear-all shows only in multi-select mode and only when the selection holds neither the
        // default all entry nor the default anywhere entry.
        boolean visible = !selectedOptions.contains(SearchFilterUtils.getDefaultFilterAll())
                && !selectedOptions.contains(SearchFilterUtils.getDefaultFilterAnywhere())
                && allowMultipleSelection;
        clearAllButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        applyButton = contentView.findViewById(R.id.apply);
        applyButton.setOnClickListener(view12 -> {
            HashMap<String, String> params = new HashMap<>();
            // For the current-bid filter the button has two roles: while the currency list is
            // showing it only confirms the currency and returns to the price panel; otherwise it
            // validates, reports and dismisses.
            if (optionType.equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
                if (nestedScrollView.getVisibility() == View.VISIBLE) {
                    selectCurrency();
                } else if (validateCurrency(true) && validateMinMax(true)) {
                    // Null values are sent to analytics as empty strings so each key is always
                    // present.
                    params.put("Currency", selectedCurrency == null ? "" : selectedCurrency.getValue());
                    params.put("Min Price", minAmount == null ? "" : minAmount.toString());
                    params.put("Max Price", maxAmount == null ? "" : maxAmount.toString());
                    AppUtils.trackHeap(getActivity(), "INV Android - Search - Apply - Current Bid Filter", params);
                    if (resultItemTypeListenerWeakReference != null && resultItemTypeListenerWeakReference.get() != null) {
                        resultItemTypeListenerWeakReference.get().onCurrencyFilterApplied(selectedCurrency, minAmount, maxAmount);
                    }
                    dismiss();
                }
            } else {
                // Commits the working selection into the caller's list before notifying, so the
                // listener and later reopenings see the same options.
                selectedOptionsReference.clear();
                selectedOptionsReference.addAll(selectedOptions);
                if (resultItemTypeListenerWeakReference != null && resultItemTypeListenerWeakReference.get() != null) {
                    resultItemTypeListenerWeakReference.get().onApplyFilter(optionType, selectedOptions);
                }
                // Joins the selected names with commas; for example, options named France and
                // Italy give "France, Italy", and a single option gives just its name.
                String allValues = "";
                for (FilterOption option : selectedOptions) {
                    allValues += allValues.isEmpty() ? "" : ", ";
                    allValues += option.getName();
                }
                // Only seller-location and seller filters are tracked here; sort and category
                // apply without an analytics event.
                if (optionType.equals(FilterOptionType.KEYWORD_SEARCH_SELLER_LOCATION)) {
                    params.put("Country", allValues);
                    AppUtils.trackHeap(getActivity(), "INV Android - Search - Apply - Country Quick Filter", params);
                } else if (optionType.equals(FilterOptionType.KEYWORD_SEARCH_SELLER)) {
                    params.put("Seller", allValues);
                    AppUtils.trackHeap(getActivity(), "INV Android - Search - Apply - Seller Filter", params);
                }
                dismiss();
            }
        });

        updateApplyButtonText();

        // The current-bid filter opens on the price panel with the option list hidden; the
        // currency layout click swaps them.
        if (optionType.equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY)) {
            nestedScrollView.setVisibility(View.GONE);
            currentBidLayout.setVisibility(View.VISIBLE);
        }

        // Switches the current-bid view to the currency list: both fields lose the focused border,
        // the keyboard is hidden, and the back arrow and shadow appear.
        currencyLayout.setOnClickListener(view13 -> {
            minAmountValue.setEnabled(false);
            maxAmountValue.setEnabled(false);
            maxAmountValue.setBackgroundResource(R.drawable.bg_grey_border_rounded);
            minAmountValue.setBackgroundResource(R.drawable.bg_grey_border_rounded);
            AppUtils.hideKeyboard(getActivity());
            minAmountValue.setEnabled(true);
            maxAmountValue.setEnabled(true);
            backButton.setVisibility(View.VISIBLE);
            listTitleLeftSpace.setVisibility(View.GONE);
            bottomButtonShadow.setVisibility(View.VISIBLE);
            currentBidLayout.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            listTitle.setText(getString(R.string.currency));
            // The expand call is posted 50 ms later so it runs after the visibility changes above
            // have been queued.
            nestedScrollView.postDelayed(() -> expand(true), 50);
        });

        minAmountValue.setTypeface(Font.GothamBook.getTypeface(getActivity()));
        maxAmountValue.setTypeface(Font.GothamBook.getTypeface(getActivity()));

        maxClear.setOnClickListener(view14 -> maxAmountValue.setText(""));

        minClear.setOnClickListener(view15 -> minAmountValue.setText(""));

        backButton.setOnClickListener(view16 -> selectCurrency());

        // Prefills the price panel from the preset state: the first selected option becomes the
        // currency, with the default currency shown as blank, and each amount is written with the
        // cursor at the end only when it is non-null.
        if (optionType.equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY) && !selectedOptions.isEmpty()) {
            selectedCurrency = selectedOptions.get(0);
            selectedCurrencyText.setText(selectedCurrency.equals(SearchFilterUtils.getDefaultCurrency()) ? "" : selectedCurrency.getName());
            String minValue = AppUtils.getNumberWithCommas(minAmount == null ? 0 : minAmount);
            if (minAmount != null) {
                minAmountValue.setText(minValue);
                minAmountValue.setSelection(minValue.length());
            }
            String maxValue = AppUtils.getNumberWithCommas(maxAmount == null ? 0 : maxAmount);
            if (maxAmount != null) {
                maxAmountValue.setText(maxValue);
                maxAmountValue.setSelection(maxValue.length());
            }
        }

        // The clear icon tracks whether there is any text, then minValueChanged reformats and
        // parses it; the cursor is forced to the end after each change.
        minAmountValue.addTextChangedListener(new MinMaxTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                minClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                minValueChanged();
                if (s != null && !s.toString().isEmpty()) {
                    minAmountValue.setSelection(minAmountValue.getText().length());
                }
            }
        });
        // Consumes the key-down event for key code 261 on the min field only; every other key and
        // action passes through.
        minAmountValue.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return keyCode == 261;
                }
                return false;
            }
        });
        // The focused field gets the onyx border and the other field's border follows its own
        // focus; the clear icon shows only while this field is focused and non-empty.
        minAmountValue.setOnFocusChangeListener((view17, b) -> {
            if (b && !minAmountValue.getText().toString().isEmpty()) {
                minAmountValue.setSelection(minAmountValue.getText().length());
            }

            minClear.setVisibility(minAmountValue.getText().length() > 0 && b ? View.VISIBLE : View.GONE);
            minAmountValue.setBackgroundResource(b ? R.drawable.bg_onyx_border_rounded : R.drawable.bg_grey_border_rounded);
            maxAmountValue.setBackgroundResource(!maxAmountValue.hasFocus() ? R.drawable.bg_grey_border_rounded : R.drawable.bg_onyx_border_rounded);
        });
        // Mirror of the min field's focus handling with the roles of the two fields swapped.
        maxAmountValue.setOnFocusChangeListener((view18, b) -> {
            if (b && !maxAmountValue.getText().toString().isEmpty()) {
                maxAmountValue.setSelection(maxAmountValue.getText().length());
            }
            maxClear.setVisibility(maxAmountValue.getText().length() > 0 && b ? View.VISIBLE : View.GONE);
            maxAmountValue.setBackgroundResource(b ? R.drawable.bg_onyx_border_rounded : R.drawable.bg_grey_border_rounded);
            minAmountValue.setBackgroundResource(!minAmountValue.hasFocus() ? R.drawable.bg_grey_border_rounded : R.drawable.bg_onyx_border_rounded);
        });
        maxAmountValue.addTextChangedListener(new MinMaxTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                maxClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                maxValueChanged();
                if (s != null && !s.toString().isEmpty()) {
                    maxAmountValue.setSelection(maxAmountValue.getText().length());
                }
            }
        });
    }

    /**
     * Takes the first selected option as the currency, keeping the previous one when nothing is
     * selected, then returns to the price panel.
     */
    private void selectCurrency() {
        if (!selectedOptions.isEmpty()) {
            selectedCurrency = selectedOptions.get(0);
        }
        selectedCurrencyText.setText(selectedCurrency.equals(SearchFilterUtils.getDefaultCurrency()) ? "" : selectedCurrency.getName());
        closeCurrencyLayout();
    }

    /**
     * Rewrites the field when reformatting changes the text; that setText fires the text watcher
     * again, and the equality check stops the re-entry once the text is already in reformatted
     * form.
     */
    protected void minValueChanged() {
        String value = minAmountValue.getText().toString();
        String reformatedValue = AppUtils.reformatPriceString(value);
        if (!value.equalsIgnoreCase(reformatedValue)) {
            minAmountValue.setText(reformatedValue);
            minAmountValue.setSelection(reformatedValue.length());
        }
        // minAmount is parsed from the reformatted text, then validation runs without an alert so
        // the labels recolor live while typing.
        minAmount = AppUtils.getDigitsOnly(reformatedValue);
        validateCurrency(false);
        validateMinMax(false);
    }

    /**
     * Same flow as minValueChanged for the max field, updating maxAmount.
     */
    protected void maxValueChanged() {
        String value = maxAmountValue.getText().toString();

        String reformatedValue = AppUtils.reformatPriceString(value);
        if (!value.equalsIgnoreCase(reformatedValue)) {
            maxAmountValue.setText(reformatedValue);
            maxAmountValue.setSelection(reformatedValue.length());
        }
        maxAmount = AppUtils.getDigitsOnly(reformatedValue);
        validateCurrency(false);
        validateMinMax(false);
    }

    /**
     * Returns true for either argument, so on apply only validateMinMax can block.
     */
    private boolean validateCurrency(boolean showAlert) {
        return true;
    }

    /**
     * Fails only when both bounds are set and min is strictly greater: min 500 with max 100 turns
     * both labels red and returns false; equal values or a missing bound restore the normal color
     * and return true. The alert is shown only when showAlert is true, which happens on apply.
     */
    protected boolean validateMinMax(boolean showAlert) {
        boolean hasMin = minAmount != null;
        boolean hasMax = maxAmount != null;
        if (hasMin && hasMax && minAmount > maxAmount) {
            if (showAlert) {
                new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.min_exceeds_max_title))
                        .setMessage(getString(R.string.min_exceeds_max)).setPositiveButton(getString(R.string.ok), null).create().show();
            }
            minAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
            maxAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.inv_red));
            return false;
        } else {
            minAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            maxAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryTextColor));
            return true;
        }
    }

    /**
     * Keeps the created dialog in a field for expand and installs a back-key handler on it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            // While the current-bid currency list is open, back on key-up returns to the price
            // panel and consumes the event; in every other case returning false lets the dialog
            // handle back as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP &&
                    optionType.equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY) && nestedScrollView.getVisibility() == View.VISIBLE) {
                closeCurrencyLayout();
                return true;
            } else {
                return false; // pass on to be processed as normal
            }
        });
        return dialog;
    }

    /**
     * Subscribes this sheet to the subscription service, sets the window to pan for the keyboard,
     * and registers the keyboard visibility listener that onDestroyView unregisters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        InvaluableSubscriptionService_.getInstance_(getActivity()).addSubscriber(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(getActivity(), visible -> {
            // Uses the stored keyboard height when the preference exists, else 200 dp, then
            // animates the spacer over 200 ms from 0 to that height on show and back to 0 on hide.
            long height = InvaluableService_.getInstance_(getActivity()).getPrefs().keyboardHeight().exists() ?
                    InvaluableService_.getInstance_(getActivity()).getPrefs().keyboardHeight().get() : (long) ConversionUtils.dpToPx(200);
            ValueAnimator animator = visible ? ValueAnimator.ofInt(0, (int) height) : ValueAnimator.ofInt((int) height, 0);
            animator.addUpdateListener(valueAnimator -> {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = keyboardHeightSpace.getLayoutParams();
                params.height = value;
                keyboardHeightSpace.setLayoutParams(params);
            });
            animator.setDuration(200);
            animator.start();
        });
        return view;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
    }

    private void expand() {
        expand(shouldExpandFullScreen());
    }

    /**
     * Caps the sheet at the screen height minus TOP_MARGIN and sets it to expanded; any exception,
     * such as the sheet view not being found, is caught and the sheet keeps its current state.
     */
    private void expand(boolean expand) {
        try {
            BottomSheetBehavior from = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
            int limitHeight = AppUtils.getScreenHeight(getActivity()) - (int) ConversionUtils.dpToPx(TOP_MARGIN);
            from.setMaxHeight(limitHeight);
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {

        }
    }

    /**
     * True for the category, seller and seller-location types, false for sort and current bid.
     */
    private boolean shouldExpandFullScreen() {
        return !optionType.equals(FilterOptionType.KEYWORD_SEARCH_SORT) && !optionType.equals(FilterOptionType.KEYWORD_SEARCH_CURRENCY);
    }

    /**
     * In multi-select mode, position 0 resets the selection to that single option. Any other
     * position toggles membership, and the default all and anywhere entries are dropped once a
     * specific option is chosen. For example, with [All] selected, tapping option B gives [All,
     * B], then [B]. Tapping B again empties the list, which falls back to the first option and
     * hides clear-all. In single-select mode the tapped option replaces the selection.
     */
    protected void recyclerViewItemClicked(int position) {
        if (allowMultipleSelection) {
            clearAllButton.setVisibility(View.VISIBLE);
            if (position == INDEX_OF_ALL) {
                selectedOptions.clear();
                clearAllButton.setVisibility(View.GONE);
                applyButton.setText(getString(R.string.apply));
                selectedOptions.add(options.get(position));
                adapter.notifyDataSetChanged();
            } else {
                if (!selectedOptions.contains(options.get(position))) {
                    selectedOptions.add(options.get(position));
                } else {
                    selectedOptions.remove(options.get(position));
                }
                if (selectedOptions.isEmpty()) {
                    clearAllButton.setVisibility(View.GONE);
                    selectedOptions.add(options.get(0));
                } else if (selectedOptions.contains(SearchFilterUtils.getDefaultFilterAll())) {
                    selectedOptions.remove(SearchFilterUtils.getDefaultFilterAll());
                } else if (selectedOptions.contains(SearchFilterUtils.getDefaultFilterAnywhere())) {
                    selectedOptions.remove(SearchFilterUtils.getDefaultFilterAnywhere());
                }
                // Refreshes the count in the apply label after a toggle; the reset path instead
                // sets the plain label directly.
                updateApplyButtonText();

                adapter.notifyDataSetChanged();
            }
        } else {
            selectedOptions.clear();
            selectedOptions.add(options.get(position));
            adapter.notifyDataSetChanged();
        }

        // Keeps the selection in list order: for options [All, A, B, C], picking C then A yields
        // [A, C]. An option missing from options gets index -1 and sorts first.
        Collections.sort(selectedOptions, (o1, o2) -> options.indexOf(o1) - options.indexOf(o2));
    }

    private void updateApplyButtonText() {
        // Exactly one selection shows the plain apply text; any other count appends it in
        // brackets, e.g. three selections append " (3)".
        applyButton.setText(getString(R.string.apply) + (selectedOptions.size() == 1 ? "" : String.format(" (%d)", selectedOptions.size())));
    }

    public void setAllowMultipleSelection(boolean allowMultipleSelection) {
        this.allowMultipleSelection = allowMultipleSelection;
    }

    /**
     * Stores the list itself, which the adapter built in setupDialog reads; it must be set before
     * the dialog is created.
     */
    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }


    public void setSelectedOptions(List<FilterOption> selectedOptions) {
        this.selectedOptionsReference = selectedOptions;
    }

    public void setOptionType(FilterOptionType optionType) {
        this.optionType = optionType;
    }

    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the keyboard listener before the view goes away so its callback no longer
        // touches keyboardHeightSpace; clearing the field makes a second call a no-op.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the subscription added in onCreateView.
        InvaluableSubscriptionService_.getInstance_(getActivity()).removeSubscriber(this);
    }

    /**
     * Reverses the currency layout click: hides the back arrow and shadow, shows the price panel,
     * and restores the current-bid title. It is reached from selectCurrency and from the dialog's
     * back-key handler.
     */
    public void closeCurrencyLayout() {
        backButton.setVisibility(View.GONE);
        listTitleLeftSpace.setVisibility(View.VISIBLE);
        bottomButtonShadow.setVisibility(View.GONE);
        currentBidLayout.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        listTitle.setText(getString(R.string.current_Bid));
        validateCurrency(false);
    }
}
