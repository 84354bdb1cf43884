// Stand-in for the Firebase Analytics ktx extension (firebase-analytics-ktx), which no registry
// reachable here serves: Firebase.analytics, the one FirebaseAnalytics instance.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
