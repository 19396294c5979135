package com.torreren.minus1.ui.killed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torreren.minus1.service.StartedMinusOneApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The kill-switch screen as the older app starts it once its configuration turns the app off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedMinusOneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KilledAppActivityTest {
    @Test
    fun showsTheKilledAppDialogWithoutANegativeButton() {
        val controller = Robolectric.buildActivity(KilledAppActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = (activity.supportFragmentManager.findFragmentByTag("KilledAppDialog") as DialogFragment).dialog as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Headlines is no longer available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("This app has been turned off.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals(false, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)

        val view = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/killed-app.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
