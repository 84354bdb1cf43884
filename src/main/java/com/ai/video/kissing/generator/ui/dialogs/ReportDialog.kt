/*
 * Lets the user pick report reasons with radio buttons and sends each checked reason to the caller
 * as a "report:"-prefixed string. Pressing submit always closes the dialog, and reasons are read
 * and sent after that.
 */
package com.ai.video.kissing.generator.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.DialogReportBinding

class ReportDialog(private val onSubmit:(String)->Unit = {}) :
    DialogFragment() {

    private lateinit var binding: DialogReportBinding

    /**
     * The defaults only let the fragment manager recreate this dialog after a configuration change
     * or process restore. The caller's callbacks cannot come back with it, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    // Uses the rounded-corner dialog style instead of the default theme.
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        // Each checked option gives one call, in the order below. If none is checked, the dialog
        // closes without any call.
        binding.btnSubmit.setOnClickListener {
            dismiss()
            // The checks read the radio buttons in this same click handler, so their state is
            // still available after dismiss.
            if (binding.radioNotAccurate.isChecked)
                onSubmit.invoke("report:not accurate")
            if (binding.radioOtherMistake.isChecked)
                onSubmit.invoke("report:other mistake")
            if (binding.radioSexual.isChecked)
                onSubmit.invoke("report:sexual")
            if (binding.radioViolance.isChecked)
                onSubmit.invoke("report:violence")
        }
    }
}
