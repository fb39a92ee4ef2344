/*
 * Shows a list of strings as flag images in a RecyclerView by turning each string into a drawable
 * resource name when its row is bound and setting the matching image into the row's ImageView. The
 * adapter keeps the given context to look up resources, and the list it holds sets both the item
 * count and what each position shows.
 */
package com.ellara.inapptransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.databinding.FlagItemViewBinding

class FlagItemAdapter(_context: Context,
                      childItemList: List<String>) : RecyclerView.Adapter<FlagItemAdapter.FlagViewHolder>() {

    private var context: Context = _context
    private val childItemList: List<String> = childItemList

    inner class FlagViewHolder(var viewBinding: FlagItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var childItemTitle: ImageView

        init {
            // childItemTitle points at the same R.id.imageView view the binding exposes, while
            // onBindViewHolder sets the image through the binding.
            childItemTitle = itemView.findViewById(R.id.imageView)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FlagViewHolder {
        return FlagViewHolder(FlagItemViewBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false))
    }

    override fun onBindViewHolder(flagViewHolder: FlagViewHolder, position: Int) {
        val countryName: String = childItemList[position]

        // Flag drawables are named "flag_" followed by the lowercased item
        val drawableResId = context.resources.getIdentifier("flag_"+countryName.lowercase(),
            "drawable", context.packageName)
        if (drawableResId > 0) {
            try {

                val drawable = context.getResources().getDrawable(drawableResId)
                flagViewHolder.viewBinding.imageView.setImageDrawable(drawable)
            }catch (e :Exception){
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return childItemList.size
    }
}
