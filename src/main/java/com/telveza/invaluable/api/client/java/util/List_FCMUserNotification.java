/*
 * Concrete list of FCMUserNotification whose superclass keeps the element type for JSON decoding.
 */
package com.telveza.invaluable.api.client.java.util;

import com.telveza.invaluable.api.model.commonmodel.FCMUserNotification;

import java.util.ArrayList;

public class List_FCMUserNotification
        extends ArrayList<FCMUserNotification> {
}
