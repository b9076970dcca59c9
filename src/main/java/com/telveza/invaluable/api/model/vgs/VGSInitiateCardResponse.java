/*
 * Plain data holder for a member reference and a nullable vault ID.
 */
package com.telveza.invaluable.api.model.vgs;

public class VGSInitiateCardResponse {

    public String memberRef;

    public Long vaultID;
}
