/*
 * Holds a count from a response; getCount turns a missing count into zero.
 */
package com.telveza.invaluable.api.model.response.memberoas;

public class CountResponse {
    public Integer count;

    public Integer getCount() {
        return count == null ? 0 : count;
    }
}
