// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics), which no
// registry reachable here serves. logEvent sends nothing: it logs the event (tag "FirebaseAnalytics")
// and records it in FirebaseAnalytics.loggedEvents, which a test can read.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and the bundle it was logged with. */
    data class Event(val name: String, val params: Bundle?)

    /**
     * Records any name; the library drops events whose names break its naming rules.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "logEvent: $name $params")
        loggedEvents.add(Event(name, params))
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        /** Every event logged, in order (test hook; clear it between tests). */
        @JvmStatic
        val loggedEvents: MutableList<Event> = CopyOnWriteArrayList()
    }
}
