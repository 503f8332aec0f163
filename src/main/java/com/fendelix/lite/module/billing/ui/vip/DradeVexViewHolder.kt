/*
 * Holds an ItemDradeVexBinding so a RecyclerView adapter can reach that item's views.
 */
package com.fendelix.lite.module.billing.ui.vip

import androidx.recyclerview.widget.RecyclerView
import com.fendelix.lite.databinding.ItemDradeVexBinding

class DradeVexViewHolder(val binding: ItemDradeVexBinding) : RecyclerView.ViewHolder(binding.root)
