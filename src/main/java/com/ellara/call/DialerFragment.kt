/*
 * Runs a phone dialer screen. Keypad presses arrive through the view model's dialerKeyClick and
 * longPlusClick streams and are written into the digits field at the cursor. Each text change is
 * passed back to the view model, whose country, region code, contact name and addNumberLl results
 * are observed to show a label, a flag, a matched name and an add-contact row. The call button
 * either loads the last recent number into an empty field or hands the typed number to the view
 * model, which answers with an invalid-number toast or a paid/free choice. Companion flags are
 * shared by every instance; isPreLoaded starts true and is cleared by the first text change, and
 * until then the lookup observers ignore their values.
 */
package com.ellara.call

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.call.utils.singleClickListener
import com.ellara.commons.BaseActivity
import com.ellara.commons.PermissionManager
import com.ellara.commons.attachClickListener
import com.ellara.commons.attachLongClickListener
import com.ellara.commons.openActivity
import com.ellara.contactsync.ContactConsentScreen
import com.ellara.databinding.AddContactsNewExistingsLayoutBinding
import com.ellara.databinding.FragmentDialerBinding
import com.ellara.extensions.listen
import com.ellara.utils.Logger
import java.util.Locale

class DialerFragment : BaseDialerFragment() {
                /**
                 * Set in onCreateView; any access before that throws because it is lateinit.
                 */
                lateinit var binding: FragmentDialerBinding
    /**
     * Holds the add-contact sheet only while it is showing; its dismiss listener sets it back to
     * null.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Set to false only in requestContactPermission, just before the existing-contact editor is
     * opened.
     */
    var isOpen: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDialerBinding.inflate(inflater, container, false)
        // The TextWatcher is attached later in onViewCreated, so clearing the digits here does not
        // trigger a view model lookup.
        refreshUi()
        return binding.root
    }

    /**
     * Returns the view to its empty state. INVISIBLE is used rather than GONE, so the hidden views
     * keep their layout space.
     */
    private fun refreshUi() {

        with(binding) {
            addNumberLl.visibility = View.INVISIBLE
            ivFlagIcon.visibility = View.INVISIBLE
            country.visibility = View.INVISIBLE
            digitsText.text?.clear()
            digitsText.clearFocus()
            contactName.visibility = View.INVISIBLE

        }
    }

    /**
     * Reads viewModel.recentCall, which onResume refreshes through fetchRecent. A null or empty
     * value leaves the field untouched. setText fires the TextWatcher, so the loaded number gets
     * the same lookup as typed digits, and the cursor is moved to the end so keypad input appends.
     */
    private fun fetchRecentListAndLoadLastDial() {
        val lastCall = viewModel.recentCall
        if (lastCall != null && lastCall != "") {
            binding.digitsText.setText(lastCall)
            binding.digitsText.setSelection(binding.digitsText.length())
        }

    }

    companion object {
        private const val SHOW_VOUCHER = "show.top.up"
        /**
         * comesFrom and dial are process-wide statics; the call button sets both to true.
         */
        var comesFrom = true
        var isPreLoaded = true
        var dial = true


        /**
         * The flag goes into the arguments Bundle, so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(showVoucher: Boolean = false): DialerFragment {
            return DialerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_VOUCHER, showVoucher)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes recents each time the screen returns, so an empty-field call press loads the
        // latest number.
        viewModel.fetchRecent()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            disableSoftKeyBoard()
        }
    }

    /**
     * FLAG_ALT_FOCUSABLE_IM on the activity window keeps the soft keyboard from showing for the
     * focused field, so digits come from the on-screen keypad. It only acts while the fragment is
     * visible, and nothing in this class clears the flag.
     */
    private fun disableSoftKeyBoard() {
        if (isVisible) {
            val activity = activity as? BaseActivity
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        bindListeners()
        viewModel.progressBar.listen(this) {
            if (it)
                binding.progress.visibility = View.VISIBLE
            else
                binding.progress.visibility = View.GONE
        }

        binding.digitsText.clearFocus()

        binding.digitsText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared before the view model call, so the observers below accept whatever it
                // posts in response.
                isPreLoaded = false
                viewModel.onTextChanged(s.toString(), requireActivity().applicationContext)

                // Non-empty text swaps the placeholder for the editable field and shows the
                // add-contact row. Empty text restores the placeholder.
                if (s.toString().isEmpty().not()) {
                    binding.digitsText.visibility = View.VISIBLE
                    binding.tvdigitsText.visibility = View.GONE
                    binding.addNumberLl.visibility = View.VISIBLE
                    binding.digitsText.requestFocus()
                } else {
                    binding.digitsText.text?.clear()
                    binding.digitsText.clearFocus()
                    binding.tvdigitsText.visibility = View.VISIBLE
                    binding.addNumberLl.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Must be assigned before showAddContactsBottomSheet reads its state.
        mBehavior = BottomSheetBehavior.from(binding.addContactsNewExistingBottomSheet)

        // The consent screen opens only when both the platform check and PermissionManager report
        // the read permission as missing.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED && !PermissionManager.isContactsReadPermissionGranted(requireActivity())
        ) {
            requireActivity().openActivity(ContactConsentScreen::class.java)
        }

        viewModel.country.observe(viewLifecycleOwner) {
            if (!isPreLoaded) {
                binding.country.setText(it)
                if (it.isNullOrEmpty())
                    binding.country.visibility = View.GONE
                else
                    binding.country.visibility = View.VISIBLE
            }
        }
        viewModel.countryRegionCode.observe(viewLifecycleOwner) {
            if (!isPreLoaded) {
                // The flag is hidden first and only setFlagIcon makes it visible again, so an
                // unknown region or a missing drawable leaves it hidden.
                binding.ivFlagIcon.visibility = View.GONE
                if (it != null) {
                    setFlagIcon(it)
                } else {
                    binding.ivFlagIcon.visibility = View.GONE
                }
            }
        }

        // Only empty values act here, restoring the placeholder hint and hiding the add row;
        // non-empty values are ignored.
        viewModel.dialerEditTextChangeText.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.tvdigitsText.hint = resources.getString(R.string.dialer_edt_text_title_str)
                binding.digitsText.text?.clear()
                binding.digitsText.clearFocus()
                binding.tvdigitsText.visibility = View.VISIBLE
                binding.addNumberLl.visibility = View.GONE
            }
        }


        viewModel.addNumberLl.observe(viewLifecycleOwner) {
            if (!isPreLoaded) {
                if (it.isEmpty()) {
                    binding.addNumberLl.visibility = View.GONE
                } else {
                    binding.addNumberLl.visibility = View.VISIBLE
                }
            }
        }
        // A non-empty matched name replaces the add row and placeholder. An empty name only sets
        // the text and leaves visibilities as they were.
        viewModel.contactName.observe(viewLifecycleOwner) {
            if (!isPreLoaded) {
                binding.contactName.text = it
                if (!it.isNullOrEmpty()) {
                    binding.addNumberLl.visibility = View.GONE
                    binding.contactName.visibility = View.VISIBLE
                    binding.tvdigitsText.visibility = View.GONE
                }
            } else {
                binding.contactName.visibility = View.INVISIBLE
            }
        }
        binding.keypadCall.singleClickListener {
            comesFrom = true
            dial = true
            Logger.e("new_logs", "DialerFragment call Clicked")
            // With an empty field the first press only fills in the last dialled number and a
            // second press places the call. For example, an empty field with recentCall "5550100"
            // shows "5550100", and pressing again sends it to onCallButtonClick.
            if (binding.digitsText.text?.length == 0) {
                fetchRecentListAndLoadLastDial()
            } else {
                viewModel.onCallButtonClick(binding.digitsText.text.toString())
            }
        }

        // This enabled callback consumes back presses for as long as the view lifecycle is alive,
        // so back does nothing on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Do nothing
            }
        })
        disableSoftKeyBoard()
        initObservers()
        val activity = requireActivity()
        if (activity is DialerActivity) {
            // The posted contact is read and then nulled, so it is inserted only once and not
            // again when the view is recreated.
            val digits = activity.viewModel.intentPostedContact
            activity.viewModel.intentPostedContact = null
            if (digits.isNullOrEmpty().not()) {
                binding.digitsText.setText(digits)
            }
        }
        AirshipNewEventTracker.trackAllEvents("view_call_keypad")

    }

    /**
     * Removes every character that is not a digit or a dot, for example "+1 (555) 010.2" becomes
     * "1555010.2".
     */
    private fun getOnlyNumbers(
        value: String
    ): String = Regex("[^\\d.]").replace(value, "")

    private fun initObservers() {

        viewModel.showInvalidNumberToast.observe(viewLifecycleOwner) {
            Toast.makeText(activity, resources.getString(R.string.invalid_number), Toast.LENGTH_SHORT).show()
        }
        viewModel.showCallDialog.observe(viewLifecycleOwner) {
            this.showCallDialog(it)

        }
        binding.addNumberLl.setOnClickListener {
            showAddContactsBottomSheet()
        }
    }

    /**
     * destinationNumber must be non-null by the time an option is picked, because both branches
     * apply !!. Item 0 maps to a paid call and item 1 to a free call, in the order of the options
     * array.
     */
    private fun showCallDialog(destinationNumber: String?) {

        val options = arrayOf<CharSequence>(getString(R.string.call), getString(R.string.call_free))
        val builder = AlertDialog.Builder(activity)
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            when (item) {
                0 -> {
                    dialog.dismiss()
                    viewModel.makePaidCall(destinationNumber!!)
                }

                1 -> {
                    viewModel.makeFreeCall(destinationNumber!!)
                }
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * If current value is empty, just insert the key into the textview,
     * else if current value is not empty and does not start with plus,
     * add + at start of the string
     *
     * @param keyValue current key value
     */
    private fun onLongPlusClick(keyValue: String) {
        val currentText = binding.digitsText.text.toString()
        if (TextUtils.isEmpty(currentText)) {
            onKeyClick(keyValue)
        } else if (!currentText.startsWith("+")) {
            // For example, "4420" becomes "+4420", while "+4420" is left as it is. setDialNumber
            // replaces the whole text.
            setDialNumber(String.format("+%s", currentText))
        }
    }

    /**
     * The key is inserted at selectionEnd. setDialNumber then rewrites the text and moves the
     * cursor to the end, and setSelection moves it back to just after the inserted key. For
     * example, with "1234", the cursor at 2 and key "9", the text becomes "12934" with the cursor
     * at 3. A new position above 20 keeps the cursor at the end, and an empty key does nothing.
     */
    private fun onKeyClick(keyValue: String) {
        if (keyValue != "") {

            val editText = binding.digitsText
            var start = editText.selectionEnd
            editText.text?.insert(start, keyValue)
            setDialNumber(editText.text.toString())

            if (++start <= 20) {
                editText.setSelection(start)
            }
        }
    }

    /**
     * Deletes the character before the cursor and puts the cursor back one place. For example,
     * "12934" with the cursor at 3 becomes "1234" with the cursor at 2. With the cursor at 0
     * nothing changes.
     */
    fun onBackSpacePressed() {
        val editText = binding.digitsText
        var start = editText.selectionEnd
        if (start == 0) {
            return
        }
        editText.text?.delete(start - 1, start)
        setDialNumber(editText.text.toString())
        editText.setSelection(--start)
    }

    /**
     * Runs on every touch and long press of the field. Both listeners return false, so the
     * EditText's own handling, such as cursor placement, still happens.
     */
    private fun onLongEnterDigitsPressed() {
        disableSoftKeyBoard()
        binding.tvdigitsText.visibility = View.INVISIBLE
    }

    fun onLongBackSpacePressed() {
        setDialNumber("")
    }

    /**
     * Empty input blanks the contact name and country directly. setText also fires the
     * TextWatcher, which sends the new value to the view model.
     */
    private fun setDialNumber(number: String) {
        if (TextUtils.isEmpty(number)) {
            binding.contactName.text = ""
            binding.country.text = ""
        }

        binding.digitsText.setText(number)
        binding.digitsText.setSelection(binding.digitsText.text.toString().length)
    }

    /**
     * keypadBackspace and keypadButton share the same handlers: a tap deletes one character and a
     * long press clears the field. The observers use viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    private fun bindListeners() {
        binding.keypadBackspace.attachClickListener { onBackSpacePressed() }
        binding.keypadButton.attachClickListener { onBackSpacePressed() }
        binding.keypadButton.attachLongClickListener { onLongBackSpacePressed() }
        binding.keypadBackspace.attachLongClickListener { onLongBackSpacePressed() }

        viewModel.dialerKeyClick.observe(viewLifecycleOwner) {
            onKeyClick(it)
        }

        viewModel.longPlusClick.observe(viewLifecycleOwner) {
            onLongPlusClick(it)
        }
        binding.digitsText.setOnLongClickListener {
            onLongEnterDigitsPressed()
            false

        }
        binding.digitsText.setOnTouchListener { v, event ->
            onLongEnterDigitsPressed()
            false
        }
    }


    /**
     * Finds a drawable by name, for example region "US" gives "flag_us". getIdentifier returns 0
     * when no match exists, and a null context also gives 0 through the elvis operator; only
     * positive ids are loaded. A failure while loading is printed and leaves the flag hidden.
     */
    private fun setFlagIcon(countryCodeRegion: String) {
        val resourceId =
            context?.resources?.getIdentifier(
                "flag_$countryCodeRegion".lowercase(Locale.ROOT), "drawable", context?.packageName
            ) ?: 0

        if (resourceId > 0) {
            try {
                val drawable = context?.resources?.getDrawable(resourceId, null)
                binding.ivFlagIcon.setImageDrawable(drawable)
                binding.ivFlagIcon.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Collapses the layout's sheet if it is expanded, then shows a separate modal dialog. Each
     * button dismisses the dialog after its action, and dismissal clears mBottomSheetDialog.
     */
    private fun showAddContactsBottomSheet() {
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val sheetBinding = DataBindingUtil.inflate<AddContactsNewExistingsLayoutBinding>(
            layoutInflater, R.layout.add_contacts_new_existings_layout, null, false
        )

        sheetBinding.btnAddNewContacts.singleClickListener {
            addNewContact()
            mBottomSheetDialog?.dismiss()
        }
        sheetBinding.btnAddExistingContacts.singleClickListener {
            requestContactPermission()
            mBottomSheetDialog?.dismiss()
        }
        sheetBinding.btnCancel.singleClickListener {
            mBottomSheetDialog?.dismiss()
        }

        mBottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.SheetDialog).apply {
            setContentView(sheetBinding.root)
        }
        mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog?.show()
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }


    }

    /**
     * ACTION_INSERT with the contacts directory type opens the new-contact editor, prefilled with
     * the current digits.
     */
    private fun addNewContact() {
        val intentNumber = Intent(Intent.ACTION_INSERT)
        intentNumber.type = ContactsContract.Contacts.CONTENT_TYPE
        intentNumber.putExtra(ContactsContract.Intents.Insert.PHONE, binding.digitsText.text.toString())
        startActivity(intentNumber)

    }

    /**
     * ACTION_INSERT_OR_EDIT with the single-item type lets the user pick an existing contact to
     * receive the current digits.
     */
    private fun addExistingContact() {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, binding.digitsText.text.toString())
        startActivity(intent)
    }

    /**
     * Without WRITE_CONTACTS it requests the permission with request code 111 through the
     * activity, so the result goes to the activity's permission callback and this method does not
     * open the editor on that path. With the permission held, it opens the existing-contact editor
     * right away.
     */
    private fun requestContactPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.WRITE_CONTACTS), 111
            )
        } else {
            isOpen = false
            addExistingContact()
        }
    }


}
