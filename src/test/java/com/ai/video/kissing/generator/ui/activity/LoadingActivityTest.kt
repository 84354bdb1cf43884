package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.widget.TextView
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LoadingActivityTest : AppTestSupport() {

    private fun loading(prompt: String) = Robolectric.buildActivity(
        LoadingActivity::class.java,
        Intent(context, LoadingActivity::class.java).putExtra("generateType", true).putExtra("prompt", prompt)
            .putExtra("ratio", "768:1280").putExtra("templateId", "effect-1")
    ).setup().get()

    private fun waitForDialog(text: String) = waitUntil(text) {
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains(text) == true
    }

    @Test
    fun generationErrors() {
        signUp(credits = 0)
        val poor = loading("A kiss at sunset")
        waitUntil("no-credit dialog") { poor.supportFragmentManager.fragments.any { it is NoCreditDialog } }
        loading("an nsfw kiss")
        waitForDialog("inappropriate things")
        loading("")
        waitForDialog("Unable to recognize a face")
        server.stop()
        loading("A kiss at sunset")
        waitForDialog("Couldn't Connect")
        assertTrue(server.tasks.isEmpty())
    }
}
