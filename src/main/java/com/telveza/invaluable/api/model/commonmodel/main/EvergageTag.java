/*
 * Pairs a tag id with a tag type, both set only through the constructor and both nullable.
 */
package com.telveza.invaluable.api.model.commonmodel.main;

public class EvergageTag {

    public String tagId;
    public String tagType;


    public EvergageTag(String tagId, String tagType) {
        this.tagId = tagId;
        this.tagType = tagType;
    }

}
