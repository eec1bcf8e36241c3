/*
 * Serves as a do-nothing function wherever a comment-click lambda is expected.
 */
package com.talroto.csite.fragment

import com.talroto.csite.vo.PostCommentDataClass

object PostCommentClickHandler : ((PostCommentDataClass) -> Unit) {
    override fun invoke(it: PostCommentDataClass) {
        // Comment clicks are ignored
    }

}
