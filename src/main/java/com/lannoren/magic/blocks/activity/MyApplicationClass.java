package com.lannoren.magic.blocks.activity;

import android.app.Application;

import com.onesignal.e1;

public class MyApplicationClass extends Application {
    /**
     * Callback to be run when the application is first created.
     */
    @Override
    public void onCreate() {
        // Runs once per process, before any activity is created.
        super.onCreate();

        e1.n elBuilder = e1.o(this);

        elBuilder.a(e1.z.Notification);
        elBuilder.a(true);
        elBuilder.a();
    }
}
