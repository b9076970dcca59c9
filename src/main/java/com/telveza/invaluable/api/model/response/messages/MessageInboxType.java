/*
 * Lists the four message folders, each with a tab position and a display title, and maps a
 * position back to its folder.
 */
package com.telveza.invaluable.api.model.response.messages;

public enum MessageInboxType {
    INBOX(0, "Inbox"),
    ARCHIVE(1, "Archive"),
    SENT(2, "Sent"),
    TRASH(3, "Trash");

    int position;
    String title;

    MessageInboxType(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Positions 1 to 3 map to their folders; any other value, including 0, negatives and numbers
     * above 3, falls back to INBOX.
     */
    public static MessageInboxType getInboxType(int position) {
        switch (position) {
            case 1:
                return ARCHIVE;
            case 2:
                return SENT;
            case 3:
                return TRASH;
        }

        return INBOX;
    }

    public String getTitle() {
        return title;
    }
}
