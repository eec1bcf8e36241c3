package com.talroto.csite

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the API server stand-in running, SplashActivity launched, its
 * 1000 ms delay run; prints what the landing screen shows and writes a PNG of it under target/.
 * -Dlanguage=th (en, lo, km, my) starts as a later run would, with that language stored.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val screen = startApp(System.getProperty("language", ""))
        val root = screen.window.decorView
        val png = File("target/start-screen.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Landing screen: ${screen.javaClass.simpleName}")
        screenTexts(screen).forEach { println("  $it") }
        println("Picture: ${png.absolutePath}")
    }
}
