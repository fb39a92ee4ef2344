/*
 * Tells RecyclerView's DiffUtil how two contact lists differ so that only the rows that changed
 * get updated.
 */
package com.ellara

import androidx.recyclerview.widget.DiffUtil
import com.ellara.contactsdb.contactsmodels.ContactGeneralInfo

class ContactsDiffUtil(
    private val oldArrayList: ArrayList<ContactGeneralInfo>,
    private val newArrayList: ArrayList<ContactGeneralInfo>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldArrayList.size
    }

    override fun getNewListSize(): Int {
        return newArrayList.size
    }

    /**
     * Both checks compare only columnID, so a contact whose other fields change but keeps its
     * columnID counts as unchanged and is not rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldArrayList[oldItemPosition].columnID == newArrayList[newItemPosition].columnID
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldArrayList[oldItemPosition].columnID == newArrayList[newItemPosition].columnID
    }
}
