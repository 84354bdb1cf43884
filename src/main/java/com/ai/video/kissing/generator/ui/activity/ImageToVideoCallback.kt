/*
 * Handles the server reply to an image-to-video request from LoadingActivity. A parsed body marked
 * successful goes on to the activity's checkForResponse, and one marked unsuccessful shows the
 * no-face dialog. An error body is read for its message: a credit shortage opens a dialog that
 * leads to PurchaseActivity, a content rejection ends the activity, and any other message, like a
 * network failure, offers a retry that calls generateOneImageToVideo again with the same image.
 * Each dialog is shown inside try/catch, so a failure to show one is only logged.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.ai.video.kissing.generator.api.FaceSwapResponseModel
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for image-to-video generation request
internal class ImageToVideoCallback(
    private val activity: LoadingActivity,
    private val img1: String?
) : Callback<FaceSwapResponseModel> {

    override fun onResponse(
        call: Call<FaceSwapResponseModel>,
        response: Response<FaceSwapResponseModel>
    ) {
        // Raw error text, parsed below for its message field.
        val errorBody = response.errorBody()?.string()
        // The error branch runs only when no body was parsed and an error body exists.
        if (response.body() == null && response.errorBody()?.string() != null) {
            // A body that is not JSON or lacks "message", such as a gateway page, gives null.
            val message = runCatching { JSONObject(errorBody!!).getString("message") }.getOrNull()

            // Messages must match exactly. Any other text, or none, gets the retry dialog.
            when (message) {
                "not enough credits" -> handleCreditError()
                "Provided content may contains inappropriate things. replace the content and try again." -> handleContentError()
                else -> handleServerError(img1)
            }
        } else {
            // If there is no body and no error body, nothing is shown.
            response.body()?.let { faceSwapResponse ->
                if (faceSwapResponse.success) {
                    activity.checkForResponse(faceSwapResponse)
                } else {
                    handleNoFaceError()
                }
            }
        }
    }

    /**
     * Network or conversion failures get the same retry offer as unrecognised server messages.
     */
    override fun onFailure(call: Call<FaceSwapResponseModel>, t: Throwable) {
        Log.i("LOG16", "onFailure: ${t.message}")
        handleServerError(img1)
    }

    /**
     * The dialog's action opens PurchaseActivity.
     */
    private fun handleCreditError() {
        try {
            val creditDialog = NoCreditDialog(
                10,
                0
            ) {
                val intent = Intent(activity, PurchaseActivity::class.java)
                activity.startActivity(intent)
            }
           creditDialog.show(activity.supportFragmentManager,null)
        } catch (e: Exception) {
            Log.i("LOG", "onResponse: ${e.message}")
        }
    }

    /**
     * Rejected content is not retried; the dialog's action closes the activity.
     */
    private fun handleContentError() {
        try {
            DialogUtil.showContentErrorDialog(activity) { activity.finish() }
        } catch (e: Exception) {
            Log.i("LOG", "onResponse: ${e.message}")
        }
    }

    /**
     * The retry runs in the activity's lifecycle scope, so it is cancelled if the activity is
     * destroyed.
     */
    private fun handleServerError(img1: String?) {
        try {
            DialogUtil.showServerErrorDialog(activity) {
                activity.lifecycleScope.launch {
                    activity.generateOneImageToVideo(img1)
                }
            }
        } catch (e: Exception) {
            Log.i("LOG", "onResponse: ${e.message}")
        }
    }

    /**
     * Reached when the server answers with success false; the dialog's action closes the activity.
     */
    private fun handleNoFaceError() {
        try {
            DialogUtil.showNoFaceDialog(activity) { activity.finish() }
        } catch (e: Exception) {
            Log.i("LOG", "onResponse: ${e.message}")
        }
    }
}
