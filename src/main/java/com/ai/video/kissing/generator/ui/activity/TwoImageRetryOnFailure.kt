/*
 * A no-argument callback that reruns two-image generation with the same two strings inside
 * lifecycleScope.
 */
package com.ai.video.kissing.generator.ui.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class TwoImageRetryOnFailure(
	private val activity: LoadingActivity,
	private val img1: String,
	private val img2: String,
) : () -> Unit {
	override fun invoke() {
		// Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
		// destroyed.
		activity.lifecycleScope.launch {
			activity.generateTwoImageToVideo(
				img1, img2,
			)
		}
	}
}
