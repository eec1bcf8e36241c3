/*
 * Application subclass whose onCreate only calls the superclass and adds no setup.
 */
package com.talroto.csite

import android.app.Application

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
