/*
 * Declares one callback that delivers a campaign along with the section type and the lots and
 * artists attached to it.
 */
package com.telveza.invaluable.fragment.home;

import com.evergage.android.Campaign;
import com.telveza.invaluable.api.model.commonmodel.main.Artist;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.List;

public interface EvergageCallback {
    public void evergageResponseReceived(Campaign campaign, LotsSectionType sectionType, List<Lot> lots, List<Artist> artists);
}
