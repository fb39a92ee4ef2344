/*
 * Backs the account screen: it exposes LiveData for the account summary, the balance, a
 * loading-and-tabs state and two paged lists of referrals and subscribed bundles. On construction
 * one coroutine first decides which tabs to show, loads both repositories and invalidates the
 * paged lists. Only after that does it start a balance refresh, which writes the new value into
 * preferences before posting it. Each paged list fetches on its own single-thread executor, and
 * both executors are shut down in onCleared.
 */
package com.ellara.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ellara.R
import com.ellara.commons.BaseViewModel
import com.ellara.commons.FragmentWrapper
import com.ellara.data.prefs.EllaraPrefs
import com.ellara.data.prefs.EllaraPrefsImpl
import com.ellara.data.repository.ReferralsRepository
import com.ellara.data.repository.SubBundlesRepository
import com.ellara.webservices.AccountService
import com.ellara.webservices.ApiWrapper
import com.ellara.webservices.responses.ReferralHistory
import com.ellara.webservices.responses.SubscribedBundles
import com.ellara.webservices.responses.login.LoginResponse
import com.ellara.webservices.responses.login.UserAccountBalance
import java.util.Currency
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    private val accountService: AccountService,
    private val referralsRepository: ReferralsRepository,
    private val bundlesRepository: SubBundlesRepository,
    private val ellaraPrefs: EllaraPrefs
) : BaseViewModel() {

    private val _accountState = MutableLiveData<AccountState>()
    private val _userBalance = MutableLiveData<UserAccountBalance>()
    private val _apiState = MutableLiveData<ApiState>()

    /**
     * Must stay above the paged-list properties below, because initializers run in order and those
     * builders read these factories and executors.
     */
    private val referralFactory = referralsRepository.getReferralsFactory()
    private val bundlesFactory = bundlesRepository.getBundlesFactory()
    private val referralsFetchExecutor = Executors.newSingleThreadExecutor()
    private val bundlesFetchExecutor = Executors.newSingleThreadExecutor()

    /**
     * Both paged lists are built once during construction, so later data changes reach observers
     * only through data-source invalidation.
     */
    private val _referrals : LiveData<PagedList<ReferralHistory>> = createReferralsPagedList()
    private val _bundles : LiveData<PagedList<SubscribedBundles>> = createBundlesLivePagedList()


    /**
     * fetchReferralsAndBundles suspends until both loads finish, so the balance refresh starts
     * only afterwards; refreshBalance launches its own coroutine, so this one does not wait for
     * the network call.
     */
    init {
        scope.launch {
            fetchReferralsAndBundles()
            refreshBalance()
        }
    }

    fun getAccountState() = _accountState
    fun getUserBalance() = _userBalance
    fun getApiState() = _apiState
    fun getReferrals() = _referrals
    fun getBundles() = _bundles


    /**
     * Returns the stored balance string, or "0.0" when the stored value is null or empty.
     */
    fun getSavedBalance(): String  {
        if(!ellaraPrefs.fetchUserBalance().isNullOrEmpty())
            return ellaraPrefs.fetchUserBalance()
        return "0.0"
    }

    /**
     * Falls back to "$" when there is no saved account, no balance object or no currency on it.
     */
    fun getCurrencyCode(): String {
        val account = ellaraPrefs.getUserAccount()
        account?.let {
            val logCurrency = it.userAccountBalance
            if (logCurrency != null) {
                logCurrency.currency?.let {
                    return it
                }
            }
        }
        return "$"
    }

    /**
     * Currency.getInstance accepts only ISO 4217 codes and throws IllegalArgumentException for
     * anything else; the returned symbol depends on the default locale.
     */
    fun getCurrencyFormat(currencyCode : String) : String  {
            val currency = Currency.getInstance(currencyCode)
           return currency.symbol
    }

    fun getSavedMSDN(): String {
        return ellaraPrefs.msisdn()
    }

    fun getSavedPIN(): String {
        return ellaraPrefs.pin()
    }



    private fun fetchMinimumBalance() {
        if(ellaraPrefs.isBalanceFallBelow()) {
            ellaraPrefs.fetchUserBalance()
        }

    }

    fun defaultUserThreshHold(balance : String) {
        ellaraPrefs.saveSettingsScreenBalance(balance)
    }

    fun isBalanceFallBelow() : Boolean {
        return ellaraPrefs.isBalanceFallBelow()
    }

    fun getSettingsScreenBalance() : String {
        return ellaraPrefs.getSettingsScreenBalance()
    }

    /**
     * Reads the account through the EllaraPrefsImpl singleton rather than the injected prefs. A
     * missing msisdn or pin becomes "", while a missing balance is posted as null.
     */
    private suspend fun postAccountState() {
        val account = EllaraPrefsImpl.getEllaRaPrefs().getUserAccount()
        _userBalance.postValue(account?.userAccountBalance)
        _accountState.postValue(AccountState(
            account?.userAccountBalance?.formattedBalance,
            account?.msisdn ?: "",
            account?.pin ?: ""
        ))
    }

    /**
     * On a failed call nothing is written or posted, so observers keep the previous balance.
     */
    private fun refreshBalance() {
        scope.launch {
            ApiWrapper {accountService.getBalance()}.call().also { res ->
                if(res.isSuccessful()) {
                    // Stores "" when the response carries no balance.
                    ellaraPrefs.updateUserBalance(res.result?.payload?.balance?.toString() ?: "")
                    //update user preferences
                    val userAccount : LoginResponse? = ellaraPrefs.getUserAccount()
                    // The cached login response is changed and saved back before postAccountState
                    // runs, so that it reads the new balance.
                    userAccount?.userAccountBalance?.balance = res.result?.payload?.balance?.toString()
                    ellaraPrefs.setUserAccount(userAccount)
                    postAccountState()
                }
            }
        }
    }

    private fun createReferralsPagedList() : LiveData<PagedList<ReferralHistory>> {
        val config = getPagedConfig()
        val livePagedListBuilder =
            LivePagedListBuilder(referralFactory, config)
        val fetchExecutor = referralsFetchExecutor
        return livePagedListBuilder.setFetchExecutor(fetchExecutor).build()
    }

    private fun createBundlesLivePagedList() : LiveData<PagedList<SubscribedBundles>> {
        val config = getPagedConfig()
        val livePagedListBuilder =
            LivePagedListBuilder(bundlesFactory, config)
        val fetchExecutor = bundlesFetchExecutor
        return livePagedListBuilder.setFetchExecutor(fetchExecutor).build()
    }

    /**
     * 50 items per page with a prefetch distance of 100 items, which is two pages ahead; without
     * placeholders the list size grows as pages arrive.
     */
    private fun getPagedConfig() : PagedList.Config {
        return PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(50)
            .setPrefetchDistance(100).build()
    }

    /**
     * The two flags stop a tab from being added twice across the calls before and after loading,
     * and the list keeps tab order as bundles then referrals.
     */
    private suspend fun fetchReferralsAndBundles() {
        var bundlesAdded = false
        var referralsAdded = false

        val list : MutableList<FragmentWrapper> = mutableListOf()

        // Adds a tab for each repository that has data and has not been added yet
        suspend fun populateWrapper() {
            if(bundlesRepository.hasData() && !bundlesAdded) {
                bundlesAdded = true
                list.add(FragmentWrapper(R.string.active_bundles, AccountBundlesFragment::class.java))
            }
            if(referralsRepository.hasData() && !referralsAdded) {
                referralsAdded = true
                list.add(FragmentWrapper(R.string.referrals, AccountReferralsFragment::class.java))
            }
        }

        fun postFragments(list: List<FragmentWrapper> ) {
            if(list.isNotEmpty()) {
                _apiState.postValue(ApiState(false, list))
            }
        }

        // When neither repository has data yet, the default ApiState is posted, meaning in
        // progress with no tabs.
        if(!referralsRepository.hasData() && !bundlesRepository.hasData()) {
            _apiState.postValue(ApiState())
        } else {
            populateWrapper()
            postFragments(list)
        }
        referralsRepository.load()
        bundlesRepository.load()
        // Ends the loading state without a tab list, so observers must keep tabs that were posted
        // earlier.
        _apiState.postValue(ApiState(false))

        // For example, if bundles had data before loading and referrals only after it, size is 1,
        // the second populateWrapper makes it 2, and both tabs are posted again.
        val size = list.size
        //We are done fetching all data
        if(!bundlesAdded || !referralsAdded) {
            //Some data was missing from pagination
            populateWrapper()
            if(size != list.size) postFragments(list)
        }
        // Invalidation makes each paged list re-query its factory after loading; the safe calls
        // skip a list whose LiveData has no value yet.
        _referrals.value?.dataSource?.invalidate()
        _bundles.value?.dataSource?.invalidate()

    }

    override fun onCleared() {
        super.onCleared()
        referralsFetchExecutor.shutdown()
        bundlesFetchExecutor.shutdown()
    }

    /**
     * A null balance means no account or balance was available.
     */
    data class AccountState(val balance : String? = null,
                            val msisdn : String? = null,
                            val pin : String? = null)

    /**
     * The defaults describe the loading state: in progress with no tabs.
     */
    data class ApiState(val inProgress: Boolean = true, val fragments: List<FragmentWrapper>? = null)
}
