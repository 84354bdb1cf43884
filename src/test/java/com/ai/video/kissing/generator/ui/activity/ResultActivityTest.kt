/*
 * Runs ResultActivity end to end against the test server. A text-to-video task is created through
 * the app's own Retrofit API and polled until it finishes, and its creation then opens the screen.
 * The main test steps through download, share, mail and report, checking each one through the
 * Movies folder, Robolectric's record of started activities and the server's history. The second
 * test sends a download to a file the server lacks.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.os.Environment
import android.widget.RadioButton
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.TextToVideoRequestModel
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.ui.dialogs.ReportDialog
import com.ai.video.kissing.generator.ui.dialogs.ReportDialogConfirm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ResultActivityTest : AppTestSupport() {

    /**
     * Starts the screen with the three extras it is opened with, and setup() runs create, start
     * and resume. The empty name and job id defaults serve tests that only download.
     */
    private fun open(vidUrl: String, vidName: String = "", jobId: String = "") = Robolectric.buildActivity(
        ResultActivity::class.java, Intent(context, ResultActivity::class.java)
            .putExtra("vidUrl", vidUrl).putExtra("vidName", vidName).putExtra("jobId", jobId)
    ).setup().get()

    /**
     * Pops the next started activity and returns the intent wrapped in it only when it is a
     * chooser. Anything else gives null, so the non-null assertions below fail.
     */
    private fun chooserTarget(a: ResultActivity): Intent? = shadowOf(a).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra(Intent.EXTRA_INTENT)

    @Test
    fun result() {
        signUp()
        val api = getRetrofit(context)
        val taskId = api.textToVideo(TextToVideoRequestModel("a cat on a beach", "768:1280", "")).execute().body()!!.taskId!!
        // Busy-polls the status call until isLoading turns false. A task that never finishes would
        // hang the test here.
        while (api.checkForResponse(taskId).execute().body()!!.isLoading) Unit
        val creation = server.tasks.getValue(taskId).creation!!
        val a = open(creation.vidUrl, creation.videoName, creation.taskId)

        a.binding.btnDownload.performClick()
        waitUntil("download") { a.binding.txtBtnDownload.text == "Saved" }
        // single() requires exactly one file in the app's Movies directory, so a download that
        // leaves extra or temporary files there fails.
        val saved = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.listFiles()!!.single()
        assertTrue(java.net.URL(creation.vidUrl).readBytes().contentEquals(saved.readBytes()))

        a.binding.btnShare.performClick()
        // The chooser may start only after some work completes, so the test waits for any started
        // activity before popping it.
        waitUntil("share") { shadowOf(a).peekNextStartedActivity() != null }
        val share = chooserTarget(a)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // A content scheme shows the video is shared through a content URI rather than a file
        // path.
        assertEquals("content", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)

        a.binding.iconMail.performClick()
        assertEquals("mailto", chooserTarget(a)!!.data!!.scheme)

        a.binding.iconReport.performClick()
        a.supportFragmentManager.executePendingTransactions()
        val report = a.supportFragmentManager.fragments.single { it is ReportDialog }
        report.requireView().findViewById<RadioButton>(R.id.radioSexual)!!.isChecked = true
        report.requireView().findViewById<android.view.View>(R.id.btnSubmit)!!.performClick()
        // Submitting the report must delete the creation on the server. The test waits until the
        // single user's history is empty before looking for the confirm dialog.
        waitUntil("delete") { server.history.values.single().isEmpty() }
        val confirm = a.supportFragmentManager.fragments.single { it is ReportDialogConfirm }
        confirm.requireView().findViewById<android.view.View>(R.id.btnSubmit)!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun downloadFailure() {
        // The server does not serve this name, so the download fails and both the button text and
        // a toast must report it.
        val a = open("${server.baseUrl}/files/missing.mp4")
        a.binding.btnDownload.performClick()
        waitUntil("download") { a.binding.txtBtnDownload.text == "NotSaved" }
        assertEquals("Video download failed.", ShadowToast.getTextOfLatestToast())
    }
}
