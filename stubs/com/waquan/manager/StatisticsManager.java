/*
 * Stand-in for the statistics service, which is not rebuilt here:
 * it only logs the start and end of each page.
 */
package com.waquan.manager;

import android.content.Context;
import android.util.Log;

public class StatisticsManager {

    public static void onResume(Context context, String page) {
        Log.i("StatisticsManager", "page start " + page);
    }

    public static void onPause(Context context, String page) {
        Log.i("StatisticsManager", "page end " + page);
    }
}
