// Stand-in for the Facebook SDK's GraphRequest, answered on the device (sign-in services are not
// rebuilt): the "me" request returns the fields asked for in parameters' "fields" (default id,name)
// out of id, name and email, all made from the token's user id. email comes only when the "email"
// permission was granted; without a token the answer is null. executeAsync answers on the main thread.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post {
            val token = accessToken
            if (token == null) {
                callback?.onCompleted(null, GraphResponse(null))
                return@post
            }
            val available = linkedMapOf(
                "id" to token.userId,
                "name" to "Facebook User ${token.userId}"
            )
            if ("email" in token.permissions) {
                available["email"] = "fb${token.userId}@facebook.example"
            }
            val json = JSONObject()
            for (field in (parameters.getString("fields") ?: "id,name").split(",")) {
                available[field.trim()]?.let { json.put(field.trim(), it) }
            }
            callback?.onCompleted(json, GraphResponse(json))
        }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, callback)
    }
}
