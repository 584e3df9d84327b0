/*
 * Stores the application in a static Context for code that has none of its own, and initializes
 * the ad helper at startup.
 */
package com.seldetia.ying.pin;

import android.app.Application;
import android.content.Context;

import com.seldetia.ying.pin.ads.TTAdHelper;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TTAdHelper.init(null);
    }
}
