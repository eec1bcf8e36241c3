// Stand-in for the Facebook SDK's LoginButton: a Button that, when clicked, signs in through the
// LoginManager stand-in with the permissions set and tells the callback registered with registerCallback.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    private var requestedPermissions: List<String> = emptyList()
    private var fragment: Fragment? = null
    private var callback: FacebookCallback<LoginResult>? = null

    init {
        if (text.isNullOrEmpty()) {
            text = "Log in with Facebook"
        }
        setOnClickListener {
            LoginManager.getInstance().logIn(fragment?.context ?: context, requestedPermissions, callback)
        }
    }

    fun setPermissions(vararg permissions: String) {
        requestedPermissions = permissions.toList()
    }

    /** The fragment the sign-in is made for. */
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }
}
