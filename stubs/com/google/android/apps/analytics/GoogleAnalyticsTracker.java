/*
 * Stand-in for the analytics tracker: no analytics server exists here. Page views are queued, and
 * dispatch hands them to the log.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
    private static final String TAG = "GoogleAnalyticsTracker";
    private static GoogleAnalyticsTracker instance;
    private final List<String> pages = new ArrayList<String>();
    private String accountId;

    public static GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }

    public void startNewSession(String accountId, Context context) {
        this.accountId = accountId;
        pages.clear();
    }

    public void trackPageView(String page) {
        pages.add(page);
    }

    /**
     * Logs the queued page views instead of sending them, as the SDK does, and always returns
     * true.
     */
    public boolean dispatch() {
        for (String page : pages) {
            Log.i(TAG, accountId + " page view " + page);
        }
        pages.clear();
        return true;
    }

    public void stopSession() {
        Log.i(TAG, accountId + " session stopped");
        accountId = null;
    }
}
