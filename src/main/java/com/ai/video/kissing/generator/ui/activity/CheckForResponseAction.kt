/*
 * Wraps one response check as a no-argument function, so invoking it later hands the stored
 * response to the activity's checkForResponse.
 */
package com.ai.video.kissing.generator.ui.activity

import com.ai.video.kissing.generator.api.FaceSwapResponseModel

class CheckForResponseAction(
    private val activity: LoadingActivity,
    private val faceSwapResponse: FaceSwapResponseModel
) : () -> Unit {
    override fun invoke() {
        activity.checkForResponse(faceSwapResponse)
    }
}
