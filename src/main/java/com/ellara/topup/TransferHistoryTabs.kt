/*
 * Shows a transfer history list inside this fragment, but only once the READ_CONTACTS permission
 * is granted. Until then, onViewCreated may open the contacts consent screen and shows the
 * no-record text instead. onResume re-checks the permission and loads the history once it is
 * granted. showHistory loads the first page into frame_container and wires the two filter labels,
 * which recolour themselves and swap the child fragment through showPage. The binding is set in
 * onCreateView, so it must exist before onViewCreated or onResume read it.
 */
package com.ellara.topup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseFragment
import com.ellara.commons.PermissionManager
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.databinding.ActivityTransferHistoryTabsBinding
import com.ellara.transfer.history.TransferHistoryFragmentNew

class TransferHistoryTabs : BaseFragment() {
    lateinit var binding: ActivityTransferHistoryTabsBinding


    companion object {
        private const val SHOW_VOUCHER = "show.top.up"

        fun newInstance(showVoucher: Boolean = false): TransferHistoryTabs {
            return TransferHistoryTabs().apply {
                arguments = Bundle().apply { putBoolean(SHOW_VOUCHER, showVoucher) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ActivityTransferHistoryTabsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two checks run in turn: the consent screen opens only when PermissionManager also
        // reports the permission missing. The placeholder text is shown in either case.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val isContactsReadGranted: Boolean =
                PermissionManager.isContactsReadPermissionGranted(requireActivity())
            if (!isContactsReadGranted) {
                // Ask the user for consent before contacts can be read
                openActivity(requireActivity(), ContactConsentScreen::class.java)
            }
            // The visible placeholder also acts as the flag that tells onResume the history has
            // not been loaded yet.
            binding.tvNoRecordFound.visibility = View.VISIBLE
        } else {
            showHistory()
        }

        AirshipNewEventTracker.trackAllEvents("view_itop_recent_app")

    }

    override fun onResume() {
        super.onResume()
        // The placeholder must still be visible for this to run, so a fragment already showing
        // history is not rebuilt on every resume. After the user grants access from the consent
        // screen, this loads the history.
        if (binding.tvNoRecordFound.visibility == View.VISIBLE &&
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showHistory()
        }
    }

    private fun showHistory() {
        binding.tvNoRecordFound.visibility = View.GONE
        // The success label's page loads first, and position 0 becomes newInstance(true).
        showPage(0)
        // The listeners are attached again each time showHistory runs. The fail label turns itself
        // blue, greys the success label and loads position 1, which becomes newInstance(false).
        binding.txtHistoryFilterFail.singleClickListener {
            binding.txtHistoryFilterFail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.new_blue_background
                )
            )
            binding.txtHistoryFilterSuccess.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            showPage(1)
        }
        binding.txtHistoryFilterSuccess.singleClickListener {
            binding.txtHistoryFilterFail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            binding.txtHistoryFilterSuccess.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.new_blue_background
                )
            )
            showPage(0)

        }
    }


    /**
     * replace discards whatever fragment is in frame_container, so tapping the same label twice
     * builds a fresh instance. The tag is "tag0" or "tag1", and commit runs the swap later rather
     * than immediately.
     */
    private fun showPage(position: Int) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frame_container,
                TransferHistoryFragmentNew.newInstance(position == 0),
                "tag$position"
            )
            .commit()
    }

}
