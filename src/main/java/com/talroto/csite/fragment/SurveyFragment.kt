/*
 * Shows one survey page in a WebView and picks the page from the "survey_type" argument.
 * onCreateView inflates the layout, binds the back header onto the same root, and reads the member
 * id, token, survey token and stored coordinates from TinyDB. onViewCreated then reads survey_id
 * and survey_type from the fragment arguments, routes back presses to
 * MainActivity.popStackFragment, and builds and loads the page address. initWebView must run after
 * both steps, because the address mixes stored values with argument values.
 */
package com.talroto.csite.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.talroto.csite.MainActivity
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.SurveyFragementBinding
import com.talroto.csite.helper.TinyDB

class SurveyFragment : Fragment() {

    lateinit var vv: View
    lateinit var ctx: Context
    private lateinit var tinyDB : TinyDB

    private lateinit var surveyFmBinding : SurveyFragementBinding
    private lateinit var headerLayout : LayoutHeaderBackBinding

    private var member_id       : Int     = 0
    private var member_token    : String  = ""
    private var member_lat      : Double  = 0.0
    private var member_lng      : Double  = 0.0

    private var survey_id       : Int     = 0
    private var survey_token    : String  = ""
    private var survey_type     : String  = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = inflater.context

        surveyFmBinding = SurveyFragementBinding.inflate(layoutInflater)
        // The header is bound to the survey layout's own root, so the header views must sit inside
        // that layout.
        headerLayout    = LayoutHeaderBackBinding.bind(surveyFmBinding.root)

        tinyDB = TinyDB(context)
        member_id       = tinyDB.getInt("member_id")
        member_token    = tinyDB.getString("member_token")
        survey_token    = tinyDB.getString("survey_token")

        // Coordinates that were never stored default to 0.0 and are sent as lat=0.0 and lng=0.0.
        member_lat      = tinyDB.getDouble("member_lat",0.0)
        member_lng      = tinyDB.getDouble("member_lng",0.0)


        return surveyFmBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. While it is active, back pops the fragment stack instead of running the
        // default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    (activity as MainActivity).popStackFragment()
                }

            })

        survey_id   = requireArguments().getInt("survey_id")
        // A missing argument comes back as null, and toString turns it into "null". That value
        // matches no branch in initWebView, so it falls through to the map page.
        survey_type = this.requireArguments().getString("survey_type").toString()

        headerAction()
        initWebView()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text ="Back"
        headerLayout.icBack.setOnClickListener {
            (activity as MainActivity).popStackFragment()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        // "ans" opens the answer page, the only one that sends coordinates and view_ans=0. "graph"
        // opens the graph page. Any other type opens the map page.
        val url = when(survey_type) {
            "ans" -> "https://www.survey-host.example/surveyansmobile?id=$survey_id&member_id=$member_id" +
                "&token=$survey_token&lat=$member_lat&lng=$member_lng&view_ans=0"
            "graph" -> "https://www.survey-host.example/surveygraphm?id=$survey_id&member_id=$member_id" +
                    "&token=$survey_token"
            else -> "https://www.survey-host.example/surveymapm?id=$survey_id&member_id=$member_id" +
                    "&token=$survey_token"
        }
        if(url != ""){
            // JavaScript and DOM storage are enabled for the page. Overview mode and wide viewport
            // fit the page's width to the screen.
            surveyFmBinding.surveyWebView.settings.javaScriptEnabled = true
            surveyFmBinding.surveyWebView.settings.loadWithOverviewMode = true
            surveyFmBinding.surveyWebView.settings.useWideViewPort = true
            surveyFmBinding.surveyWebView.settings.domStorageEnabled = true
            surveyFmBinding.surveyWebView.loadUrl(url)
        }
    }
}
