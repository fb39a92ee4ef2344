/*
 * Shows a screen where the user picks a layout style (card or grid) and a light or dark mode, then
 * saves the choice and leaves for the home screen. It is started through the companion's
 * startActivity with a sign-up flag. onCreate reads that flag back and uses it to pick the button
 * label, whether the header is shown, and how the style radios start. Data binding routes every
 * tap to onClick. A tap on an option row swaps its radio pair, and a mode tap also recolours the
 * screen at once. Finish reads both radio pairs, reports them, stores them through the view model
 * and navigates.
 */
package com.ellara.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.hide
import com.ellara.commons.BaseActivity
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.commons.openActivity
import com.ellara.databinding.ActivitySelectPreferencesBinding
import com.ellara.home.HomeActivity
import com.ellara.onboarding.welcome.SelectPreferencesViewModel
import com.ellara.utils.ClickHandler

/**
 * Implements ClickHandler so that the layout's bound clickHandler sends each tap to onClick.
 */
class SelectPreferencesActivity : BaseActivity(), ClickHandler {

    lateinit var viewModel: SelectPreferencesViewModel
    lateinit var binding: ActivitySelectPreferencesBinding

    /**
     * Defaults to true and is overwritten in onCreate from the launch extra, so a launch without
     * the extra is treated as the sign-up flow.
     */
    var isSignUpFlow: Boolean = true

    companion object {
        private const val IS_SIGN_UP_FLOW = "IS_SIGN_UP_FLOW"

        /**
         * Puts the flag into the intent under IS_SIGN_UP_FLOW, the key onCreate reads it back
         * from.
         */
        fun startActivity(baseActivity: BaseActivity, isSignUpFlow: Boolean) {
            val intent = Intent(baseActivity, SelectPreferencesActivity::class.java)
            intent.putExtra(IS_SIGN_UP_FLOW, isSignUpFlow)
            baseActivity.openActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isSignUpFlow = intent.getBooleanExtra(IS_SIGN_UP_FLOW, true)

        // The binding has to exist before any view is touched below, and the view model before its
        // preference queries.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_preferences)
        viewModel = this.getViewModel(SelectPreferencesViewModel::class.java)

        // In the sign-up flow the common header is hidden, the informative text is shown, the
        // button reads finish, card is checked in both branches and the group is hidden. Otherwise
        // the header titled display is shown, and the style radios follow the stored grid default.
        if (isSignUpFlow) {
            binding.lytCommon.root.visibility = View.GONE
            binding.tvInformativeText.visibility = View.VISIBLE
            binding.btnFinish.text = getString(R.string.finish)
            binding.tvInformativeText.visibility = View.VISIBLE
            binding.lytCommon.root.visibility = View.GONE
            if (viewModel.isReturningUser()) {
                binding.rbCard.isChecked = true
                binding.rbGrid.isChecked = false
            } else {
                binding.rbCard.isChecked = true
                binding.rbGrid.isChecked = false
            }
            binding.group.hide()
        } else {
            binding.btnFinish.text = getString(R.string.done_txt)
            binding.lytCommon.tvTitle.text = getString(R.string.display)
            binding.tvInformativeText.visibility = View.GONE
            binding.lytCommon.root.visibility = View.VISIBLE
            if (viewModel.isGridStyleDefault()) {
                binding.rbGrid.isChecked = true
                binding.rbCard.isChecked = false
            } else {
                binding.rbCard.isChecked = true
                binding.rbGrid.isChecked = false
            }
        }

        // The mode radios start from the stored light-mode preference, with exactly one of the
        // pair checked.
        if (viewModel.isLightMode()) {
            binding.rbLight.isChecked = true
            binding.rbDark.isChecked = false
        } else {
            binding.rbLight.isChecked = false
            binding.rbDark.isChecked = true
        }
        binding.clickHandler = this
        AirshipNewEventTracker.trackAllEvents("view_display_app")
    }

    /**
     * Flipping both buttons keeps exactly one checked only if exactly one was checked before.
     * onClick calls it only when the tapped option is unchecked, so in effect it selects that
     * option.
     */
    private fun invertStyleRadioGroup() {
        binding.rbGrid.isChecked = !binding.rbGrid.isChecked
        binding.rbCard.isChecked = !binding.rbCard.isChecked
    }

    private fun invertModeRadioGroup() {
        binding.rbLight.isChecked = !binding.rbLight.isChecked
        binding.rbDark.isChecked = !binding.rbDark.isChecked
    }

    /**
     * The choice is read from the radios on screen, so whatever is shown at tap time is what gets
     * reported and saved.
     */
    private fun btnFinishClick() {
        val isGridStyle = binding.rbGrid.isChecked
        val isLightMode = binding.rbLight.isChecked

        // update airship data
        AirshipNewEventTracker.addTagGridLayout(!isGridStyle)
        AirshipNewEventTracker.addTagLightTheme(isLightMode)
        AirshipNewEventTracker.trackAllEvents(if (isGridStyle) "wheel" else "grid")
        AirshipNewEventTracker.trackAllEvents(if (isLightMode) "light" else "dark")

        // Preferences are stored before any navigation, so the next screens can read them.
        viewModel.setThemePreferences(isGridStyle, isLightMode)
        clearTaskAndOpenActivity(HomeActivity::class.java)
        // Only new users in the sign-up flow also get LikeDoActivity, opened after the home screen
        // launch. Returning users and the non-sign-up flow go to home only.
        if (isSignUpFlow) {
            if (!viewModel.isReturningUser()) {
                this.openActivity(LikeDoActivity::class.java)
            }
        }
        finish()
    }

    /**
     * A tap on a row whose option is already selected does nothing; otherwise the pair flips. For
     * mode, the colours are applied first and the radios flipped after. Example: with light
     * checked, tapping lyt_dark runs setDarkColor and then leaves dark checked and light
     * unchecked.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_finish -> {
                btnFinishClick()
            }
            R.id.lyt_card -> {
                if (!binding.rbCard.isChecked) {
                    invertStyleRadioGroup()
                }
            }
            R.id.lyt_grid -> {
                if (!binding.rbGrid.isChecked) {
                    invertStyleRadioGroup()
                }
            }
            R.id.lyt_light -> {
                if (!binding.rbLight.isChecked) {
                    setLightColor()
                    invertModeRadioGroup()
                }
            }
            R.id.lyt_dark -> {
                if (!binding.rbDark.isChecked) {
                    setDarkColor()
                    invertModeRadioGroup()
                }
            }
        }
    }

    /**
     * Recolours the screen for dark mode as a live preview. Text and radio labels turn white, the
     * backgrounds turn black, the header card is tinted black and the back arrow is filtered
     * white. Nothing is saved here.
     */
    private fun setDarkColor() {
        binding.prompt.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.textView5.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.textView6.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.tvInformativeText.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.rbDark.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.rbLight.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.rbCard.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.rbGrid.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.lytCommon.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.lytCommon.cvParent.background.setTint(
            ContextCompat.getColor(
                this,
                R.color.colorBlack
            )
        )
        binding.parent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.lytCommon.root.background = ContextCompat.getDrawable(
            this,
            R.drawable.dark_inner_screens_background
        )
        binding.lytCommon.ivBackArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        binding.lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack))
    }

    /**
     * Mirror of setDarkColor for light mode: the same views with the colours swapped, plus the
     * light header background drawable.
     */
    private fun setLightColor() {
        binding.prompt.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.textView5.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.textView6.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.tvInformativeText.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.rbDark.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.rbLight.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.rbCard.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.rbGrid.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.parent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.lytCommon.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        binding.lytCommon.cvParent.background.setTint(
            ContextCompat.getColor(
                this,
                R.color.colorWhite
            )
        )
        binding.lytCommon.root.background = ContextCompat.getDrawable(
            this,
            R.drawable.light_inner_screens_background
        )
        binding.lytCommon.ivBackArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack))
        binding.lytParent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
    }
}
