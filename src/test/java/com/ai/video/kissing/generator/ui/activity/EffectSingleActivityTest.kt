/*
 * Drives the effect screen end to end against the local back-end. It fetches real effects through
 * MainViewModel and opens the screen with one of them as the "template" extra. It answers the
 * photo picker with a generated JPEG and follows Try Now through LoadingActivity to
 * ResultActivity. effectScreen covers a single effect and a couple effect, the latter on a
 * recreated screen. tryNowRules covers the cases where Try Now must start nothing: no photo, too
 * few credits, and video generation switched off on the server.
 */
package com.ai.video.kissing.generator.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class EffectSingleActivityTest : AppTestSupport() {

    private fun effect(couple: Boolean): EffectModel {
        var items: List<EffectModel>? = null
        MainViewModel().getEffects(context) { _, list, _ -> items = list }
        waitUntil("effects") { items != null }
        // Takes the first effect whose hasCouple flag matches; first throws if the server returns
        // none of that kind.
        return items!!.first { it.hasCouple == couple }
    }

    /**
     * When recreated is set, recreate destroys and rebuilds the screen after setup, and get then
     * returns the rebuilt instance.
     */
    private fun open(effect: EffectModel, recreated: Boolean = false) = Robolectric.buildActivity(EffectSingleActivity::class.java,
        Intent(context, EffectSingleActivity::class.java).putExtra("template", effect)).setup()
        .apply { if (recreated) recreate() }.get()

    /** Clicks a photo slot and answers the picker with a fresh JPEG. */
    private fun pick(a: EffectSingleActivity, slot: android.view.View, name: String) {
        val file = File(context.cacheDir, "$name.jpg")
        // Writes an 80x80 JPEG to the cache dir so the app can read it back through a file Uri.
        file.outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        slot.performClick()
        // The click launches the picker for a result; its request code is what routes the reply
        // back.
        val request = shadowOf(a).nextStartedActivityForResult
        // The picker intent is also taken off the plain started-activity queue, so startedActivity
        // later sees only the screen that Try Now opens.
        shadowOf(a).nextStartedActivity
        // dispatchResult hands RESULT_OK and the file Uri straight to the registered launcher, as
        // the picker would.
        a.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Try Now -> Loading -> polls until done -> Result with the finished task's video. */
    private fun generate(a: EffectSingleActivity, kind: String) {
        a.click(R.id.btnTryNow)
        // The effect screen finishes itself once it hands off to LoadingActivity.
        assertTrue(a.isFinishing)
        val loading = startedActivity(a, LoadingActivity::class.java)!!
        // Each pass moves looper time on by a second so the loading screen's poll delays elapse;
        // the wait is capped at 60 seconds of wall time.
        waitUntil("result", 60) { passTime(1000); shadowOf(loading).peekNextStartedActivity() != null }
        // The newest task on the server is the one this run created, and its kind tells a single
        // run ("image") from a couple run.
        val task = server.tasks.values.last()
        assertEquals(kind, task.kind)
        val result = shadowOf(loading).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        assertEquals(task.creation!!.vidUrl, result.getStringExtra("vidUrl"))
    }

    @Test
    fun effectScreen() {
        signUp()
        val single = open(effect(false))
        pick(single, single.fragmentSingle.requireView(), "one")
        generate(single, "image")

        // As after a rotation: the restored photo pages are still this screen's own.
        val couple = open(effect(true), recreated = true)
        couple.click(R.id.btnTwoPic)
        pick(couple, couple.fragmentCouple.binding.linImageSelector1, "left")
        pick(couple, couple.fragmentCouple.binding.linImageSelector2, "right")
        generate(couple, "couple")
    }

    @Test
    fun tryNowRules() {
        signUp(credits = 14)
        val effect = effect(false)
        val noPhoto = open(effect)
        noPhoto.click(R.id.btnTryNow)
        // Commits any pending dialog fragment transaction so the check below sees it.
        noPhoto.supportFragmentManager.executePendingTransactions()
        assertNull(shadowOf(noPhoto).peekNextStartedActivity())
        assertTrue(noPhoto.supportFragmentManager.fragments.none { it is NoCreditDialog })

        pick(noPhoto, noPhoto.fragmentSingle.requireView(), "one")
        noPhoto.click(R.id.btnTryNow)
        // With a photo chosen, 14 credits are too few for this effect, so the no-credit dialog
        // appears instead of LoadingActivity.
        waitUntil { noPhoto.supportFragmentManager.fragments.any { it is NoCreditDialog } }
        assertNull(shadowOf(noPhoto).peekNextStartedActivity())

        signUp(credits = 30)
        // With 30 credits but video generation off on the server, Try Now must show the update
        // message and create no task.
        server.videoWorking = false
        val blocked = open(effect)
        // The rule needs the home config loaded; it is kept in a private field.
        val config = EffectSingleActivity::class.java.getDeclaredField("appConfigModel").apply { isAccessible = true }
        waitUntil("config") { config.get(blocked) != null }
        pick(blocked, blocked.fragmentSingle.requireView(), "one")
        blocked.click(R.id.btnTryNow)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("undergoing updates"))
        assertNull(shadowOf(blocked).peekNextStartedActivity())
        assertTrue(server.tasks.isEmpty())
    }

    private fun EffectSingleActivity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()
}
