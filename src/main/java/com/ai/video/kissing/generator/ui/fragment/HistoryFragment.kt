/*
 * Shows the user's past generated videos in a two-column grid, or an empty-state panel when there
 * are none. After the view is created, click handlers are wired first, then history is requested
 * from the activity-scoped MainViewModel and its historyList is observed. Pull-to-refresh and
 * updateScreen both repeat that request-and-observe step. The credit header is read from Database
 * on every resume and in updateScreen.
 */
package com.ai.video.kissing.generator.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.databinding.FragmentHistoryBinding
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.ui.activity.MainActivity
import com.ai.video.kissing.generator.ui.activity.PurchaseActivity
import com.ai.video.kissing.generator.ui.activity.ResultActivity
import com.ai.video.kissing.generator.ui.activity.SettingsActivity
import com.ai.video.kissing.generator.ui.adapters.RvHistoryAdapter
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel

class HistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it earlier, for example by calling updateScreen before
     * the view exists, throws.
     */
    private lateinit var binding: FragmentHistoryBinding
    /**
     * Scoped to the host activity, so the same historyList is shared with the activity and other
     * fragments and outlives this fragment's view.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getHistory()
    }

    /**
     * Every emission stops the refresh spinner, even a null one; null changes neither the grid nor
     * the empty panel.
     */
    private fun getHistory() {
        viewModel.getHistory(requireContext())
        // Each refresh observes again, so the previous observer goes first.
        viewModel.historyList.removeObservers(viewLifecycleOwner)
        viewModel.historyList.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            it?.let {
                if (it.isNotEmpty()) {
                    binding.linEmpty.visibility = View.GONE
                    binding.rvHistory.visibility = View.VISIBLE
                    // A fresh layout manager and adapter are built on each non-empty emission,
                    // replacing the previous ones.
                    binding.rvHistory.layoutManager = GridLayoutManager(requireContext(), 2)
                    binding.rvHistory.adapter = RvHistoryAdapter(it) {
                        // Items still being generated cannot be opened yet
                        if (!it.isLoading) {
                            // The item's taskId travels under the "jobId" key.
                            startActivity(Intent(requireContext(), ResultActivity::class.java).putExtra("vidUrl", it.vidUrl).putExtra("jobId", it.taskId))
                        }
                    }
                } else if (it.isEmpty()) {
                    binding.linEmpty.visibility = View.VISIBLE
                    binding.rvHistory.visibility = View.GONE
                }
            }
        }
    }

    private fun setupViews() {
        binding.iconSettings.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java)
                .putExtra("credits", binding.txtCreditHeader.text.toString()))
        }
        binding.linCreditHeader.setOnClickListener {
            startActivity(Intent(requireContext(), PurchaseActivity::class.java))
        }
        binding.btnGoToMain.setOnClickListener {
            (requireActivity() as MainActivity).binding.bottomNav.selectedItemId = R.id.bottomBar_generate
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            getHistory()
        }
    }

    fun updateScreen() {
        getHistory()
        binding.txtCreditHeader.setText(Database.getUser(requireContext()).credits.toString())
    }

    /**
     * Rereads credits on each resume so the header shows changes made while another screen was in
     * front.
     */
    override fun onResume() {
        super.onResume()
        binding.txtCreditHeader.setText(Database.getUser(requireContext()).credits.toString())
    }
}
