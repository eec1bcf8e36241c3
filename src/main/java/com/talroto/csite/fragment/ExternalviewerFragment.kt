/*
 * Shows a web page in an embedded WebView under a header whose close button dismisses the popups
 * through MainActivity. onCreateView inflates the layout, binds the header from the same root and
 * copies the member id, tokens and coordinates from TinyDB into fields. onViewCreated then reads
 * "last_page" and "menu_url" from the arguments, fills in the header and loads menuUrl, so the
 * arguments must be set before the fragment is shown.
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
import com.talroto.csite.databinding.ExternalviewerFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.helper.TinyDB

class ExternalviewerFragment: Fragment() {
    private lateinit var webviewFmBinding: ExternalviewerFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    lateinit var vv: View
    lateinit var ctx: Context
    private lateinit var tinyDB: TinyDB
    private var member_id: Int = 0
    private var menuUrl: String = ""
    private var member_token = ""
    private var survey_token = ""
    private var member_lat = 0.0
    private var member_lng = 0.0
    private var lastPage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        webviewFmBinding = ExternalviewerFragmentBinding.inflate(layoutInflater)
        // The header is bound from the fragment's own root, so its views must be inside
        // ExternalviewerFragmentBinding's layout.
        headerLayout = LayoutHeaderBinding.bind(webviewFmBinding.root)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        survey_token = tinyDB.getString("survey_token")
        member_lat = tinyDB.getDouble("member_lat", 0.0)
        member_lng = tinyDB.getDouble("member_lng", 0.0)

        return webviewFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments Bundle. A missing key gives a
        // null String, which toString turns into the text "null".
        lastPage = requireArguments().getString("last_page").toString()
        menuUrl = requireArguments().getString("menu_url").toString()

        headerAction()

        initWebView()
    }

    private fun headerAction() {
        // The title is two string resources joined by a single space.
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.redeem_title) + " " + resources.getString(R.string.reward_title)
        // The cast requires the host activity to be MainActivity and throws otherwise.
        headerLayout.icClose.setOnClickListener {
            (activity as MainActivity).closeAllPopup()
        }
    }

    private fun initWebView() {
        // The settings are applied before loadUrl so the first page already runs with JavaScript
        // and DOM storage and is scaled to the screen width.
        webviewFmBinding.otherWebView.settings.javaScriptEnabled = true
        webviewFmBinding.otherWebView.settings.loadWithOverviewMode = true
        webviewFmBinding.otherWebView.settings.useWideViewPort = true
        webviewFmBinding.otherWebView.settings.domStorageEnabled = true
        webviewFmBinding.otherWebView.loadUrl(menuUrl)
    }
}
