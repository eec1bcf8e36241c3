// Stand-in for the Facebook SDK's FacebookException: why a sign-in failed.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
