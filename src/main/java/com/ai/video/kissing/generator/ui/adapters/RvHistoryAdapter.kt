/*
 * Shows each history entry as a row whose video plays muted and on a loop, and passes the tapped
 * entry to the caller. The list and the click callback are fixed when the adapter is built, so
 * item count and positions always refer to the same list.
 */
package com.ai.video.kissing.generator.ui.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ai.video.kissing.generator.api.HistoryModel
import com.ai.video.kissing.generator.databinding.RvHistoryItemBinding

class RvHistoryAdapter(
    private val historyItemList: List<HistoryModel>,
    private val onItemClick:(HistoryModel)->Unit
) : RecyclerView.Adapter<RvHistoryAdapter.RvHistoryViewHolder>() {

    inner class RvHistoryViewHolder(val binding: RvHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(historyModel:HistoryModel) {
            // The stored vidUrl string is turned into a Uri so the VideoView can load it.
            var uri = Uri.parse(historyModel.vidUrl)
            binding.vidMain.setVideoURI(uri)
            binding.vidMain.start()
            // Volume and looping are set on the MediaPlayer this listener receives, which exists
            // only once the video is prepared.
            binding.vidMain.setOnPreparedListener {
                it.setVolume(0f, 0f)
                it.isLooping = true
            }
            binding.root.setOnClickListener {
                onItemClick.invoke(historyModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvHistoryViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = RvHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RvHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RvHistoryViewHolder, position: Int) {
        // The position indexes the constructor list directly, which is in range because
        // getItemCount reports that same list's size.
        holder.bind(historyItemList[position])
    }

    override fun getItemCount(): Int = historyItemList.size
}
