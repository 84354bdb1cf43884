/*
 * Plays a generated video whose address arrives in the launching intent, looping it and scaling it
 * to fill its view, and offers save, share, report and mail actions. onCreate wires the buttons
 * first, then reads the "vidUrl" extra, which both starts playback and fills videoUrl; the save
 * and share buttons read that field. Saving hands the address to DownloadWorker through
 * WorkManager and watches its state. Sharing fetches the file on a plain thread and returns to the
 * UI thread to open the chooser. Reporting asks the server to drop the job named by the "jobId"
 * extra and hides the player.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ai.video.kissing.generator.api.ApiService
import com.ai.video.kissing.generator.api.DownloadWorker
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.databinding.ActivityResultBinding
import com.ai.video.kissing.generator.ui.dialogs.ReportDialog
import com.ai.video.kissing.generator.ui.dialogs.ReportDialogConfirm
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultActivity : AppCompatActivity() {

    /**
     * Set only from the "vidUrl" extra; while it is null, download, share and the onResume reload
     * all do nothing.
     */
    private var videoUrl: String? = null
    lateinit var binding: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        intent.extras?.let { it.getString("vidUrl")?.let { url -> loadVideo(url); videoUrl = url } }
    }

    private fun loadVideo(videoUrl: String){

        val vidUri = Uri.parse(videoUrl)
        binding.vidView.setVideoURI(vidUri)
        binding.vidView.start()

        // Makes the player transparent on every load, then fades it in over 400 ms once 2 seconds
        // have passed.
        lifecycleScope.launch {
            binding.vidView.alpha = 0f
            delay(2000)
            binding.vidView.animate()
                .alpha(1f)
                .setDuration(400)
                .start()
        }

        binding.vidView.setOnPreparedListener {
            lifecycleScope.launch {
                // Scales one axis so the video's aspect covers the view. A 1080x1920 video
                // (0.5625) in a square view (1.0) gives scaleX 0.5625, so scaleY becomes about
                // 1.78; a 16:9 video in the same view gets scaleX about 1.78. The other axis keeps
                // whatever scale it already had.
                val videoRatio = it.videoWidth.toFloat() / it.videoHeight.toFloat()
                val screenRatio = binding.vidView.width.toFloat() / binding.vidView.height.toFloat()
                val scaleX = (videoRatio / screenRatio)

                if (scaleX >= 1) binding.vidView.scaleX = scaleX else binding.vidView.scaleY = (1f / scaleX)
            }

            // Volume of 0.6 on both channels, and looping so the clip repeats until the screen
            // closes.
            it.setVolume(0.6f,0.6f)
            it.isLooping = true
        }
    }

    private fun setupViews(){

        binding.iconReport.setOnClickListener {
            // The block handed to ReportDialog removes the job on the server, then pauses and
            // hides the player before showing the confirmation dialog.
            ReportDialog{
                deleteGenerationFromHistory()
                binding.vidView.pause()
                binding.vidView.visibility = View.GONE
                ReportDialogConfirm().show(supportFragmentManager,null)
            }.show(supportFragmentManager,null)
        }

        binding.iconBack.setOnClickListener { finish() }

        binding.iconMail.setOnClickListener { Utils.sendEmail(this) }

        binding.btnDownload.setOnClickListener { videoUrl?.let { url -> downloadVideo(url) } }

        binding.btnShare.setOnClickListener { videoUrl?.let { url -> downloadAndShareVideo(url) } }
    }

    private fun deleteGenerationFromHistory(){
        val retrofit: ApiService = getRetrofit(this)
        var jobId = ""
        // jobId stays empty when the extra is missing, and the request is still sent with it.
        intent.extras?.let { it.getString("jobId")?.let { id -> jobId = id } }
        // Both callbacks are empty, so the outcome of the delete is ignored and the user sees
        // nothing either way.
        retrofit.deleteFromHistory(jobId).enqueue(object: Callback<JSONObject>{
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            }
            override fun onResponse(  call: Call<JSONObject>, response: Response<JSONObject>) {
            }
        })
    }

    private fun downloadVideo(videoUrl: String) {

        binding.txtBtnDownload.text = "Saving.."
        val data = Data.Builder().putString("VIDEO_URL", videoUrl).build()
        val downloadWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data).build()
        WorkManager.getInstance(this).enqueue(downloadWorkRequest)

        val workInfoLiveData = WorkManager.getInstance(this).getWorkInfoByIdLiveData(downloadWorkRequest.id)
        // The observer follows the activity's lifecycle. Only SUCCEEDED and FAILED change the
        // label; enqueued, running or cancelled work leaves "Saving..". Each tap enqueues a new
        // request and adds another observer.
        workInfoLiveData.observe(this) { workInfo ->
            if (workInfo?.state == WorkInfo.State.SUCCEEDED) binding.txtBtnDownload.text = "Saved"
            else if (workInfo?.state == WorkInfo.State.FAILED) { Toast.makeText(this@ResultActivity, "Video download failed.", Toast.LENGTH_SHORT).show(); binding.txtBtnDownload.text = "NotSaved" }
        }
    }

    private fun downloadAndShareVideo(videoUrl: String){

        binding.txtBtnShare.text = "Sharing"
        // Network and file I/O run on a separate thread, and every view change goes back through
        // runOnUiThread.
        Thread {
            try {
                val url = URL(videoUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 20000
                connection.readTimeout = 20000

                // Start the connection
                connection.connect()

                // Any code other than 200 goes to the catch block and its error toast.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw Exception("Failed to connect, HTTP response code: ${connection.responseCode}")

                val input = BufferedInputStream(connection.inputStream)
                // The file name is fixed, so each share overwrites the previous copy in the app's
                // external files directory.
                val file = File(getExternalFilesDir(null), "shared_video.mp4")

                val output = FileOutputStream(file)
                val data = ByteArray(1024)
                var count: Int

                // Copies the body in chunks of up to 1024 bytes until read returns -1.
                while (input.read(data).also { count = it } != -1) output.write(data, 0, count)

                output.flush()
                output.close()
                input.close()
                connection.disconnect()

                // The authority must match a FileProvider declared for the app under this name;
                // otherwise getUriForFile throws, and the catch block reports the error.
                val videoUri = FileProvider.getUriForFile( this, "${packageName}.fileprovider", file )

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/mp4"
                    putExtra(Intent.EXTRA_STREAM, videoUri)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "✨ Transform your photos & prompts into stunning AI video with AI Video Generator!\n" +
                                "🎨 Explore effects like Explode, Melt, Cake-ify, and more.\n" +
                                "📱 Perfect for social media and storytelling.\n" +
                                "\n" +
                                "Download now and bring your ideas to life! 🚀\n" +
                                "\n" +
                                "https://play.google.com/store/apps/details?id=$packageName"
                    )
                    // Lets the chosen receiving app read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                runOnUiThread {
                    binding.txtBtnShare.text = "Shared"
                    startActivity(Intent.createChooser(shareIntent, "Share Video"))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the share label is left at "Sharing".
                runOnUiThread { Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so on first open the video loads immediately
        // and again 1.5 seconds later. Returning from the chooser or the background also reloads
        // and restarts it.
        lifecycleScope.launch {
            delay(1500)
            videoUrl?.let { loadVideo(it) }
        }
    }
}
