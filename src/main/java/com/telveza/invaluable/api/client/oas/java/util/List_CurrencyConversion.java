/*
 * A concrete ArrayList of CurrencyConversion objects, adding no behaviour of its own.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.response.lotoas.CurrencyConversion;

import java.util.ArrayList;

public class List_CurrencyConversion
extends ArrayList<CurrencyConversion> {}
