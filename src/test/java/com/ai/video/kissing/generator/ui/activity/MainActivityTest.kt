/*
 * Checks MainActivity after a launch through AppStart. The pager holds Explore, Home and History
 * in that order and stays in step with the bottom navigation both ways. An analytics event and a
 * query for the three plans are sent, and back asks before finishing. The second test rebuilds the
 * screen with 30 credits and checks that History shows them and that the user refresh retries
 * after a delay.
 */
package com.ai.video.kissing.generator.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentPagerAdapter
import com.ai.video.kissing.generator.AppStart
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.ui.fragment.ExploreFragment
import com.ai.video.kissing.generator.ui.fragment.HistoryFragment
import com.ai.video.kissing.generator.ui.fragment.HomeFragment
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestSupport() {

    @Test
    fun mainScreen() {
        // Both are static recorders shared across tests, so they are cleared before anything is
        // launched.
        FirebaseAnalytics.loggedEvents.clear()
        BillingClient.StandIn.reset()
        // launch uses only the shared application and the main looper, so a plain AppStart
        // instance works here without its own setup.
        val main = AppStart().launch()
        val vp = main.binding.vp
        val nav = main.binding.bottomNav
        val pages = (0..2).map { (vp.adapter as FragmentPagerAdapter).getItem(it).javaClass }
        assertEquals(listOf(ExploreFragment::class.java, HomeFragment::class.java, HistoryFragment::class.java), pages)
        val items = listOf(R.id.bottomBar_explore, R.id.bottomBar_generate, R.id.bottomBar_history)
        // The order 0, 2, 1 makes every step a real change, including the jump across the middle
        // page.
        for (page in listOf(0, 2, 1)) {
            nav.selectedItemId = items[page]
            assertEquals(page, vp.currentItem)
        }
        for (page in listOf(2, 0, 1)) {
            vp.currentItem = page
            assertEquals(items[page], nav.selectedItemId)
        }

        assertTrue(FirebaseAnalytics.loggedEvents.any { it.name == "Hello_World" })
        waitUntil("product query") { BillingClient.StandIn.queriedProductIds.size >= 3 }
        assertEquals(listOf(basePlanId, proPlanId, ultimatePlanId), BillingClient.StandIn.queriedProductIds)

        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        // The negative button is the one that finishes the screen, and finishing happens after the
        // click, through the looper.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("finish") { main.isFinishing }
    }

    @Test
    fun pagesAndRetriesAfterRecreation() {
        signUp(credits = 30)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Recreated before the checks, so the History page and its credit header come from the
        // rebuilt instance.
        controller.recreate()
        val main = controller.get()
        main.binding.bottomNav.selectedItemId = R.id.bottomBar_history
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        assertEquals("30", history.requireView().findViewById<android.widget.TextView>(R.id.txtCreditHeader)!!.text.toString())
        // Calls made at startup must finish before the gateway replaces the server, or they would
        // be counted as retries.
        waitForCalls()
        assertRetryWaitsAndStopsWhenPaused(controller)
    }
}
