/*
 * Declares lot calls keyed by lot id strings, plus a sale id for currency conversions, that a REST
 * client implementation must provide.
 */
package com.telveza.invaluable.api.client.oas;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.CatalogLot;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;

import java.util.List;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

/**
 * The three extended interfaces add the setRootUrl, get/setRestTemplate and setRestErrorHandler
 * hooks, like those FollowingClient_ implements.
 */
public interface LotsOASClient extends RestClientRootUrl, RestClientSupport,
        RestClientErrorHandling {
    public CatalogLot getLot(String lotId);

    public List<Lot> getPreviousNextLots(String lotId);

    List<TimedLotInfo> getLiveInfos(String[] lotIds);

    TimedLotInfo getTimedLotInfo(String lotId);

    List<CurrencyConversion> getCurrencyConversions(String saleId, String[] lotIds);
}
