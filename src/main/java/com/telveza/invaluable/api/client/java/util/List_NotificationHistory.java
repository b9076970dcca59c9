/*
 * Concrete list of NotificationHistory whose superclass keeps the element type for JSON decoding.
 */
package com.telveza.invaluable.api.client.java.util;

import com.telveza.invaluable.api.model.response.push.NotificationHistory;

import java.util.ArrayList;

public class List_NotificationHistory extends ArrayList<NotificationHistory> {
}
