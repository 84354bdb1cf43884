@file:JvmName("MainActivityKt")

package com.ai.video.kissing.generator.ui.activity

import android.content.res.Resources

val Int.dp: Int
    get() {
        // Adds 0.5 then truncates. For example, 10 at density 2.75 gives 28.
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

val Float.dp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
