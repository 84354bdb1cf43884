/*
 * Walks the app's local store through each value and flag it keeps, in one test on a fresh
 * Robolectric application. The token reads as empty before any user is saved. Saving a user keeps
 * the token apart from the stored user, and each setter flips its own flag.
 */
package com.ai.video.kissing.generator.local

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences("shared", Context.MODE_PRIVATE)

    @Test
    fun localState() {
        assertEquals("", Database.getToken(context))
        Database.saveUser(context, UserModel("Ann", "user", "user-1", TokenModel("tok"), 12))
        // The user read back has a null token object while getToken still returns "tok", so the
        // token is stored separately from the rest of the user.
        assertEquals(UserModel("Ann", "user", "user-1", null, 12), Database.getUser(context))
        assertEquals("tok", Database.getToken(context))

        // Goes by the code: isShowRateDialog reports whether the dialog has already been shown,
        // and it becomes true only after didShowRateDialog.
        assertFalse(Database.isShowRateDialog(context))
        Database.didShowRateDialog(context)
        assertTrue(Database.isShowRateDialog(context))

        Database.didBuy(context, true)
        assertTrue(Database.isBought(context))
        Database.didBuy(context, false)
        assertFalse(Database.isBought(context))

        Database.saveFirstOpen(context)
        // First open was saved just now, so fewer than three days have passed.
        assertFalse(Database.showRateDialogAfter3Days(context))
        val fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000
        prefs.edit().putLong("first_open", fourDaysAgo).commit()
        // A second saveFirstOpen leaves the earlier value in place, so the first-open time is
        // written only once.
        Database.saveFirstOpen(context)
        assertEquals(fourDaysAgo, prefs.getLong("first_open", 0))
        assertTrue(Database.showRateDialogAfter3Days(context))

        assertFalse(Database.isUserWatchOnboarding(context))
        Database.userDidWatchOnboarding(context)
        assertTrue(Database.isUserWatchOnboarding(context))

        // Only the last modal id is kept: after "a" and then "b", "a" reads as unseen.
        Database.didShowModal(context, "a")
        Database.didShowModal(context, "b")
        assertTrue(Database.isUserWatchModal(context, "b"))
        assertFalse(Database.isUserWatchModal(context, "a"))
    }
}
