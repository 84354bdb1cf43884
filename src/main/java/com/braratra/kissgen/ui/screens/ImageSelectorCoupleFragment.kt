/*
 * Shows two image slots side by side, one per partner. Taps on a slot or its trash icon are only
 * passed to the host through the constructor callbacks. The host then calls
 * userSelected1Image/userSelected2Image or userTrashed1Image/userTrashed2Image to change that
 * slot's look. Selecting an image loads it with Coil, hides the slot's placeholder and shows its
 * trash icon. It also gives the card a selected background and plays a short progress animation on
 * that slot's seek bar. Every update goes through binding, so the public methods work only after
 * onCreateView has run.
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
import com.ai.video.kissing.generator.databinding.FragmentImageSelectorCoupleBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageSelectorCoupleFragment(
    private val onRoot1Clicked: () -> Unit,
    private val onTrash1Clicked: (ImageSelectorCoupleFragment) -> Unit,
    private val onRoot2Clicked: () -> Unit,
    private val onTrash2Clicked: (ImageSelectorCoupleFragment) -> Unit
) : Fragment() {

    lateinit var binding: FragmentImageSelectorCoupleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container. The returned root is attached by the
        // fragment machinery, not here.
        binding = FragmentImageSelectorCoupleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here because binding holds the inflated views by this point.
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            linImageSelector1.setOnClickListener { onRoot1Clicked() }
            // The fragment passes itself so the host can call userTrashed1Image on this instance.
            // The click does not clear the slot by itself.
            iconTrash1.setOnClickListener { onTrash1Clicked(this@ImageSelectorCoupleFragment) }

            linImageSelector2.setOnClickListener { onRoot2Clicked() }
            iconTrash2.setOnClickListener { onTrash2Clicked(this@ImageSelectorCoupleFragment) }
        }
    }

    /**
     * Steps for slot 1: hide the placeholder, show trash, load the image, show the card. The Coil
     * request is only queued, so imgCouple1 is made visible at once and the picture fills in when
     * the load finishes.
     */
    fun userSelected1Image(uri: String) {
        binding.linHidable1.visibility = View.GONE
        binding.iconTrash1.visibility = View.VISIBLE
        val imgCouple1: ImageView = binding.imgCouple1
        Coil.imageLoader(imgCouple1.context)
            .enqueue(ImageRequest.Builder(imgCouple1.context).data(uri).target(imgCouple1).build())
        binding.imgCouple1.visibility = View.VISIBLE
        binding.linImageSelector1.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card_selected)
        animateSeekBarLeft()
    }

    /**
     * This undoes userSelected1Image's visibility and background changes. The drawable Coil set
     * stays in imgCouple1 while it is hidden and is replaced by the next selection.
     */
    fun userTrashed1Image() {
        binding.linHidable1.visibility = View.VISIBLE
        binding.iconTrash1.visibility = View.GONE
        binding.imgCouple1.visibility = View.GONE
        binding.linImageSelector1.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card)
    }

    /**
     * Same steps as userSelected1Image, for the right slot, and it animates seekBar2.
     */
    fun userSelected2Image(uri: String) {
        binding.linHidable2.visibility = View.GONE
        binding.iconTrash2.visibility = View.VISIBLE
        val imgCouple2: ImageView = binding.imgCouple2
        Coil.imageLoader(imgCouple2.context)
            .enqueue(ImageRequest.Builder(imgCouple2.context).data(uri).target(imgCouple2).build())
        binding.imgCouple2.visibility = View.VISIBLE
        binding.linImageSelector2.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card_selected)
        animateSeekBarRight()
    }

    fun userTrashed2Image() {
        binding.linHidable2.visibility = View.VISIBLE
        binding.iconTrash2.visibility = View.GONE
        binding.imgCouple2.visibility = View.GONE
        binding.linImageSelector2.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_custom_card)
    }

    /**
     * Timeline: a 300 ms fade-in (progress reset to 0 as it starts), then the fill from 0 to 100,
     * a 300 ms pause and a 300 ms fade-out. That is roughly 1.9 s in all.
     */
    private fun animateSeekBarRight() {
        binding.seekBar2.animate()
            .alpha(1f) // Make it visible
            .setDuration(300L) // Animation duration in ms
            .withStartAction { binding.seekBar2.progress = 0 } // Reset progress before animating
            .withEndAction {
                // The loop is launched in the fragment's lifecycleScope, so it is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    // 0..100 is inclusive, giving 101 steps. At 10 ms each the bar fills in about
                    // 1010 ms plus dispatch time.
                    for (i in 0..100) {
                        delay(10L) // Delay per increment
                        binding.seekBar2.progress = i
                    }
                    delay(300L)
                    binding.seekBar2.animate()
                        .alpha(0f) // Fade out after progress completes
                        .setDuration(300L)
                        .start()
                }
            }
            .start()
    }

    /**
     * Same sequence as animateSeekBarRight, but on seekBar1, the left slot's bar.
     */
    private fun animateSeekBarLeft() {
        binding.seekBar1.animate()
            .alpha(1f) // Make it visible
            .setDuration(300L) // Animation duration in milliseconds
            .withStartAction { binding.seekBar1.progress = 0 } // Reset progress before animating
            .withEndAction {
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
