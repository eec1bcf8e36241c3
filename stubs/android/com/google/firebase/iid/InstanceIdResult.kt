// Stand-in for Firebase's InstanceIdResult: the app instance's messaging token.
package com.google.firebase.iid

interface InstanceIdResult {
    val token: String
}
