/*
 * Groups the state enums for publishing, subscribing and capture; CaptureState's two static flags
 * belong to the enum type, so every constant and caller shares one mutable value each.
 */
package com.telveza.invaluable.livevideo;

public class MCStates {
    public enum PublisherState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        PUBLISHING,
    }

    public enum SubscriberState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        SUBSCRIBING
    }

    public enum CaptureState {
        NOT_CAPTURED, TRY_CAPTURE, IS_CAPTURED, REFRESH_SOURCE;

        public static boolean refreshAudio = false;
        public static boolean refreshVideo = false;

    }
}
