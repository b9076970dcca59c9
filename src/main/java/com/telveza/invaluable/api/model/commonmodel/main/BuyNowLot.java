package com.telveza.invaluable.api.model.commonmodel.main;

/**
 * A gallery's buy-now item as its detail endpoint returns it; it reads like any other lot.
 */
public class BuyNowLot extends Lot {
}
