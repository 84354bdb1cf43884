/*
 * Shows explore effects as square cards, each with an animated preview, a title and a try button.
 * A tap on either the card or the button stores the effect in selectedItem and then passes it to
 * onItemClicked. No highlight is drawn and nothing is rebound after a tap. selectedItem only
 * records the last effect tapped.
 */
package com.ai.video.kissing.generator.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.databinding.RvExploreItemBinding

class ExploreItemAdapter(
    private val exploreItems: List<EffectModel>,
    private val onItemClicked: (EffectModel) -> Unit

) :
    RecyclerView.Adapter<ExploreItemAdapter.ExploreItemViewHolder>() {
    /**
     * Null until the first tap. It is set before the callback, so the callback can already read
     * it.
     */
    var selectedItem: EffectModel? = null
    inner class ExploreItemViewHolder(val binding: RvExploreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(effectModel: EffectModel) {

            // Runs after layout, when the width is known, and sets the height to match it. A 180
            // px wide item becomes 180 px tall, which makes each card square.
            binding.root.post {
                val width = itemView.width
                itemView.layoutParams.height = width
                itemView.requestLayout() // Request layout again to apply the new height.
            }

            // Loads sampleVideoUrlV2 the same way EffectRvAdapter does. ImageDecoderDecoder plays
            // animated images, and the disk cache lets later binds reuse the file.
            val imageLoader = Coil.imageLoader(binding.imgItem.context)
            val request = ImageRequest.Builder(binding.imgItem.context)
                .data(effectModel.sampleVideoUrlV2)
                .target(binding.imgItem)
                .decoderFactory(ImageDecoderDecoder.Factory())
                .crossfade(false)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            imageLoader.enqueue(request)

            binding.txtTitle.text = effectModel.preset

            binding.root.setOnClickListener{
                selectedItem = effectModel
                onItemClicked.invoke(effectModel)
            }

            // The try button does exactly what a tap on the whole card does.
            binding.btnTry.setOnClickListener {
                selectedItem = effectModel
                onItemClicked.invoke(effectModel)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreItemViewHolder {
        val binding =
            RvExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreItemViewHolder(binding)
    }

    override fun getItemCount(): Int = exploreItems.size

    override fun onBindViewHolder(holder: ExploreItemViewHolder, position: Int) {
        // Each position binds its own effect, and listeners are set again on every bind.
        holder.bind(exploreItems[position])
    }
}
