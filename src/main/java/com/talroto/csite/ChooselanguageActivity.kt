/*
 * Shows five flags for choosing the app language, and each flag sends a fixed language code to a
 * confirmation dialog. Only the positive answer applies the code through CsiteFunClass, stores it
 * with TinyDB and replaces this screen with MainActivity. onCreate must set the layout before
 * binding the header and wiring the views, because both helpers use the bound views.
 */
package com.talroto.csite

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talroto.csite.databinding.ActivityChooselanguageBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB

class ChooselanguageActivity : AppCompatActivity() {

    private lateinit var chooseLang : ActivityChooselanguageBinding
    private lateinit var header : LayoutHeaderBinding
    private lateinit var tinyDB : TinyDB

    private val myFun = CsiteFunClass()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window Config
        supportActionBar?.hide()

        chooseLang = ActivityChooselanguageBinding.inflate(layoutInflater)
        setContentView( chooseLang.root )

        // The header is bound from the already inflated root, so this must come after the inflate
        // and before headerAction uses it.
        header = LayoutHeaderBinding.bind(chooseLang.root)

        // LOAD LIB
        tinyDB = TinyDB(this)

        headerAction()
        setUpView()
    }

    private fun headerAction() {
        header.txtHeaderTitle.text = resources.getString(R.string.choose_lang)
        // The close icon is hidden and takes no space, so the header gives no way to leave this
        // screen.
        header.icClose.visibility = View.GONE
    }
    private fun setUpView() {
        chooseLang.flagTh.setOnClickListener {
            confirmSelectLang("th")
        }
        chooseLang.flagEn.setOnClickListener {
            confirmSelectLang("en")
        }
        chooseLang.flagLa.setOnClickListener {
            // Flag names and codes differ here: La sends lo, and below, Kh sends km and Mm sends
            // my.
            confirmSelectLang("lo")
        }
        chooseLang.flagKh.setOnClickListener {
            confirmSelectLang("km")
        }
        chooseLang.flagMm.setOnClickListener {
            confirmSelectLang("my")
        }
    }
    private fun toMainAct() {

        startActivity(Intent(this, MainActivity::class.java))
        // finish takes this screen off the back stack, so pressing back in MainActivity does not
        // return to the language picker.
        finish()
    }
// ============================================================================================================================
// ========== METHOD =========================================================================================================
// ============================================================================================================================
    private fun confirmSelectLang(lang:String){
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.txt_alert))
        alertDialog.setMessage(resources.getString(R.string.confirm_select_lang))
        alertDialog.setPositiveButton(resources.getString(R.string.confirm), fun(_, _) {
            myFun.setCurrentLocale(this,lang)
            // The code is stored under the key curr_language after the locale call and before
            // MainActivity starts.
            tinyDB.putString("curr_language",lang)
            toMainAct()
        })
        // Cancel only closes the dialog, so no locale is set and nothing is stored.
        alertDialog.setNegativeButton(resources.getString(R.string.cancel), fun(_, _) {
        })
        alertDialog.show()
    }
}
