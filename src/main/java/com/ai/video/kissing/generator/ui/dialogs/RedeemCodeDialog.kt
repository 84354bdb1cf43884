package com.ai.video.kissing.generator.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.DialogRedeemCodeBinding

/**
 * This dialog dismisses itself only when it is recreated (see onCreate). The caller receives the
 * entered code and this dialog, so it can close the dialog when it is done.
 */
class RedeemCodeDialog(val onUseCodeClick:(String, RedeemCodeDialog)->Unit = { _, _ -> }) : DialogFragment() {
    lateinit var binding: DialogRedeemCodeBinding

    /**
     * The defaults only let the fragment manager recreate this dialog after a configuration change
     * or process restore. The caller's callbacks cannot come back with it, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRedeemCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.edtRedeemCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit resets the field to the default shape, replacing any other background
                // set on it earlier.
                binding.edtRedeemCode.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_edt)
                // The colours only signal whether the button is usable. The button still accepts
                // clicks when the field is empty.
                if (binding.edtRedeemCode.text.toString().isNotEmpty()){
                    binding.btnUseCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.btnUseCode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
                } else {
                    binding.btnUseCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.white50))
                    binding.btnUseCode.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disableColor))

                }
            }

        })
        binding.btnUseCode.setOnClickListener {
            // Empty input is ignored here. Text made only of spaces is not empty, and it is passed
            // on untrimmed.
            if (binding.edtRedeemCode.text.toString().isNotEmpty()) {
                onUseCodeClick.invoke(binding.edtRedeemCode.text.toString(),this@RedeemCodeDialog)
            }
        }
    }
}
