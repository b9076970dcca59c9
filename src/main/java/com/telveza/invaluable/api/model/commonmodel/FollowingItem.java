/*
 * One followed entry with a display name, an id and a selection flag that starts true. Equality
 * and hashing both use all three fields, so toggling the flag changes both results.
 */
package com.telveza.invaluable.api.model.commonmodel;

import java.util.Objects;

public class FollowingItem {
    public String displayName;
    public String followingItemId;
    public boolean isSelected = true;

    public FollowingItem(String displayName, String followingItemId) {
        this.displayName = displayName;
        this.followingItemId = followingItemId;
    }

    public FollowingItem(String displayName, String followingItemId, boolean isSelected) {
        this(displayName, followingItemId);
        this.isSelected = isSelected;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFollowingItemId() {
        return followingItemId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Items that differ only in isSelected are unequal. Calling setSelected on an item held in a
     * HashSet or used as a map key changes its hash, and the item can no longer be found there.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof FollowingItem))
            return false;

        FollowingItem other = (FollowingItem) obj;
        return this.isSelected == other.isSelected &&
                Objects.equals(this.displayName, other.displayName) &&
                Objects.equals(this.followingItemId, other.followingItemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.displayName, this.followingItemId, this.isSelected);
    }

    /**
     * The copy is built with the two-argument constructor, so it is always selected, whatever this
     * item's flag is. super.clone is not called.
     */
    @Override
    public Object clone() {
        return new FollowingItem(this.displayName, this.followingItemId);
    }
}
