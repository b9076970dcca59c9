/*
 * A concrete ArrayList of DynamicPricing objects with no added behaviour.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.commonmodel.DynamicPricing;

import java.util.ArrayList;

public class List_DynamicPricing
extends ArrayList<DynamicPricing> {}
