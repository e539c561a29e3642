/*
 * One shared instance holds the live screens in the order they were created, oldest first.
 * BaseActivity adds each screen in onCreate and removes it in onDestroy.
 */
package com.example.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens. The base activities join it in onCreate and leave it in onDestroy;
 * killAll finishes every screen still on it (logout).
 */
public class ActivityController {

    private static ActivityController instance;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityController getInstance() {
        if (instance == null) {
            instance = new ActivityController();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // A screen already on the list is not added twice, so the single remove in onDestroy takes
        // it off completely.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the screens from the top of the stack down. The list is copied first because each
     * finished screen removes itself in its onDestroy.
     */
    public void killAll() {
        List<Activity> copy = new ArrayList<>(activities);
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied at once rather than waiting for each onDestroy, since finish() only schedules
        // destruction; the later removeActivity calls then find nothing to remove.
        activities.clear();
    }
}
