/*
 * Sorts a bid into negative, positive or neutral savings.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public enum BidType {
	NEGATIVE_SAVINGS,
	POSITIVE_SAVINGS,
	NEUTRAL_SAVINGS
}
