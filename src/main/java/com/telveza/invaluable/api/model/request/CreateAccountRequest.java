/*
 * Carries sign-up details with nested address and preferences; source defaults to "mobile" and
 * accountCreationSource to "Email" unless a caller overwrites them.
 */
package com.telveza.invaluable.api.model.request;

import com.telveza.invaluable.api.model.response.user.Address;
import com.telveza.invaluable.api.model.response.user.Pref;

public class CreateAccountRequest {
    public String firstName;
    public String lastName;
    public String userName;
    public String email;
    public String password;
    public Address userAddress;
    public Pref userPrefs;
    public String source = "mobile";
    public String accountCreationSource = "Email";
}
