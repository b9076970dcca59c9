/*
 * Carries the email, password and preferences to change on an account.
 */
package com.telveza.invaluable.api.model.request;

import com.telveza.invaluable.api.model.response.user.Pref;

public class EditAccountRequest {
    public String email;
    public String password;
    public Pref userPrefs;
}
