/*
 * Shows the redeem success layout as a DialogFragment with a transparent window background and
 * wires its Done button to close the dialog.
 */
package com.ai.video.kissing.generator.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.databinding.DialogRedeemSuccessBinding

/**
 * Shown by SettingsActivity after a redeem code is accepted. Done only closes it; the credits are
 * refreshed by the caller.
 */
class RedeemSuccessDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and read in setupViews, which runs from onViewCreated later in the
     * fragment lifecycle, so it is set before use.
     */
    private lateinit var binding: DialogRedeemSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the returned root becomes the dialog's content view.
        binding = DialogRedeemSuccessBinding.inflate(inflater)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }
}
