/*
 * Drives the recent-calls list in a RecyclerView, with a search filter, call-type labels, photos
 * or initials, an app-user badge and a delete mode. Rows come from recentCallModel.recentList,
 * which seeds both a master list that the filter searches and a display list that binding, item
 * counts and deletions use. getFilter builds a new display list from the master list, and
 * publishResults swaps it in and redraws everything. Taps, info presses, deletions and long
 * presses are passed to the callback interfaces given to the constructor, while
 * recentCallModel.mDeleteEnabled decides on each bind whether a row shows the delete or the info
 * button.
 */
package com.ellara.call

import android.content.Context
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ellara.R
import com.ellara.call.recents.RecentCallModel
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.OnItemLOngPressedInterFace
import com.ellara.commons.RefreshRecentCallAdapterInterface
import com.ellara.commons.UiUtils
import com.ellara.commons.Utils
import com.ellara.data.entities.RecentCall
import com.ellara.media.ImageLoader
import com.ellara.utils.DateTimeUtil
import com.ellara.xmpp.xmpp_lib.XmppManager

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The interfaces and the lifecycle scope are held for the adapter's whole life; the scope runs the
 * buddy lookups started while binding rows.
 */
class RecentListAdapterNew(
    context: Context,
    val recentCallModel: RecentCallModel,
    val onRecentItemClick: OnRecentItemClick,
    _refreshRecentCallAdapterInterface: RefreshRecentCallAdapterInterface,
    _onItemLOngPressedInterFace: OnItemLOngPressedInterFace,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
) :
    RecyclerView.Adapter<RecentListAdapterNew.MenuItemViewHolder>(), Filterable {
    /**
     * Master list for the filter; it is read here and never reassigned.
     */
    private var arrayListRecentCalls = recentCallModel.recentList
    /**
     * Rows actually shown; publishResults replaces it, and removeAt and the delete button shrink
     * it in place.
     */
    private var displayArrayListRecentCalls: ArrayList<RecentCall>? = recentCallModel.recentList
    var map = HashMap<RecentCall, Boolean>()
    private val _context: Context
    private val menuItemLayoutInflater: LayoutInflater
    private var refreshRecentCallAdapterInterface: RefreshRecentCallAdapterInterface
    private var onItemLOngPressedInterFace: OnItemLOngPressedInterFace
    /**
     * Checked once at construction, so a permission granted later is not seen until a new adapter
     * is built.
     */
    var hasPermission = false

    init {
        _context = context
        menuItemLayoutInflater = LayoutInflater.from(context)
        refreshRecentCallAdapterInterface = _refreshRecentCallAdapterInterface
        onItemLOngPressedInterFace = _onItemLOngPressedInterFace
        hasPermission = UiUtils.hasReadContactsPermission(context)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): MenuItemViewHolder {
        return MenuItemViewHolder(
            menuItemLayoutInflater.inflate(
                R.layout.item_recent_child, viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(menuItemHolder: MenuItemViewHolder, position: Int) {
        // The row is read from the display list, so after a search the position points into the
        // filtered results.
        val recentObj = displayArrayListRecentCalls?.get(position)
        try {
            // A null cachedName is treated as empty, so the row shows the number instead.
            val displayName = recentObj!!.cachedName ?: ""
            // A row with no cached name shows its phone number.
            menuItemHolder.contactName.text =
                if (displayName.isEmpty()) recentObj.phone.toString() else displayName
            val uri = recentObj.photoUri
            // A photo URI hides the initials label and shows the image view; without contacts
            // permission the image view is left visible but is then filled by initials (when there
            // is a name) or by the generic avatar.
            if (uri.isNotEmpty()) {
                menuItemHolder.labelTextView.visibility = View.INVISIBLE
                menuItemHolder.callImage.visibility = View.VISIBLE
                if (hasPermission) {
                    try {
                        // Glide loads with a circle crop and a placeholder; only an exception
                        // thrown while the request is being set up sends the load to ImageLoader.
                        Glide.with(_context).load(uri)
                            .circleCrop()
                            .placeholder(R.drawable.contact_default_img)
                            .into(menuItemHolder.callImage)
                    } catch (e: java.lang.Exception) {
                        ImageLoader.load(uri, menuItemHolder.callImage)
                    }
                } else if (displayName.isNotBlank()) {
                    updatePhoneByNameAlphabets(displayName, menuItemHolder)
                } else {
                    menuItemHolder.callImage.setImageDrawable(
                        ContextCompat.getDrawable(_context, R.drawable.ic_avatar)
                    )
                }
            } else {
                // With no photo URI the initials badge is used even when the name is empty, which
                // then shows "UN".
                updatePhoneByNameAlphabets(displayName, menuItemHolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // tvDuration is nullable, so the safe call skips rows whose layout has no such view; a
            // null or empty duration reads "00:00".
            menuItemHolder.tvDuration?.text =
                if (recentObj?.duration.isNullOrEmpty()) "00:00" else recentObj?.duration
            // Default date text, which the missed, outgoing and incoming branches below overwrite;
            // only other call types keep it.
            menuItemHolder.work.text =
                if (displayArrayListRecentCalls?.isEmpty() == true) recentObj?.dateString else recentObj?.rawDate
            // Delete mode swaps the info button for the delete button, so exactly one of the two
            // is visible.
            menuItemHolder.deleteImage.visibility =
                if (recentCallModel.mDeleteEnabled) View.VISIBLE else View.GONE
            menuItemHolder.infoButton.visibility =
                if (recentCallModel.mDeleteEnabled) View.GONE else View.VISIBLE

            // The call type from CallLog.Calls picks the icon and the prefix of the date text.
            if (recentObj != null && recentObj.type == CallLog.Calls.MISSED_TYPE) {
                menuItemHolder.ivCallType.setImageDrawable(
                    ContextCompat.getDrawable(_context, R.drawable.missedcall)
                )
                menuItemHolder.work.text =
                    "Missed Call, " + DateTimeUtil.getDateTimeFormattedwithDayAndTime(recentObj.date)

            } else if (recentObj != null && recentObj.type == CallLog.Calls.OUTGOING_TYPE) {
                menuItemHolder.ivCallType.setImageDrawable(
                    ContextCompat.getDrawable(_context, R.drawable.outgoingcall)
                )
                // The checks run in order yesterday, tomorrow, today, so a call matching the first
                // one never reaches the later ones; any other date uses the "Else" formatter.
                if (DateTimeUtil.isYesterday(recentObj.date)) {
                    menuItemHolder.work.text =
                        "Outgoing, Yesterday," + DateTimeUtil.getDateTimeFormattedwithDayAndTime(
                            recentObj.date
                        )
                } else if (DateTimeUtil.isTomorrow(recentObj.date)) {
                    menuItemHolder.work.text =
                        "Outgoing, Tomorrow," + DateTimeUtil.getDateTimeFormattedwithDayAndTime(
                            recentObj.date
                        )
                } else if (DateUtils.isToday(recentObj.date)) {
                    menuItemHolder.work.text =
                        "Outgoing, Today," + DateTimeUtil.getDateTimeFormattedwithDayAndTime(
                            recentObj.date
                        )
                } else {
                    menuItemHolder.work.text =
                        "Outgoing, " + DateTimeUtil.getDateTimeFormattedwithDayAndTimeElse(recentObj.date)
                }
            } else if (recentObj != null && recentObj.type == CallLog.Calls.INCOMING_TYPE) {
                menuItemHolder.ivCallType.setImageDrawable(
                    ContextCompat.getDrawable(_context, R.drawable.incomingcall)
                )
                menuItemHolder.work.text =
                    "Incoming, " + DateTimeUtil.getDateTimeFormattedwithDayAndTime(recentObj.date)
            } else {
                // Unknown types get no icon and keep the default date text set above.
                menuItemHolder.ivCallType.setImageDrawable(null)
            }
            // Shows the app-user badge when the number is an XMPP buddy
            menuItemHolder.ivEllaRaUser.tag = recentObj
            lifecycleCoroutineScope.launch {
                if (recentObj?.phone != null) {
                    // The buddy lookup runs on the IO dispatcher, and only the view update returns
                    // to Main.
                    val d = async(Dispatchers.IO) {
                        XmppManager.get().isMyBuddy(recentObj.phone!!)
                    }
                    launch(Dispatchers.Main) {
                        val isBuddy = d.await()
                        // Identity check on the tag: if the holder was rebound to another call
                        // before the lookup finished, the stale result is dropped.
                        if (menuItemHolder.ivEllaRaUser.tag === recentObj) {
                            menuItemHolder.ivEllaRaUser.visibility =
                                if (isBuddy) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listeners set on each bind capture this bind's recentObj and position, not the
        // holder's current position.
        singleClickListener(menuItemHolder.infoButton) {
            try {
                // The callback is skipped when the captured position equals the current list size.
                if (displayArrayListRecentCalls?.size != position) {
                    if (recentObj != null) {
                        onRecentItemClick.onInfoClicked(recentObj)
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        singleClickListener(menuItemHolder.rlMainRootLayout) {
            try {
                if (displayArrayListRecentCalls?.size != position) {
                    // Both DialerFragment flags are cleared before the call callback runs.
                    DialerFragment.comesFrom = false
                    DialerFragment.dial = false
                    // Example: with 5 rows, tapping position 4 gives lastPosition 4, so
                    // onCallClicked receives true; any other row receives false.
                    val lastPosition: Int? = displayArrayListRecentCalls?.size?.minus(1)
                    if (recentObj != null) {
                        onRecentItemClick.onCallClicked(
                            recentObj, lastPosition == position
                        )
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Deletion tells the callback first, using the position captured at bind time, and only
        // then removes the row locally.
        singleClickListener(menuItemHolder.deleteImage) {
            try {
                if (displayArrayListRecentCalls != null && displayArrayListRecentCalls!!.isNotEmpty()) {

                    if (recentObj != null) {
                        onRecentItemClick.onDeleteLogClicked(recentObj, position)
                    }
                    displayArrayListRecentCalls?.removeAt(position)
                    notifyItemRemoved(position)
                    if (displayArrayListRecentCalls != null) {
                        // Rebinds every row from the removed position to the end so their
                        // listeners capture updated positions.
                        notifyItemRangeChanged(position, displayArrayListRecentCalls!!.size)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Builds up to two initials from the first two whitespace-separated words and hides the photo
     * view to show them.
     */
    private fun updatePhoneByNameAlphabets(name: String, menuItemHolder: MenuItemViewHolder) {
        try {
            menuItemHolder.callImage.visibility = View.INVISIBLE
            menuItemHolder.labelTextView.visibility = View.VISIBLE
            if (name.isNotEmpty()) {
                // Example: "Anna Lee" becomes "AL", "Anna" becomes "A", and "anna lee" becomes
                // "al" because case is kept.
                val parts = name.split("\\s+".toRegex())
                var initials = ""
                if (parts.isNotEmpty()) {
                    if (parts.size >= 2) {
                        // A name starting with whitespace gives an empty first part, so substring
                        // throws and the catch leaves the label text from the holder's previous
                        // bind.
                        initials = parts[0].substring(0, 1)
                        if (parts[1].isNotEmpty()) initials += parts[1].substring(0, 1)
                    } else
                        initials = parts[0].substring(0, 1)
                } else initials = "UN"
                // When Utils.isNumeric accepts the initials, for example a name of digits only,
                // "UN" is shown instead.
                menuItemHolder.labelTextView.text = if (Utils.isNumeric(initials)) "UN" else initials
            } else {
                menuItemHolder.labelTextView.text = "UN"
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same removal and notify steps as the delete button, but with no callback; the caller is
     * responsible for the underlying record.
     */
    fun removeAt(position: Int) {
        displayArrayListRecentCalls?.removeAt(position)
        notifyItemRemoved(position)
        if (displayArrayListRecentCalls != null) {
            // Example: removing position 2 from 6 rows leaves 5, so the range (2, 5) is rebound,
            // which covers every remaining row after it.
            notifyItemRangeChanged(position, displayArrayListRecentCalls!!.size)
        }
    }

    override fun getItemCount(): Int {
        // A null display list counts as no rows.
        return displayArrayListRecentCalls?.size ?: 0
    }

    /**
     * Caches the row's views once per inflated layout; the whole row view also gets click and
     * long-click listeners.
     */
    inner class MenuItemViewHolder(mMenuItemView: View) : RecyclerView.ViewHolder(mMenuItemView),
        View.OnClickListener, View.OnLongClickListener {
        var work: TextView = mMenuItemView.findViewById(R.id.work)
        var contactName: TextView = mMenuItemView.findViewById(R.id.contact_name)
        var callImage: CircleImageView = mMenuItemView.findViewById(R.id.call_image)
        var deleteImage: ImageButton = mMenuItemView.findViewById(R.id.delete_log)
        var labelTextView: TextView = mMenuItemView.findViewById(R.id.labelTextView)
        var ivCallType: ImageView = mMenuItemView.findViewById(R.id.iv_call_type)
        var rlMainRootLayout: RelativeLayout = mMenuItemView.findViewById(R.id.rl_main_rootLayout)
        var ivEllaRaUser: ImageView = mMenuItemView.findViewById(R.id.iv_talk_home_user)
        var tvDuration: TextView? = mMenuItemView.findViewById(R.id.tvDuration)
        var infoButton: ImageView = mMenuItemView.findViewById(R.id.iv_info)

        init {
            mMenuItemView.setOnClickListener(this@MenuItemViewHolder)
            mMenuItemView.setOnLongClickListener(this)
        }

        /**
         * Clears the expanded flag on every row except the tapped one and redraws only the tapped
         * row; the cleared rows update when they are next bound.
         */
        override fun onClick(view: View?) {
            try {
                // bindingAdapterPosition is negative while the row is being removed or has no
                // position, so such taps do nothing.
                if (bindingAdapterPosition >= 0) {
                    val expanded = displayArrayListRecentCalls?.get(bindingAdapterPosition)?.expanded
                    // Collapse every other row
                    for (i in displayArrayListRecentCalls!!.indices) {
                        if (i != bindingAdapterPosition) {
                            displayArrayListRecentCalls!![i].expanded = false
                        }
                    }
                    notifyItemChanged(bindingAdapterPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Passes the whole model plus the current position to the long-press callback; returning
         * true consumes the event, so no click follows.
         */
        override fun onLongClick(v: View?): Boolean {
            onItemLOngPressedInterFace.onItemPressed(recentCallModel, bindingAdapterPosition)
            return true
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread and always searches the master list, never the
             * current results, so each query starts from the full data.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val tempList = ArrayList<RecentCall>()
                if (charSequence != null && charSequence.isNotEmpty()) {
                    // matches() needs the whole query to be an optional "+" followed by digits.
                    // "0207", "+" and "+44" search by phone; "anna" searches by name.
                    if (charSequence.toString().matches("^[+]?[0-9]*\$".toRegex())) {
                        val query = charSequence.toString().lowercase(Locale.ROOT)
                        for (i in arrayListRecentCalls.indices) {
                            // Phone search is a substring match: "207" finds "+442071234567".
                            if (arrayListRecentCalls[i].phone!!.lowercase(Locale.ROOT)
                                    .contains(query)
                            ) {
                                // Matches are added as new RecentCall objects built from the ten
                                // listed fields, so changes made to a filtered row, such as its
                                // expanded flag, do not reach the master list.
                                tempList.add(
                                    RecentCall(
                                        arrayListRecentCalls[i].id,
                                        arrayListRecentCalls[i].callId,
                                        arrayListRecentCalls[i].date,
                                        arrayListRecentCalls[i].type,
                                        arrayListRecentCalls[i].phone,
                                        arrayListRecentCalls[i].cachedName,
                                        arrayListRecentCalls[i].duration,
                                        arrayListRecentCalls[i].count,
                                        arrayListRecentCalls[i].displayedToUser,
                                        arrayListRecentCalls[i].photoUri
                                    )
                                )
                            }
                        }
                        filterResults.count = tempList.size
                        filterResults.values = tempList
                    } else {
                        val query = charSequence.toString().lowercase(Locale.ROOT)
                        for (i in arrayListRecentCalls.indices) {
                            // Name search is a case-insensitive prefix of the whole cached name:
                            // "an" finds "Anna Lee" but not "Lee Anna", and rows with no cached
                            // name never match.
                            if (arrayListRecentCalls[i].cachedName?.lowercase(Locale.ROOT)
                                    ?.startsWith(query) == true
                            ) {
                                tempList.add(
                                    RecentCall(
                                        arrayListRecentCalls[i].id,
                                        arrayListRecentCalls[i].callId,
                                        arrayListRecentCalls[i].date,
                                        arrayListRecentCalls[i].type,
                                        arrayListRecentCalls[i].phone,
                                        arrayListRecentCalls[i].cachedName,
                                        arrayListRecentCalls[i].duration,
                                        arrayListRecentCalls[i].count,
                                        arrayListRecentCalls[i].displayedToUser,
                                        arrayListRecentCalls[i].photoUri
                                    )
                                )
                            }
                        }
                        filterResults.count = tempList.size
                        filterResults.values = tempList
                    }
                } else {
                    // An empty or null query returns the master list itself, not a new list, so
                    // later deletions through the display list also change the master list.
                    filterResults.count = arrayListRecentCalls.size
                    filterResults.values = arrayListRecentCalls
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // Runs on the UI thread; null results become an empty list, and the whole list is
                // redrawn because the rows may differ completely.
                displayArrayListRecentCalls =
                    (if (filterResults.values != null) filterResults.values else ArrayList<RecentCall>()) as ArrayList<RecentCall>?
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Passes straight through to UiUtils, which loads the image from the given URI into
     * imageHolder and receives the text view as well.
     */
    fun showContactProfileImage(uri: String, imageHolder: ImageView?, textView: TextView) {
        UiUtils.showContactProfileImageReadFromDbForRecent(uri, imageHolder, textView)
    }
}
