/*
 * Checks the purchase screen against BillingClient.StandIn. With no products it shows a titled
 * alert. With three products it shows each price and launches billing for the plan that was
 * chosen. A purchase whose signature fails is left untouched.
 */
package com.ai.video.kissing.generator.ui.activity

import android.widget.TextView
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.android.billingclient.api.BillingClient.StandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PurchaseActivityTest : AppTestSupport() {

    @Test
    fun purchaseScreen() {
        // Reset first so products, launched ids and tokens from other tests are gone; with no
        // products set, the query returns none.
        StandIn.reset()
        Robolectric.buildActivity(PurchaseActivity::class.java).setup()
        waitUntil("no products") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("No Products Retrieved.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        StandIn.products = listOf(
            ProductDetails(basePlanId, "100", "$1.99"),
            ProductDetails(proPlanId, "200", "$2.99"),
            ProductDetails(ultimatePlanId, "1000", "$9.99"),
        )
        val a = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        fun text(id: Int) = a.findViewById<TextView>(id)!!.text.toString()
        // Waits on the last price to appear, then checks the other two.
        waitUntil("prices") { text(R.id.txt1000CreditsPrice) == "$9.99" }
        assertEquals(listOf("$1.99", "$2.99"), listOf(text(R.id.txt100CreditsPrice), text(R.id.txt200CreditsPrice)))

        a.findViewById<android.view.View>(R.id.const100Credit)!!.performClick()
        a.findViewById<android.view.View>(R.id.btnContinue)!!.performClick()
        // Selecting a plan and pressing Continue launches exactly that product.
        assertEquals(listOf(basePlanId), StandIn.launchedProductIds)

        // A purchase whose signature does not verify is neither consumed, acknowledged nor sent on.
        StandIn.deliverPurchase(Purchase("""{"purchaseToken":"tok-1","productId":"$ultimatePlanId"}""", "bm90IGEgc2lnbmF0dXJl"))
        // The next flow is launched for the 1000-credit plan, and waiting for the loading view to
        // hide lets the screen finish with the delivered purchase.
        a.findViewById<android.view.View>(R.id.const1000Credit)!!.performClick()
        a.findViewById<android.view.View>(R.id.btnContinue)!!.performClick()
        waitUntil("flow answered") { a.findViewById<android.view.View>(R.id.relLoading)!!.visibility == android.view.View.GONE }
        assertEquals(listOf(basePlanId, ultimatePlanId), StandIn.launchedProductIds)
        // No token was consumed or acknowledged, so the failed signature stopped the purchase
        // before any credit grant.
        assertTrue(StandIn.consumedTokens.isEmpty() && StandIn.acknowledgedTokens.isEmpty())
    }
}
