/*
 * A no-argument callback that starts text-to-video generation again through the activity.
 */
package com.ai.video.kissing.generator.ui.activity

internal class TextToVideoRetryOnFailure(
	private val activity: LoadingActivity,
) : () -> Unit {
	override fun invoke() {
		// Handle retry on failure
		activity.generateTextToVideo()
	}
}
