/*
 * Concrete list of String whose superclass keeps the element type for JSON decoding.
 */
package com.telveza.invaluable.api.client.java.util;

import java.util.ArrayList;

public class List_String
        extends ArrayList<String> {
}
