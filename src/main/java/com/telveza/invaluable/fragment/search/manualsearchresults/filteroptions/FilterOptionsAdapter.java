/*
 * RecyclerView adapter that lists filter options, marks the selected ones and reports taps by list
 * position to an ItemClickListener. isBottomSheet picks the row layout and, with
 * isMultipleSelectionAllowed, whether a row shows a radio button, a checkbox or a check mark.
 * Selection per row comes from selectedOptions.contains, which relies on FilterOption.equals. The
 * setters replace lists or flags without notifying the RecyclerView, so rows change only once they
 * are bound again.
 */
package com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.FilterOptionType;
import com.telveza.invaluable.fragment.search.manualsearchresults.filteroptions.enumerations.ManualSearchCategoryType;
import com.telveza.invaluable.util.ConversionUtils;

import java.net.URLDecoder;
import java.util.List;

public class FilterOptionsAdapter extends RecyclerView.Adapter<FilterOptionsAdapter.FilterOptionHolder> {

    private ItemClickListener itemClickListener;
    private List<FilterOption> options;
    private List<FilterOption> selectedOptions;
    private FilterOptionType optionType;
    /**
     * Must be set before rows are created: it picks the layout in onCreateViewHolder and the
     * controls bindOption shows.
     */
    private boolean isBottomSheet = false;
    private boolean isMultipleSelectionAllowed = false;

    public FilterOptionsAdapter(Context context, List<FilterOption> options, List<FilterOption> selectedOptions, FilterOptionType optionType) {
        this.options = options;
        this.selectedOptions = selectedOptions;
        this.optionType = optionType;
    }

    @Override
    public FilterOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindOption uses the radio button and checkbox of the bottom-sheet layout and the check
        // mark of the other one.
        return new FilterOptionHolder(LayoutInflater.from(parent.getContext()).inflate((isBottomSheet) ? R.layout.search_results_filter_item : R.layout.layout_saved_lots_sort_options_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterOptionHolder holder, final int position) {
        // The lambda captures the bound position, so a tap reports the index this row had when
        // last bound.
        holder.getItemLayout().setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

        // Clear old listeners before bindOption calls setChecked, otherwise restoring a recycled
        // row's checked state would fire an item click. Both are swapped only when the row has a
        // radio button.
        if (holder.getRadioButton() != null) {
            holder.getRadioButton().setOnCheckedChangeListener(null);
            holder.getCheckBox().setOnCheckedChangeListener(null);
        }

        holder.bindOption(options.get(position), selectedOptions.contains(options.get(position)));

        if (holder.getRadioButton() != null) {
            // The radio button reports only on becoming checked, so unchecking it sends nothing.
            holder.getRadioButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            // The checkbox reports on both check and uncheck, so the listener hears every toggle.
            holder.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list that contains checks in onBindViewHolder; rows reflect it on their next
     * bind.
     */
    public void setSelectedOptions(List<FilterOption> filterOptions) {
        selectedOptions = filterOptions;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public void setBottomSheet(boolean bottomSheet) {
        isBottomSheet = bottomSheet;
    }

    public void setMultipleSelectionAllowed(boolean multipleSelectionAllowed) {
        isMultipleSelectionAllowed = multipleSelectionAllowed;
    }

    public interface ItemClickListener {
        public abstract void onItemClick(int position);
    }

    /**
     * Looks up each control once per row; which ones exist depends on the layout chosen by
     * isBottomSheet.
     */
    public class FilterOptionHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private CheckBox checkBox;
        private RadioButton radioButton;
        private ImageView checkView;
        private LinearLayout itemLayout;

        public FilterOptionHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.check_box);
            radioButton = itemView.findViewById(R.id.radio_button);
            itemLayout = itemView.findViewById(R.id.option_item);

            nameTextView = itemView.findViewById(R.id.name);
            checkView = itemView.findViewById(R.id.check_mark);
        }

        public void bindOption(FilterOption option, boolean isSelected) {
            nameTextView.setText(option.getName());

            // Only these two exact names are percent-decoded, turning %2C into a comma for
            // display; if decoding throws, the raw name set above stays.
            if (option.getName().equals("Dolls%2C Bears & Toys") || option.getName().equals("Automobiles%2C Boats & Airplanes")) {

                try {
                    String str = URLDecoder.decode(option.getName(), "UTF-8");
                    nameTextView.setText(str);
                } catch (Exception e) {

                }
            }

            // Child categories are indented by 20dp in pixels; other rows reset padding to zero,
            // since a recycled row may keep a child's indent.
            if (option.getCategoryType().equals(ManualSearchCategoryType.CHILD_CATEGORY)) {
                nameTextView.setPadding((int)ConversionUtils.dpToPx(20), 0, 0 ,0);
            } else {
                nameTextView.setPadding(0, 0, 0 ,0);
           }

            if (isBottomSheet) {
                // One control shows: the checkbox when multiple choices are allowed, the radio
                // button otherwise. Both get the same checked state so switching modes keeps them
                // in step.
                radioButton.setVisibility(isMultipleSelectionAllowed ? View.GONE : View.VISIBLE);
                checkBox.setVisibility(isMultipleSelectionAllowed ? View.VISIBLE : View.GONE);
                radioButton.setChecked(isSelected);
                checkBox.setChecked(isSelected);
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space reserved, so row content
                // does not shift as selection changes.
                checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }

            // The selected state also goes to the row layout, for any state-based background it
            // uses.
            itemLayout.setSelected(isSelected);
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public LinearLayout getItemLayout() {
            return itemLayout;
        }
    }
}
