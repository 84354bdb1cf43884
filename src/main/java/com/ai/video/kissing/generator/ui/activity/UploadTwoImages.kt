/*
 * Builds a multipart form from up to two picked photos plus prompt, template id, ratio and
 * duration fields, and posts it through getRetrofit's twoImageToVideo call for the given
 * LoadingActivity. Each photo takes the same path: it is copied from its content URI into a cache
 * file, decoded, passed through rotateImageIfRequired, rewritten as JPEG at quality 70, then
 * handed to a compressor on the IO dispatcher. The function returns once the request is enqueued,
 * and the outcome arrives later in the callback. A successful body goes to checkForResponse, and
 * every other result shows a DialogUtil or NoCreditDialog dialog. Several of those dialogs retry
 * by calling generateTwoImageToVideo with the same two URI strings.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.ai.video.kissing.generator.api.FaceSwapResponseModel
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Either image argument may be null, and its form part is then left out; with both null, only the
 * text fields are sent.
 */
suspend fun uploadTwoImages(
    loadingActivity: LoadingActivity,
    img1: String?,
    img2: String?
) {

    try {
        // FORM gives a multipart/form-data body, and parts are added to it in the order of the
        // calls below.
        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        var compressedFile1: File? = null
        var compressedFile2: File? = null

        if (img1 != null) {
            // The fixed name means each call overwrites the previous temp file, and the second
            // image uses another name so the two never share a file.
            val imageFile1 = File(loadingActivity.cacheDir, "temp_img_filess11.jpg")
            val inputStream = loadingActivity.contentResolver.openInputStream(Uri.parse(img1))
            inputStream?.use { input ->
                FileOutputStream(imageFile1).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            // A null bitmap makes the `!!` below throw, which ends up at the outer catch and its
            // dialog.
            val img1Bitmap = MediaStore.Images.Media.getBitmap(loadingActivity.contentResolver, Uri.parse(img1))

            val inputBitmap = loadingActivity.rotateImageIfRequired(img1Bitmap!!, imageFile1)
            // Rewrites the same cache file with the bitmap returned by rotateImageIfRequired,
            // replacing the raw copy made just above.
            val fos = BufferedOutputStream(FileOutputStream(imageFile1))
            inputBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.close()

            // Compress the image using a coroutine on IO dispatcher
            // Only this compression step is moved to the IO dispatcher. The copy and decode above
            // run on the caller's dispatcher.
            compressedFile1 = withContext(Dispatchers.IO) {
                CompressedImageFile1(loadingActivity, imageFile1).compress()
            }
            // If the compressor returns null, this `!!` throws and the outer catch shows the retry
            // dialog, so nothing is sent.
            Log.i("LOG212", "Compressed Image 1 Size: ${compressedFile1!!.length()}")


            val requestBody1 = RequestBody.create("image/*".toMediaTypeOrNull(), compressedFile1)
            // The part's file name is the compressed file's name with ".jpg" appended, and this
            // image travels under leftImage while the second goes under rightImage.
            multipartBuilder.addFormDataPart("leftImage", "${compressedFile1.name}.jpg", requestBody1)
        }

        // Repeats the first image's steps with its own temp file, its own compressor and the
        // rightImage field.
        if (img2 != null) {
            val imageFile2 = File(
                loadingActivity.cacheDir,
                "temp_img_filess22.jpg"
            )
            val inputStream = loadingActivity.contentResolver.openInputStream(Uri.parse(img2))
            inputStream?.use { input ->
                FileOutputStream(imageFile2).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }

            val img2Bitmap = MediaStore.Images.Media.getBitmap(loadingActivity.contentResolver, Uri.parse(img2))
            val inputBitmap = loadingActivity.rotateImageIfRequired(img2Bitmap!!, imageFile2)
            val fos = BufferedOutputStream(FileOutputStream(imageFile2))
            inputBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.close()

            // Compress the image using a coroutine on IO dispatcher
            compressedFile2 = withContext(Dispatchers.IO) {
                CompressedImageFile2(loadingActivity, imageFile2).compress()
            }
            Log.i("LOG212", "Compressed Image 2 Size: ${compressedFile2!!.length()}")

            val requestBody2 = RequestBody.create("image/*".toMediaTypeOrNull(), compressedFile2)
            multipartBuilder.addFormDataPart("rightImage", "${compressedFile2.name}.jpg", requestBody2)
        }


        // A missing extras bundle or key gives an empty string, which is still added as a field
        // rather than skipped, and the same holds for templateId.
        val prompt = loadingActivity.intent.extras?.getString("prompt") ?: ""
        multipartBuilder.addFormDataPart("prompt", prompt)
        // Ratio and duration are fixed values sent on every request, whatever the intent carries.
        val ratio =  "768:1280"
        multipartBuilder.addFormDataPart("ratio", ratio)
        val duration = "5"
        multipartBuilder.addFormDataPart("duration", duration)
        val templateId = loadingActivity.intent.extras?.getString("templateId") ?: ""
        multipartBuilder.addFormDataPart("templateId", templateId)

        val multipartBody = multipartBuilder.build()



        // Because enqueue returns at once, uploadTwoImages finishes before either callback below
        // runs.
        getRetrofit(loadingActivity).twoImageToVideo(multipartBody).enqueue(object : Callback<FaceSwapResponseModel> {
            override fun onResponse(
                call: Call<FaceSwapResponseModel>,
                response: Response<FaceSwapResponseModel>
            ) {
                // The error text is read into errorBody before any branching, so the JSON parse
                // below works on this saved copy.
                val errorBody = response.errorBody()?.string()
                if (response.body() != null) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // A body with success false is treated as a no-face result, and that
                        // dialog's action closes the activity instead of retrying.
                        if (responseBody.success) {
                            loadingActivity.checkForResponse(responseBody)
                        } else {
                            // An exception from showing any dialog in these callbacks is only
                            // logged, so the callback itself never throws.
                            try {
                                DialogUtil.showNoFaceDialog(loadingActivity) {
                                    loadingActivity.finish()
                                }
                            } catch (e: Exception) {
                                Log.i("LOG", "onResponse: ${e.message}")
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    if (response.errorBody()?.string() != null) {
                        // Parses the saved error text. The branch below is chosen by an exact
                        // match on its "message" value; a body that is not JSON or lacks it gives
                        // null and the retry dialog.
                        val msg = runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
                        // When credits are exhausted, the dialog's action opens PurchaseActivity
                        // and this activity is left open.
                        if (msg == "not enough credits") {
                            try {
                                val dialog = NoCreditDialog(10,0){
                                    loadingActivity.startActivity(Intent(loadingActivity,PurchaseActivity::class.java))
                                }
                                dialog.show(loadingActivity.supportFragmentManager,null)
                            } catch (e: Exception) {
                                Log.i("LOG", "onResponse: ${e.message}")
                            }
                        }
                        else if (msg == ""){
                            try {
                                DialogUtil.showContentErrorDialog(loadingActivity) {
                                    loadingActivity.finish()
                                }
                            } catch (e: Exception) {
                                Log.i("LOG", "onResponse: ${e.message}")
                            }
                        }
                        else {
                            // Any other message, including null from a failed parse, offers a
                            // retry that relaunches the whole upload in the activity's
                            // lifecycleScope with the same URIs.
                            try {
                                DialogUtil.showServerErrorDialog(loadingActivity) {
                                    loadingActivity.lifecycleScope.launch {
                                        loadingActivity.generateTwoImageToVideo(
                                            img1,img2
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                Log.i("LOG", "onResponse: ${e.message}")
                            }
                        }
                    }
                }
            }

            // A transport failure gets the same retry dialog as an unrecognised server error.
            override fun onFailure(call: Call<FaceSwapResponseModel>, e: Throwable) {
                Log.i("LOG16", "onFailure: ${e.message}")
                try {
                    DialogUtil.showServerErrorDialog(loadingActivity) {
                        loadingActivity.lifecycleScope.launch {
                            loadingActivity.generateTwoImageToVideo(
                                img1,img2
                            )
                        }
                    }
                } catch (e1: Exception) {
                    Log.i("LOG", "onResponse: ${e1.message}")
                }
            }
        })
    } catch (e: Exception) {
        // Nothing is enqueued when this is reached, for example when a photo cannot be read, so
        // the transport failure's dialog is shown here.
        Log.e("LOG", "Error in generateTwoImageToVideo: ${e.message}")
        try {
            // Unlike the callback retries, this dialog's action calls generateTwoImageToVideo
            // directly instead of launching it in lifecycleScope.
            DialogUtil.showServerErrorDialog(loadingActivity) { loadingActivity.generateTwoImageToVideo(img1, img2) }
        } catch (e1: Exception) {
            Log.i("LOG", "onResponse: ${e1.message}")
        }
    }
}
