/*
 * Shows the settings screen and keeps its credit labels in step with the server. The header starts
 * from the launching intent's "credits" extra, and each row opens the purchase screen, the
 * redeem-code dialog, a store, email, share or legal-page action. A redeemed code is posted
 * through the Retrofit service: success refreshes the user and shows a success dialog, while
 * failure marks the input with an error shape. Each onResume runs signUpUser, which signs up when
 * no user id is stored and fetches the user otherwise. On failure it goes to retrySignUp, which
 * hands the previous Job in signUpRetry to retryWhileResumed and stores the new one.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.RedeemCodeRequestModel
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.api.VerifyPurchaseResponseModel
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.databinding.ActivitySettingsBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.ui.dialogs.RedeemCodeDialog
import com.ai.video.kissing.generator.ui.dialogs.RedeemSuccessDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import kotlinx.coroutines.Job
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Opened with ACTION_VIEW by the privacy row, as the terms link below is by the terms row.
 */
val privacyPolicyLink = "https://studio.example/videogenerator/privacy"
val termsOfServiceLink = "https://studio.example/videogenerator/terms"

class SettingsActivity : AppCompatActivity() {

    /**
     * The viewModels delegate scopes this to the activity, so one MainViewModel serves the config,
     * sign-up, user-info and redeem-refresh calls.
     */
    private val viewModel by viewModels<MainViewModel>()

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to an empty header when no "credits" string extra was passed. Later user
        // requests overwrite it from Database.
        binding.txtCreditHeader.text=intent.extras?.getString("credits") ?: ""
        setupViews()
        getHomeConfig()
    }
    private fun getHomeConfig(){

        // The callback ignores both of its results, so nothing on this screen changes from it.
        viewModel.getAppConfig(this) { _, _ ->

        }
    }

    private fun setupViews() {
        binding.imgBanner.setOnClickListener {
            startActivity(Intent(this,PurchaseActivity::class.java))
        }

        // Built once per onCreate and reused by the redeem row's listener. The lambda receives the
        // entered code and the dialog itself, so the callbacks can reach its input field.
        val dialog = RedeemCodeDialog { code, redeemCodeDialog ->
            getRetrofit(this).redeemPurchaseCode(RedeemCodeRequestModel(code)).enqueue(object : Callback<VerifyPurchaseResponseModel> {
                override fun onResponse(
                    call: Call<VerifyPurchaseResponseModel>,
                    response: Response<VerifyPurchaseResponseModel>
                ) {
                    // Clears the input on every server reply, whether or not the code was
                    // accepted.
                    redeemCodeDialog.binding.edtRedeemCode.setText("")
                    // Only an explicit success == true counts. A null body, such as an HTTP error
                    // reply, falls to the error branch.
                    if (response.body()?.success == true) {
                        // Reloads the user so that Database holds the new total. The labels are
                        // read from Database inside the callback, whatever its success flag.
                        viewModel.getMeInfo(this@SettingsActivity) { success, message ->
                            binding.txtCreditHeader.text = "${Database.getUser(this@SettingsActivity).credits}"
                            binding.txtCredits.text = "Your Current Credits: ${Database.getUser(this@SettingsActivity).credits} "

                        }
                        // Dismissal and the success dialog happen at once, without waiting for
                        // getMeInfo to finish.
                        redeemCodeDialog.dismiss()
                        val sCreditsDialog = RedeemSuccessDialog()
                        sCreditsDialog.show(supportFragmentManager, null)
                    } else {
                        redeemCodeDialog.binding.edtRedeemCode.background = ContextCompat.getDrawable(
                            this@SettingsActivity,
                            R.drawable.shape_nocredits_error
                        )
                    }
                }

                // A network or conversion failure gets the same error shape as a rejected code,
                // but the entered text is kept.
                override fun onFailure(call: Call<VerifyPurchaseResponseModel>, t: Throwable) {
                    redeemCodeDialog.binding.edtRedeemCode.background = ContextCompat.getDrawable(
                        this@SettingsActivity,
                        R.drawable.shape_nocredits_error
                    )
                }

            })
        }

        binding.relRedeemCode.setOnClickListener {
            dialog.show(supportFragmentManager, null)

        }
        binding.relRate.setOnClickListener {
            // Opens the store listing for this app's own package name with a view intent.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        binding.iconBack.setOnClickListener {
            finish()
        }
        binding.relContactUs.setOnClickListener {
            Utils.sendEmail(this)
        }
        binding.relSubscription.setOnClickListener {
            startActivity(Intent(this,PurchaseActivity::class.java))
        }
        binding.relTerms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsOfServiceLink))
            startActivity(intent)
        }
        binding.relPrivacy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyLink))
            startActivity(intent)

        }
        binding.linCreditHeader.setOnClickListener {
            startActivity(Intent(this,PurchaseActivity::class.java))
        }

        binding.relShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            // The store link is built from packageName, so it follows the installed application
            // id.
            val shareMessage="✨ Transform your photos & prompts into stunning AI video with AI Video Generator!\n\uD83C\uDFA8 Explore effects like Explode, Melt, Cake-ify, and more.\n\uD83D\uDCF1 Perfect for social media and storytelling.\n\n" +
                    "Download now and bring your ideas to life! \uD83D\uDE80\n\n" +
                    "https://play.google.com/store/apps/details?id=${packageName}"
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "AI Video Generator App")
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // A chooser lets the user pick any app that accepts plain-text ACTION_SEND.
            startActivity(Intent.createChooser(intent, "Share App"))
        }

    }

    // Registers the user when no id is stored yet, otherwise refreshes the user info; retries on failure
    private fun signUpUser() {
        // A null id means no account is stored yet, so a sign-up is needed. Otherwise only the
        // profile is refreshed.
        if (Database.getUser(this).id == null) {
            viewModel.signUpUser(this) { success, message ->
                if (success) {
                    binding.txtCreditHeader.text = "${Database.getUser(this).credits}"
                    binding.txtCredits.text = "Your Current Credits: ${Database.getUser(this).credits} "

                } else {
                    // Tries again until a request succeeds.
                    retrySignUp()
                }
                // Logged for both outcomes, after the labels are updated or a retry is scheduled.
                Log.i("LOG11", "signUpUser: $success || $message")
            }
        } else {
            viewModel.getMeInfo(this) { success, message ->
                if (success) {
                    binding.txtCreditHeader.text = "${Database.getUser(this).credits}"
                    binding.txtCredits.text = "Your Current Credits: ${Database.getUser(this).credits} "

                } else {
                    retrySignUp()
                }
            }
        }
    }

    /**
     * Holds the pending retry so that the next retrySignUp call passes it back to
     * retryWhileResumed.
     */
    private var signUpRetry: Job? = null

    private fun retrySignUp() {
        signUpRetry = retryWhileResumed(signUpRetry) { signUpUser() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, so credits refresh after
        // returning from the purchase screen.
        signUpUser()
    }
}
