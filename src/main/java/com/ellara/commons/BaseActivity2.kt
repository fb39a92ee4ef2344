/*
 * Base activity that applies the stored light or dark theme, a fixed font scale and slide
 * transitions, and offers shared toolbar, fragment, search and account helpers. onCreate loads
 * prefs before anything reads them. The back callback, the toolbar home item and the back-arrow
 * click all end in finish(). That call plays the exit animation and updates App's recorded screen
 * name.
 */
package com.ellara.commons

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ellara.App
import com.ellara.R
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.settings.SettingsNewActivity
import com.ellara.utils.Dialogs
import com.ellara.utils.Logger
import java.util.Currency

/**
 * Subclasses rely on context, prefs and the two style flags, which exist only after onCreate has
 * run.
 */
abstract class BaseActivity2 : AppCompatActivity() {

    lateinit var context: Context
    lateinit var prefs: EllaraPrefs
    var isLightMode = true
    var isGridStyle = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uiManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        // Night mode is requested off through the system UI mode service, so the app theme comes
        // only from the stored preference.
        uiManager.setNightMode(UiModeManager.MODE_NIGHT_NO)

        context = this
        prefs = EllaraPrefsImpl.getEllaRaPrefs()
        isLightMode = prefs.isLightMode()
        isGridStyle = prefs.isGridStyle()
        // The theme is picked from the preference read just above, LightTheme when isLightMode is
        // true.
        setTheme(if (isLightMode) R.style.LightTheme else R.style.DarkTheme)

        // Handle back press using OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * This is a property initializer, so it already exists when onCreate registers it, even though
     * it is declared later. Being enabled, it takes every back press sent through the dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                finish()
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                if (!App.getScreenName().lowercase().contains("homeactivity")) {
                    // The screen name is replaced by the short class name of the task's top
                    // activity unless it already names a home activity; an empty task list or null
                    // top activity throws here, and the catch below logs it.
                    App.setScreenName(manager.appTasks[0].taskInfo.topActivity!!.shortClassName)
                }
            } catch (e: Exception) {
                Logger.e("base Activity", "", e)
            }

            // finish() already requested this transition, so outside API 28 it is requested a
            // second time with the same animations.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                overridePendingTransition(R.anim.exit_from_left, R.anim.enter_from_right)
            }
        }
    }

    /**
     * The symbol follows the default locale, so a code of "USD" can give "$". An unknown code
     * makes Currency.getInstance throw IllegalArgumentException.
     */
    fun currencySymbol(): String {
        val code = prefs.getUserAccount()?.userAccountBalance?.currency
        // Both a missing account and a blank currency give "", so no Currency lookup is tried.
        if (code.isNullOrEmpty()) return ""
        val currency = Currency.getInstance(code)
        return currency.symbol
    }

    fun currencyCode(): String {
        return prefs.getUserAccount()?.userAccountBalance?.currency ?: ""
    }

    fun getBalance(): String? {
        return prefs.getUserAccount()?.userAccountBalance?.balance
    }

    /**
     * These defaults feed the info dialog until a subclass calls setActivityInfo.
     */
    var infoTitle = "Call"
    var infoMessage =
        "Connect with loved ones worldwide. Add credit to your account to get started."
    var resource = R.drawable.call_grid_icon

    fun setActivityInfo(title: String, message: String, resource: Int) {
        this.infoTitle = title
        this.infoMessage = message
        this.resource = resource
    }

    private fun showActivityInfo() {
        Dialogs.showActivityInfoDialog(this, infoTitle, infoMessage, resource)
    }

    fun getSupportTitle(): String {
        // Without an action bar the null title turns into the text "null".
        return supportActionBar?.title.toString()
    }

    fun setSupportTitle(title: Int) {
        setSupportTitle(getString(title))
    }

    private fun setSupportTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
    /**
     * Dispatches on view id; ids not listed here do nothing.
     */
    fun click(v: View) {
        when (v.id) {
            R.id.iv_back_arrow -> backPressedCallback.handleOnBackPressed()
            R.id.iv_info -> showActivityInfo()
            R.id.iv_menu -> openActivity(
                this,
                SettingsNewActivity::class.java
            )
        }
    }

    fun getFragmentTransaction(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_carousel, 0)
    }

    fun removeFragment(fragment: Fragment) {
        getFragmentTransaction().remove(fragment).commit()
    }

    fun setToolbarFont(toolbar: Toolbar, font: Int) {
        val typeface = ResourcesCompat.getFont(this, font)
        for (view in toolbar.children) {
            // Only AppCompatTextView children, such as the title and subtitle views, get the font;
            // icons and other views keep theirs.
            if (view is AppCompatTextView) {
                view.typeface = typeface
            }
        }
    }

    private fun setFont(view: TextView, font: Int) {
        val typeface = ResourcesCompat.getFont(this, font)
        view.typeface = typeface
    }

    /**
     * All views fade from alpha 0 to 1 together, starting after delay milliseconds (80 by default)
     * and lasting the item_short_anim_time integer resource.
     */
    fun animateVisibility(delay: Long = 80, views: List<View>) {
        AnimatorSet().apply {
            duration =
                resources.getInteger(R.integer.item_short_anim_time)
                    .toLong()
            playTogether(
                views.map {
                    ObjectAnimator.ofFloat(it, "alpha", 0.0f, 1f)
                }
            )
            startDelay = delay
            start()
        }
    }

    override fun finish() {
        super.finish()
        // API 28 skips this custom transition and keeps the default one.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            overridePendingTransition(R.anim.exit_from_left, R.anim.enter_from_right)
        }
    }

    fun setUpSearchView(searchView: SearchView, onQuery: (String) -> Unit) {
        // These child ids come from the AppCompat SearchView layout and are looked up directly to
        // restyle the close button and the text field.
        val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButton.setImageResource(R.drawable.ic_action_close)

        val searchText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        val textColor = ContextCompat.getColor(this, R.color.colorBlack)
        searchText.setTextColor(textColor)
        searchText.setHintTextColor(textColor)
        setFont(searchText, R.font.lato_semi_bold)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each text change, including a cleared field giving "", is passed to onQuery
                // straight away.
                onQuery(newText)
                return true
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = Configuration(newBase?.resources?.configuration)
        // The font scale is pinned to 1.0, so the system font size setting does not enlarge text
        // in these activities.
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    companion object {
        init {
            // This runs once, when the class is first loaded, before any subclass instance is
            // created, so vector drawables can be loaded from resources through AppCompat.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
