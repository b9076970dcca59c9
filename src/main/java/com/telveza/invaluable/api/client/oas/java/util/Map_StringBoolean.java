/*
 * An insertion-ordered map from String to Boolean with only a no-argument constructor.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import java.util.LinkedHashMap;

public class Map_StringBoolean
extends LinkedHashMap<String, Boolean>
{
	public Map_StringBoolean()
	{
		super();
	}
}
