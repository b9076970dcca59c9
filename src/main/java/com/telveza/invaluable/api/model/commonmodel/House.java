/*
 * Identity, links and contact data for an auction house, plus its payment-processing flags. The
 * Boolean fields are boxed and may be null, so unboxing them directly can throw.
 */
package com.telveza.invaluable.api.model.commonmodel;

public class House {


    public Long id;
    public Long houseID;
    public String houseRef;
    public String houseName;
    public String houseURL;
    public String houseWebsiteURL;
    public String houseLogoURL;
    public Boolean isAuctionHouse;
    public String houseUserName;
    public String houseAuctioneerID;
    public String houseEmail;
    public Boolean hideEmailAddress;
    public Boolean houseNoIndex;
    public Boolean houseNoIndexPastLot;
    public Boolean paymentProcessingRequired;
    public Boolean paymentProcessingEnabled;
    public Boolean combinedPaymentProcessingEnabled;
    public Boolean paymentProcessingOptIn;
    public Boolean paymentProcessingEnabledDateMatch;

}
