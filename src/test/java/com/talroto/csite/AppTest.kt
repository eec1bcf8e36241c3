package com.talroto.csite

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.api.RedesignApiManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.talroto.csite.helper.TinyDB
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app as it starts on a device: SplashActivity, its 1000 ms delay, then the screen it
 * opens, against the API server stand-in of stubs/server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** One server for the JVM; the app's base URLs point at it before the app first calls. */
        val server: ApiServer by lazy {
            // On a device Retrofit sees Dalvik and delivers callbacks on the main looper.
            System.setProperty("java.vm.name", "Dalvik")
            ApiServer().also {
                val url = it.start()
                System.setProperty("csite.api.url", url)
                System.setProperty("csite.autovideo.url", url)
            }
        }
        private var count = 0
    }

    val app get() = RuntimeEnvironment.getApplication()
    val tinyDB get() = TinyDB(app)

    init { server }

    /** Starts the app from its launcher activity and returns the screen it lands on. */
    fun startApp(language: String = ""): Activity {
        // As the system does when the process starts: the manifest's content providers first.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        if (language != "") tinyDB.putString("curr_language", language)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle()
        return screen
    }

    fun startMain(language: String = "en") = startApp(language) as MainActivity

    /** Calls that the app's two API clients have under way. */
    private fun callsUnderWay() = listOf(RedesignApiManager, AutoVideoApiManager).sumOf { manager ->
        val retrofit = manager.javaClass.getDeclaredField("retrofit").apply { isAccessible = true }.get(manager) as Retrofit
        (retrofit.callFactory() as OkHttpClient).dispatcher.runningCallsCount()
    }

    /** Runs the main looper until the app's network calls and their callbacks have come to rest. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 20000
        while (quiet < 3 && System.currentTimeMillis() < end) {
            if (looper.isIdle && callsUnderWay() == 0) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(20)
        }
    }

    /** Runs delayed work (the app's postDelayed handlers) that is due within ms. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /**
     * Taps the view as a user would: scrolled into view where a ScrollView or list holds it, it
     * must have a size on screen inside its window. A switch or check box needs no listener to flip.
     */
    fun click(v: View?) {
        settle()
        v!!.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        settle()
        val shown = Rect()
        assertTrue("not on screen: $v", v.isShown && v.getGlobalVisibleRect(shown) && !shown.isEmpty)
        assertTrue("not clickable: $v", v.performClick() || v is CompoundButton)
        settle()
    }

    /** Every visible text under the view, in layout order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(a: Activity) = texts(a.window.decorView)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Logs in through the header's profile button and the app's LoginFragment. */
    fun login(main: MainActivity, email: String, password: String = "pass1234") {
        click(main.findViewById(R.id.btn_header_profile))
        main.findViewById<EditText>(R.id.txtEmail)!!.setText(email)
        main.findViewById<EditText>(R.id.txtPassword)!!.setText(password)
        click(main.findViewById(R.id.btnLogin))
    }

    /** A new member, logged in on a started MainActivity; returns the activity. */
    fun startAsMember(email: String = newMember(), language: String = "en"): MainActivity =
        startMain(language).also { login(it, email) }

    /** A new member made through the app's own register call; returns its email. */
    fun newMember(password: String = "pass1234", name: String = "member"): String {
        val email = "${name}${++count}x${System.nanoTime() % 100000}@mail.example"
        val r = RedesignApiManager.exe().register(email, password, "$name full", "$name$count", "", "", "", "", "android").execute()
        assertTrue(r.body()?.message, r.body()?.status == "success")
        return email
    }
}
