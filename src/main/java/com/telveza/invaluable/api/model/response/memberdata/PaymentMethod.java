/*
 * Holds one chosen payment method, either a card or a bank account, and can be cloned.
 */
package com.telveza.invaluable.api.model.response.memberdata;

import com.telveza.invaluable.api.model.response.plaid.BankAccount;

public class PaymentMethod implements Cloneable {
    public CreditCard creditCard;

    public BankAccount bankAccount;

    @Override
    public PaymentMethod clone() {
        try {
            return (PaymentMethod) super.clone();
        } catch (CloneNotSupportedException e) {
            // Only reached if cloning is refused, which cannot happen while the class implements
            // Cloneable; the fallback then holds neither method.
            return new PaymentMethod();
        }
    }
}
