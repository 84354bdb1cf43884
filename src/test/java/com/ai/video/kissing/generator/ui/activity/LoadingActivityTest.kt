/*
 * Checks how LoadingActivity reports generation failures as dialogs. loading starts it for a text
 * prompt, and loadingPhotos starts it for one or two photo Uris. dialogAfter waits for a dialog
 * newer than the last one whose message holds the given text. generationErrors covers no credits,
 * a rejected prompt, an empty prompt and an unreachable server. The second test covers a 502
 * gateway in the middle of polling and photos that cannot be read.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

class LoadingActivityTest : AppTestSupport() {

    private fun loading(prompt: String) = Robolectric.buildActivity(
        LoadingActivity::class.java,
        Intent(context, LoadingActivity::class.java).putExtra("generateType", true).putExtra("prompt", prompt)
            .putExtra("ratio", "768:1280").putExtra("templateId", "effect-1")
    ).setup().get()

    private fun loadingPhotos(first: String, last: String? = null) = Robolectric.buildActivity(
        LoadingActivity::class.java,
        Intent(context, LoadingActivity::class.java).putExtra("imgFirst", first).putExtra("imgLast", last)
            .putExtra("templateId", "effect-1")
    ).setup().get()

    /** Runs [start] and waits for a new dialog whose message holds [text]. */
    private fun dialogAfter(text: String, start: () -> Unit) {
        // Kept so the wait compares by identity; otherwise an older dialog with the same text
        // would already satisfy it.
        val before = ShadowDialog.getLatestDialog()
        start()
        waitUntil(text) {
            ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<TextView>(android.R.id.message)?.text?.contains(text) == true }
        }
    }

    @Test
    fun generationErrors() {
        signUp(credits = 0)
        val poor = loading("A kiss at sunset")
        waitUntil("no-credit dialog") { poor.supportFragmentManager.fragments.any { it is NoCreditDialog } }
        // The back-end rejects this prompt's wording, while the empty prompt on the next line gets
        // the face error instead.
        dialogAfter("inappropriate things") { loading("an nsfw kiss") }
        dialogAfter("Unable to recognize a face") { loading("") }
        // With the server stopped, the call fails to connect; the final assert shows that none of
        // these runs recorded a task.
        server.stop()
        dialogAfter("Couldn't Connect") { loading("A kiss at sunset") }
        assertTrue(server.tasks.isEmpty())
    }

    @Test
    fun gatewayPagesAndUnreadablePhotosOfferTheRetryDialog() {
        signUp(credits = 100)
        loading("A kiss at sunset")
        // Waits for one poll so the task exists before the gateway takes over the port.
        waitUntil("first poll") { server.tasks.values.singleOrNull()?.polls == 1 }
        waitForCalls()
        gatewayError()
        // Twenty seconds of looper time lets the next poll run, and that poll hits the gateway's
        // 502.
        dialogAfter("Couldn't Connect") { passTime(20000) }

        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(photo).toString()
        dialogAfter("Couldn't Connect") { loading("A kiss at sunset") }
        dialogAfter("Couldn't Connect") { loadingPhotos(uri) }
        dialogAfter("Couldn't Connect") { loadingPhotos(uri, uri) }

        val missing = Uri.fromFile(File(context.cacheDir, "missing.jpg")).toString()
        // A Uri to a file that was never written still ends in the same retry dialog, whether it
        // is the only photo or the second one.
        dialogAfter("Couldn't Connect") { loadingPhotos(missing) }
        dialogAfter("Couldn't Connect") { loadingPhotos(uri, missing) }
    }
}
