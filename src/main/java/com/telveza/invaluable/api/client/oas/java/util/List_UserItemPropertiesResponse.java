/*
 * A concrete ArrayList of UserItemPropertiesResponse objects, adding no fields or methods.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.response.UserItemPropertiesResponse;

import java.util.ArrayList;

public class List_UserItemPropertiesResponse
extends ArrayList<UserItemPropertiesResponse> {
}
