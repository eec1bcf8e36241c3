/*
 * Shows a splash screen for one second, then opens language selection if no language is saved, or
 * applies the saved locale and opens the main screen. It also handles Play Core in-app updates. A
 * check starts a flexible or immediate update flow, the result handler repeats that check when the
 * user cancels, and the install-state listener offers a restart once a download finishes. onResume
 * picks up an immediate update already in progress, and onDestroy unregisters the listener and
 * drops the pending splash callback. Within this class, the update check is called only from the
 * cancel branch of onActivityResult.
 */
package com.talroto.csite

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB

class SplashActivity : AppCompatActivity(), InstallStateUpdatedListener {
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var tinyDB: TinyDB
    private var curr_language: String = ""
    private val myFun = CsiteFunClass()
    /**
     * Tags every update flow started here so onActivityResult can pick out its results from other
     * requests.
     */
    private val REQUEST_CODE_APP_UPDATE = 111111
    /**
     * onDestroy clears this handler's delayed navigation, so it cannot start another screen after
     * the activity is gone.
     */
    private val splashHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_splash)

        tinyDB = TinyDB(this)
        tinyDB.putBoolean("is_splash_begin", true)
        // An empty value means no language has been chosen yet, and the delayed routing below
        // sends the user to language selection.
        curr_language = tinyDB.getString("curr_language")

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // After 1000 ms the splash calls finish(), so Back from the next screen does not return
        // here.
        splashHandler.postDelayed({
            if(curr_language == "")
            {
                var myintent = Intent(this@SplashActivity, ChooselanguageActivity::class.java)
                startActivity(myintent)
                finish()
            } else {
                // The saved locale is applied before MainActivity is started.
                myFun.setCurrentLocale(this@SplashActivity, curr_language)

                var myintent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(myintent)
                finish()
            }


        }, 1000)
    }
    private fun getInAppUpdateWithPlayStore(){
        // The listener is registered before the update info is requested, so install-state changes
        // reach onStateUpdate. The registrations after each flow starts repeat this.
        appUpdateManager!!.registerListener(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
            try {
                // Only UPDATE_AVAILABLE starts a flow. Every other availability falls through to
                // the same language routing used by the splash delay.
                if (appUpdateInfo!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // A flexible update is preferred. Immediate is tried only when flexible is not
                    // allowed, and if neither is allowed nothing happens and no navigation occurs.
                    val isUpdateAvailable = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    if (isUpdateAvailable) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            REQUEST_CODE_APP_UPDATE,
                        )

                        appUpdateManager!!.registerListener(this)
                    }
                    else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            REQUEST_CODE_APP_UPDATE,
                        )
                        appUpdateManager!!.registerListener(this)
                    }
                }
                else
                {
                    if(curr_language == "")
                    {
                        var myintent = Intent(this@SplashActivity, ChooselanguageActivity::class.java)
                        startActivity(myintent)
                        finish()
                    } else {
                        myFun.setCurrentLocale(this@SplashActivity, curr_language)

                        var myintent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(myintent)
                        finish()
                    }
                }
                // This check runs whichever branch was taken above, including after navigation has
                // begun.
                if (appUpdateInfo.installStatus() == InstallStatus.INSTALLED) {
                    Toast.makeText(this@SplashActivity, "An update has just been downloaded", Toast.LENGTH_SHORT).show()
                }
            } finally {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_APP_UPDATE) {
            when(resultCode) {
                RESULT_OK -> {
                    Toast.makeText(this, "Application is uploading.", Toast.LENGTH_SHORT)
                        .show()
                }
                // Cancelling runs the update check again, so the user is prompted again for as
                // long as an update stays available.
                RESULT_CANCELED -> {
                    Toast.makeText(this, "Please update application.", Toast.LENGTH_SHORT)
                        .show()
                    getInAppUpdateWithPlayStore()
                }
                RESULT_IN_APP_UPDATE_FAILED -> {
                    Toast.makeText(this, "Application download failed.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Only a finished download opens the restart dialog. All other install states are ignored.
        if (state.installStatus() === InstallStatus.DOWNLOADED) {
            alertForCompleteUpdate()
        }
    }

    private fun alertForCompleteUpdate(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.txt_alert))
        builder.setMessage("Application has been downloaded.")

        // completeUpdate hands off to Play Core to install the downloaded update and restart the
        // app. The listener is then unregistered so no further state callbacks arrive.
        builder.setPositiveButton("Restart") { p0, p1 ->
            appUpdateManager!!.completeUpdate()
            appUpdateManager!!.unregisterListener(this)
        }


        builder.show()
    }

    /**
     * Each resume queries the update info again. This catches downloads that finished while the
     * activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.installStatus() === InstallStatus.DOWNLOADED) {
                alertForCompleteUpdate()
            }
            try {
                // An immediate update started earlier and interrupted, for example by leaving the
                // app, is resumed here with the same request code.
                if (appUpdateInfo.updateAvailability() === UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE, this, REQUEST_CODE_APP_UPDATE
                    )
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Unregistering matches the registrations in the update check. Passing null to
        // removeCallbacksAndMessages removes every pending callback, including the delayed
        // navigation.
        appUpdateManager!!.unregisterListener(this)
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
