// Stand-in for the Facebook SDK's CallbackManager. The sign-in stand-in opens no Facebook activity, so
// no activity result is ever Facebook's: onActivityResult always returns false.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
