/*
 * Holds two selector enums: a source choice of current, file or saved, and a bitrate choice of
 * start, min or max.
 */
package com.telveza.invaluable.livevideo;

public class MCTypes {
    public enum Source {
        CURRENT, FILE, SAVED
    }

    public enum Bitrate {
        START, MIN, MAX
    }
}
