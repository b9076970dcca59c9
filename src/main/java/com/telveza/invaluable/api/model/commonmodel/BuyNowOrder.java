/*
 * Holds one buy-now order: the shipping name and address, card and lot references, and the price,
 * shipping, insurance, tax and total amounts.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class BuyNowOrder {

    public String shipFirstName;

    public String shipLastName;

    public AddressInfo orderShipAddress;

    public String userCreditCardGUID;

    public String lotRef;

    public Long itemPrice;

    public Double shipping;

    public Double insurance;

    public Double tax;

    public Double totalAmount;

    public String type;
}
