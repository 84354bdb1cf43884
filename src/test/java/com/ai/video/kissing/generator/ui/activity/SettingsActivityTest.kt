/*
 * Checks SettingsActivity against the test server: the credit display and its refresh on resume,
 * the redeem-code dialog with empty, wrong and valid codes, and where each settings row sends the
 * user. Credits are read as the header text and the trimmed label joined by a bar, so one string
 * comparison covers both views.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.ui.dialogs.RedeemCodeDialog
import com.ai.video.kissing.generator.ui.dialogs.RedeemSuccessDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingsActivityTest : AppTestSupport() {

    @Test
    fun settings() {
        val user = signUp(credits = 30)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val a = controller.get()
        fun credits() = a.binding.txtCreditHeader.text.toString() + "|" + a.binding.txtCredits.text.trim()
        waitUntil("credits") { credits() == "30|Your Current Credits: 30" }
        user.credits = 45
        // Pausing and resuming re-runs the resume path, which must fetch credits again. The new
        // value 45 is set straight on the server's user.
        controller.pause().resume()
        waitUntil("refresh on resume") { credits() == "45|Your Current Credits: 45" }

        a.binding.relRedeemCode.performClick()
        a.supportFragmentManager.executePendingTransactions()
        val redeem = a.supportFragmentManager.fragments.single { it is RedeemCodeDialog } as RedeemCodeDialog
        val error = R.drawable.shape_nocredits_error
        // The shadow's createdFromResId tells which drawable resource the field's current
        // background was inflated from.
        fun background() = shadowOf(redeem.binding.edtRedeemCode.background).createdFromResId
        // Empty: nothing is sent (a request would answer with the error background).
        redeem.binding.btnUseCode.performClick()
        // A full round trip from a fresh view model. Had the empty click sent a request, its
        // answer should have landed by now, so the background check below is meaningful.
        var me = false
        MainViewModel().getMeInfo(context) { _, _ -> me = true }
        waitUntil("round trip") { me }
        assertNotEquals(error, background())
        // Wrong code: refused, error background.
        redeem.binding.edtRedeemCode.setText("NOT-A-CODE")
        redeem.binding.btnUseCode.performClick()
        waitUntil("refused") { background() == error }
        // A valid code: credits refreshed and the success dialog.
        redeem.binding.edtRedeemCode.setText("WELCOME50")
        redeem.binding.btnUseCode.performClick()
        // WELCOME50 adds 50 to the 45 set earlier, giving 95 in both the header and the label.
        waitUntil("redeemed") { credits() == "95|Your Current Credits: 95" }
        assertTrue(a.supportFragmentManager.fragments.any { it is RedeemSuccessDialog })
        assertRetryWaitsAndStopsWhenPaused(controller)
    }

    @Test
    fun links() {
        val a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Clicks the row and returns the intent it started, unwrapping a chooser so that the share
        // and mail rows compare like direct links.
        fun open(view: android.view.View): Intent {
            view.performClick()
            val intent = shadowOf(a).nextStartedActivity
            return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
        }
        // The store link is built from the running package name, so it follows the applicationId.
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", open(a.binding.relRate).dataString)
        assertEquals(Intent.ACTION_SEND, open(a.binding.relShare).action)
        assertEquals("mailto:", open(a.binding.relContactUs).dataString)
        assertEquals(termsOfServiceLink, open(a.binding.relTerms).dataString)
        assertEquals(privacyPolicyLink, open(a.binding.relPrivacy).dataString)
        assertEquals(PurchaseActivity::class.java.name, open(a.binding.relSubscription).component?.className)
    }
}
