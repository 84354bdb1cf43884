/*
 * Presents a grid of explore templates and turns a picked photo into a generation request. When
 * the view is created it asks MainViewModel for the app config, kept in appConfigModel, and
 * observes exploreItems to build the grid. Tapping a tile logs the template id to the server and
 * opens EffectSingleActivity. The photo picker callback loads the image into imgTest and saves it
 * to a file. It then checks the stored user's credits and the config's videoWorking flag before
 * starting LoadingActivity with the saved path and the adapter's selected template. onResume
 * refreshes user info and writes the stored credit count into the header.
 */
package com.ai.video.kissing.generator.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.ai.video.kissing.generator.api.GetHomeResponseModel
import com.ai.video.kissing.generator.api.Utils
import com.ai.video.kissing.generator.databinding.FragmentExploreBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.DialogUtil
import com.ai.video.kissing.generator.ui.activity.CONSUMING_CREDITS
import com.ai.video.kissing.generator.ui.activity.EffectSingleActivity
import com.ai.video.kissing.generator.ui.activity.LoadingActivity
import com.ai.video.kissing.generator.ui.activity.PurchaseActivity
import com.ai.video.kissing.generator.ui.activity.SettingsActivity
import com.ai.video.kissing.generator.ui.adapters.ExploreItemAdapter
import com.ai.video.kissing.generator.ui.dialogs.NoCreditDialog
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExploreFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExploreBinding
    /**
     * String form of the file written by Utils.saveImageToFile, sent to LoadingActivity as
     * imgFirst; null until a picked image has been saved.
     */
    private var firstUri: String? = null
    /**
     * Scoped to the host activity, so the same instance is shared with anything else in that
     * activity using activityViewModels.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Stays null until getAppConfig reports success; while null, the videoWorking check in the
     * picker callback does not block generation.
     */
    var appConfigModel: GetHomeResponseModel? = null

    /**
     * Registered in a property initializer, so it happens during construction, before the fragment
     * is created, as AndroidX requires. A null uri means nothing was picked and the callback does
     * nothing.
     */
    var pickMediaFirst: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("LOG18", "Selected URI: $uri")
                // The try sits inside the coroutine, so a failure while saving or starting is
                // caught too; a cancellation still ends the coroutine.
                lifecycleScope.launch {
                    try {
                        val imgTest = binding.imgTest
                        // enqueue returns at once and draws into imgTest later, which is why the
                        // delay below is needed.
                        Coil.imageLoader(imgTest.context).enqueue(
                            ImageRequest.Builder(imgTest.context).data(uri).target(imgTest).build()
                        )
                        // Give the image loader time to draw the picked image before saving it
                        delay(1000)

                        // Saves whatever imgTest currently shows rather than reading the uri
                        // directly, so it depends on the load having finished.
                        firstUri =
                            (Utils.saveImageToFile(binding.imgTest, requireContext())).toString()
                        // An effect costs CONSUMING_CREDITS, which NoCreditDialog also shows.
                        if (Database.getUser(requireContext()).credits >= CONSUMING_CREDITS) {
                            // Only an explicit false blocks: a null config, homeConfig or features
                            // gives null == false, which is false, so LoadingActivity starts.
                            if (appConfigModel?.homeConfig?.features?.videoWorking == false) {
                                try {
                                    // A failure while showing the dialog is only logged; the
                                    // callback handed to the dialog calls Utils.sendEmail.
                                    DialogUtil.showNotWorkingDialog(requireContext()) {
                                        Utils.sendEmail(requireContext())
                                    }
                                } catch (e: Exception) {
                                    Log.i("LOG31", "setupViews: " + e.localizedMessage)
                                }
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoadingActivity::class.java
                                    ).apply {
                                        putExtra("imgFirst", firstUri)
                                        // Comes from the grid adapter's selectedItem and is null
                                        // when no item is selected.
                                        putExtra(
                                            "templateId",
                                            (binding.rvExplore.adapter as ExploreItemAdapter).selectedItem?.id
                                        )
                                        putExtra("generateType", false)
                                    }
                                )
                            }

                        } else {
                            try {
                                // Given the required cost and the current balance; its callback
                                // opens PurchaseActivity.
                                val dialog = NoCreditDialog(
                                    CONSUMING_CREDITS,
                                    Database.getUser(requireContext()).credits
                                ) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            PurchaseActivity::class.java
                                        )
                                    )
                                }
                                dialog.show(parentFragmentManager, null)
                            } catch (e: Exception) {
                                Log.i("LOG", "onResponse: " + e.message)
                            }
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling lifecycleScope still stops this coroutine
                        // instead of falling into the generic catch below.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure in loading, saving, the credit check or starting the
                        // activity ends in this same toast.
                        Toast.makeText(requireContext(), "Image is too large", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    /**
     * Only a successful, non-null response replaces appConfigModel; a failure keeps the previous
     * value.
     */
    private fun getHomeConfig() {
        viewModel.getAppConfig(requireContext()) { isSuccess, responseModel ->
            if (isSuccess && responseModel != null) {
                appConfigModel = responseModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHomeConfig()
        setupViews()
    }

    private fun setupViews() {
        binding.iconSettings.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            // Passes the header text as displayed, so SettingsActivity receives whatever
            // updateScreen last wrote there.
            intent.putExtra("credits", binding.txtCreditHeader.text.toString())
            startActivity(intent)
        }

        binding.linCreditHeader.setOnClickListener {
            startActivity(Intent(requireContext(), PurchaseActivity::class.java))
        }

        viewModel.exploreItems.observe(viewLifecycleOwner) {
            // A new six-column layout manager is built on every emission of exploreItems.
            val layoutManager = GridLayoutManager(requireContext(), 6)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, position 7 gives 7 % 5 = 2 and span 2, while position 8 gives 3 and
                // span 3, so each row fills all six columns (2+2+2 or 3+3).
                override fun getSpanSize(position: Int): Int {
                    // Repeating rows: three items of span 2, then two items of span 3
                    return if (position % 5 < 3) 2 else 3
                }
            }
            binding.rvExplore.layoutManager = layoutManager

            if (it != null) {
                // Drops every item sharing the first item's id, not just index 0. With an empty
                // list the lambda never runs, so it[0] is not read.
                val filteredList = it.filter { item -> item.id != it[0].id }
                // The adapter is replaced on each emission, so any earlier selectedItem is lost.
                binding.rvExplore.adapter = ExploreItemAdapter(filteredList) { exploreItem ->
                    viewModel.sendLogToServer(requireContext(), exploreItem.id)
                    startActivity(
                        Intent(requireContext(), EffectSingleActivity::class.java).apply {
                            putExtra("template", exploreItem)
                        }
                    )
                }
            }
        }
    }

    fun updateScreen() {
        // Both callback results are ignored and the header is read from the local Database, so it
        // updates whether or not the fetch succeeded.
        viewModel.getMeInfo(requireContext()) { _, _ ->
            binding.txtCreditHeader.text = Database.getUser(requireContext()).credits.toString()
        }
    }

    /**
     * Refreshing on every resume picks up credit changes made in PurchaseActivity or elsewhere.
     */
    override fun onResume() {
        super.onResume()
        updateScreen()
    }
}
