package com.talroto.csite.fragment

/**
 * 뒤로가기 처리를 위한 인터페이스
 */
interface OnBackPressedHandler {
    /**
     * 뒤로가기 버튼이 눌렸을 때 호출됩니다.
     */
    fun onBackPressed(): Boolean
}
