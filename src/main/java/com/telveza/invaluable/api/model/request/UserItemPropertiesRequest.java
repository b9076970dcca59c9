/*
 * Wraps the lot IDs for a per-user item property lookup; the list passed in is kept, not copied.
 */
package com.telveza.invaluable.api.model.request;

import java.io.Serializable;
import java.util.List;

public class UserItemPropertiesRequest implements Serializable {

    public List<Long> lotIDs;

    public UserItemPropertiesRequest(List<Long> lotIDs) {
        this.lotIDs = lotIDs;
    }
}
