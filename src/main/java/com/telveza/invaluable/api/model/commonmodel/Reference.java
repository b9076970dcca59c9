package com.telveza.invaluable.api.model.commonmodel;

/**
 * This is "reference" that pulls in photo or specification
 * which defines a picture link url
 */

public class Reference {
    /**
     * Link relation name, compared against values such as "catalogFullImage".
     */
    public String rel;
    public String href;
}
