/*
 * Shows one image slot. Clicks on the root view or the trash icon are sent to the host callbacks,
 * and the host answers by calling userSelectedImage or userTrashedImage. Selecting loads the URI
 * with Coil, shows the image and trash icon, gives linBgImage the selected background and plays a
 * short seek-bar fill animation. binding is only ready after onCreateView, so these methods must
 * not be called before then.
 */
package com.braratra.kissgen.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.FragmentImageSelectorSingleBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageSelectorSingleFragment(
    private val onRootClicked: () -> Unit,
    private val onTrashClicked: (ImageSelectorSingleFragment) -> Unit
) : Fragment() {

    /**
     * This is set in onCreateView. Using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentImageSelectorSingleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageSelectorSingleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            // Here the whole root view is the pick target, not an inner panel.
            root.setOnClickListener { onRootClicked() }
            iconTrash.setOnClickListener {
                // The fragment passes itself so the host can call userTrashedImage on it. Nothing
                // is hidden until the host does.
                onTrashClicked(this@ImageSelectorSingleFragment)
            }
        }
    }

    /**
     * There is no placeholder to hide here. The loaded image simply appears over linBgImage once
     * Coil's queued request finishes.
     */
    fun userSelectedImage(uri: String) {
        binding.iconTrash.visibility = View.VISIBLE
        val imgSingle: ImageView = binding.imgSingle
        Coil.imageLoader(imgSingle.context)
            .enqueue(ImageRequest.Builder(imgSingle.context).data(uri).target(imgSingle).build())
        binding.imgSingle.visibility = View.VISIBLE
        animateSeekBarTop()
        binding.linBgImage.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card_selected)
    }

    /**
     * This only hides the views and restores the plain card. The loaded drawable stays in
     * imgSingle until the next selection.
     */
    fun userTrashedImage() {
        binding.iconTrash.visibility = View.GONE
        binding.imgSingle.visibility = View.GONE
        binding.linBgImage.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card)
    }

    /**
     * Fade in over 300 ms from progress 0, then fill 0..100 in 101 steps of 10 ms. After a 300 ms
     * pause it fades out over 300 ms, about 1.9 s in total.
     */
    private fun animateSeekBarTop() {
        binding.seekBar1.animate()
            .alpha(1f) // Make it visible
            .setDuration(300L) // Animation duration in milliseconds
            .withStartAction { binding.seekBar1.progress = 0 } // Reset progress before animating
            .withEndAction {
                // Tied to the fragment's lifecycleScope, so the fill stops if the fragment is
                // destroyed partway through.
                lifecycleScope.launch {
                    for (i in 0..100) {
                        delay(10L) // Delay per increment
                        binding.seekBar1.progress = i
                    }
                    delay(300L)
                    binding.seekBar1.animate()
                        .alpha(0f) // Fade out after progress completes
                        .setDuration(300L)
                        .start()
                }
            }
            .start()
    }
}
