/*
 * Screen offering five flag buttons for choosing the app language. On creation it reads the last
 * page and current language from TinyDB. The header then shows the back icon only when arriving
 * from "profilesetting" and the close icon otherwise, and both simply go back. Tapping a flag
 * opens a confirmation dialog: confirming applies the locale through MainActivity, saves the code
 * under "curr_language" and calls toMainAct, while cancelling changes nothing.
 */
package com.talroto.csite.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.ChooselanguageFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderChooseLangBinding
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB

class ChooselanguageFragment : Fragment() {
    lateinit var ctx: Context
    private lateinit var chooseLangFmBinding: ChooselanguageFragmentBinding
    private var member_id: Int = 0
    private var member_token: String = ""
    private lateinit var headerLayout: LayoutHeaderChooseLangBinding
    private lateinit var tinyDB: TinyDB
    private var myFun = CsiteFunClass()
    private var lastPage: String = ""
    private var curr_language: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        chooseLangFmBinding = ChooselanguageFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderChooseLangBinding.bind(chooseLangFmBinding.root)

        // use tinyDB
        tinyDB = TinyDB(context)
        lastPage = tinyDB.getString("last_page")
        curr_language = tinyDB.getString("curr_language")

        return chooseLangFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerAction()
        setUpView()
    }

    // header action
    private fun headerAction(){
        headerLayout.apply {
            txtHeaderTitle.text = resources.getString(R.string.choose_lang)

            // With lastPage "profilesetting", close is hidden and back stays; any other value,
            // empty included, hides back and leaves close.
            if(lastPage == "profilesetting") {
                icClose.visibility = View.GONE
            } else {
                icBack.visibility = View.GONE
            }

            // Both listeners are always set; only the visible icon can be tapped, and either one
            // goes back.
            icBack.setOnClickListener {
                activity?.onBackPressed()
            }

            icClose.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    // setup view & events
    private fun setUpView(){
        // Codes are passed as written: flagLa sends "lo", flagKh "km" and flagMm "my", so
        // curr_language stores these codes, not the view suffixes.
        chooseLangFmBinding.flagTh.setOnClickListener {
            confirmSelectLang("th")
        }
        chooseLangFmBinding.flagEn.setOnClickListener {
            confirmSelectLang("en")
        }
        chooseLangFmBinding.flagLa.setOnClickListener {
            confirmSelectLang("lo")
        }
        chooseLangFmBinding.flagKh.setOnClickListener {
            confirmSelectLang("km")
        }
        chooseLangFmBinding.flagMm.setOnClickListener {
            confirmSelectLang("my")
        }
    }

    // set current language
    private fun confirmSelectLang(lang: String){
        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(resources.getString(R.string.txt_alert))
        builder.setMessage(resources.getString(R.string.confirm_select_lang))
        // The locale is applied before the code is saved and toMainAct runs; the unchecked cast
        // throws ClassCastException if the host is not MainActivity.
        builder.setPositiveButton(resources.getString(R.string.confirm)){ dialog, which ->
            (activity as MainActivity).setCurrentLocale(ctx, lang)
            tinyDB.putString("curr_language", lang)

            (activity as MainActivity).toMainAct()
        }
        // Cancelling only closes the dialog; no locale or stored value changes.
        builder.setNegativeButton(resources.getString(R.string.cancel)){ dialog, which ->
            //Declined
        }
        // Nothing is applied or saved until the positive button is pressed.
        builder.show()
    }
}
