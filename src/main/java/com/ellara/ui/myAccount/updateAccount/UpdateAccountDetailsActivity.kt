/*
 * Shows the signed-in user's stored profile, refreshes it through viewModel.getProfile, and lets
 * the user edit name, email, date of birth and profile picture before sending everything with
 * viewModel.updateProfile. The picture state is shared through filePath, isImageDelete and
 * isShowRemove: the picker result, the remove action and the update button all read or write these
 * fields. Three LiveData observers, attached in onStart and detached in onStop, show a progress
 * dialog, toast results and close the screen after a successful update. The verify-email button is
 * shown or hidden from the stored verified flag and the email field's current text.
 */
package com.ellara.ui.myAccount.updateAccount

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellara.R
import com.ellara.call.utils.singleClickListener
import com.ellara.chat.convertIntoInt
import com.ellara.chat.hide
import com.ellara.chat.visible
import com.ellara.commons.BaseActivity
import com.ellara.commons.ErrorMessage
import com.ellara.commons.openActivity
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivityUpdateAccountDetailsBinding
import com.ellara.databinding.SheetUpdateProfilePictureBinding
import com.ellara.deleteaccount.DeleteAccountActivity
import com.ellara.utils.BottomSheetDialogs
import com.ellara.utils.Dialogs
import com.ellara.utils.ValidatorImpl
import com.ellara.webservices.ApiResult
import com.ellara.webservices.responses.UpdateProfileResponse
import com.ellara.webservices.responses.VerifyEmailResponse
import com.ellara.webservices.responses.login.UserProfile
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.UUID

/**
 * Screen for editing the stored account's name, email, date of birth and profile picture. Changes
 * are sent through viewModel.
 */
class UpdateAccountDetailsActivity : BaseActivity() {

    /**
     * Kept between observer calls so that a later false value dismisses the same dialog that an
     * earlier true value showed.
     */
    private var dialog: Dialog? = null
    /**
     * Image chosen by the picker, or null when no new picture is to be uploaded; passed as-is to
     * updateProfile.
     */
    private var filePath: File? = null
    lateinit var viewModel: UpdateAccountDetailsViewModel
    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * The first access calls setContentView, so the layout is inflated on first use, which happens
     * in onCreate after super.onCreate.
     */
    val binding: ActivityUpdateAccountDetailsBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_update_account_details
        )
    }
    /**
     * Read once when the activity is created. A later profileApiObservable value rebinds the
     * layout but does not replace this field, so the email checks below use this stored copy.
     */
    private var userProfile: UserProfile? = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()?.userProfile
    /**
     * Sent in the update request; true only after the user removes the picture, and reset to false
     * when a new image is picked.
     */
    var isImageDelete = false
    /**
     * Decides whether the remove option is made visible each time the picture sheet is built.
     */
    var isShowRemove = true
    /**
     * Read by showBottomSheetDialog, so it must be assigned in onCreate before any picture click
     * can run.
     */
    private lateinit var mBehavior: BottomSheetBehavior<*>

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(this, UpdateAccountDetailsViewModel::class.java)
        binding.lytCommon.tvTitle.text = getString(R.string.my_account)
        binding.lytCommon.ivInfo.visibility = View.GONE
        binding.viewModel = viewModel
        binding.userProfile = userProfile
        // Launched in lifecycleScope, so the call is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            viewModel.getProfile()
        }
        // Tied to this activity, so it is removed when the activity is destroyed. A null value
        // keeps the current binding.
        viewModel.profileApiObservable.observe(this) {
            if (it != null) {
                binding.userProfile = it
            }
        }
        // totalPoints drives both the bar and the label, for example 40 gives progress 40 and the
        // text "40%".
        binding.progressBar2.setProgress(userProfile?.totalPoints ?: 0)
        binding.tvPercent.text = "${userProfile?.totalPoints}%"

        // Only an explicit true counts as verified; a null flag or a missing profile shows the
        // verify controls.
        if (userProfile?.emailVerified == true) {
            binding.btnVerifyEmail.visibility = View.GONE
            binding.tvEmailNotVerifiedLabel.visibility = View.GONE
        } else {
            binding.btnVerifyEmail.visibility = View.VISIBLE
            binding.tvEmailNotVerifiedLabel.visibility = View.VISIBLE
        }
        // The remove option is offered only when the stored profile has a non-empty picture URL.
        if (userProfile?.profilePictureUrl.isNullOrEmpty()) {
            isShowRemove = false
        } else {
            isShowRemove = true
        }
        mBehavior = BottomSheetBehavior.from(binding.bottomSheetProfilePictureUpdate)
        addClicks()
        setAdapters()
        checkTextChanged()
    }

    /**
     * Shows the verify button only while the field holds exactly the stored email and that email
     * is not verified. With an unverified stored address, typing one extra character hides the
     * button and deleting it shows the button again.
     */
    private fun checkTextChanged() {
        binding.etEnterYourEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = s.toString()
                // Exact, case-sensitive comparison with no trimming, so a trailing space counts as
                // a different email.
                if (currentText == userProfile?.email && userProfile?.emailVerified != true) {
                    binding.btnVerifyEmail.visible()
                } else {
                    binding.btnVerifyEmail.hide()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * Observers are added here and removed in onStop with the same instances, so results only
     * reach the screen while it is started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.isInProgress.observe(this, observer)
        viewModel.progressEndMessage.observe(this, profileUpdateResponseObserver)
        viewModel.verifyEmailResponse.observe(this, verifyEmailResponse)
    }

    override fun onStop() {
        super.onStop()
        viewModel.isInProgress.removeObserver(observer)
        viewModel.progressEndMessage.removeObserver(profileUpdateResponseObserver)
        viewModel.verifyEmailResponse.removeObserver(verifyEmailResponse)
    }

    @SuppressLint("SetTextI18n")
    private val verifyEmailResponse = Observer<ApiResult<VerifyEmailResponse>> {
        var message = ""
        if (it.isSuccessful) {
            if (it.result?.payload?.isAlreadyVerified == true) {
                userProfile?.emailVerified = true
                userProfile?.emailVerified = true
                binding.userProfile = userProfile
                // Saving the flag to the stored account means the next launch reads it through
                // userProfile and hides the verify controls.
                val account = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()
                account?.userProfile?.emailVerified = true
                EllaraPrefsImpl.getEllaRaPrefs().setUserAccount(account)
                message = getString(R.string.already_verified)
            } else {
                message = getString(R.string.verification_email_sent)
            }
        } else {
            // The condition is true when errorMessage or messageString is null, or the string is
            // empty; for example a null errorMessage gives null != false, which falls back to the
            // generic error.
            if (it.errorMessage?.messageString?.isEmpty() != false) {
                message = getString(R.string.error)
            } else {
                message = it.errorMessage?.messageString ?: getString(R.string.error)
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * A true value replaces any open dialog with a new progress dialog. A false value dismisses
     * the current one. If no dialog exists, the exception thrown inside the try is ignored.
     */
    val observer = Observer<Boolean> {
        if (it) {
            // Dismissing the earlier dialog first means two true values in a row still leave only
            // one dialog on screen.
            if (dialog != null) {
                if (dialog!!.isShowing) dialog!!.dismiss()
                dialog = null
            }
            dialog = Dialogs.getProgressDialog(context)
            dialog?.show()
        } else {
            try {
                dialog!!.dismiss()
                dialog = null
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Empty strings are ignored and any other message is shown as a toast. Success is detected by
     * matching the exact success string, which then reloads the profile and finishes the activity
     * after that call returns inside the coroutine.
     */
    private val profileUpdateResponseObserver = Observer<String> {
        if (it.isNotEmpty()) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            if (it == getString(R.string.profile_updated_successfully)) {
                lifecycleScope.launch {
                    viewModel.getProfile()
                    finish()
                }

            }
        }
    }

    private fun addClicks() {
        // The delete sheet receives viewModel.savedPIN; continuing opens DeleteAccountActivity and
        // cancelling does nothing.
        binding.btnDeleteAccount.singleClickListener {
            BottomSheetDialogs.showDeleteSheet(
                this,
                viewModel.savedPIN,
                continueClick = {
                    val intent = Intent(this, DeleteAccountActivity::class.java)
                    openActivity(intent)
                },
                cancelClick = {
                }
            )
        }
        binding.ivProfilePicture.singleClickListener {
            showBottomSheetDialog()
        }
        binding.ivUpdateProfilePicture.singleClickListener {
            showBottomSheetDialog()
        }
        binding.btnUpdateAccount.singleClickListener {
            // The first space-separated word becomes the first name and the rest becomes the last
            // name. "Ana Maria Lopez" gives "Ana" and "Maria Lopez", and "Ana  Lopez" splits into
            // ["Ana", "", "Lopez"], builds "  Lopez" and trims it to "Lopez". A single word leaves
            // the last name empty.
            val fullName = binding.etEnterYourName.text?.toString()?.trim() ?: ""
            var firstName: String = fullName
            var lastName: String = ""
            if (fullName.isNotEmpty() && fullName.contains(" ")) {
                firstName = fullName.split(" ")[0]
                var temp = ""
                for (i in 1 until fullName.split(" ").size) {
                    temp += " " + fullName.split(" ")[i]
                }
                lastName = temp.trim()
            }
            if (fullName.trim().isEmpty()) {
                firstName = ""
                lastName = ""
            }
            // Not trimmed, so the validator and the request both see the raw field text.
            val email = binding.etEnterYourEmail.text?.toString() ?: ""
            if (!ValidatorImpl().isValidEmail(email))
                // Returning the dialog call ends the click handler, so nothing is sent while the
                // email is invalid.
                return@singleClickListener Dialogs.showErrorDialog(
                    context,
                    ErrorMessage(
                        getString(R.string.please_enter_a_valid_email),
                        R.string.please_enter_a_valid_email
                    )
                )
            // checkForDOB has already highlighted the incomplete fields when it returns false.
            if (!checkForDOB())
                return@singleClickListener

            val updateProfileRequest = UpdateProfileResponse(
                firstName = firstName,
                lastName = lastName,
                email = email,
                dobDay = binding.spinnerDay.text.toString().convertIntoInt(),
                dobMonth = binding.spinnerMonth.text.toString().convertIntoInt(),
                dobYear = binding.spinnerYear.text.toString().convertIntoInt(),
                isImageDelete = isImageDelete
            )
            // A new signature key is stored only when a new picture file is about to be uploaded.
            if (filePath != null) {
                val profileSignatureKey = UUID.randomUUID().toString()
                EllaraPrefsImpl.getEllaRaPrefs().setProfileSignatureKey(profileSignatureKey)
            }
            viewModel.updateProfile(filePath, updateProfileRequest)
        }
        binding.btnVerifyEmail.singleClickListener {
            // Uses the same validation as the update button, then requests verification for the
            // field's current text.
            if (!ValidatorImpl().isValidEmail(binding.etEnterYourEmail.text.toString()))
                return@singleClickListener Dialogs.showErrorDialog(
                    context,
                    ErrorMessage(
                        getString(R.string.please_enter_a_valid_email),
                        R.string.please_enter_a_valid_email
                    )
                )

            val text = binding.etEnterYourEmail.text.toString()
            viewModel.verifyEmail(text)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun checkForDOB(): Boolean {
        val dobDay = binding.spinnerDay.text.toString().convertIntoInt()
        val dobMonth = binding.spinnerMonth.text.toString().convertIntoInt()
        val dobYear = binding.spinnerYear.text.toString().convertIntoInt()
        if (dobDay == 0 && dobMonth == 0 && dobYear == 0)
            return true
        if (dobDay != 0 && dobMonth != 0 && dobYear != 0)
            return true

        if (dobDay == 0) {
            binding.spinnerDay.background = ContextCompat.getDrawable(this, R.drawable.bg_red_linear_layout_rec)
            // Setting a background drawable can replace the view's padding, so the 12px left
            // padding is applied again after every change.
            binding.spinnerDay.setPadding(12, 0, 0, 0)
        } else {
            binding.spinnerDay.background = ContextCompat.getDrawable(this, R.drawable.spinner_outline_bg)
            binding.spinnerDay.setPadding(12, 0, 0, 0)
        }
        if (dobMonth == 0) {
            binding.spinnerMonth.background = ContextCompat.getDrawable(this, R.drawable.bg_red_linear_layout_rec)
            binding.spinnerMonth.setPadding(12, 0, 0, 0)
        } else {
            binding.spinnerMonth.background = ContextCompat.getDrawable(this, R.drawable.spinner_outline_bg)
            binding.spinnerMonth.setPadding(12, 0, 0, 0)
        }
        if (dobYear == 0) {
            binding.spinnerYear.background = ContextCompat.getDrawable(this, R.drawable.bg_red_linear_layout_rec)
            binding.spinnerYear.setPadding(12, 0, 0, 0)
        } else {
            binding.spinnerYear.background = ContextCompat.getDrawable(this, R.drawable.spinner_outline_bg)
            binding.spinnerYear.setPadding(12, 0, 0, 0)
        }
        return false
    }

    private fun setAdapters() {
        // Every month offers days 1 to 31; the lists do not check day against month.
        val listDay = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31")
        binding.spinnerDay.setAdapter(ArrayAdapter(this, R.layout.item_spinner_date_selection, listDay))
        val listMonths = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
        binding.spinnerMonth.setAdapter(ArrayAdapter(this, R.layout.item_spinner_date_selection, listMonths))
        val listYears = ArrayList<String>()
        // until excludes the end value, so the years run from 1922 to the year before the current
        // one.
        for (i in 1922 until Calendar.getInstance().get(Calendar.YEAR))
            listYears.add(i.toString())
        binding.spinnerYear.setAdapter(ArrayAdapter(this, R.layout.item_spinner_date_selection, listYears))
        // Fills the fields from the stored account; null or non-positive values leave a field
        // empty.
        val userAccount = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()
        val dobDay = userAccount?.userProfile?.dobDay
        if (dobDay != null && dobDay > 0)
            binding.spinnerDay.setText(dobDay.toString())
        val dobMonth = userAccount?.userProfile?.dobMonth
        if (dobMonth != null && dobMonth > 0)
            binding.spinnerMonth.setText(dobMonth.toString())
        val dobYear = userAccount?.userProfile?.dobYear
        if (dobYear != null && dobYear > 0) {
            // The year text is set in a posted runnable, so it is applied after the view work
            // already queued rather than right away.
            binding.spinnerYear.post {
                binding.spinnerYear.setText(dobYear.toString())
            }
        }
    }

    /**
     * If the layout's own bottom sheet is expanded, a tap only collapses it. Otherwise a new
     * dialog sheet is built from a freshly inflated binding on each call.
     */
    private fun showBottomSheetDialog() {
        if (mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }

        val sheetUpdateProfilePictureBinding: SheetUpdateProfilePictureBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sheet_update_profile_picture,
            null,
            false
        )

        sheetUpdateProfilePictureBinding.ivCancel.setOnClickListener { mBottomSheetDialog?.dismiss() }
        // Remove controls are only ever made visible here; when isShowRemove is false they keep
        // the layout's default visibility.
        if (isShowRemove) {
            sheetUpdateProfilePictureBinding.ivRemoveProfilePic.visible()
            sheetUpdateProfilePictureBinding.tvRemoveText.visible()
        }

        sheetUpdateProfilePictureBinding.ivCamera.setOnClickListener { openCameraForImageSelection() }
        sheetUpdateProfilePictureBinding.tvCameraText.setOnClickListener { openCameraForImageSelection() }
        sheetUpdateProfilePictureBinding.ivOpenGallery.setOnClickListener { openGalleryForImageSelection() }
        sheetUpdateProfilePictureBinding.tvGalleryText.setOnClickListener { openGalleryForImageSelection() }
        sheetUpdateProfilePictureBinding.ivRemoveProfilePic.setOnClickListener { removeProfilePicture() }
        sheetUpdateProfilePictureBinding.tvRemoveText.setOnClickListener { removeProfilePicture() }
        mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        mBottomSheetDialog!!.setContentView(sheetUpdateProfilePictureBinding.root)
        mBottomSheetDialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBottomSheetDialog!!.show()

        // Clearing the reference on dismiss turns the later mBottomSheetDialog?.dismiss calls into
        // no-ops once the sheet has closed.
        mBottomSheetDialog!!.setOnDismissListener { mBottomSheetDialog = null }
    }

    /**
     * Opens the library's gallery picker with cropping, compression to 1024 and a 1080x1080
     * maximum; the chosen image comes back through startForProfileImageResult.
     */
    private fun openGalleryForImageSelection() {
        ImagePicker.with(this)
            .crop()                    //Crop image(Optional), Check Customization for more option
            .galleryOnly()
            .crop()
            .compress(1024)    //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)//Final image resolution will be less than 1080 x 1080(Optional)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. On success it stores the file, clears the delete flag, enables
     * removal and previews the image. A library error shows a toast. Every result, including a
     * cancel, closes the sheet.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data!!
                filePath = File(uri.path!!)
                isImageDelete = false
                isShowRemove = true
                binding.ivProfilePicture.setImageURI(uri)
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            mBottomSheetDialog?.dismiss()
        }

    /**
     * Same flow as the gallery picker but limited to the camera, sharing the same result callback.
     */
    private fun openCameraForImageSelection() {
        ImagePicker.with(this)
            .crop()                    //Crop image(Optional), Check Customization for more option
            .cameraOnly()
            .crop()
            .compress(1024)    //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)//Final image resolution will be less than 1080 x 1080(Optional)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    @SuppressLint("SetTextI18n")
    private fun removeProfilePicture() {

        // Renders the ic_avatar drawable as a JPEG at quality 100 into a cache file with a random
        // name; write errors are ignored.
        val f = File(context.cacheDir, UUID.randomUUID().toString())
        f.createNewFile()
        val bitmap = ContextCompat.getDrawable(context, R.drawable.ic_avatar)?.toBitmap()
        val bos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitMapData = bos.toByteArray()
        try {
            FileOutputStream(f).use { fos ->
                fos.write(bitMapData)
                fos.flush()
            }
        } catch (e: Exception) {
        }
        // Nothing is sent to the server yet; clearing the upload file and setting isImageDelete
        // makes the next update request ask for the picture to be deleted.
        filePath = null
        isShowRemove = false
        isImageDelete = true
        binding.ivProfilePicture.setImageResource(R.drawable.ic_avatar)
        mBottomSheetDialog?.dismiss()
    }
}
