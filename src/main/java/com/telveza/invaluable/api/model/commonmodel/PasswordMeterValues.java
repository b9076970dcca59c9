package com.telveza.invaluable.api.model.commonmodel;

/**
 * <p>
 * This class provides values for password meter
 */

public class PasswordMeterValues {

    /**
     * Starts at strength 0 with the weak-password label.
     */
    public int passwordStrengthValue = 0;
    public String passwordStrengthText = "Weak Password";
}
