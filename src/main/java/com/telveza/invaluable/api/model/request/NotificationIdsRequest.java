/*
 * Holds the notification IDs that a request acts on, as a Serializable object.
 */
package com.telveza.invaluable.api.model.request;

import java.io.Serializable;
import java.util.List;

public class NotificationIdsRequest implements Serializable {
    public List<Long> notificationIDs;
}
