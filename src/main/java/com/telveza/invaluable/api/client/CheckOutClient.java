/*
 * Declares the checkout REST calls: fetching a mini cart by a reference string, and posting an
 * order either for its shipping and tax total or for submission. Root URL, template and
 * error-handler access come from the library interfaces it extends.
 */
package com.telveza.invaluable.api.client;

import com.telveza.invaluable.api.model.commonmodel.BuyNowOrder;
import com.telveza.invaluable.api.model.commonmodel.BuyNowShippingTaxTotalResponse;
import com.telveza.invaluable.api.model.response.gallery.BuyNowSubmitOrderResponse;
import com.telveza.invaluable.api.model.response.gallery.MiniCart;

import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;

public interface CheckOutClient
    extends RestClientRootUrl, RestClientSupport, RestClientErrorHandling
{


    /**
     * The implementation sends oas as the lotRef path segment.
     */
    MiniCart getMiniCart(String oas);

    BuyNowShippingTaxTotalResponse getShippingTotal(BuyNowOrder order);

    BuyNowSubmitOrderResponse buyNowSubmitOrder(BuyNowOrder order);
}
