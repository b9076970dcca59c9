/*
 * Pairs a bidder's bid-limit fields with a Catalog and forwards each query to it. When the catalog
 * is missing, every getter returns a fallback instead of throwing: an empty string, false, null or
 * NO_STATUS.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import com.telveza.invaluable.api.model.commonmodel.BidderCatalogStatus;

import java.util.Date;

public class Auction {

	public String originalBidLimit;
	public String remainingBidLimit;
	public Boolean showRequestIncreaseLink;
	public Catalog catalog;


	public String getCoverImageUrl() {
		if (catalog != null)
			return catalog.getCoverImageUrl();
		return "";
	}

	public String getCatalogTitle() {
		if (catalog != null)
			return catalog.getCatalogTitle();
		return "";
	}

	public String getHouseName() {
		if (catalog != null)
			return catalog.getHouseName();
		return "";
	}

	public String getCatalogDateIso() {
		if (catalog != null)
			return catalog.getCatalogDateIso();
		return "";
	}

	public boolean isLiveAuction() {
		if (catalog != null)
			return catalog.isLiveAuction();
		return false;
	}

	public String getCatalogStartDateString() {
		if (catalog != null)
			return catalog.getCatalogStartDateString();
		return "";
	}

	public String getCatalogTimeString() {
		if (catalog != null)
			return catalog.getCatalogTimeString();
		return "";
	}

	public boolean inProgress() {
		if (catalog != null)
			return catalog.isInProgress();
		return false;
	}

	/**
	 * Unlike the string getters, this returns null without a catalog, so callers must check for
	 * null.
	 */
	public Date getCatalogStartDate() {
		if (catalog != null)
			return catalog.getStartDate();
		return null;
	}

	/**
	 * The && short-circuits, so the catalog is only touched when non-null; all four of these
	 * checks are false without one.
	 */
	public boolean isApproved() {
		return catalog != null && catalog.isApproved();
	}

	public boolean isPending() {
		return catalog != null && catalog.isPending();
	}

	public boolean isAllowedToBid() {
		return catalog != null && catalog.isAllowedToBid();
	}

	public boolean isAllowedToRegisterToBid() {
		return catalog != null && catalog.canRegisterToBid();
	}

	public BidderCatalogStatus.RegistrationStatus getRegistrationStatus() {
		if (catalog != null)
			return catalog.getRegistrationStatus();
		// NO_STATUS is the fallback here, so status comparisons need no null handling.
		return BidderCatalogStatus.RegistrationStatus.NO_STATUS;
	}

}
