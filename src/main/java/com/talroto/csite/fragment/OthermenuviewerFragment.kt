/*
 * Shows one web page in a WebView under a header with a back button. onCreateView inflates the
 * layout and reads member data from TinyDB. onViewCreated takes "last_page" and "menu_url" from
 * the fragment arguments, wires the back button, and then configures the WebView and loads
 * menu_url.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.OthermenuviewerFragmentBinding
import com.talroto.csite.helper.TinyDB

class OthermenuviewerFragment : Fragment() {
    lateinit var ctx : Context
    lateinit var vv : View
    private lateinit var menuFmBinding: OthermenuviewerFragmentBinding
    private lateinit var headerLayout : LayoutHeaderBackBinding

    private lateinit var tinyDB: TinyDB
    private var member_id = 0
    private var member_token = ""
    private var survey_token = ""
    private var member_lat = 0.0
    private var member_lng = 0.0

    //홈 이동경로, 메뉴 주소 따로
    private var lastPage = ""
    /**
     * This is the page address loaded into the WebView, kept separate from lastPage.
     */
    private var menuUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = inflater.context
        menuFmBinding = OthermenuviewerFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(menuFmBinding.root)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        survey_token = tinyDB.getString("survey_token")
        member_lat = tinyDB.getDouble("member_lat",0.0)
        member_lng = tinyDB.getDouble("member_lng",0.0)

        return menuFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be created with an arguments bundle, or requireArguments throws.
        lastPage = requireArguments().getString("last_page").toString()
        menuUrl = requireArguments().getString("menu_url").toString()

        headerAction()
        initWebView()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.txt_back)
        headerLayout.icBack.setOnClickListener {
            (activity as MainActivity).popStackFragment()
        }
    }

    private fun initWebView(){
        // Scripts and DOM storage are enabled so that pages relying on JavaScript and localStorage
        // work. The overview mode and wide viewport settings scale the page to fit the screen
        // width.
        menuFmBinding.otherWebView.settings.javaScriptEnabled = true
        menuFmBinding.otherWebView.settings.loadWithOverviewMode = true
        menuFmBinding.otherWebView.settings.useWideViewPort = true
        menuFmBinding.otherWebView.settings.domStorageEnabled = true

        // The page is loaded only after all settings are applied, so they take effect on the first
        // load.
        menuFmBinding.otherWebView.loadUrl(menuUrl);
    }
}
