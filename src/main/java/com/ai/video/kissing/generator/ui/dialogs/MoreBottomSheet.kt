/*
 * Shows the given effects in a grid inside a bottom sheet. Tapping an effect passes that effect
 * and its position to the caller, then closes the sheet. The close icon only dismisses it. The
 * binding is created in onCreateView and used in setupViews, which runs from onViewCreated, so
 * views are wired only after they exist.
 */
package com.ai.video.kissing.generator.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.databinding.BottomsheetMoreBinding
import com.ai.video.kissing.generator.ui.adapters.EffectRvAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreBottomSheet(val effects: List<EffectModel> = emptyList(), val onItemSelected:(EffectModel, Int)->Unit = { _, _ -> }) :
    BottomSheetDialogFragment() {
    // Assigned in onCreateView. Any access before that throws.
    private lateinit var binding: BottomsheetMoreBinding

    /**
     * The defaults only let the fragment manager recreate this dialog after a configuration change
     * or process restore. The caller's callbacks cannot come back with it, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetMoreBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.iconClose.setOnClickListener {
            dismiss()
        }
        // Three columns, so for example seven effects fill rows of 3, 3 and 1.
        binding.rvEffects.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvEffects.adapter = EffectRvAdapter(true, effects) { effect, position ->
            onItemSelected.invoke(effect,position)
            // The caller's callback runs before the sheet starts closing, so it receives the
            // selection while the sheet is still shown.
            dismiss()
        }
    }
}
