/*
 * The start command: Robolectric plays the device. It starts the backend replacement, launches the
 * app from ToocleChatApplication and MainActivity as a fresh install (the phone holding one photo
 * and one PDF), runs the user actions given in the system property "steps" and prints the text on
 * the screen at the start and after each step. Not a test (Surefire's default includes leave it
 * out); run it by name:
 *
 *   mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps='...'
 *
 * Steps, separated by ";": "tap:TEXT" taps what shows TEXT, or else what carries TEXT as its
 * content description; "type:LABEL=VALUE" types into the field with that label or placeholder
 * ("type:#N=VALUE": the N-th field, from 0); "toggle:N" taps the N-th checkbox or switch (shown as
 * [ ] or [x]); "press:N" taps the N-th control that shows no text or description (shown as <N>);
 * "pick:NAME" answers the system's document picker, which the app opened, with the phone's file
 * NAME; "wait:MS" lets MS milliseconds pass; "back" presses back. "-Dshots=DIR" also saves a PNG
 * of each window after each step (with -Drobolectric.graphicsMode=NATIVE, x86-64 Linux only).
 */
package com.beldalia.tooclechat

import android.Manifest
import android.provider.MediaStore
import com.beldalia.tooclechat.ui.ChatScreensTest
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartApp : AppStartTestBase() {

    @Test
    fun run() {
        val shots = System.getProperty("shots")?.takeIf { it.isNotBlank() }?.let(::File)
        val steps = System.getProperty("steps").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        // The phone's pictures and files: the chat tests' photo (harbor.jpg) and PDF (offer.pdf).
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(ChatScreensTest.PhoneFiles::class.java, MediaStore.AUTHORITY)
        start()
        show(0, "start", shots)
        steps.forEachIndexed { i, step ->
            val verb = step.substringBefore(':').trim()
            val arg = step.substringAfter(':', "")
            when (verb) {
                "tap" -> tap(arg)
                "type" -> type(arg.substringBefore('='), arg.substringAfter('=', ""))
                "toggle" -> toggle(arg.trim().toInt())
                "press" -> press(arg.trim().toInt())
                "pick" -> pick(arg.trim())
                "wait" -> waitMs(arg.trim().toLong())
                "back" -> back()
                else -> error("unknown step \"$step\" (tap:TEXT, type:LABEL=VALUE, toggle:N, press:N, pick:NAME, wait:MS, back)")
            }
            show(i + 1, step, shots)
        }
    }

    private fun show(index: Int, step: String, shots: File?) {
        println("===== $index: $step")
        print(screenText())
        shots?.let { screenshot(it, "step-$index") }
    }
}
