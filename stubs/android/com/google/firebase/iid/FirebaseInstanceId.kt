// Stand-in for Firebase's FirebaseInstanceId (no Firebase servers here): the token is a random UUID made
// on first use and kept in this app's SharedPreferences, so it stays the same until the app data is
// cleared.
package com.google.firebase.iid

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstanceId private constructor() {

    val instanceId: Task<InstanceIdResult>
        get() {
            val app = currentApplication()
                ?: return Tasks.forException(IllegalStateException("No application to keep the token in"))
            val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val kept = prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_TOKEN, it).apply()
            }
            return Tasks.forResult(object : InstanceIdResult {
                override val token: String = kept
            })
        }

    companion object {
        private const val PREFS = "firebase_instance_id"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance

        // The app hands no Context to this API, so the running Application is taken from the
        // framework's ActivityThread.
        private fun currentApplication(): Application? =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }
}
