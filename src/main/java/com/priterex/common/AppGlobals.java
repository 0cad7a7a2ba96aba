/*
 * Keeps static handles to the application and to the activity now in front, so code without a
 * Context can reach them. onCreate stores the application and registers itself for activity
 * callbacks, and the resume and pause callbacks keep the activity handle current.
 */
package com.priterex.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application (named in the manifest): hands out itself and the activity in front.
 */
public class AppGlobals extends Application implements Application.ActivityLifecycleCallbacks {
    private static Application application;
    /**
     * Null before the first resume and while no activity is resumed.
     */
    private static Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static Application getApplication() {
        return application;
    }

    public static Activity getActivity() {
        return activity;
    }

    @Override
    public void onActivityResumed(Activity a) {
        activity = a;
    }

    @Override
    public void onActivityPaused(Activity a) {
        // The identity check stops a pause that arrives after another activity's resume from
        // clearing the newer activity.
        if (activity == a) activity = null;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
