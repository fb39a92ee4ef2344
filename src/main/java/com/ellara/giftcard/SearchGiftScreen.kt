/*
 * Renders a searchable list of gift-card operators. SearchGiftScreen keeps the query in Compose
 * state and, on each recomposition, filters the given operators by a case-insensitive match on
 * their name. It then hands each match to GiftListItem inside a lazy list. Focus is requested and
 * the soft keyboard shown when the screen enters composition, so the user can type at once. Row
 * taps and back presses go to the caller's callbacks.
 */
package com.ellara.giftcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.mobiletopup.pojo.OperatorsPojo

@Composable
fun SearchGiftScreen(
    operators: List<OperatorsPojo>?,
    onBackBtnPressed: () -> Unit,
    onOperatorClick: (OperatorsPojo) -> Unit,
    isLightMode: Boolean
) {

    // Held with remember, so the query starts empty again whenever the screen leaves and re-enters
    // composition.
    var searchString by remember { mutableStateOf("") }
    // The modifier on SearchTopBar attaches this requester during composition, and the effect
    // below runs after that, so requestFocus has a target.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // A constant key makes this run once per entry into composition. If no keyboard controller is
    // available, the safe call skips show.
    LaunchedEffect(key1 = true) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Nothing is listed until the user has typed a query
    val operatorsList = operators?.filter { it.name?.contains(searchString, true) ?: false }
    // An empty query yields an empty list, even though filtering with "" would match every named
    // operator. A null operators list also ends as empty. For example, "am" matches "Amazon" and
    // "Steam", while operators with a null name never match.
    val searchResults = (if (searchString.isNotEmpty()) operatorsList else null) ?: emptyList()

    CommonScreenLayout(
        title = stringResource(R.string.gift_cards),
        isLightMode = isLightMode,
        onBackBtnPressed = onBackBtnPressed
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchTopBar(
                modifier = Modifier.focusRequester(focusRequester),
                value = searchString,
                isLightMode = isLightMode,
                onValueChange = { query -> searchString = query },
                onClear = { searchString = "" },
                onBackClick = onBackBtnPressed,
                showClearIcon = searchString.isNotEmpty()
            )

            LazyColumn(modifier = Modifier
                .fillMaxSize()
            ) {
                items(searchResults) { pojo ->
                    GiftListItem(pojo = pojo, onOperatorClick = onOperatorClick, isLightMode = isLightMode)
                }
            }
        }
    }

}

@Composable
fun GiftListItem(
    pojo: OperatorsPojo = OperatorsPojo(),
    onOperatorClick: (OperatorsPojo) -> Unit = {},
    isLightMode: Boolean = true
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // The whole pojo goes back to the caller, not just its name.
                onOperatorClick(pojo)
            }
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RoundedImageFromUrl(
            pojo.logoUrl ?: "",
            Modifier
                .width(72.dp)
                .height(44.dp),
            isLightMode
        )

        // weight(1f) gives the text column the width left after the 72dp logo and padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            MyMediumText(
                text = pojo.name ?: "",
                fontSize = 14.sp,
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
            )

            // A missing category or category name shows empty text, with its colour chosen by
            // mode.
            MyRegularText(
                text = pojo.category?.name ?: "",
                fontSize = 12.sp,
                color = colorResource(id = if (isLightMode) R.color.new_text_color else R.color.textColor13),
            )
        }
    }
}
