/*
 * Confirms that a report was sent. Its only button closes the dialog and finishes the hosting
 * activity.
 */
package com.ai.video.kissing.generator.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.DialogReportConfirmBinding

/**
 * It takes no constructor callbacks, so unlike the other dialogs it has no reason to close itself
 * when recreated.
 */
class ReportDialogConfirm :
    DialogFragment() {

    private lateinit var binding: DialogReportConfirmBinding
    /**
     * Uses the same rounded-corner style as ReportDialog.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogReportConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews(){
        binding.btnSubmit.setOnClickListener {
            dismiss()
            // Finishing the activity closes the screen the report came from, not just this dialog.
            requireActivity().finish()
        }
    }
}
