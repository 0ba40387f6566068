/*
 * Stand-in for the embedded uni-app runtime's bridge, which no registry serves:
 * it only logs each event and value it is given.
 */
package com.lsh.uniapp;

import android.util.Log;

public class UniAppManager {

    public static void sendEvent(String event, Object value) {
        Log.i("UniAppManager", event + "=" + value);
    }
}
