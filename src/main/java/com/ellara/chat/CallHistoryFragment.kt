/*
 * Shows the call history for one recipient inside the detail pager. The recipient arrives as a
 * parcelable argument, is split into infos, and a number is kept only when exactly one info
 * results. That number, possibly null, goes to the view model's fetchRecents, and each list
 * delivered through listen builds a fresh adapter on the bound RecyclerView.
 */
package com.ellara.chat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ellara.R
import com.ellara.commons.BaseFragment
import com.ellara.databinding.FragmentCallHistoryBinding
import com.ellara.extensions.listen
import com.ellara.viewmodel.CallHistoryFragmentViewModel
import javax.inject.Inject

class CallHistoryFragment : BaseFragment() {

    lateinit var callHistoryFragmentViewModel: CallHistoryFragmentViewModel
    private lateinit var recipientInfo: RecipientInfo
    private var recipientName: String? = null
    private var isEllaraUser = false
    private var userNumber: String? = null
    lateinit var binding: FragmentCallHistoryBinding
    lateinit var adapter: CallHistoryAdapter

    @Inject
    lateinit var factories: ViewModelProvider.Factory
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_history, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        callHistoryFragmentViewModel = ViewModelProvider(this).get(CallHistoryFragmentViewModel::class.java)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions read an untyped
            // Parcelable and cast it, giving null on a type mismatch.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("recipientInfo_obj", RecipientInfo::class.java)
            else
                it.getParcelable<Parcelable>("recipientInfo_obj") as? RecipientInfo
            // A missing or wrongly typed argument falls back to a RecipientInfo built from two
            // empty strings.
            recipientInfo = info ?: RecipientInfo("", "")
        }

        val infos = recipientInfo.splitToInfos()
        // With zero or several infos, for example a group of three, userNumber stays null and
        // fetchRecents receives null.
        if (infos.size == 1) {
            userNumber = infos[0].userNumberCall
        }
        callHistoryFragmentViewModel.fetchRecents(userNumber).listen(this){

            // Each delivered list replaces the previous adapter rather than updating it in place.
            adapter = CallHistoryAdapter(it,context)
            binding.recyclerView.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
