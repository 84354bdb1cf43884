/*
 * Shows a splash screen with a three-coloured title and a progress bar, then makes sure a user
 * account exists before opening MainActivity. onCreate inflates the binding first, because
 * setupViews and every later step read it. setupViews starts one coroutine on lifecycleScope that
 * waits, fills the bar and then calls signUpUser. signUpUser reads the stored user from Database
 * and asks MainViewModel either to register or to fetch the current user. Leaving this screen
 * happens only from those callbacks.
 */
package com.ai.video.kissing.generator.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.ActivitySplashBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set in onCreate before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        titleTextSetter("AI ", "Video ", "Generator")
        // The coroutine is tied to the activity's lifecycle, so it is cancelled with the activity
        // and never touches a destroyed view.
        lifecycleScope.launch {
            delay(300)
            // Ninety-nine steps from 2 to 100, each at least 3 ms apart, fill the bar in roughly
            // 0.3 s after the first 0.3 s pause.
            for (i in 2..100) {
                binding.pgSplash.progress = i
                delay(3)
            }
            // The account check starts only once the bar shows 100.
            signUpUser()
            delay(900)
        }
    }

    /**
     * The first and third parts use textColor and the middle one uses primaryColor. With "AI ",
     * "Video ", "Generator", only "Video " stands out.
     */
    private fun titleTextSetter(text1: String, text2: String, text3: String) {
        val txtPrimary = binding.txtHeaderMain

        val spannableString1 = SpannableString(text1).apply {
            // Each span runs from 0 to its own length, so it colours exactly one segment.
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.textColor)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Setting text replaces whatever the view held. The two appends that follow then add the
        // other segments in order.
        txtPrimary.text = spannableString1

        val spannableString2 = SpannableString(text2).apply {
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.primaryColor)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        txtPrimary.append(spannableString2)

        val spannableString3 = SpannableString(text3).apply {
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.textColor)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        txtPrimary.append(spannableString3)
    }

    /**
     * With no stored user id this registers, otherwise it fetches the current user. On success it
     * opens MainActivity and finishes, so Back does not return here. On failure it calls itself
     * again after 5 s, for as long as this screen lives.
     */
    private fun signUpUser() {
        // A null stored id means no account yet, so the app registers. Any other id is checked
        // with getMeInfo instead.
        if (Database.getUser(this).id == null) viewModel.signUpUser(this@SplashActivity) { isSuccess, errorMessage ->
            if (isSuccess) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            } else {
                lifecycleScope.launch { delay(5000); signUpUser() }
            }
            // Logs the outcome and any error message, whether registration succeeded or failed.
            Log.i("LOG11", "signUpUser: $isSuccess || $errorMessage")
        } else viewModel.getMeInfo(this) { success, _ ->
            if (success) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            } else {
                lifecycleScope.launch { delay(5000); signUpUser() }
            }
        }
    }
}
