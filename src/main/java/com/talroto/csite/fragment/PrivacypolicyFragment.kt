/*
 * Shows a privacy policy in the language saved in TinyDB, under a header with a title and a back
 * button. onCreateView inflates the layout, binds the header inside it and reads the saved
 * language code. onViewCreated then fills the header and the policy text, so the language must be
 * read before setUpView runs.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.PrivacypolicyFragmentBinding
import com.talroto.csite.helper.TinyDB

class PrivacypolicyFragment : Fragment() {

    private lateinit var privacyFmLayout: PrivacypolicyFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding
    lateinit var tinyDB: TinyDB
    lateinit var ctx: Context
    private var curr_language: String = ""
    lateinit var vv : View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ctx = inflater.context
        privacyFmLayout = PrivacypolicyFragmentBinding.inflate(layoutInflater)
        // The header is bound onto the fragment's own root, so its views are looked up inside that
        // layout rather than inflated separately.
        headerLayout =  LayoutHeaderBackBinding.bind(privacyFmLayout.root)
        tinyDB = TinyDB(inflater.context)
        // The language is read only when the view is created, so a change made elsewhere shows up
        // only after the view is rebuilt.
        curr_language = tinyDB.getString("curr_language")

        return privacyFmLayout.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerAction()
        setUpView()
    }

    private fun headerAction() {

        headerLayout.txtHeaderTitle.text = resources.getString(R.string.privacy_policy)

        //---- button back ----
        headerLayout.icBack.setOnClickListener {
            // Back is handed to the host activity; if the fragment is detached, activity is null
            // and the tap does nothing.
            activity?.onBackPressed()
        }
    }

    // Picks the policy text for the saved language; unknown languages show nothing.
    private fun setUpView() {
        // Each code maps to one string resource; for example "km" loads R.string.policy_km.
        var policyTH = when (curr_language) {
            "th" -> getPolicyTH()
            "en" -> getPolicyEN()
            "my" -> getPolicyMY()
            "km" -> getPolicyKM()
            "lo" -> getPolicyLO()
            else -> ""
        }
        privacyFmLayout.txtPolicy.text = policyTH
    }

    private fun getPolicyTH(): String {
        return getString(R.string.policy_th)
    }

    private fun getPolicyEN(): String {
        return getString(R.string.policy_en)
    }

    private fun getPolicyMY(): String {
        return getString(R.string.policy_my)
    }

    private fun getPolicyKM(): String {
        return getString(R.string.policy_km)
    }

    private fun getPolicyLO(): String {
        return getString(R.string.policy_lo)
    }

}
