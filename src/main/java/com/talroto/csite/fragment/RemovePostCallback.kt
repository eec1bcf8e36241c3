/*
 * Handles the server reply to a post deletion for a PostdetailFragment. Every outcome hides the
 * fragment's loading indicator, and only a body whose status is "success" asks MainActivity to
 * close all popups.
 */
package com.talroto.csite.fragment

import com.talroto.csite.MainActivity
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.ResponseDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemovePostCallback(private val fragment: PostdetailFragment): Callback<ResponseDataClass<PostDataClass>> {
    override fun onResponse(call: Call<ResponseDataClass<PostDataClass>>?, response: Response<ResponseDataClass<PostDataClass>>?) {
        val rdc = response?.body()
        if(rdc == null){
            fragment.hideLoading()
            return
        }

        // The indicator is hidden before the status check, so it also clears when the server
        // reports a status other than success.
        fragment.hideLoading()
        if(rdc.status == "success"){
            (fragment.activity as MainActivity).closeAllPopup()
        }

    }

    override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>?, t: Throwable) {
        t.printStackTrace()
        fragment.hideLoading()
    }
}
