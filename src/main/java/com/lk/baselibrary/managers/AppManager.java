/*
 * Keeps a static list that callers add activities to and remove them from, so finishAllActivity
 * can close whatever is still open.
 */
package com.lk.baselibrary.managers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they were added, so they can all be closed at once.
 */
public class AppManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding an activity that is already listed does nothing, so each activity appears once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Forgets the activity; it does not finish it.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity still listed, newest first, and empties the list.
     */
    public static void finishAllActivity() {
        // Works on a copy and clears the list first, so removeActivity calls made while activities
        // finish cannot change the list being walked.
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
