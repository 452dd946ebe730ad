// Stand-in for the page framework's list adapter (stubs/): one data-bound item layout per row,
// the item and the click listener handed to the row's binding, a row click reported to the page.
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}

class CommonAdapter<T>(
    private val itemVariableId: Int,
    private val layoutId: Int,
    private val listenerVariableId: Int,
    private val listener: OnItemClickListener<T>?,
) : RecyclerView.Adapter<CommonAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<T>()

    fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(itemVariableId, item)
        holder.binding.setVariable(listenerVariableId, listener)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            listener?.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition)
        }
    }
}
