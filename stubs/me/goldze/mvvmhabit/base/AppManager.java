// Stand-in for the mvvmhabit library (not served): keeps the open activities so the app can close them all.
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager c() {
        return INSTANCE;
    }

    /** Adds an activity when it is created. */
    public synchronized void a(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Removes an activity when it is destroyed. */
    public synchronized void b(Activity activity) {
        activities.remove(activity);
    }

    /** Exits the app: finishes every open activity. */
    public void a() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
