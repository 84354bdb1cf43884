/*
 * Helpers for two user actions: opening an email composer with a feedback subject and body already
 * filled in, and exporting an ImageView's picture. The export writes a JPEG to the app's external
 * pictures folder and returns it as a FileProvider content URI that other apps can open.
 */
package com.ai.video.kissing.generator.api

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object Utils {

    fun sendEmail(context: Context) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Text 2 Video Generator")
            putExtra(Intent.EXTRA_TEXT, "\n\n\nPlease write your suggestions here..\n\n\n")
        }
        context.startActivity(Intent.createChooser(intent, ""))
    }


    fun saveImageToFile(imageView: ImageView, context: Context): Uri? {
        val drawable = imageView.drawable
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, ends at the null
        // return.
        val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
        if (bitmap != null) {
            try {
                val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The millisecond timestamp gives each save its own file name instead of
                // overwriting one file.
                val fileName = "saved_image_${System.currentTimeMillis()}.jpg"
                val file = File(directory, fileName)

                FileOutputStream(file).use { outStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                }
                val authority = "${context.packageName}.fileprovider"
                val fileUri = FileProvider.getUriForFile(context, authority, file)
                Log.i("LOG56", "saveImageToFile: $fileUri")
                return fileUri
            } catch (e: IOException) {
                Log.i("LOG56", "saveImageToFile:${e.message}")
                e.printStackTrace()
            }
        }else{
            Log.i("LOG56", "saveImageToFile: NOIMAGE")
        }

        return null
    }
}
