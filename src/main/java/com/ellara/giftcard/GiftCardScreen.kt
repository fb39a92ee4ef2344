/*
 * Loads gift card operators for a country through the view model and shows them as a search bar, a
 * row of category tabs and a swipeable pager of operator lists. GiftCardScreen observes
 * giftResponse as state. One effect sets viewModel.giftCardCountry from deep link values on the
 * first visit, and a second effect starts the fetch, keyed on the loadOperators flag. Tabs are
 * built from "All", "Popular" and the response's categories, keeping only those that have
 * operators. HomeTabBar and TabsContent share one PagerState, so tapping a tab and swiping stay in
 * step. When loading ends with no operators, GiftRefreshScreen shows a message and a button that
 * sets the flag back to true to fetch again.
 */
package com.ellara.giftcard

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ellara.R
import com.ellara.analyitics.airship.AirshipNewEventTracker
import com.ellara.chat.apiCallDialog
import com.ellara.chat.noRippleClickable
import com.ellara.commons.FlagResources
import com.ellara.commons.Utils
import com.ellara.compose.MyBoldText
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.compose.YellowButton
import com.ellara.mobiletopup.pojo.Categories
import com.ellara.mobiletopup.pojo.Countries
import com.ellara.mobiletopup.pojo.OperatorsPojo
import kotlinx.coroutines.launch

@Composable
fun GiftCardScreen(
    viewModel: GiftCardViewModel,
    onBackBtnPressed: () -> Unit,
    onCountrySearchClick: (List<Countries>?, countryCode: String?) -> Unit,
    onGiftSearchClick: (List<OperatorsPojo>?) -> Unit,
    onGiftCardClick: (OperatorsPojo) -> Unit,
    deepLinkKey: String?,
    deepLinkValue: String?,
) {

    val context = LocalContext.current
    // Requires the composition's context to be an Activity itself; the unchecked cast throws
    // ClassCastException for a wrapped context.
    val activity = context as Activity
    // The dialog is only used through safe calls, so a null result just skips showing and
    // dismissing it.
    val apiCallDailog = apiCallDialog(activity)
    // Starts as true so the fetch effect runs on first composition; either callback sets it to
    // false, and only then can the empty or error screen appear.
    val loadOperators = remember { mutableStateOf(true) }
    // Holds the message for the refresh screen; empty means no error has been reported yet.
    val showErrorScreen = remember { mutableStateOf("") }
    val giftResponse = viewModel.giftResponse.collectAsState()
    // Runs once each time the screen enters composition. The fetch effect below reads
    // giftCardCountry, so the deep link country has to be applied here first, and only while
    // isFirstTime is true.
    LaunchedEffect(key1 = false, block = {
        if (viewModel.isFirstTime) {
            // The country is applied only when extraction returns a non-empty value, so a
            // malformed deep link value keeps whatever country the view model already had.
            if (deepLinkKey == "gc-country-category") {
                // extract the country code from the deep link value
                Utils.extractSegmentBetweenFirstAndSecondHyphen(deepLinkValue ?: "").let {
                    if (it.isNullOrEmpty().not()){
                        viewModel.giftCardCountry = it?: ""
                    }
                }
            } else if (deepLinkKey == "gc-country") {
                // A null result is skipped by the safe let and an empty one by the check, so in
                // both cases the current country stays.
                Utils.extractCountryCodeUsingSplit(deepLinkValue ?: "")?.let {
                    if (it.isNullOrEmpty().not()) {
                        viewModel.giftCardCountry = it
                    }
                }

            }

        } else
            viewModel.isFirstTime = false
    })
    // Keyed on loadOperators, so the refresh button's reset to true restarts this effect. A fetch
    // starts only while no response with operators is held and loading is requested, so coming
    // back with a cached response skips the network. Both callbacks dismiss the dialog and set
    // loadOperators to false, and an error also stores its message (null becomes empty).
    LaunchedEffect(key1 = loadOperators.value) {
        if (giftResponse.value?.operators.isNullOrEmpty() && loadOperators.value) {
            apiCallDailog?.show()
            viewModel.getOperatorsByCountry(activity,
                countryCode = viewModel.giftCardCountry,
                callBack = {
                    apiCallDailog?.dismiss()
                    loadOperators.value = false
                }, errorCallBack = {
                    apiCallDailog?.dismiss()
                    loadOperators.value = false
                    showErrorScreen.value = it ?: ""
                })
        }
    }
    // Wraps the content with the localized title and forwards back presses to the caller.
    CommonScreenLayout(
        title = stringResource(R.string.gift_cards),
        isLightMode = viewModel.isLightMode(),
        onBackBtnPressed =
        onBackBtnPressed
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The search bar and tabs are drawn only when operators exist. If operators exist but
            // there are no countries or categories, that part is simply left out rather than
            // showing the error screen.
            if (giftResponse.value?.operators.isNullOrEmpty().not()) {

                if (giftResponse.value?.countries.isNullOrEmpty().not()) {
                    SearchGiftCardBar(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        onCountryClick = {
                            onCountrySearchClick(
                                giftResponse.value?.countries,
                                viewModel.giftCardCountry
                            )
                        },
                        onSearchClick = {
                            onGiftSearchClick(giftResponse.value?.operators)
                        },
                        countryCode = viewModel.giftCardCountry,
                        isLightMode = viewModel.isLightMode()
                    )
                }

                if (giftResponse.value?.categories.isNullOrEmpty().not()) {
                    // Localized strings serve as both shortCode and name for the two synthetic
                    // tabs. The filter and page logic identify these tabs by comparing shortCode
                    // to these strings, so a response category with the same shortCode takes the
                    // same branch.
                    val allTitle = stringResource(R.string.all)
                    val popularTitle = stringResource(R.string.popular)
                    // Order is All, Popular, then the response categories in response order.
                    // Example: categories [Food, Travel] with operators only in Food, one of them
                    // popular, gives tabs [All, Popular, Food]; Travel is dropped, and Popular
                    // would be dropped too if no operator had isPopular true.
                    val tabs = listOfNotNull(
                        Categories(
                            shortCode = allTitle,
                            name = allTitle
                        ),
                        Categories(
                            shortCode = popularTitle,
                            name = popularTitle
                        ),
                        *(giftResponse.value?.categories?.toTypedArray() ?: emptyArray())
                    ).filter {
                        when (it.shortCode) {
                            allTitle -> true  // Always include "all" tab
                            popularTitle -> giftResponse.value?.operators.orEmpty()
                                .any { operator ->
                                    operator.isPopular == true
                                } // Include "popular" tab if any popular operator exists
                            else -> {
                                giftResponse.value?.operators.orEmpty().any { operator ->
                                    operator.category?.shortCode == it.shortCode
                                }
                            }
                        }
                    }

                    // pageCount reads tabs.size through a lambda, so the pager follows the
                    // filtered tab list. Page 0 is always the All tab.
                    val pagerState = rememberPagerState(initialPage = 0,
                        pageCount = {
                            tabs.size
                        }
                    )
                    val filteredOperators = when {
                        pagerState.currentPage >= 0 && pagerState.currentPage < tabs.size -> {
                            if (pagerState.currentPage > 0 && tabs[pagerState.currentPage].shortCode == popularTitle) giftResponse.value?.operators.orEmpty()
                                .filter {
                                    it.isPopular == true
                                } else giftResponse.value?.operators.orEmpty()
                                .filter { it.category?.shortCode == tabs[pagerState.currentPage].shortCode }
                        }

                        else -> emptyList() // Return an empty list if index is out of bounds
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both composables receive the same pagerState: a tab tap scrolls the
                        // pager, and a swipe changes currentPage, which moves the tab highlight.
                        HomeTabBar(
                            pagerState = pagerState,
                            isLightMode = viewModel.isLightMode(),
                            tabs = tabs
                        )
                        TabsContent(
                            pagerState = pagerState,
                            categories = tabs,
                            operators = giftResponse.value?.operators,
                            isLightMode = viewModel.isLightMode(),
                            filteredOperators = filteredOperators,
                            onGiftCardClick = onGiftCardClick
                        )
                        // The deep link category scroll is launched only on the first visit and
                        // restarts if the value, tabs or pager state change. For any other deep
                        // link key, the first composition that shows tabs clears isFirstTime, so
                        // the deep link handling does not run again on later visits.
                        if ((deepLinkKey == "gc-category" || deepLinkKey == "gc-country-category") && viewModel.isFirstTime) {
                            LaunchedEffect(key1 = deepLinkValue, key2 = tabs, key3 = pagerState, block = {
                                scrollToDeepLinkTab(
                                    deepLinkValue,
                                    tabs,
                                    pagerState,
                                    viewModel
                                )
                            })
                        } else
                            viewModel.isFirstTime = false
                    }
                }

            } else {
                // Nothing is drawn here while loadOperators is true, so during a fetch only the
                // dialog is visible.
                if (loadOperators.value.not()) {
                    // An error message from the fetch is kept. A successful fetch with no
                    // operators leaves the message empty, so the fallback text is used and the
                    // check below always passes.
                    showErrorScreen.value = showErrorScreen.value.ifEmpty { "No Product Found" }
                    if (showErrorScreen.value.isNotEmpty()) {
                        GiftRefreshScreen(
                            message = showErrorScreen.value,
                            isLightMode = viewModel.isLightMode()
                        ) {
                            // Setting the flag back to true restarts the keyed fetch effect.
                            // Operators are still empty at that point, so a new request is made.
                            // The old message is not cleared, so it appears again if the retry
                            // also ends with no operators.
                            loadOperators.value = true
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one HomeTab per tab in a horizontally scrollable row and turns taps into pager scrolls.
 */
@Composable
fun HomeTabBar(
    pagerState: PagerState,
    tabs: List<Categories>,
    modifier: Modifier = Modifier,
    isLightMode: Boolean
) {
    // Read from the pager state so the highlighted tab follows swipes as well as taps.
    val currentPage = pagerState.currentPage
    val scope = rememberCoroutineScope()
    // Column wrapper for tab items
    Column(
        modifier = modifier.padding(start = 0.dp, top = 35.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator and divider are empty, so HomeTab's own colors and border are the only
        // sign of which tab is selected.
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            containerColor = colorResource(if (isLightMode) R.color.white else R.color.black),
            edgePadding = 8.dp,
            indicator = {},
            divider = {}
        ) {
            tabs.forEachIndexed { index, item ->
                HomeTab(
                    text = item.name ?: "",
                    onTabSelected = {
                        scope.launch {
                            // Runs in a coroutine from rememberCoroutineScope, which is tied to
                            // this composable's lifetime.
                            scrollHomeTabBarToPage(pagerState, index)
                        }
                    },
                    selected = currentPage == index,
                    isLightMode = isLightMode
                )
            }
        }

    }
}

/**
 * Shows the empty or error state: an icon, a fixed "Sorry" heading, the given message and a
 * Refresh button that calls onRefreshClick.
 */
@Composable
fun GiftRefreshScreen(
    modifier: Modifier = Modifier,
    message: String = "",
    isLightMode: Boolean,
    onRefreshClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.ic_refresh),
            modifier = Modifier.size(80.dp),
            contentDescription = ""
        )
        MyBoldText(
            modifier = Modifier.padding(top = 4.dp),
            text = "Sorry",
            fontSize = 18.sp,
            color = colorResource(
                if (isLightMode) R.color.black else R.color.white
            )
        )

        MyMediumText(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 4.dp,
                end = 24.dp
            ),
            text = message,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            color = colorResource(
                if (isLightMode.not()) R.color.white else R.color.black
            )
        )
        YellowButton(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                )
                .width(180.dp),
            text = stringResource(R.string.refresh),
            fontSize = 16.sp,
            onClick = onRefreshClick
        )
    }
}

/**
 * A pill-shaped outlined button whose fill, border and text colors depend on both selection and
 * light mode.
 */
@Composable
fun HomeTab(
    text: String,
    onTabSelected: () -> Unit,
    selected: Boolean = true,
    isLightMode: Boolean
) {

    // Selected tabs get BgColor3 in light mode or BgColor4 in dark mode. Unselected tabs get white
    // in light mode or blueBg in dark mode.
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = colorResource(if (selected) if (isLightMode) R.color.BgColor3 else R.color.BgColor4 else if (isLightMode) R.color.white else R.color.blueBg)
    )
    OutlinedButton(
        onClick = onTabSelected,
        modifier = Modifier
            .height(40.dp)
            .padding(start = 8.dp, bottom = 2.dp),
        colors = colors,
        border = BorderStroke(
            if (selected) 2.dp else 1.dp,
            colorResource(if (selected) R.color.dark_blue_color else R.color.textColor13)
        )
    ) {
        MyRegularText(
            text = text,
            color = colorResource(
                if (selected) if (isLightMode) R.color.dark_blue_color else R.color.white else if (isLightMode) R.color.new_text_color else R.color.white
            )
        )
    }
}

/**
 * Page 0 shows every category with its operators. Every other page shows a grid for one tab,
 * filtered by the same rule used to build the tab list.
 */
@Composable
fun TabsContent(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    categories: List<Categories>,
    operators: List<OperatorsPojo>?,
    isLightMode: Boolean,
    filteredOperators: List<OperatorsPojo>?,
    onGiftCardClick: (OperatorsPojo) -> Unit
) {

    val scope = rememberCoroutineScope()
    // Handle HorizontalPager for swiping between tabs
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.Top
    ) { page ->
        if (page == 0)
            // onTabChange lets an item on the All page jump the pager to another tab through
            // scrollTabsContentToPage.
            DisplayFirstTabContent(
                operators = operators,
                isLightMode = isLightMode,
                categories = categories,
                onTabChange = {
                    scope.launch {
                        scrollTabsContentToPage(pagerState, it)
                    }
                },
                onGiftCardClick = onGiftCardClick
            )
        else {
            // Show content based on the selected tab
            if (operators.isNullOrEmpty()
                    .not() && operators?.isEmpty() == false
            )
                // categories is the same list that sets pageCount, so indexing it by page stays
                // within range.
                DisplayTabContent(
                    category = categories[page].shortCode ?: "",
                    modifier = Modifier.padding(top = 16.dp),
                    isLightMode = isLightMode,
                    operators = if (categories[page].shortCode == stringResource(R.string.popular))
                        operators.orEmpty().filter { it.isPopular == true }
                    else operators.orEmpty().filter { it.category?.shortCode == categories[page].shortCode },
                    onGiftCardClick = onGiftCardClick
                )
        }
    }
}


/**
 * Shows a vertical list with one FirstTabCategoryItem per tab, each given the full operator and
 * category lists.
 */
@Composable
fun DisplayFirstTabContent(
    modifier: Modifier = Modifier,
    operators: List<OperatorsPojo>?,
    categories: List<Categories>,
    onTabChange: (Int) -> Unit = {},
    onGiftCardClick: (OperatorsPojo) -> Unit,
    isLightMode: Boolean
) {
    // Keyed on a constant, so the analytics event fires each time this page enters composition,
    // for example when swiped back into view after the pager drops it.
    LaunchedEffect(key1 = true) {
        AirshipNewEventTracker.trackAllEvents("view_gc_allcat_app")
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // The All and Popular tabs are included, because the whole tab list is passed in as
        // categories.
        categories.forEach { pojo ->
            item(
                key = pojo
            ) {
                FirstTabCategoryItem(
                    category = pojo,
                    operators = operators,
                    isLightMode = isLightMode,
                    categories = categories,
                    onTabChange = onTabChange,
                    onGiftCardClick = onGiftCardClick
                )
            }
        }
    }
}


/**
 * Shows one category's operators in a two-column grid.
 */
@Composable
fun DisplayTabContent(
    category: String,
    modifier: Modifier = Modifier,
    operators: List<OperatorsPojo>,
    onGiftCardClick: (OperatorsPojo) -> Unit,
    isLightMode: Boolean
) {
    LaunchedEffect(key1 = true) {
        // The event name includes the category shortCode; for example, "Food" gives
        // "view_gc_Food_app". It fires again whenever the page re-enters composition.
        AirshipNewEventTracker.trackAllEvents(String.format("view_gc_%s_app", category))
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        items(
            items = operators,
        ) { operator ->
            GiftItem(operator = operator, isLightMode = isLightMode, onGiftCardClick = onGiftCardClick)
        }
    }
}


/**
 * The whole tile, image and name, is one click target with no ripple, and it passes its operator
 * back to the caller.
 */
@Composable
fun GiftItem(
    modifier: Modifier = Modifier,
    operator: OperatorsPojo,
    onGiftCardClick: (OperatorsPojo) -> Unit,
    isLightMode: Boolean
) {
    Column(
        modifier = modifier.noRippleClickable {
            onGiftCardClick(operator)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing logo URL becomes an empty string, which is handed to Coil as the image data.
        RoundedImageFromUrl(
            imageUrl = operator.logoUrl ?: "",
            modifier = Modifier.height(110.dp),
            isLightMode = isLightMode
        )
        MyMediumText(
            modifier = Modifier.padding(top = 8.dp),
            text = operator.name ?: "",
            fontSize = 13.sp,
            color = colorResource(if (isLightMode) R.color.black else R.color.textColor13)

        )
    }
}

/**
 * Loads an image from a URL with Coil, with a crossfade, inside a rounded 8dp frame.
 */
@Composable
fun RoundedImageFromUrl(
    imageUrl: String,
    modifier: Modifier = Modifier,
    isLightMode: Boolean
) {
    val context = LocalContext.current
    // The request is rebuilt on every recomposition; the URL is the only varying input.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .build()
    AsyncImage(
        model = imageRequest,
        contentDescription = "Image from URL",
        modifier = modifier
            .clip(RoundedCornerShape(8.dp)) // Apply rounded corners
            .border(
                border = BorderStroke(
                    1.dp, colorResource(
                        if (isLightMode) R.color.BgColor1 else R.color.btnBackColor2
                    )
                ), shape = RoundedCornerShape(8.dp)
            ),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows a rounded search bar: a flag that opens country selection, a divider and a label that
 * opens operator search.
 */
@Composable
fun SearchGiftCardBar(
    modifier: Modifier = Modifier,
    onCountryClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    countryCode: String = "",
    isLightMode: Boolean = false
) {
    // The background is brightGrey in light mode and blueBg in dark mode.
    val bgColor = colorResource(if (isLightMode) R.color.brightGrey else R.color.blueBg)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(color = bgColor, RoundedCornerShape(28.dp))
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Country Flag
        val flagResource = FlagResources.getResourceId(countryCode)
        // A resource id of 0 is treated as having no flag for the code, so a transparent
        // placeholder keeps the layout the same width.
        Image(
            painter = painterResource(if (flagResource == 0) R.drawable.transparent_bg else flagResource),
            contentDescription = "Pakistan Flag",
            modifier = Modifier
                .noRippleClickable { onCountryClick() }
                .padding(start = 4.dp)
                .width(28.dp)
                .height(22.dp)
        )

        VerticalDivider(
            Modifier
                .padding(horizontal = 16.dp)
                .height(24.dp)
                .width(1.dp),
            thickness = 1.dp,
            color = colorResource(R.color.shimmerColor)
        )

        // Only the flag and this label respond to taps; the rest of the row does nothing when
        // tapped.
        MyRegularText(
            modifier = Modifier.noRippleClickable { onSearchClick() },
            text = "Search Gift Card",
            fontSize = 14.sp,
            color = colorResource(
                if (isLightMode) R.color.black else R.color.white
            )
        )
    }
}
