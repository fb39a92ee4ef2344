/*
 * Suspends while animating the pager to page index over a 1000-millisecond tween, returning once
 * the scroll finishes.
 */
package com.ellara.giftcard

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun scrollTabsContentToPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(
        page = index,
        animationSpec = tween(1000)
    )
}
