/*
 * Shows one page of emojis in a grid and hands the tapped material to a callback. newInstance
 * stores the list, the call flag and the callback in fields rather than in arguments. onCreateView
 * builds the grid with an inline adapter that reads those fields.
 */
package com.fendelix.lite.module.live.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lite.data.model.chat.Material
import com.fendelix.lite.databinding.FragmentEmojisBinding
import com.fendelix.lite.databinding.ItemEmojiBinding

/** One page of emojis; a tap hands the material to [onSelected]. In a call the grid is wider. */
class EmojisFragment : Fragment() {

    companion object {
        fun newInstance(materials: List<Material>, inCall: Boolean, onSelected: (Material) -> Unit) =
            EmojisFragment().also {
                it.materials = materials
                it.inCall = inCall
                it.onSelected = onSelected
            }
    }

    private var materials: List<Material> = emptyList()
    private var inCall = false
    private var onSelected: ((Material) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEmojisBinding.inflate(inflater, container, false)
        binding.rvEmojis.layoutManager = GridLayoutManager(requireContext(), if (inCall) 5 else 4)
        // The adapter reads materials directly, so the list must be set before the view is
        // created; an empty list shows an empty grid.
        binding.rvEmojis.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val material = materials[position]
                // The row was inflated through ItemEmojiBinding, and getBinding reads that binding
                // back from the item view. The non-null assertion depends on that binding being
                // there.
                DataBindingUtil.getBinding<ItemEmojiBinding>(holder.itemView)!!.ivEmoji.setImageURI(material.thumbUrl)
                // A null callback makes the tap do nothing.
                holder.itemView.setOnClickListener { onSelected?.invoke(material) }
            }

            override fun getItemCount() = materials.size
        }
        return binding.root
    }
}
