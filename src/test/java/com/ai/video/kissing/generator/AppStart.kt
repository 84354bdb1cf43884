/*
 * Boots the app under Robolectric from the launcher intent in its manifest and checks that
 * MainActivity opens on its middle page. launch builds whichever activity the manifest marks as
 * launcher and lets a second of main-looper time pass. It waits for that activity to start
 * another, then builds MainActivity from that intent and prints what it reaches. MainActivityTest
 * reuses launch.
 */
package com.ai.video.kissing.generator

import android.app.Activity
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as its host does here: the launcher intent from the manifest, the stand-in
 * back-end running and the manifest's providers started. Prints each screen it reaches.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
class AppStart : AppTestSupport() {

    /** Launches the launcher activity and follows it to the screen it opens next. */
    fun launch(): MainActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(type, intent).setup().get()
        println("Screen: ${splash.javaClass.simpleName}")
        // Moves main-looper time on by one second so delayed work posted by the launcher screen
        // can run. waitUntil then also gives network replies time to arrive.
        passTime(1000)
        waitUntil("MainActivity to start") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = startedActivity(splash, MainActivity::class.java)!!
        Database.getUser(context).let { println("Signed up device as user ${it.id} with ${it.credits} credits") }
        // The list maps ViewPager index to page name, so index 1 prints Generate.
        val page = listOf("Explore", "Generate", "History")[main.binding.vp.currentItem]
        println("Screen: MainActivity on its $page page")
        return main
    }

    @Test
    fun start() {
        val main = launch()
        // Index 1 is the Generate page, the page the app is expected to open on.
        assertEquals(1, main.binding.vp.currentItem)
    }
}
