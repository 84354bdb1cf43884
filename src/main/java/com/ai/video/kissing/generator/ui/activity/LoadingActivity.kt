/*
 * Shows a loading screen while a video is generated, then hands the finished video to
 * ResultActivity. onCreate reads the launching intent: a true generateType flag sends prompt,
 * ratio and template id to the text-to-video endpoint, otherwise the imgFirst and optional imgLast
 * extras choose the one-image or two-image path. A successful text request's task id is then
 * polled by checkForResponse until the server reports the job no longer loading. Server errors
 * open dialogs that close the screen, offer a purchase, or repeat the same call.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ai.video.kissing.generator.api.FaceSwapCheckResponseModel
import com.ai.video.kissing.generator.api.FaceSwapResponseModel
import com.ai.video.kissing.generator.api.TextToVideoRequestModel
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.databinding.ActivityLoadingBinding
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Keeps no state beyond the view binding, so retries from dialogs simply re-read the intent extras
 * or reuse the first response object.
 */
class LoadingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupViews reads its icons; any earlier access throws because it
     * is lateinit.
     */
    private lateinit var binding: ActivityLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // The branch choice runs in lifecycleScope, and each path only enqueues a call or launches
        // another coroutine, so onCreate returns at once.
        lifecycleScope.launch {
            // getBoolean gives false for a missing key, and missing extras compare as null, so
            // both fall through to the image paths.
            if (intent.extras?.getBoolean("generateType") == true) {
                generateTextToVideo()
            } else {
                // Without imgFirst nothing is started and the loader just stays up. With imgLast
                // the two-image path runs; when imgLast is absent the elvis branch starts the
                // one-image path with imgFirst alone.
                intent.extras?.getString("imgFirst")?.let { imgFirst ->
                    intent.extras?.getString("imgLast")?.let { imgLast ->
                        generateTwoImageToVideo(imgFirst, imgLast)
                    } ?: generateOneImageToVideo(imgFirst)
                }
            }
        }
    }

    internal fun generateTextToVideo() {
        // Missing prompt, ratio or templateId extras are sent as empty strings rather than
        // stopping the request. Retrofit delivers enqueued callbacks on the Android main thread,
        // so the callbacks below can show dialogs directly.
        getRetrofit(this).textToVideo(
            TextToVideoRequestModel(
                intent.extras?.getString("prompt") ?: "",
                intent.extras?.getString("ratio") ?: "",
                intent.extras?.getString("templateId") ?: ""
            )
        ).enqueue(
            object : Callback<FaceSwapResponseModel> {
                override fun onResponse(
                    call: Call<FaceSwapResponseModel>,
                    response: Response<FaceSwapResponseModel>
                ) {
                    // The error body text is read once up front so the error branch can parse it
                    // as JSON.
                    val errorString = response.errorBody()?.string()
                    if (response.body() != null) {
                        response.body()?.let {
                            // Only success true moves on to polling with the returned task id;
                            // success false shows the no-face dialog, whose action finishes this
                            // screen.
                            if (it.success) checkForResponse(it)
                            else {
                                // Showing a dialog can throw if the activity window is no longer
                                // valid when the callback arrives; such failures are only logged
                                // and the flow stops there.
                                try {
                                    DialogUtil.showNoFaceDialog(
                                        this@LoadingActivity
                                    ) {
                                        finish()
                                    }
                                } catch (e: Exception) {
                                    Log.i("LOG", "onResponse: ${e.message}")
                                }
                            }
                        }
                    } else if (response.errorBody() != null && response.errorBody()?.string() != null) {
                        // The branches below match the "message" field of the server's error JSON
                        // exactly, so the strings must stay identical to the server's wording. A
                        // body that is not JSON or lacks the field gives null and the retry dialog.
                        val message = runCatching { JSONObject(errorString).getString("message") }.getOrNull()
                        when (message) {
                            "not enough credits" -> {
                                try {
                                    // Choosing to buy opens PurchaseActivity while this screen
                                    // stays behind it; no request is repeated from here.
                                    NoCreditDialog(
                                        15,
                                        0,
                                        {
                                            startActivity(
                                                Intent(
                                                    this@LoadingActivity,
                                                    PurchaseActivity::class.java
                                                )
                                            )
                                        },
                                    ).show(
                                        supportFragmentManager, null
                                    )
                                } catch (e: Exception) {
                                    Log.i("LOG", "onResponse: ${e.message}")
                                }
                            }
                            "Provided content may contains inappropriate things. replace the content and try again." -> {
                                try {
                                    // Rejected content is not retried: dismissing the dialog
                                    // finishes this screen instead of resending the same prompt.
                                    DialogUtil.showContentErrorDialog(
                                        this@LoadingActivity
                                    ) {
                                        finish()
                                    }
                                } catch (e: Exception) {
                                    Log.i("LOG", "onResponse: ${e.message}")
                                }
                            }
                            else -> {
                                try {
                                    // Any other message, including null from an unparsable body,
                                    // offers a retry that rebuilds the whole request from the
                                    // intent extras.
                                    DialogUtil.showServerErrorDialog(
                                        this@LoadingActivity
                                    ) {
                                        generateTextToVideo()
                                    }
                                } catch (e: Exception) {
                                    Log.i("LOG", "onResponse: ${e.message}")
                                }
                            }
                        }
                    }
                }

                // Network or conversion failures get the same retry dialog as unknown server
                // errors, so retrying sends a new text-to-video request, not a poll.
                override fun onFailure(call: Call<FaceSwapResponseModel>, t: Throwable) {
                    Log.i("LOG16", "onFailure: ${t.message}")
                    try {
                        DialogUtil.showServerErrorDialog(this@LoadingActivity) {
                            generateTextToVideo()
                        }
                    } catch (e: Exception) {
                        Log.i("LOG", "onResponse: ${e.message}")
                    }
                }
            }
        )
    }

    /**
     * The one-image work is handed to GenerateOneImageToVideo with this activity, inside a
     * coroutine cancelled when the activity is destroyed.
     */
    internal fun generateOneImageToVideo(img1: String?) {
        lifecycleScope.launch {
            GenerateOneImageToVideo(img1, this@LoadingActivity).run()
        }
    }


    /**
     * The two-image path passes both strings, possibly null, to uploadTwoImages in a coroutine
     * tied to this activity's lifecycle.
     */
    internal fun generateTwoImageToVideo(img1: String?, img2: String?) {
        lifecycleScope.launch {
            uploadTwoImages(this@LoadingActivity, img1, img2)
        }
    }

    /**
     * Polls the job named by the first response's task id, sending an empty string when it is
     * null. The same firstResponse is passed to every repeat, so timed polls and dialog retries
     * all ask about one job, and there is no cap on attempts.
     */
    internal fun checkForResponse(firstResponse: FaceSwapResponseModel) {
        getRetrofit(this).checkForResponse(firstResponse.taskId ?: "").enqueue(
            object : Callback<FaceSwapCheckResponseModel> {
                override fun onResponse(
                    call: Call<FaceSwapCheckResponseModel>,
                    response: Response<FaceSwapCheckResponseModel>
                ) {
                    val errorString = response.errorBody()?.string()
                    if (response.body() != null) {
                        response.body()?.let {
                            // success true with isLoading false counts as finished; success false
                            // offers to poll again rather than start a new generation.
                            if (it.success) {
                                if (it.isLoading) {
                                    // Still processing: poll again after a pause
                                    lifecycleScope.launch {
                                        // delay takes milliseconds, so 20000 gives a 20 second gap
                                        // between polls; leaving the screen cancels a pending poll
                                        // because it lives in lifecycleScope.
                                        delay(20000)
                                        checkForResponse(firstResponse)
                                    }
                                } else {
                                    // Finishing right after starting ResultActivity removes the
                                    // loader from the back stack, so back from the result does not
                                    // return here.
                                    lifecycleScope.launch {
                                        val intent =
                                            Intent(this@LoadingActivity, ResultActivity::class.java)
                                        intent.putExtra("vidUrl", it.vidUrl)
                                        intent.putExtra("vidName", it.videoName)
                                        intent.putExtra("jobId", it.taskId)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            } else {
                                try {
                                    DialogUtil.showServerErrorDialog(
                                        this@LoadingActivity
                                    ) {
                                        checkForResponse(firstResponse)
                                    }
                                } catch (e: Exception) {
                                    Log.i("LOG", "onResponse: ${e.message}")
                                }
                            }
                        }
                    } else {
                        // If neither a body nor an error body is present, no dialog appears and
                        // polling stops. Unlike the text request, only the credit message is
                        // singled out here; any other or unreadable message offers to poll the
                        // same job again.
                        if (response.errorBody() != null && response.errorBody()?.string() != null) {
                            val message = runCatching { JSONObject(errorString).getString("message") }.getOrNull()
                            when (message) {
                                "not enough credits" -> {
                                    try {
                                        NoCreditDialog(
                                            15,
                                            0,
                                            {
                                                startActivity(
                                                    Intent(
                                                        this@LoadingActivity,
                                                        PurchaseActivity::class.java
                                                    )
                                                )
                                            },
                                        ).show(
                                            supportFragmentManager, null
                                        )
                                    } catch (e: Exception) {
                                        Log.i("LOG", "onResponse: ${e.message}")
                                    }
                                }
                                else -> {
                                    try {
                                        DialogUtil.showServerErrorDialog(
                                            this@LoadingActivity,
                                        ) {
                                            checkForResponse(
                                                firstResponse
                                            )
                                        }
                                    } catch (e: Exception) {
                                        Log.i("LOG", "onResponse: ${e.message}")
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed poll, such as a dropped connection, keeps the same job and offers to
                // ask about it again.
                override fun onFailure(call: Call<FaceSwapCheckResponseModel>, t: Throwable) {
                    try {
                        DialogUtil.showServerErrorDialog(this@LoadingActivity) {
                            checkForResponse(firstResponse)
                        }
                    } catch (e: Exception) {
                        Log.i("LOG", "onResponse: ${e.message}")
                    }
                }
            }
        )
    }


    /**
     * Back asks for confirmation first, and only the positive button runs the default back
     * handling. Leaving sends nothing to the server; it only cancels the local coroutines tied to
     * this activity.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Cancel generating?")
            .setMessage("Are you sure you want to cancel this?")
            .setPositiveButton("Yes, Cancel") { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton("No, Continue") { _, _ -> }
            .show()
    }

    private fun setupViews() {
        // The back icon shows the same confirmation but calls finish directly instead of the
        // default back handling.
        binding.iconBack.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Cancel generating?")
                .setMessage("Are you sure you want to cancel this?")
                .setPositiveButton("Yes, Cancel") { _, _ ->
                    finish()
                }
                .setNegativeButton("No, Continue") { _, _ -> }
                .show()
        }
        binding.iconMail.setOnClickListener {
            Utils.sendEmail(this)
        }
    }


    /**
     * Returns a copy of the bitmap turned upright by the EXIF orientation stored in imageFile.
     * Only the three plain rotations are handled; flipped or transposed tags, and a missing tag
     * read as ORIENTATION_NORMAL, leave the matrix as identity.
     */
    fun rotateImageIfRequired(image: Bitmap, imageFile: File): Bitmap {
        // The path-based constructor reads the file from disk and throws IOException if it cannot
        // be read.
        val exifInterface: android.media.ExifInterface = android.media.ExifInterface(imageFile.absolutePath)
        val orientation: Int = exifInterface.getAttributeInt(
            android.media.ExifInterface.TAG_ORIENTATION,
            android.media.ExifInterface.ORIENTATION_NORMAL
        )
        val matrix = Matrix()
        when (orientation) {
            android.media.ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            android.media.ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            android.media.ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        // For a 4000x3000 image tagged ROTATE_90, the quarter-turn matrix yields a 3000x4000
        // bitmap; the final true turns on filtering while the pixels are transformed.
        return Bitmap.createBitmap(
            image,
            0,
            0,
            image.width,
            image.height,
            matrix,
            true
        )
    }
}
