/*
 * Drives the home screen where the user sets up a video generation request, either from a text
 * prompt or from one picked image, along with an effect template, a duration and an aspect ratio.
 * onViewCreated wires the views and asks the activity-scoped MainViewModel for app config, effects
 * and user data, and LiveData observers then rebuild the effect list and the credit header. The
 * mode, the image selection and the prompt length live in fields that checkDisableButton and the
 * generate button test with the same rule. If that rule passes, credits suffice and the config
 * does not switch video off, the choices go as Intent extras to LoadingActivity; otherwise a
 * dialog is shown.
 */
package com.ai.video.kissing.generator.ui.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.GetHomeResponseModel
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.databinding.FragmentHomeBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.activity.AspectRatio
import com.ai.video.kissing.generator.ui.activity.DurationEnum
import com.ai.video.kissing.generator.ui.activity.LoadingActivity
import com.ai.video.kissing.generator.ui.activity.PurchaseActivity
import com.ai.video.kissing.generator.ui.activity.SettingsActivity
import com.ai.video.kissing.generator.ui.activity.dp
import com.ai.video.kissing.generator.ui.adapters.EffectRvAdapter
import com.ai.video.kissing.generator.ui.dialogs.MoreBottomSheet
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import com.norvemex.SegmentView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    internal lateinit var binding: FragmentHomeBinding
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Replaced each time exploreItems emits; its selectedItem supplies the templateId extra.
     */
    internal var effectAdapter: EffectRvAdapter? = null
    /**
     * Stays null until the first effect list arrives, so tapping the more-effects text does
     * nothing before then.
     */
    private var moreBottomSheet: MoreBottomSheet? = null
    /**
     * Mapped to 5 or 10 both for the credit check and for the duration extra.
     */
    private var duration = DurationEnum.Ten
    private var aspectRatio = AspectRatio.Landscape
    /**
     * False means image-to-video, which is the starting mode; only the segment listener changes
     * it.
     */
    private var isOnTextToVideo = false
    /**
     * Path of the saved copy of the picked image, sent as the imgFirst extra; it is written about
     * 800 ms after a pick, not at once.
     */
    internal var firstUri: String? = null
    private var secUri: String? = null
    /**
     * True once an image has been picked; closeTop clears it, and in image mode the generate rule
     * depends on it.
     */
    private var isTopSelected = false
    /**
     * Remains null until getAppConfig reports success with a model; a null config is treated as
     * video working.
     */
    private var appConfigModel: GetHomeResponseModel? = null


    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. A null uri means the picker was closed without a
     * choice.
     */
    var pickMediaFirst =
        registerForActivityResult<PickVisualMediaRequest, Uri>(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("LOG18", "Selected URI: $uri")
                try {
                    // Coil loads the image into the view; the file copy below is taken from this
                    // view, not from the uri.
                    binding.imgFirstItem.load(uri)
                    isTopSelected = true
                    binding.linInner.visibility = View.GONE
                    lifecycleScope.launch {
                        // Give the image time to load before saving it from the view
                        delay(800)
                        // Runs in the fragment's lifecycleScope, so it is cancelled if the
                        // fragment is destroyed during the delay.
                        firstUri = Utils.saveImageToFile(binding.imgFirstItem, requireContext()).toString()
                    }
                    binding.iconFirstClose.visibility = View.VISIBLE
                    binding.imgFirstItem.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Image is too large", Toast.LENGTH_SHORT).show()
                }
            } else {
                Log.d("LOG18", "No media selected")
                binding.iconFirstClose.visibility = View.GONE
            }
            // Runs on both branches so the button look always matches the current selection.
            checkDisableButton()
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    /**
     * getEffects must run before anything reads effectAdapter or moreBottomSheet, but both are
     * read with safe calls and simply stay null until the list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHomeConfig()
        setupViews()
        getEffects()
        observeUser()
    }

    private fun observeUser() {
        // The emitted value is used only as a trigger; the credit count shown is re-read from the
        // local Database.
        viewModel.userModel.observe(viewLifecycleOwner){   binding.txtCreditHeader.text = Database.getUser(requireContext()).credits.toString()}
    }

    private fun getEffects() {
        // Each emission rebuilds the layout manager, adapter and bottom sheet, so any earlier
        // selection in the list is lost. A null list makes list!! throw, the empty catch swallows
        // it, and the previous adapter stays in place.
        viewModel.exploreItems.observe(viewLifecycleOwner) { list ->
            try {
                binding.rvEffects.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                effectAdapter = EffectRvAdapter(true, list!!)
                binding.rvEffects.adapter = effectAdapter
                // Picking in the sheet scrolls the strip to that position and marks the item as
                // selected; the full rebind redraws the highlight.
                moreBottomSheet = MoreBottomSheet(list) { item, pos ->
                    binding.rvEffects.scrollToPosition(pos)
                    effectAdapter?.selectedItem = item
                    effectAdapter?.notifyDataSetChanged()
                }
            } catch (_: Exception) {
            }
        }
        // Starts the load; the result reaches this screen only through the exploreItems observer
        // above, so the callback is empty.
        viewModel.getEffects(requireContext()) { _, _, _ -> }
    }

    private fun setupViews() {
        binding.btnRandomPrompt.setOnClickListener {
            // If the prompt list has no value yet, setText gets null, which an EditText shows as
            // empty text.
            binding.edtPrompt.setText(viewModel.randomPrompts.value?.random())
        }
        binding.txtMoreEffect.setOnClickListener {
            moreBottomSheet?.show(parentFragmentManager, null)
        }
        binding.lin5Sec.setOnClickListener {
            duration = DurationEnum.Five
            changeDuration()
        }
        binding.lin10Sec.setOnClickListener {
            duration = DurationEnum.Ten
            changeDuration()
        }
        binding.linPortrait.setOnClickListener {
            aspectRatio = AspectRatio.Portrait
            changeAspectRatio()
        }
        binding.linLandscape.setOnClickListener {
            aspectRatio = AspectRatio.Landscape
            changeAspectRatio()
        }
        binding.iconSettings.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            // Passes the header's displayed credit text, not a fresh value from the Database.
            intent.putExtra("credits", binding.txtCreditHeader.text.toString())
            startActivity(intent)
        }
        binding.linCreditHeader.setOnClickListener {
            startActivity(Intent(requireContext(), PurchaseActivity::class.java))
        }
        binding.linFirst.setOnClickListener {
            // Limits the system photo picker to images; the result arrives in pickMediaFirst.
            pickMediaFirst?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.iconFirstClose.setOnClickListener {
            closeTop()
        }
        binding.btnSwapFinal.setOnClickListener {
            // Refreshes the button look before the same rule decides whether to go on. Image mode:
            // return when no image is picked. Text mode: return when the prompt has 3 characters
            // or fewer, so "abc" is rejected and "abcd" passes.
            checkDisableButton()
            if ((!isTopSelected || isOnTextToVideo) && (!isOnTextToVideo || binding.edtPrompt.text.toString().length <= 3)) return@setOnClickListener
            val value = if (duration == DurationEnum.Five) 5 else 10
            // Example: a 10-second video with 7 credits fails this test and opens the no-credit
            // dialog; with 10 or more credits it goes ahead.
            if (value <= Database.getUser(requireContext()).credits) {
                // Only an explicit false blocks generation; a missing config, features or flag
                // counts as working.
                val isVideoDisabled = appConfigModel?.homeConfig?.features?.videoWorking == false
                if (!isVideoDisabled) {
                    try {
                        val intent = Intent(requireContext(), LoadingActivity::class.java)
                        // Both image extras are sent in every mode; prompt, duration, ratio and
                        // the generateType flag tell LoadingActivity which kind of request to
                        // build.
                        intent.putExtra("imgFirst", firstUri)
                        intent.putExtra("imgSec", secUri)
                        intent.putExtra("prompt", binding.edtPrompt.text.toString())
                        intent.putExtra("duration", if (duration == DurationEnum.Five) 5 else 10)
                        // Portrait sends a width:height of 768:1280, anything else 1280:768.
                        intent.putExtra("ratio", if (aspectRatio == AspectRatio.Portrait) "768:1280" else "1280:768")
                        intent.putExtra("templateId", effectAdapter?.selectedItem?.id)
                        intent.putExtra("generateType", isOnTextToVideo)
                        // Resets the image picker before leaving; in text mode closeTop does
                        // nothing.
                        closeTop()
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Image is too large", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    try {
                        DialogUtil.showNotWorkingDialog(requireContext()) {
                            Utils.sendEmail(requireContext())
                        }
                    } catch (e: Exception) {
                        Log.i("LOG31", "setupViews: ${e.localizedMessage}")
                    }
                }
            } else {
                try {
                    // The dialog receives the current credit balance and opens PurchaseActivity
                    // from its action.
                    NoCreditDialog(15, Database.getUser(requireContext()).credits) {
                        startActivity(Intent(requireContext(), PurchaseActivity::class.java))
                    }.show(parentFragmentManager, null)
                } catch (e: Exception) {
                    Log.i("LOG", "onResponse: ${e.message}")
                }
            }
        }

        binding.segmentView.setText(0,"Text To Video")
        binding.segmentView.setText(1,"Image To Video")
        binding.segmentView.setOnSegmentItemSelectedListener(object : SegmentView.OnSegmentItemSelectedListener {
            override fun onSegmentItemSelected(segment: Int) {
                // Segment 0 is text-to-video: the image placeholder and close icon are hidden, the
                // prompt becomes the main input and the aspect-ratio row is shown.
                if (segment == 0) {
                    binding.edtPrompt.hint = "Enter Prompt..."
                    isOnTextToVideo = true
                    checkDisableButton()
                    binding.linInner.visibility = View.GONE
                    binding.iconFirstClose.visibility = View.GONE
                    // Each animator starts from the view's current measured height, so switching
                    // modes mid-animation continues from where the view is.
                    ValueAnimator.ofInt(binding.cardView.measuredHeight, (-100).dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 480
                        start()
                    }
                    // The prompt box grows to 190 dp and the aspect-ratio row opens to 30 dp, both
                    // over 300 ms.
                    ValueAnimator.ofInt(binding.edtPrompt.measuredHeight, 190.dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.edtPrompt.layoutParams = binding.edtPrompt.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 300
                        start()
                    }
                    ValueAnimator.ofInt(binding.relAspectRatio.measuredHeight, 30.dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.relAspectRatio.layoutParams = binding.relAspectRatio.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 300
                        start()
                    }
                } else {
                    // Segment 1 is image-to-video, where the prompt is optional and only a picked
                    // image is needed.
                    binding.edtPrompt.hint = "Enter Prompt(Optional)..."
                    isOnTextToVideo = false
                    checkDisableButton()
                    binding.linInner.visibility = View.VISIBLE
                    // The placeholder stays visible only while no image is picked; with an image,
                    // the close icon shows instead.
                    if (isTopSelected) {
                        binding.iconFirstClose.visibility = View.VISIBLE
                        binding.linInner.visibility = View.GONE
                    }
                    // The image card returns to 150 dp and the prompt to 100 dp, while the
                    // aspect-ratio row collapses to 0, so the ratio can only be changed in text
                    // mode even though it is always sent.
                    ValueAnimator.ofInt(binding.cardView.measuredHeight, 150.dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 300
                        start()
                    }
                    ValueAnimator.ofInt(binding.edtPrompt.measuredHeight, 100.dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.edtPrompt.layoutParams = binding.edtPrompt.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 300
                        start()
                    }
                    ValueAnimator.ofInt(binding.relAspectRatio.measuredHeight, 0.dp).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedValue as Int
                            binding.relAspectRatio.layoutParams = binding.relAspectRatio.layoutParams.apply {
                                height = value
                            }
                        }
                        duration = 300
                        start()
                    }
                }
            }

            override fun onSegmentItemReselected(location: Int) {}


        })
        binding.edtPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-evaluates the button, since in text mode validity depends on prompt
            // length; the trash icon shows only while there is text.
            override fun afterTextChanged(text: Editable?) {
                checkDisableButton()
                if ((text?.length ?: 0) > 0) binding.iconTrash.visibility = View.VISIBLE
                else binding.iconTrash.visibility = View.GONE
            }

        })
        binding.iconTrash.setOnClickListener {
            // Clearing the text fires afterTextChanged again, which hides the trash icon and
            // refreshes the button.
            binding.edtPrompt.setText("")
        }
    }

    /**
     * Resets both options to the unselected color, background and icon tint, then highlights only
     * the one matching aspectRatio, so exactly one appears selected.
     */
    private fun changeAspectRatio() {
        binding.txtPortrait.setTextColor(ContextCompat.getColor(requireContext(), R.color.black50))
        binding.txtLandscape.setTextColor(ContextCompat.getColor(requireContext(), R.color.black50))
        binding.linLandscape.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_disabled)
        binding.linPortrait.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_disabled)
        binding.iconLandscape.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.black50),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.iconPortrait.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.black50),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        if (aspectRatio == AspectRatio.Portrait) {
            binding.txtPortrait.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.linPortrait.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_result)
            binding.iconPortrait.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.txtLandscape.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.linLandscape.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_result)
            binding.iconLandscape.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Same reset-then-highlight pattern as changeAspectRatio, driven by duration.
     */
    private fun changeDuration() {
        binding.txt5Sec.setTextColor(ContextCompat.getColor(requireContext(), R.color.black50))
        binding.txt10Sec.setTextColor(ContextCompat.getColor(requireContext(), R.color.black50))
        binding.lin5Sec.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_disabled)
        binding.lin10Sec.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_disabled)
        if (duration == DurationEnum.Five) {
            binding.txt5Sec.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.lin5Sec.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_result)
        } else {
            binding.txt10Sec.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.lin10Sec.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_result)
        }
    }

    /**
     * In text mode this does nothing, so switching modes keeps an image that was already picked.
     * In image mode it restores the placeholder, clears the picked state and image, and re-runs
     * the button check.
     */
    private fun closeTop() {
        if (!isOnTextToVideo) {
            binding.linInner.visibility = View.VISIBLE
            isTopSelected = false
            checkDisableButton()
            binding.iconFirstClose.visibility = View.GONE
            binding.imgFirstItem.setImageDrawable(null)
        }
    }


    /**
     * Only a successful, non-null response replaces appConfigModel; a failure leaves the previous
     * value.
     */
    private fun getHomeConfig() {
        viewModel.getAppConfig(requireContext()) { isSuccess, responseModel ->
            if (isSuccess && responseModel != null) {
                appConfigModel = responseModel
            }
        }
    }


    /**
     * Uses the same rule as the generate button: disabled in image mode with no image, or in text
     * mode with a prompt of 3 characters or fewer. The picker card also switches between its plain
     * and selected backgrounds.
     */
    private fun checkDisableButton() {
        if ((!isTopSelected || isOnTextToVideo) && (!isOnTextToVideo || binding.edtPrompt.text.toString().length <= 3)) {
            binding.btnSwapFinal.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_btn_disabled)
            binding.linFirst.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_custom_card)
        } else {
            binding.btnSwapFinal.background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_stroke_reverse)
            binding.linFirst.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_custom_card_selected)
        }
    }

    fun updateScreen() {
        // Asks the view model to refresh user info, then shows the Database credit count whatever
        // the callback reports.
        viewModel.getMeInfo(requireContext()) { _, _ -> binding.txtCreditHeader.text = Database.getUser(requireContext()).credits.toString() }
    }

    /**
     * Runs on each return to the screen, for example after PurchaseActivity or LoadingActivity, so
     * the header shows the latest credit count.
     */
    override fun onResume() {
        super.onResume()
        updateScreen()
    }
}
