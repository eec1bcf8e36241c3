/*
 * Picasso callback that, once the image loads, reveals the announcement layout, shows the built
 * dialog and lets its close button dismiss it.
 */
package com.talroto.csite.fragment

import android.app.AlertDialog
import android.view.View
import com.talroto.csite.databinding.DialogAnnounceBinding
import com.squareup.picasso.Callback

class AnnouncePopupCallback(
    val mDialogView: DialogAnnounceBinding,
    val mBuilder: AlertDialog.Builder
): Callback {
    override fun onSuccess() {
        mDialogView.announceLayout.visibility = View.VISIBLE
        val mAlertDialog = mBuilder.show()
        mDialogView.btnCloseAnnounce.setOnClickListener {
            mAlertDialog.dismiss()
        }
    }
    /**
     * A failed load shows nothing, so the dialog never appears.
     */
    override fun onError(e: Exception) {
    }
}
