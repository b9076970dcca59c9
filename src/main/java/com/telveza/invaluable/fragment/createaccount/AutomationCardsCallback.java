/*
 * When the API call succeeds, registers one card of each of four types (Visa, Mastercard,
 * Discover, American Express) through AutomationHelper, using the held fragment's context.
 */
package com.telveza.invaluable.fragment.createaccount;

import com.telveza.invaluable.automation.AutomationHelper;
import com.telveza.invaluable.service.callback.ApiCallback;
import com.telveza.invaluable.util.CreditCardValidationUtils;

class AutomationCardsCallback extends ApiCallback {
    /**
     * Kept only to supply a Context when the response arrives; Fragment.getContext() returns null
     * if the fragment is no longer attached by then.
     */
    final CreateNewAccountFragment fragment;

    AutomationCardsCallback(final CreateNewAccountFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object responseObject) {
        AutomationHelper.addCC(fragment.getContext(), CreditCardValidationUtils.CardType.VISA);
        AutomationHelper.addCC(fragment.getContext(), CreditCardValidationUtils.CardType.MASTER);
        AutomationHelper.addCC(fragment.getContext(), CreditCardValidationUtils.CardType.DISCOVER);
        AutomationHelper.addCC(fragment.getContext(), CreditCardValidationUtils.CardType.AM_EX);
    }
}
