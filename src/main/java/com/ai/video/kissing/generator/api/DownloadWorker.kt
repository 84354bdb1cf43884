/*
 * A WorkManager job: doWork runs on a background thread, so its blocking connection and copy need
 * no thread of their own. Whoever enqueues the job must supply the URL under VIDEO_URL, or the job
 * fails at once.
 */
package com.ai.video.kissing.generator.api

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads "VIDEO_URL" into a new file under the app's external Movies folder. It succeeds only
 * when the whole body was written; an HTTP error or an I/O error fails it and removes the partial
 * file.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val videoUrl = inputData.getString("VIDEO_URL") ?: return Result.failure()
        val directory = applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        // The name carries the current time in milliseconds, so downloads started in different
        // milliseconds get different files.
        val file = File(directory, "video_${System.currentTimeMillis()}.mp4")
        return try {
            val connection = URL(videoUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 20000
            connection.readTimeout = 20000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP response code: ${connection.responseCode}")
            }
            // copyTo returns the number of bytes copied, which both use blocks pass through as
            // written; both streams close even when the copy throws.
            val written = connection.inputStream.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            val expected = connection.contentLengthLong
            connection.disconnect()
            // contentLengthLong is -1 when there is no length header, which skips the check. With
            // 1000 bytes expected and 600 written, this throws and the catch removes the file.
            if (expected >= 0 && written != expected) {
                throw IOException("Incomplete download: $written of $expected")
            }
            Log.i("LOG", "doWork: saved ${file.absolutePath}")
            Result.success()
        } catch (e: IOException) {
            Log.i("LOG", "doWork: ${e.message}")
            file.delete()
            Result.failure()
        }
    }
}
