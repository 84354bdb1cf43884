/*
 * Tells the user how many credits the action needs, with a button that runs the caller's buy
 * callback and then closes. Only reqCredit is written into the layout.
 */
package com.ai.video.kissing.generator.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.databinding.DialogNoCreditBinding

class NoCreditDialog(private val reqCredit: Int = 0,private val currentCredit:Int = 0,private val onBuyCredits: () -> Unit = {}) : DialogFragment() {

    private lateinit var binding: DialogNoCreditBinding

    /**
     * The defaults only let the fragment manager recreate this dialog after a configuration change
     * or process restore. The caller's callbacks cannot come back with it, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNoCreditBinding.inflate(inflater)
        // A transparent window background lets only the inflated layout draw, without the dialog
        // window's default frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    private fun setupViews() {
        // The purchase callback runs first, then the dialog closes, whatever the callback does.
        binding.btnSwap.setOnClickListener {
            onBuyCredits.invoke()
            dismiss()
        }
        // The required credit count is shown as plain text, for example 5 becomes "5".
        binding.txtReqCredits.text = "$reqCredit"
    }

}
