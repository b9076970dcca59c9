/*
 * Wraps a REST client for three checkout calls: reading the mini cart for a site, pricing shipping
 * and tax for a buy-now order, and submitting that order. Each call is forwarded unchanged to the
 * client. Any exception is rethrown as an InvaluableException built with the injected context, so
 * callers handle one exception type.
 */
package com.telveza.invaluable.api.service.regular;

import android.content.Context;

import com.telveza.invaluable.api.client.CheckOutClient;
import com.telveza.invaluable.api.exception.InvaluableException;
import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.BuyNowShippingTaxTotalResponse;
import com.telveza.invaluable.api.model.response.gallery.BuyNowSubmitOrderResponse;
import com.telveza.invaluable.api.model.response.gallery.MiniCart;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class CheckOutApiService extends ApiService {

    @RootContext
    Context context;

    @RestService
    protected CheckOutClient checkOutClient;

    /**
     * Points the client at the inherited root URL; it needs checkOutClient to be assigned first,
     * so resetEnvironment and the CheckOutApiService_ init_ both call it only after injection.
     */
    protected void setRootUrl() {
        setRootUrl(checkOutClient);
    }

    @Override
    public void resetEnvironment() {setRootUrl(checkOutClient);}

    public MiniCart getMiniCart(String siteid) throws Exception {
        try {
            return checkOutClient.getMiniCart(siteid);
        } catch (Exception e) {
            // Runtime failures are caught here too, so even a parse or network error reaches the
            // caller wrapped with the context.
            throw new InvaluableException(context, e);
        }
    }

    public BuyNowShippingTaxTotalResponse getShippingTotal(BuyNowOrder order) throws Exception {
        try {
            return checkOutClient.getShippingTotal(order);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }

    public BuyNowSubmitOrderResponse buyNowSubmitOrder(BuyNowOrder order) throws Exception {
        try {
            return checkOutClient.buyNowSubmitOrder(order);
        } catch (Exception e) {
            throw new InvaluableException(context, e);
        }
    }
}
