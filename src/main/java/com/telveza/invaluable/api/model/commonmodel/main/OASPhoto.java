/*
 * Describes a photo by its size and a link to its large image, with getters that turn missing
 * values into an empty URL or zero.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

import android.text.TextUtils;

import com.telveza.invaluable.api.model.commonmodel.Reference;

public class OASPhoto {

    public Long height;
    public Long width;

    public Link _links;

    /**
     * Needs the links object, its large reference and a non-empty href; getImageUrl relies on this
     * check before it reads the href.
     */
    public boolean hasPhoto() {
        return _links != null && _links.large != null && !TextUtils.isEmpty(_links.large.href);
    }

    public String getImageUrl() {
        return hasPhoto() ? _links.large.href : "";
    }

    public long getHeight() {
        return height != null ? height : 0;
    }

    public long getWidth() {
        return width != null ? width : 0;
    }

    /**
     * Non-static inner class, so it can only be created through an enclosing OASPhoto.
     */
    public class Link {
        public Reference large;
    }
}
