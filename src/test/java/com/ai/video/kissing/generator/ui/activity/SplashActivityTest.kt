/*
 * Checks the launch path. A new device signs up once and keeps the returned token and user. A
 * device with a saved user is refreshed from the server instead of registering again. A failed
 * sign-up is retried later until it succeeds and opens the main screen.
 */
package com.ai.video.kissing.generator.ui.activity

import com.ai.video.kissing.generator.AppStart
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.TokenModel
import com.ai.video.kissing.generator.local.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

class SplashActivityTest : AppTestSupport() {

    @Test
    fun launch() {
        val main = AppStart().launch()
        val user = server.users.single()
        assertEquals(user.token, Database.getToken(context))
        assertEquals(user.id, Database.getUser(context).id)
        assertFalse(main.isFinishing)
    }

    @Test
    fun knownUserIsRefreshedNotSignedUpAgain() {
        server.users.add(BackendServer.User("user-9", "another-device", "token-9", 77))
        Database.saveUser(context, UserModel("old", "user", "user-9", TokenModel("token-9"), 5))
        AppStart().launch()
        // Exactly one user on the server means no second account was made. The credits of 77 come
        // from the server and replace the 5 saved locally.
        assertEquals(listOf("user-9"), server.users.map { it.id })
        assertEquals(77, Database.getUser(context).credits)
    }

    @Test
    fun failedSignUpIsRetried() {
        // The returned counter records how many calls reached the failing gateway.
        val calls = gatewayError()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        passTime(1000)
        waitUntil("sign-up") { calls.get() == 1 }
        waitForCalls()
        // Real time passes and pending calls settle with no second call, so the retry is scheduled
        // for later rather than sent at once.
        Thread.sleep(300)
        waitForCalls()
        assertEquals("the retry waits", 1, calls.get())
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // A working server is started on the same port as the gateway, so the app's base URL
        // reaches it unchanged.
        gateway!!.stop(0)
        server = BackendServer(server.port).start()
        // Advancing 5000 ms of scheduler time lets the delayed retry run.
        passTime(5000)
        waitUntil("the retry to open MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        // One user shows that the retried sign-up registered only once.
        assertEquals(1, server.users.size)
    }
}
