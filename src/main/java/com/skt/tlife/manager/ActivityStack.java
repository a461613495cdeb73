/*
 * Keeps an ordered, in-memory list of activities so other code can find the top one or finish them
 * all. Callers push and remove activities themselves, and the last one pushed counts as the top. A
 * flag turns on when a HomeActivity is pushed and off when a HomeActivity is removed.
 */
package com.skt.tlife.manager;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.tlife.ui.activity.main.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    /**
     * The holder class defers creating the singleton until getInstance is first called, and JVM
     * class initialisation makes that thread-safe.
     */
    private static class ActivityStackHolder {
        private static final ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.instance;
    }

    private List<Activity> activities;
    private boolean homeActivityPresent;

    private ActivityStack() {
        getActivities();
    }

    public void clearStack() {
        if (activities != null) {
            activities.clear();
        }
    }


    private List<Activity> getActivities() {

        if (activities == null) {
            activities = new ArrayList<>();
        }

        return activities;

    }

    public void pushActivity(Activity _activity) {

        if(_activity != null) {

            // Once set, the flag is not cleared by pushing other activities.
            if( homeActivityPresent == false ) {
                homeActivityPresent = (_activity instanceof HomeActivity);
            }

            getActivities().add(_activity);
            Logger.error(" [ActivityStack] addActivity()=" + _activity.getClass().getSimpleName());
        }

    }

    public Activity getTopActivity() {

        if (getActivities() != null && getActivityCount() != 0) {
            return getActivities().get(getActivityCount() - 1);
        }

        return null;

    }

    public int getActivityCount() {
        return getActivities().size();
    }

    public void removeActivity(Activity _activity) {

        if (activities != null) {

            activities.remove(_activity);

            if (homeActivityPresent == true && (_activity instanceof HomeActivity)) {
                homeActivityPresent = false;
            }

            Logger.error(" [ActivityStack] removeActivity()=" + _activity.getClass().getSimpleName());
        }


    }

    public void finishAll() {

        // Finishes the activities from the top down, then empties the list so it keeps no finished
        // activities.
        for (int i = (getActivities().size() - 1); i >= 0; i--) {
            getActivities().get(i).finish();
        }

        getActivities().clear();
    }

}
