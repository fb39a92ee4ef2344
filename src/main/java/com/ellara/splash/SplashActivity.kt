/*
 * Shows the splash layout for two seconds, then either opens a stored AppsFlyer link or sends the
 * user to the screen that SplashViewModel picks. onCreate builds the prefs on the IO dispatcher
 * and registers the referral-link lookup there. Only after that job ends does it observe
 * animationCompleted, which a delayed coroutine sets to true. openApp reports the granted
 * permissions to the view model. When nextScreen emits, it first passes any Facebook or Firebase
 * link slug to AirshipDeepLinkHandler, then opens the screen on a cleared task depending on the
 * notification and deep-link flags. onDestroy clears the stored AppsFlyer link.
 */
package com.ellara.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.facebook.bolts.AppLinks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.ellara.App
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.analyitics.airship.deeeplink.AirshipDeepLinkHandler
import com.ellara.commons.BaseActivity
import com.ellara.commons.clearTaskAndOpenActivity
import com.ellara.data.prefs.PrefStore
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.databinding.ActivitySplashBinding
import com.ellara.utils.Log
import com.urbanairship.automation.InAppAutomation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(){
    /**
     * The content view is set lazily on first access, which happens at binding.group in onCreate,
     * so no binding property may be read before that point.
     */
    val binding: ActivitySplashBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_splash) }
    lateinit var viewModel: SplashViewModel
    lateinit var prefStore: PrefStore
    private lateinit var airshipDeepLinkHandler: AirshipDeepLinkHandler
    lateinit var ellaRaPrefs : EllaraPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(SplashViewModel::class.java)
        App.screenName= "SplashActivity"

        airshipDeepLinkHandler = AirshipDeepLinkHandler(App.app)
        // Pauses Airship in-app message display while the splash is up.
        InAppAutomation.shared().setPaused(true)

        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        // Prefs are built off the main thread, and the observer below is only attached once this
        // block has finished, so ellaRaPrefs is assigned before the observer reads it.
        lifecycleScope.launch(Dispatchers.IO) {
            prefStore = SharedPrefStore(this@SplashActivity)
            ellaRaPrefs = EllaraPrefsImpl(prefStore)
            // This only registers an asynchronous listener, so the IO job can finish before the
            // referral code is stored.
            checkForReferToFriendLink()
        }.invokeOnCompletion {
            // invokeOnCompletion can run on the IO thread that finished the job, and
            // LiveData.observe must be called on the main thread, hence the relaunch on Main.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.animationCompleted.observe(this@SplashActivity) {
                    if (it) {
                        // When a link is stored, openApp is not called, so nextScreen is never
                        // observed and the view model's flow does not start.
                        if (ellaRaPrefs.getAppsFlyerLink().isNotEmpty()) {
                            // a stored AppsFlyer link is opened instead of the normal flow
                            airshipDeepLinkHandler.handleDeepLink(ellaRaPrefs.getAppsFlyerLink(), true)
                            // Clearing the link makes it single use, so a later true from
                            // animationCompleted falls through to openApp.
                            ellaRaPrefs.setAppsFlyerLink("")

                        } else {
                            openApp()
                        }
                    }
                }
            }
        }

        binding.group.visibility = View.VISIBLE
        // The observer may attach after this value is posted. LiveData still delivers the latest
        // value to a new observer, so the order of the two coroutines does not matter. The delay
        // is cancelled with the lifecycle if the activity is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            viewModel.animationCompleted.postValue(true)
        }
        AirshipNewEventTracker.trackAllEvents("open_app", false,false,true)

    }

    private fun openApp() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33 (TIRAMISU), so on older
        // versions it counts as granted.
        var permissionNotificationGranted = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissionNotificationGranted = ContextCompat.checkSelfPermission(this,Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            }

        // The arguments are, in order: contacts granted, microphone granted, notifications
        // granted.
        viewModel.newFlowToOpen(
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED,
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED,
            permissionNotificationGranted
        )
        // Each emission runs both link checks again before routing.
        viewModel.nextScreen.observe(this) { nextScreen ->
            lifecycleScope.launch(Dispatchers.Main) {
                this@SplashActivity.apply {
                    checkFacebookDeepLinks()
                    checkFireBaseDeepLinks()

                // Routing works like this. With no notification and the deep-link flag set, the
                // flag is cleared and no screen is opened here. With no notification and no flag,
                // nextScreen opens. With a notification, the notification flag is cleared and
                // nextScreen opens in both branches, with the deep-link flag also cleared if it
                // was set.
                if (!viewModel.isNotification()){

                    if (viewModel.isDeeplink()){
                        viewModel.setDeepLink(false)

                    } else{
                        clearTaskAndOpenActivity(this,nextScreen.screen)
                    }

                }else{
                            viewModel.setNotificationLink(false)

                            if (viewModel.isDeeplink()){
                                viewModel.setDeepLink(false)

                                clearTaskAndOpenActivity(this, nextScreen.screen)

                            }else{
                                clearTaskAndOpenActivity(this, nextScreen.screen)
                            }
                        }

        }}
        }
        // This runs once per openApp call, right after the observer is registered, not when a
        // screen is opened.
        viewModel.trackAnalyticsEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // ellaRaPrefs is assigned inside the IO coroutine. If the activity is destroyed before
        // that, reading it would throw UninitializedPropertyAccessException.
        if (::ellaRaPrefs.isInitialized)
        ellaRaPrefs.setAppsFlyerLink("")
    }

    private fun checkFacebookDeepLinks() {
        if (!viewModel.isLoggedIn()) return    // don't continue if not logged in
        intent?.apply {
            // Returns the app link data bundle carried by the launch intent, or null when there is
            // none.
            AppLinks.getAppLinkData(this)?.apply {
                if (this.isEmpty.not()) {
                    // A missing target_url becomes the text "null", which has no scheme to split
                    // on.
                    val uri = Uri.parse(getString("target_url").toString())
                    val slugs = uri?.toString()?.split("sampleapp://")
                       try {
                           val slug = if (!slugs.isNullOrEmpty()) slugs[1] else ""
                           airshipDeepLinkHandler.handleDeepLink(slug, true)
                       }
                        catch (e : IndexOutOfBoundsException){
                            e.printStackTrace()
                            if (!slugs.isNullOrEmpty()) {
                                Log.e("Invalid slug", slugs.toString())

                            }
                            else {
                                Log.e("Invalid slug:FacebookDeepLink ", "No slug found")
                            }
                        }

                }
            }
        }
    }

    private fun checkFireBaseDeepLinks() {
        if (!viewModel.isLoggedIn()) return    // don't continue if not logged in
      // The three hosts are tested in order, and only the first one contained anywhere in the URL
      // string is handled.
      if (intent.data != null) {
          val intentAction = intent.action
          val intentData = intent.data as Uri
          // Firebase dynamic link host
          if (Intent.ACTION_VIEW == intentAction && intentData.toString().contains("links.example")) {
              val s= intentData.toString()
              val slugnew = if (s.lowercase().contains("http:"))
                  (intentData.toString().split("http://links.example/") ) //http
              else
                  (intentData.toString().split("https://links.example/")) //https

                  val slug=if (slugnew.isNotEmpty() && slugnew.size>1) {
                      slugnew[1]
                  }else
                      ""

                  airshipDeepLinkHandler.handleDeepLink(slug, true)

          }else{
              if (Intent.ACTION_VIEW == intentAction && intentData.toString().contains("app.example") ){
                  // Only the https prefix is split off, so an http URL for this host yields an
                  // empty slug.
                  val slugnew = (intentData.toString().split("https://app.example/") )
                try {
                    val slug = if (slugnew.isNotEmpty() && slugnew.size > 1) {
                        slugnew[1]
                    } else{
                        ""
                    }
                    airshipDeepLinkHandler.handleDeepLink(slug, true)
                }
                catch (e : IndexOutOfBoundsException){
                    e.printStackTrace()
                    if (slugnew.isNotEmpty()) {
                        Log.e("Invalid slug", slugnew.toString())
                    }
                    else {
                        Log.e("Invalid slug:FirebaseDeeplink ", "No slug found")
                    }
                }
              }else{
                  // Uses the same split-and-take-second-part rule as the other hosts, again https
                  // only.
                  if (Intent.ACTION_VIEW == intentAction && intentData.toString().contains("onelink.example") ){
                      val slugnew=(intentData.toString().split("https://onelink.example/") )
                      try {
                          val slug =if (slugnew.isNotEmpty() && slugnew.size>1) {
                              slugnew[1]
                          } else{
                              ""
                          }
                          airshipDeepLinkHandler.handleDeepLink(slug, true)
                      }
                      catch (e : IndexOutOfBoundsException){
                          e.printStackTrace()
                          if (slugnew.isNotEmpty()) {
                              Log.e("Invalid slug", slugnew.toString())
                          }
                          else {
                              Log.e("Invalid slug:FirebaseDeeplink ", "No slug found")
                          }
                      }
                  }
              }
          }
      }
    }

    private fun checkForReferToFriendLink(){
        // Resolves a Firebase dynamic link from the launch intent. The listener is tied to this
        // activity and receives null when the intent carries no dynamic link. For example, a link
        // ending in "?ref=ABC" stores "ABC" as the referral code and marks it unverified.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this@SplashActivity) { pendingDynamicData ->
                if (pendingDynamicData != null) {
                    pendingDynamicData.link?.getQueryParameter("ref")?.let{
                        ellaRaPrefs.setReferToFriendCode(it)
                        ellaRaPrefs.setReferralVerified(false)
                    }
                }
            }
    }

}
