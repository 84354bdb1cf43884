@file:JvmName("MainActivityKt")

package com.ai.video.kissing.generator.ui.activity

import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val Int.dp: Int
    get() {
        // Adds 0.5 then truncates. For example, 10 at density 2.75 gives 28.
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

val Float.dp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

/**
 * Runs [retry] after 5 s, and only if this screen is still resumed then. The job replaces
 * [previous], so one chain of tries runs at a time; the screen's onResume starts again after a
 * pause.
 */
fun AppCompatActivity.retryWhileResumed(previous: Job?, retry: () -> Unit): Job {
    previous?.cancel()
    return lifecycleScope.launch {
        delay(5000)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) retry()
    }
}
