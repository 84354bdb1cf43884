// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), which no registry reachable
// here serves: the object the ktx extensions hang on (Firebase.analytics).
package com.google.firebase.ktx

object Firebase
