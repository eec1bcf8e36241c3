// Stand-in for the Facebook SDK's FacebookCallback: told how a sign-in ended.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
