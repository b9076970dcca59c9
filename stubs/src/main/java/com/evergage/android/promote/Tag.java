// Stand-in for com.evergage.android.promote.Tag (Evergage SDK, not served): a catalog tag that a
// screen views.
package com.evergage.android.promote;

public class Tag {

    public final String id;
    public final String type;

    public Tag(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
