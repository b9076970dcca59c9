/*
 * A concrete ArrayList of TimedLotInfo objects with no added behaviour.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.response.lotoas.TimedLotInfo;

import java.util.ArrayList;

public class List_TimedLotInfo
extends ArrayList<TimedLotInfo> {
}
