/*
 * Shows five dialogs on one SettingsActivity and recreates the activity. Only RedeemSuccessDialog
 * may come back: the four built with callback lambdas must not be restored, since their lambdas do
 * not survive recreation.
 */
package com.ai.video.kissing.generator.ui.dialogs

import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class DialogsTest : AppTestSupport() {

    @Test
    fun dialogsWithCallbacksCloseWhenTheirScreenIsRecreated() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val shown = controller.get().supportFragmentManager
        listOf(NoCreditDialog(15, 0) {}, RedeemCodeDialog { _, _ -> }, ReportDialog {}, MoreBottomSheet(listOf(EffectModel("Hug", "", "", "", "effect-1", false))) { _, _ -> }, RedeemSuccessDialog())
            .forEach { it.show(shown, null) }
        shown.executePendingTransactions()
        controller.recreate()
        val restored = controller.get().supportFragmentManager
        restored.executePendingTransactions()
        // filterIsInstance keeps only dialogs, so other restored fragments do not affect the
        // comparison.
        assertEquals(listOf(RedeemSuccessDialog::class.java), restored.fragments.filterIsInstance<DialogFragment>().map { it.javaClass })
    }
}
