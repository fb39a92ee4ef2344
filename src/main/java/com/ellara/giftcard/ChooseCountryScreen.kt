/*
 * Shows a searchable country picker: ChooseCountryScreen keeps the search text and the current
 * selection, filters the countries list on every recomposition, and renders a SearchCountryBar
 * above a LazyColumn of CountryListItem rows. The search bar writes each keystroke back through
 * onValueChange, which updates searchQuery and re-runs the filter. A tapped row updates the local
 * selection first, so its tick shows at once, and then reports the country's code through
 * onCountrySelected. When the screen first appears, the search field takes focus and the soft
 * keyboard opens.
 */
package com.ellara.giftcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ellara.R
import com.ellara.commons.FlagResources
import com.ellara.compose.MyMediumText
import com.ellara.compose.MyRegularText
import com.ellara.mobiletopup.pojo.Countries

@Composable
fun ChooseCountryScreen(
    countries: List<Countries>? = null,
    selectedCountry: String? = null,
    onCountrySelected: (String) -> Unit = {},
    onBackBtnPressed: () -> Unit,
    isLightMode: Boolean,
) {
    // Seeded once from selectedCountry by an unkeyed remember, so later changes to that parameter
    // do not reset it; from then on, taps drive the highlight.
    var selectedCountryState by remember { mutableStateOf(selectedCountry) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    var searchQuery by remember {
        mutableStateOf("")
    }
    // The constant key makes this run only once, on entering composition, after the focusRequester
    // modifier below has been attached; keyboardController may be null, in which case only focus
    // is requested.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    // A country passes when its name or its countryCode contains the query, ignoring case, so
    // "ind" matches the name "India" and any code containing "IND"; an empty query keeps every
    // entry, and a null countries list yields null.
    val filteredCountry = countries?.filter {
        it.name?.contains(searchQuery, ignoreCase = true) == true || it.countryCode.contains(searchQuery, ignoreCase = true) || searchQuery.isEmpty()
    }

    CommonScreenLayout(title = stringResource(R.string.choose_a_country), isLightMode, onBackBtnPressed = onBackBtnPressed) {
        Column(modifier = Modifier
            .fillMaxSize()) {
            SearchCountryBar(modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp,8.dp)
                .focusRequester(focusRequester) , value = searchQuery, onValueChange = {
                searchQuery = it
            }, isLightMode = isLightMode)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // A null filtered list is shown as an empty column rather than failing.
                val items = filteredCountry ?: mutableListOf()
                // With a null key, rows are identified by position, so the selection compares the
                // country's code field and not its place in the filtered list.
                items(count = items.size, key = null, itemContent = {index ->
                    val country = items[index]

                    CountryListItem(
                        country = country,
                        isSelected = country.code == selectedCountryState,
                        onClick = {
                            selectedCountryState = country.code
                            onCountrySelected(country.code ?: "")
                        },
                        isLightMode = isLightMode
                    )
                })
            }
        }
    }
}

/**
 * Stateless search field: it displays value and passes each edit to onValueChange, leaving
 * filtering to the caller.
 */
@Composable
fun SearchCountryBar(modifier: Modifier = Modifier, value: String, onValueChange: (String) -> Unit,isLightMode: Boolean) {
    // A 28dp corner radius is more than half the 54dp height, so both ends of the bar are fully
    // rounded; the fill colour follows isLightMode.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(54.dp)
        .background(colorResource(if(isLightMode) R.color.brightGrey else R.color.blueBg), shape = RoundedCornerShape(28.dp))
        .padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_search_icon),
            contentDescription = "Selected",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(20.dp),
            tint = colorResource(if(isLightMode) R.color.colorGray else R.color.white)
        )
        // Transparent container and indicator colours let the Row's rounded background show
        // through, and weight(1f) gives the field the width left after the icon. The list filters
        // on every keystroke, so the Search IME key only changes the key label and its handler is
        // empty.
        TextField(value = value, onValueChange = {
            onValueChange(it)
                                                 }, keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search
        ), keyboardActions = KeyboardActions(
            onSearch = {

            }
        ), colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,

            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ), modifier = Modifier.weight(1f), singleLine = true, placeholder = {
            MyRegularText(text = stringResource(R.string.search_country), fontSize = 14.sp, color = colorResource(if(isLightMode) R.color.black else R.color.white))
        }
            , textStyle = TextStyle(color = colorResource(if(isLightMode) R.color.black else R.color.white), fontSize = 14.sp))
    }

}

/**
 * One row with the flag, name, country code and, when selected, a tick; the background and text
 * colours follow isSelected and isLightMode.
 */
@Composable
fun CountryListItem(
    country: Countries,
    isSelected: Boolean,
    onClick: () -> Unit,
    isLightMode: Boolean,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .background(
                    if (isSelected) colorResource(if(isLightMode) R.color.BgColor3 else R.color.BgColor4 ) else colorResource(
                        if(isLightMode) R.color.white else R.color.black
                    )
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Flag icon
            Image(
                painter = painterResource(
                    FlagResources.getResourceId(country.code).let { if (it == 0) R.drawable.transparent_bg else it }),
                contentDescription = "${country.name} Flag",
                modifier = Modifier
                    .height(24.dp)
                    .width(30.dp).clip(RoundedCornerShape(2.dp))
                    .border(0.5.dp, colorResource(R.color.grayFade), shape = RoundedCornerShape(2.dp))

            )
            // The name takes all remaining width, which pushes the code and the tick to the right
            // edge; a null name is shown as an empty string.
            MyMediumText(modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp), text = country.name?:"", fontSize = 14.sp, color = colorResource(if(isLightMode) R.color.black else R.color.white))
            MyMediumText(modifier = Modifier
                .padding(start = 20.dp, end = 20.dp), text = country.countryCode, fontSize = 14.sp, color = colorResource(if(isLightMode) R.color.black else R.color.white))
            // Tick icon if selected
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = "Selected",
                    tint = colorResource(R.color.blueNew)
                )
            }
        }

        // Only unselected rows get a divider, so the selected row is set apart by its coloured
        // background alone.
        if (!isSelected) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                thickness = 0.5.dp, color = colorResource(R.color.dividerColor1)
            )
        }
    }
}
