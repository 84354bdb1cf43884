/*
 * A no-argument callback that finishes the given LoadingActivity when invoked.
 */
package com.ai.video.kissing.generator.ui.activity

internal class TextToVideoFinishOther(
	private val activity: LoadingActivity,
) : () -> Unit {
	override fun invoke() {
		activity.finish()
	}
}
