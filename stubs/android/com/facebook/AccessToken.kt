// Stand-in for the Facebook SDK's AccessToken: the token of a stand-in sign-in, the signed-in user's
// id and the permissions granted.
package com.facebook

class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String>
)
