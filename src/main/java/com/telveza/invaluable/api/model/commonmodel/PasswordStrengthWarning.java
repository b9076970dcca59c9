package com.telveza.invaluable.api.model.commonmodel;

/**
 * <p>
 * This class provides password warning
 */

public class PasswordStrengthWarning {

    /**
     * Defaults to an empty string rather than null.
     */
    public String warningText = "";
}
