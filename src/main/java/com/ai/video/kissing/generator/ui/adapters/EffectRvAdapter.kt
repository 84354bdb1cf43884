/*
 * Shows effects as cards, each with an animated preview loaded by Coil and the effect's preset
 * name, and highlights one selected effect. selectedItem starts at the first effect. A tap passes
 * the effect and its position to onItemClicked, moves the selection and rebinds every row. On
 * rebind each card compares itself with selectedItem to pick the highlighted or the plain
 * foreground.
 */
package com.ai.video.kissing.generator.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.databinding.RvEffectItemBinding

class EffectRvAdapter  (
    private val isInMore: Boolean = false,
    private val list: List<EffectModel>,
    private val onItemClicked: (EffectModel, Int) -> Unit = {_, _ ->  },


    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Reads list[0] at construction, so an empty list throws IndexOutOfBoundsException.
    var selectedItem: EffectModel = list[0]
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvEffectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EffectViewHolder(binding)
    }

    override fun getItemCount(): Int  = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks each holder as not recyclable, so RecyclerView does not reuse it for another
        // position while it is in this state.
        holder.setIsRecyclable(false)
        (holder as EffectViewHolder).bind(list[position], position)
    }

    // Every position uses the same layout, so one view type, 0, is enough.
    override fun getItemViewType(position: Int): Int {
        return 0

    }

    inner class EffectViewHolder(private val binding: RvEffectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(effectModel: EffectModel, position: Int){

                Log.i("LOG13", "bind: ${effectModel.thumbnailUrl}")
                // Loads sampleVideoUrlV2 into the card; thumbnailUrl is only logged.
                // ImageDecoderDecoder lets animated images play, and the disk cache lets later
                // binds reuse the downloaded file.
                val imageLoader = Coil.imageLoader(binding.imgInspirationItem.context)
                val request = ImageRequest.Builder(binding.imgInspirationItem.context)
                    .data(effectModel.sampleVideoUrlV2)
                    .target(binding.imgInspirationItem)
                    .decoderFactory(ImageDecoderDecoder.Factory())
                    .crossfade(false)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
                imageLoader.enqueue(request)

                binding.txtEffectName.text = effectModel.preset

                binding.root.setOnClickListener{
                    // The callback runs before selectedItem changes, so it sees the old selection
                    // still in place.
                    onItemClicked(effectModel, position)
                    selectedItem = effectModel
                    // Rebinding all rows clears the old card's highlight and draws the new one in
                    // the same pass.
                    notifyDataSetChanged()
                }

                // This uses equals, so the highlight follows whatever equality EffectModel
                // defines.
                if(selectedItem == effectModel) {
                    binding.cardTop.foreground = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_selected_effect)

                } else {
                    binding.cardTop.foreground = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_bg_coins)
                }

            }

    }

}
