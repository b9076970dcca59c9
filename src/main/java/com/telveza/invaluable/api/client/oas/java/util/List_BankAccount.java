/*
 * A concrete ArrayList of BankAccount objects with no added behaviour.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.response.plaid.BankAccount;

import java.util.ArrayList;

public class List_BankAccount
extends ArrayList<BankAccount> {}
