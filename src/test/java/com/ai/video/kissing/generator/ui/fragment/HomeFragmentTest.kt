/*
 * Drives the Generate page of MainActivity through a text-to-video run, an image-to-video run, the
 * rules that block or allow the generate button, and the maintenance dialog. Each run checks the
 * extras handed to LoadingActivity. runLoading then follows its polling until ResultActivity
 * opens, and the server's task kind and credits confirm what was charged. generatePage must run
 * first, since it signs up, sets main and waits for the config and effects.
 */
package com.ai.video.kissing.generator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.ui.activity.LoadingActivity
import com.ai.video.kissing.generator.ui.activity.MainActivity
import com.ai.video.kissing.generator.ui.activity.ResultActivity
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeFragmentTest : AppTestSupport() {

    /**
     * Set by generatePage and read by runLoading and every assertion on started activities.
     */
    private lateinit var main: MainActivity

    /** MainActivity on its Generate page, with the home config and the effects row loaded. */
    private fun generatePage(credits: Int? = null): HomeFragment {
        signUp(credits)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // appConfigModel is private, so it is read by reflection; a non-null value means the
        // config request has answered.
        val config = HomeFragment::class.java.getDeclaredField("appConfigModel").apply { isAccessible = true }
        waitUntil("config and effects") { config.get(home) != null && home.effectAdapter != null }
        return home
    }

    /** Runs a started LoadingActivity until it starts ResultActivity; returns that intent's extras. */
    private fun runLoading(): Bundle {
        val loading = startedActivity(main, LoadingActivity::class.java)!!
        // The server's single task counts its status polls, and the first one must have happened.
        waitUntil("first poll") { server.tasks.values.singleOrNull()?.polls == 1 }
        // Real time plus an idle main looper, yet no result screen, shows the second poll is held
        // back rather than sent at once.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(loading).peekNextStartedActivity()) // isLoading: the next poll waits 20 s
        // Each try advances 20 s of scheduler time so one delayed poll can run, until a poll finds
        // the task done and the result screen starts.
        waitUntil("result") { passTime(20000); shadowOf(loading).peekNextStartedActivity() != null }
        val result = shadowOf(loading).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        return result.extras!!
    }

    @Test
    fun textToVideo() {
        val home = generatePage()
        val b = home.binding
        // Child 0 selects text mode, as generateType true below shows. Without this click the page
        // is in image mode, as generateButtonRules relies on.
        b.segmentView.getChildAt(0).performClick()
        b.edtPrompt.setText("A kiss at sunset")
        // Portrait is sent as ratio 768:1280.
        b.linPortrait.performClick()
        // Position 1 of the effects row is effect-2, which becomes the templateId extra.
        b.rvEffects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        b.btnSwapFinal.performClick()

        val extras = shadowOf(main).peekNextStartedActivity().extras!!
        assertEquals(true, extras.getBoolean("generateType"))
        assertEquals("A kiss at sunset", extras.getString("prompt"))
        assertEquals("768:1280", extras.getString("ratio"))
        assertEquals("effect-2", extras.getString("templateId"))
        val result = runLoading()
        val creation = server.tasks.values.single().creation!!
        assertEquals(creation.vidUrl, result.getString("vidUrl"))
        assertEquals(creation.videoName, result.getString("vidName"))
        assertEquals(creation.taskId, result.getString("jobId"))
        assertEquals("text", server.tasks.values.single().kind)
        // Text generation is charged textCost, taken from the server's starting credits.
        assertEquals(server.startingCredits - server.textCost, server.users.single().credits)
    }

    @Test
    fun imageToVideoOnePhoto() {
        val home = generatePage()
        val b = home.binding
        b.linFirst.performClick()
        val photo = java.io.File(context.cacheDir, "photo.jpg") // a real JPEG, as the picker hands back
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers the picker intent that the click started with a file URI, as if the user had
        // chosen this photo.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("photo shown") { b.imgFirstItem.drawable != null }
        // Passing 800 ms lets any delayed step run, after which firstUri must point into the app's
        // FileProvider authority.
        passTime(800)
        waitUntil("photo saved") { home.firstUri?.startsWith("content://${context.packageName}.fileprovider/") == true }
        b.btnSwapFinal.performClick()
        assertEquals(false, shadowOf(main).peekNextStartedActivity().extras!!.getBoolean("generateType"))
        runLoading()
        assertEquals("image", server.tasks.values.single().kind) // only sent with a firstImage
        assertEquals(server.startingCredits - server.imageCost, server.users.single().credits)
    }

    @Test
    fun generateButtonRules() {
        // Only 7 credits, so the default length cannot be paid for.
        val b = generatePage(credits = 7).binding
        b.btnSwapFinal.performClick() // image mode, no photo
        b.segmentView.getChildAt(0).performClick()
        b.edtPrompt.setText("hug")
        // The prompt "hug" has 3 characters and is refused, and nothing starts. "hugs", with 4,
        // passes the length rule below.
        b.btnSwapFinal.performClick()
        assertNull(shadowOf(main).peekNextStartedActivity())
        b.edtPrompt.setText("hugs")
        b.btnSwapFinal.performClick() // 10 s costs 10 credits
        // With 7 credits, the 10-credit cost opens NoCreditDialog instead of LoadingActivity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is NoCreditDialog })
        assertNull(shadowOf(main).peekNextStartedActivity())
        b.lin5Sec.performClick()
        b.btnSwapFinal.performClick()
        // With the 5 s length the same 7 credits are enough, and the duration extra carries 5.
        assertEquals(5, shadowOf(main).nextStartedActivity.getIntExtra("duration", 0))
        // No task exists because tasks are created only when LoadingActivity runs, which this test
        // never starts.
        assertTrue(server.tasks.isEmpty())
    }

    @Test
    fun videoNotWorkingOpensDialog() {
        // The server reports video generation as not working, so generating shows a dialog whose
        // message mentions updates and starts nothing.
        server.videoWorking = false
        val b = generatePage().binding
        b.segmentView.getChildAt(0).performClick()
        b.edtPrompt.setText("hugs")
        b.btnSwapFinal.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message!!.text.contains("undergoing updates"))
        assertNull(shadowOf(main).peekNextStartedActivity())
    }
}
