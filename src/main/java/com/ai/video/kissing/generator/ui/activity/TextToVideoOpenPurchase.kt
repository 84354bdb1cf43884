/*
 * A no-argument callback that opens PurchaseActivity from the given activity without finishing
 * LoadingActivity.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent

internal class TextToVideoOpenPurchase(
	private val activity: LoadingActivity,
) : () -> Unit {
	override fun invoke() {
		activity.startActivity(
			Intent(
				activity, PurchaseActivity::class.java,
			),
		)
	}
}
