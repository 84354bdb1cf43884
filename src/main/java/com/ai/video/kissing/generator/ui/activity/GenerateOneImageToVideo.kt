/*
 * Builds a multipart form request for the one-image-to-video endpoint and enqueues it, handing the
 * response to ImageToVideoCallback. When an image URI is given, its bytes are copied to a cache
 * file and decoded to a bitmap. The bitmap passes through the activity's rotateImageIfRequired. It
 * is then written back as JPEG at quality 70 and compressed again with Compressor's defaults. The
 * result is attached as "firstImage". The prompt and templateId come from the activity's intent
 * extras and default to empty strings. An exception before enqueue shows a server-error dialog
 * whose retry calls generateOneImageToVideo again.
 */
package com.ai.video.kissing.generator.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.local.DialogUtil
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal class GenerateOneImageToVideo(
	private val img1: String?,
	private val activity: LoadingActivity,
) {
	
	suspend fun run() {
		try {
			val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
			
			
			// When img1 is null no image part is added, and the request carries only the text
			// fields.
			img1?.let { uriString ->
				val contentResolver = activity.contentResolver
				// The cache file name is fixed, so each call overwrites the previous temporary
				// image.
				val tempFile = File(
					activity.cacheDir,
					"temp_img_filess11.jpg",
				)
				
				// This copy gives rotateImageIfRequired the original file before it is overwritten
				// below. If openInputStream returns null, the copy is skipped without error.
				contentResolver.openInputStream(Uri.parse(uriString))?.use { inputStream ->
					FileOutputStream(tempFile).use { outputStream ->
						inputStream.copyTo(outputStream)
					}
				}
				
				val bitmap1 = MediaStore.Images.Media.getBitmap(
					contentResolver,
					Uri.parse(uriString),
				)
				val rotatedImage2 = activity.rotateImageIfRequired(
					bitmap1,
					tempFile,
				)
				// This reopens the same temporary file, replacing the copied original with the
				// rotated bitmap.
				val outputStream = BufferedOutputStream(
					FileOutputStream(
						tempFile,
					),
				)
				rotatedImage2.compress(
					Bitmap.CompressFormat.JPEG, 70, outputStream,
				)
				outputStream.close()
				
				// Compress image to reduce size
				val compressedImageFile = withContext(Dispatchers.IO) {
					Compressor.compress(
						activity,
						tempFile,
					)
				}
				Log.i("LOG212", "Compressed Image Size: " + compressedImageFile.length())
				
				val image1Body =
					compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
				requestBodyBuilder.addFormDataPart(
					"firstImage", "${compressedImageFile.name}.jpg", image1Body,
				)
			}
			
			// Add other parameters to request body
			val prompt = activity.intent.extras?.getString("prompt") ?: ""
			requestBodyBuilder.addFormDataPart("prompt", prompt)
			// The ratio and duration are sent as fixed strings on every request.
			requestBodyBuilder.addFormDataPart("ratio", "768:1280")
			requestBodyBuilder.addFormDataPart("duration", "5")
			
			val templateId = activity.intent.extras?.getString("templateId") ?: ""
			requestBodyBuilder.addFormDataPart("templateId", templateId)
			
			val requestBody = requestBodyBuilder.build()
			
			// Get the API call instance
			val call = getRetrofit(activity).oneImageToVideo(requestBody)
			
			// Make the API call asynchronously
			call.enqueue(
				ImageToVideoCallback(
					activity, img1,
				),
			)
			
		}
		
		catch (e: Exception) {
			// A failure before enqueue, such as a photo that cannot be read, gets the same dialog
			// as a transport failure, since the callback never runs.
			Log.e("LOG", "Error in generateOneImageToVideo: ${e.message}")
			try {
				// The retry restarts the whole flow with the same URI string. A failure while
				// showing the dialog is only logged.
				DialogUtil.showServerErrorDialog(activity) { activity.generateOneImageToVideo(img1) }
			} catch (e1: Exception) {
				Log.i("LOG", "onResponse: ${e1.message}")
			}
		}
	}
}
