/*
 * Carries a new first and last name and the contact address to save.
 */
package com.telveza.invaluable.api.model.request;

public class EditContactInfoRequest {

    public String firstName;
    public String lastName;
    public EditContactInfoRequestAddress userAddress;

}
