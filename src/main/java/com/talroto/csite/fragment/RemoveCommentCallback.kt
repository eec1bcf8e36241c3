/*
 * Handles the server reply to a comment removal for a PostdetailFragment. Only a body whose status
 * is "success" makes the fragment reload its list. A missing body or a network failure changes
 * nothing apart from a printed stack trace.
 */
package com.talroto.csite.fragment

import com.talroto.csite.vo.PostCommentDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for removing a comment
class RemoveCommentCallback(private val fragment: PostdetailFragment) : Callback<ResponseObjDataClass<PostCommentDataClass>> {
    override fun onResponse(
        call: Call<ResponseObjDataClass<PostCommentDataClass>>?,
        response: Response<ResponseObjDataClass<PostCommentDataClass>>?
    ) {
        val rodc = response?.body()
        if (rodc == null) return

        if (rodc.status == "success") {
            fragment.loadDataList()
        }
    }

    override fun onFailure(
        call: Call<ResponseObjDataClass<PostCommentDataClass>>?,
        t: Throwable
    ) {
        t.printStackTrace()
    }
}
