/*
 * Builds an add-card request from a fixed number for the chosen card type and sends it through the
 * shared async service with no callback.
 */
package com.telveza.invaluable.automation;

import android.content.Context;

import com.telveza.invaluable.api.model.request.AddNewCreditCardRequest;
import com.telveza.invaluable.service.InvaluableAsyncService_;
import com.telveza.invaluable.util.CreditCardValidationUtils;

import java.util.Calendar;

/**
 * Helpers for test automation: adds a card of a given type to the signed-in account, using the
 * card networks' public test numbers.
 */
public class AutomationHelper {

    public static void addCC(Context context, CreditCardValidationUtils.CardType cardType) {
        final String cardNumber;
        switch (cardType) {
            case MASTER:
                cardNumber = "5555555555554444";
                break;
            case AM_EX:
                cardNumber = "378282246310005";
                break;
            case DISCOVER:
                cardNumber = "6011111111111117";
                break;
            // Any card type other than MASTER, AM_EX and DISCOVER uses this number.
            default:
                cardNumber = "4111111111111111";
                break;
        }

        AddNewCreditCardRequest request = new AddNewCreditCardRequest();
        request.ccType = cardType.getApiCardName();
        request.ccNumber = cardNumber;
        // Taken from the end of the string, so it works for the 15-digit AM_EX number as it does
        // for the 16-digit ones.
        request.lastFour = cardNumber.substring(cardNumber.length() - 4);
        request.ccExpiryMonth = "12";
        // A run in year Y gives expiry month "12" and year Y+1, so the card is never already
        // expired.
        request.ccExpiryYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        request.nameOnCard = cardType.getReadableCardName();
        InvaluableAsyncService_.getInstance_(context).submitCreditCard(request, null);
    }
}
