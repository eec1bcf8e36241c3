/*
 * Inflates each of the app's own layout files in turn, each in a freshly set-up activity, and
 * collects a message for every layout that throws. A layout with a generated binding class goes
 * through that class's static inflate method, and any other layout goes through the plain inflater
 * by resource id. The test passes only if no layout failed.
 */
package com.talroto.csite

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/** Every layout inflates, through its binding class where it has one. */
class LayoutsTest : AppTest() {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val ours = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val failed = R.layout::class.java.fields.filter { it.name in ours }.mapNotNull { field ->
            val binding = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            try {
                // A fresh activity each: map fragments of one id may be declared once per activity.
                val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
                val cls = try { Class.forName("com.talroto.csite.databinding.$binding") } catch (e: ClassNotFoundException) { null }
                if (cls != null) cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                else inflater.inflate(field.getInt(null), null)
                null
            } catch (e: Exception) { "${field.name}: ${generateSequence<Throwable>(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
