// Stand-in for the Facebook SDK's LoginManager (sign-in services are not rebuilt). A sign-in from a
// LoginButton succeeds at once on the device as a local Facebook user whose id is made on first use and
// kept in SharedPreferences; the access token is a new random one each time. Test switch: set
// LoginManager.nextResult to CANCEL or ERROR to make the next sign-in end that way (it then goes back
// to SUCCESS).
package com.facebook.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import java.util.UUID
import kotlin.random.Random

class LoginManager private constructor() {

    enum class Result { SUCCESS, CANCEL, ERROR }

    /** The signed-in user's token, null when signed out. */
    var currentAccessToken: AccessToken? = null
        private set

    fun logOut() {
        currentAccessToken = null
    }

    /** Runs a sign-in for a LoginButton and tells callback, on the main thread, how it ended. */
    internal fun logIn(context: Context, permissions: List<String>, callback: FacebookCallback<LoginResult>?) {
        val result = nextResult
        nextResult = Result.SUCCESS
        Handler(Looper.getMainLooper()).post {
            when (result) {
                Result.CANCEL -> callback?.onCancel()
                Result.ERROR -> callback?.onError(FacebookException("Facebook sign-in failed"))
                Result.SUCCESS -> {
                    val token = AccessToken(UUID.randomUUID().toString(), userId(context), permissions.toSet())
                    currentAccessToken = token
                    callback?.onSuccess(LoginResult(token))
                }
            }
        }
    }

    private fun userId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_USER_ID, null) ?: (1_000_000_000L + Random.nextLong(9_000_000_000L)).toString().also {
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
    }

    companion object {
        private const val PREFS = "facebook_login"
        private const val KEY_USER_ID = "user_id"
        private val instance = LoginManager()

        /** Test switch: how the next sign-in ends. */
        @JvmStatic
        var nextResult: Result = Result.SUCCESS

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
