/*
 * Pairs a currency code with its conversion rate.
 */
package com.telveza.invaluable.api.model.response.lotoas;

public class CurrencyConversion {
    public String currencyCode;
    public Double conversionRate;
}
