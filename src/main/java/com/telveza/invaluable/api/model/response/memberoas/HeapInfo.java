/*
 * Carries three member flags, each left false when Gson finds no matching key.
 */
package com.telveza.invaluable.api.model.response.memberoas;

public class HeapInfo {
    public boolean onUniversalBanList;
    public boolean vip;
    public boolean whale;
}
