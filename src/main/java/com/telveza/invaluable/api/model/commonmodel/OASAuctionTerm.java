/*
 * Holds one auction term's text and title. The getters turn null into empty and format the title.
 * equals and hashCode use the getter values, so a null field equals an empty one.
 */
package com.telveza.invaluable.api.model.commonmodel;

import com.telveza.invaluable.util.AppUtils;

/**
 * Model class
 */
public class OASAuctionTerm {
    public String text;
    public String title;

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTitle() {
        return title == null ? "" : AppUtils.formatTermsTitle(title);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OASAuctionTerm)) return false;
        OASAuctionTerm obj = (OASAuctionTerm) o;
        return getText().equals(obj.getText()) && getTitle().equals(obj.getTitle());
    }

    @Override
    public int hashCode() {
        return 31 * getText().hashCode() + getTitle().hashCode();
    }
}
