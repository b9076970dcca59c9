/*
 * Fetches lot details, timed-lot info, live info for several lots, neighbouring lots and currency
 * conversions. Each method makes one call on the injected lots client. Any exception is rethrown
 * as an InvaluableException built from the injected context. setRootUrl runs after injection and
 * again from resetEnvironment.
 */
package com.telveza.invaluable.api.service.oas;

import android.content.Context;

import com.telveza.invaluable.api.client.oas.LotsOASClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.main.Lot;
import com.telveza.invaluable.api.model.response.catalogoas.CatalogLot;
import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;
import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean(scope = EBean.Scope.Singleton)
public class LotsOASApiService extends OASApiService {

    @RootContext
    Context context;

    @RestService
    protected LotsOASClient lotsOASClient;

    @AfterInject
    protected void setRootUrl() {
        setRootUrl(lotsOASClient);
    }

    @Override
    public void resetEnvironment() {
        setRootUrl(lotsOASClient);
    }

    public CatalogLot getLot(String lotRef) throws InvaluableException {
        try {
            return lotsOASClient.getLot(lotRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public TimedLotInfo getTimedLotInfo(String lotRef) throws InvaluableException {
        try {
            return lotsOASClient.getTimedLotInfo(lotRef);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The array of references is sent in one request and not checked here, so an empty array
     * reaches the client as is.
     */
    public List<TimedLotInfo> getLiveInfos(String[] lotRefs) throws InvaluableException {
        try {
            return lotsOASClient.getLiveInfos(lotRefs);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The search parameters travel as one opaque string and are not parsed here.
     */
    public List<Lot> getPreviousNextLots(String lotSearchParameters) throws InvaluableException {
        try {
            return lotsOASClient.getPreviousNextLots(lotSearchParameters);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * Wraps the single lot currency in a one-element array and uses the same client call as the
     * array overload. For example, ("USD", "EUR") sends "USD" with ["EUR"].
     */
    public List<CurrencyConversion> getCurrencyConversions(String localCurrencyCode, String lotCurrencyCode) throws InvaluableException {
        try {
            return lotsOASClient.getCurrencyConversions(localCurrencyCode, new String[]{lotCurrencyCode});
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    /**
     * The array is passed through unchanged and may hold several currency codes.
     */
    public List<CurrencyConversion> getCurrencyConversions(String localCurrencyCode, String[] lotCurrencyCodes)
            throws InvaluableException {
        try {
            return lotsOASClient.getCurrencyConversions(localCurrencyCode, lotCurrencyCodes);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
