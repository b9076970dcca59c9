/*
 * Holds the user record found under data.user in the account and contact responses, including the
 * address and the mail preferences.
 */
package com.telveza.invaluable.api.model.response.user;

public class User {
    public Long companyID;
    public String firstName;
    public String lastName;
    public String email;
    public String userRef;
    public String password;
    public Long userID;
    public Address userAddress;
    public Boolean keepLoggedIn;
    public Pref userPrefs;
}
