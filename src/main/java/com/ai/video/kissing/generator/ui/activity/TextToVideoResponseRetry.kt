/*
 * A no-argument callback that restarts generation through the activity's generateTextToVideo.
 */
package com.ai.video.kissing.generator.ui.activity

internal class TextToVideoResponseRetry(
	private val activity: LoadingActivity,
) : () -> Unit {
	override fun invoke() {
		activity.generateTextToVideo()
	}
}
