/*
 * Identifies, by its guid, the card to mark as the primary one.
 */
package com.telveza.invaluable.api.model.request;

public class SetPrimaryCreditCardRequest {
    public String guid;

    public SetPrimaryCreditCardRequest(String guid) {
        this.guid = guid;
    }
}
