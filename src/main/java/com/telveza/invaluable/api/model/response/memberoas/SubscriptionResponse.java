/*
 * Wraps a list of subscriptions; the count method treats a missing list as zero subscriptions.
 */
package com.telveza.invaluable.api.model.response.memberoas;

import java.util.List;

public class SubscriptionResponse {
    public List<Subscription> subscriptions;

    public int getSubscriptionsCount() {
        return subscriptions == null ? 0 : subscriptions.size();
    }
}
