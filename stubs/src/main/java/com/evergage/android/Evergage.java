// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK's entry point,
// com.evergage.android.Evergage, which is not served. Once started with an account and dataset it
// sends each screen's tracked actions to https://<account>.evergage.com/api2/event/<dataset> and
// hands the data campaigns of the answer to the handlers the screens registered.
package com.evergage.android;

import android.app.Activity;
import android.app.Application;

import java.util.Map;
import java.util.WeakHashMap;

public final class Evergage {

    private static final Evergage INSTANCE = new Evergage();

    private final Map<Activity, Screen> screens = new WeakHashMap<>();
    private volatile String userId;
    private volatile ClientConfiguration configuration;

    private Evergage() {
    }

    public static void initialize(Application application) {
    }

    public static Evergage getInstance() {
        return INSTANCE;
    }

    public void start(ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The screen of the activity; null for no activity. */
    public synchronized Screen getScreenForActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        Screen screen = screens.get(activity);
        if (screen == null) {
            screen = new Screen(this, activity.getClass().getSimpleName());
            screens.put(activity, screen);
        }
        return screen;
    }

    String getUserId() {
        return userId;
    }

    /** The event endpoint, or null before start: events are then not sent. */
    String getEventUrl() {
        ClientConfiguration config = configuration;
        if (config == null) {
            return null;
        }
        return "https://" + config.account + ".evergage.com/api2/event/" + config.dataset;
    }
}
