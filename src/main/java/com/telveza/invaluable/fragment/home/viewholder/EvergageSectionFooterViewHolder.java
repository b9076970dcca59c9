/*
 * Binds the footer button under a personalised home section. It labels the button by footer type
 * and passes that type back to a weakly held listener when the button is tapped.
 */
package com.telveza.invaluable.fragment.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.invaluable.R;
import com.telveza.invaluable.fragment.home.EvergageSectionFooterType;
import com.telveza.invaluable.fragment.home.adapter.HomeAdapter;

import java.lang.ref.WeakReference;

public class EvergageSectionFooterViewHolder extends RecyclerView.ViewHolder {
	
	protected TextView button;
	private EvergageSectionFooterType footerType;
	
	private WeakReference<HomeAdapter.EvergageSectionFooterClickListener> buttonClickListener;
	
	public EvergageSectionFooterViewHolder(View itemView) {
		super(itemView);
		button = itemView.findViewById(R.id.button);
	}

	public void bindItem(EvergageSectionFooterType evergageSectionFooterType, final HomeAdapter.EvergageSectionFooterClickListener evergageSectionFooterClickListener) {
		this.footerType = evergageSectionFooterType;
		this.buttonClickListener = new WeakReference<>(evergageSectionFooterClickListener);

		// Only the keywords and artists types set a label, so any other type keeps the text the
		// button already had.
		switch (evergageSectionFooterType) {
			case VIEW_KEYWORDS:
				button.setText(button.getContext().getString(R.string.view_keywords_you_follow));
				break;
			case VIEW_ARTISTS:
				button.setText(button.getContext().getString(R.string.view_artists_you_follow));
				break;
			default:
				break;
		}

		// The handler reads footerType from the field at tap time, so after a rebind it reports
		// the newest type.
		button.setOnClickListener(view -> {
			if (buttonClickListener.get() != null) {
				buttonClickListener.get().onFooterClicked(footerType);
			}
		});
	}

}
