/*
 * Provides a base screen for bundles and rates that leaves list layout, row binding and state
 * handling to subclasses. onCreate inflates the shared layout and fetches BundlesViewModel. It
 * then passes the model's state and destinationSelected LiveData to handleState and
 * destinationSelected. Paged destinations go into a DestinationAdapter, and taps on its rows go to
 * viewModel.onBundleSelected.
 */
package com.ellara.brcommons

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.commons.BaseActivity
import com.ellara.data.entities.Destination
import com.ellara.databinding.ActivityBundlesRatesBinding
import com.ellara.destinations.DestinationAdapter
import android.os.Bundle
import android.view.View

abstract class BundleRatesBaseActivity : BaseActivity() {
    lateinit var viewModel: BundlesViewModel
    lateinit var binding: ActivityBundlesRatesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first, because every later step reads binding, including lytCommon.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bundles_rates)
        // The info icon and its dialog are set up only when the screen is not in grid style.
        if (isGridStyle().not()) {
            binding.lytCommon.ivInfo.visibility = View.VISIBLE
            getActivityDialogInfo("bundles", if (isLightMode()) R.drawable.bundle_grid_icon else R.drawable.bundle_grid_dark_icon)
        }
        binding.lytCommon.tvTitle.text = this.getString(R.string.bundle)
        // viewModel is assigned before the observers and binding.model, which both read it.
        viewModel = getViewModel(BundlesViewModel::class.java)
        viewModel.state.observe(this, Observer {
            handleState(it)
        })
        viewModel.destinationSelected.observe(this, Observer {
            destinationSelected(it)
        })
        binding.activity = this
        binding.model = viewModel
        // This lets LiveData used in the layout's binding expressions update while this activity
        // is active.
        binding.lifecycleOwner = this
        // Subclasses that return true from showingRates start loading all destinations as the
        // screen is created.
        if (showingRates()) viewModel.showAllDestinations()
    }

    private fun bindDestination(pagedList: PagedList<Destination>) {
        binding.destinationRecycler.layoutManager = getLayoutManager()
        // Rows use the subclass's item layout and binder, and bundle taps go straight to the view
        // model.
        val adapter = DestinationAdapter(getItemLayoutId(), { binding, item ->
            bindRecyclerItem(binding, item)
            return@DestinationAdapter
        }, viewModel::onBundleSelected)
        binding.destinationRecycler.adapter = adapter
        adapter.submitList(pagedList)
    }


    abstract fun handleState(state: BundlesViewModel.BundleState)

    abstract fun destinationSelected(destination: Destination)

    abstract fun bindRecyclerItem(recyclerBinding: ViewDataBinding, item: Destination)

    abstract fun getLayoutManager(): RecyclerView.LayoutManager

    abstract fun getItemLayoutId(): Int

    abstract fun showingRates(): Boolean
}
