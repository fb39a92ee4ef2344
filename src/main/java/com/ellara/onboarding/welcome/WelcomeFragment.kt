/*
 * Shows one carousel page built from a WelcomeConfig. create stores the config in the arguments
 * Bundle under CONFIG, which is kept when the fragment is recreated. onCreateView reads the config
 * back and hands it to the layout binding, falling back to a default config when none is found.
 */
package com.ellara.onboarding.welcome

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellara.R
import com.ellara.commons.BaseFragment
import com.ellara.databinding.FragmentWelcomeBinding

class WelcomeFragment : BaseFragment() {

    lateinit var binding: FragmentWelcomeBinding
    lateinit var dimen: PointF
    var config: WelcomeConfig? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)
        // The typed getSerializable overload exists only from Android 13; older versions use the
        // untyped call with a cast.
        config = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            (arguments?.getSerializable(CONFIG, WelcomeConfig::class.java) ?: WelcomeConfig())
        } else {
            (arguments?.getSerializable(CONFIG) as WelcomeConfig)
        }
        // A second fallback, so the binding always receives a non-null config.
        binding.config = config ?: WelcomeConfig()
        return binding.root
    }

    companion object {
        private const val CONFIG = "welcome.config"
        fun create(config: WelcomeConfig): WelcomeFragment {
            val fragment = WelcomeFragment()
            val bundle = Bundle()
            bundle.putSerializable(CONFIG, config)
            fragment.arguments = bundle
            return fragment
        }
    }
}
