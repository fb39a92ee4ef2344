/*
 * Draws one category section in a lazy list: a header with the category name and a "view all"
 * link, then a row of up to two gift cards. Cards are picked from operators by the popular flag
 * when the category's short code equals the localized popular string, otherwise by matching
 * category short code. Tapping "view all" reports the position of the same-named category in
 * categories. FirstTabCategoryItem builds the content object and invokes it with its own scope.
 */
package com.ellara.giftcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.mobiletopup.pojo.Categories
import com.ellara.mobiletopup.pojo.OperatorsPojo

class FirstTabItemContent(
    private val category: Categories,
    private val operators: List<OperatorsPojo>?,
    private val isLightMode: Boolean,
    private val categories: List<Categories>,
    private val viewAllClick: (Int) -> Unit,
    private val onGiftCardClick: (OperatorsPojo) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The popular check compares shortCode with a string resource, so it follows the current
        // locale; a null operators list or no match gives an empty list.
        val sortedList =
            if (category.shortCode == stringResource(id = R.string.popular)) {
                // take(2) keeps the first two matches in list order, so five popular operators
                // yield only the first two.
                operators?.filter { it.isPopular == true }?.take(2) ?: emptyList()
            } else {
                // An operator with no category matches only when this category's short code is
                // also null, since both sides are then null.
                operators?.filter { it.category?.shortCode == category.shortCode }?.take(2) ?: emptyList()
            }

        // With no matching operator the whole section, header included, is skipped.
        if (sortedList.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    MySemiBoldText(
                        text = category.name ?: "",
                        fontSize = 16.sp,
                        color = colorResource(id = if (isLightMode) R.color.black else R.color.white)
                    )
                    MyMediumText(
                        text = stringResource(id = R.string.view_all),
                        fontSize = 13.sp,
                        color = colorResource(id = R.color.dark_blue_color),
                        modifier = Modifier.noRippleClickable(onClick = {
                            viewAllClick(
                                viewAllClickIndex(
                                    categories,
                                    category
                                )
                            )
                        }),
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                ) {

                    // With one card, a half-weight spacer takes the second slot, so the lone card
                    // keeps the same width it would have beside another card (two halves with the
                    // 12dp gap between them).
                    if (sortedList.size == 1) {
                        val giftCard = sortedList.first()

                        GiftItem(
                            modifier = Modifier.weight(0.5f),
                            operator = giftCard,
                            onGiftCardClick = onGiftCardClick,
                            isLightMode = isLightMode
                        )

                        Spacer(modifier = Modifier.weight(0.5f))
                    } else {
                        // Two cards each get weight 1f, so they share the row equally.
                        for (giftCard in sortedList) {

                            GiftItem(
                                modifier = Modifier.weight(1f),
                                operator = giftCard,
                                onGiftCardClick = onGiftCardClick,
                                isLightMode = isLightMode
                            )
                        }
                    }
                }
            }
        }
    }

    // Index of the first category whose name matches ignoring case, or -1 if none.
    private fun viewAllClickIndex(
        categories: List<Categories>,
        category: Categories
    ): Int {
        // A null name on this category always gives -1, because the safe call yields null and null
        // == true is false.
        return categories.indexOfFirst { category.name?.equals(it.name, true) == true }
    }
}

/**
 * Passes onTabChange as the view-all callback, so the matched category index reaches onTabChange,
 * then invokes the content with this item scope.
 */
@Composable
fun LazyItemScope.FirstTabCategoryItem(
    category: Categories,
    operators: List<OperatorsPojo>?,
    isLightMode: Boolean,
    categories: List<Categories>,
    onTabChange: (Int) -> Unit,
    onGiftCardClick: (OperatorsPojo) -> Unit
) = FirstTabItemContent(category, operators, isLightMode, categories, onTabChange, onGiftCardClick)(this)
