/*
 * A concrete ArrayList of Lot objects with no added behaviour.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.commonmodel.main.Lot;

import java.util.ArrayList;

public class List_Lot
extends ArrayList<Lot> {}
