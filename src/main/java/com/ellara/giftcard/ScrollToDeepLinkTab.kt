/*
 * Scrolls the pager to the tab whose short code matches the deep link's country code, then clears
 * the view model's isFirstTime flag, as it also does when no code or no tab matches.
 */
package com.ellara.giftcard

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import com.ellara.commons.Utils
import com.ellara.mobiletopup.pojo.Categories

suspend fun scrollToDeepLinkTab(
    deepLinkValue: String?,
    filteredTabs: List<Categories>,
    pagerState: PagerState,
    viewModel: GiftCardViewModel
) {
    // A null deep link is passed on as an empty string.
    val code =
        Utils.extractCountryCodeUsingSplit(deepLinkValue.orEmpty())

    if (code.isNullOrEmpty()) {
        viewModel.isFirstTime = false
        return
    }

    // Tab whose short code matches the deep link's country code, ignoring case
    val index = filteredTabs.indexOfFirst {
        it.shortCode.equals(code, true)
    }

    if (index == -1) {
        viewModel.isFirstTime = false
        return
    }

    try {
        pagerState.animateScrollToPage(
            page = index,
            animationSpec = tween(1000)
        )
    } catch (_: Exception) {
        // If the scroll throws, the function returns before the flag is cleared, so isFirstTime
        // keeps its value.
        return
    }

    try {
        viewModel.isFirstTime = false
    } catch (_: Exception) {
    }
}
