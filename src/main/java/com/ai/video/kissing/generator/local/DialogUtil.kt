/*
 * Builds and shows AlertDialogs for server failure, maintenance, face detection and content
 * errors, passing button taps back through the caller's lambdas.
 */
package com.ai.video.kissing.generator.local

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtil {

    /**
     * Takes an Activity because its only button closes the calling screen with finish().
     */
    fun showServerErrorDialog(context: Activity,onTryAgainClick:()->Unit){
        AlertDialog.Builder(context)
            .setTitle("Failed.. :(")
            .setMessage("Couldn't Connect to the server. Please check your internet connection or our server might have some issues. you can contact us in case of any suggestion or comments.")
            .setPositiveButton("Try Again Later") { _, _ ->
                context.finish()
            }
            .show()
    }

    /**
     * Contact Us forwards to onContactUsClick; Ok only dismisses the dialog.
     */
    fun showNotWorkingDialog(context: Context, onContactUsClick:()->Unit){
        AlertDialog.Builder(context)
            .setTitle("Apologies..")
            .setMessage("The app is undergoing updates and will be available shortly.\n\nThank you for your understanding.")
            .setPositiveButton("Contact Us") { _, _ ->
                onContactUsClick()
            }
            .setNegativeButton("Ok") { _, _ ->
            }
            .show()
    }

    /**
     * Change Face is the only button and runs onOkClicked when tapped.
     */
    fun showNoFaceDialog(context: Context, onOkClicked: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("Oops")
            .setMessage("Unable to recognize a face")
            .setPositiveButton("Change Face") { _, _ ->
                onOkClicked()
            }
            .show()
    }
    /**
     * Same layout as showNoFaceDialog, with a content warning and an ok button that runs
     * onOkClicked.
     */
    fun showContentErrorDialog(context: Context, onOkClicked: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("Oops")
            .setMessage("Provided content may contains inappropriate things. replace the content and try again.")
            .setPositiveButton("ok") { _, _ ->
                onOkClicked()
            }
            .show()
    }
}
