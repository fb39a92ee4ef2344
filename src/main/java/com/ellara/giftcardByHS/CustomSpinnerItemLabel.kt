/*
 * Shows one product's name as a dropdown row label, black in light mode and white otherwise; a
 * null name is shown as an empty string.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ellara.R
import com.ellara.compose.MyRegularText
import com.ellara.mobiletopup.pojo.GiftProductsResponseItem

@Composable
internal fun CustomSpinnerItemLabel(
    option: GiftProductsResponseItem,
    isLightMode: Boolean
) {
    MyRegularText(
        text = option.name ?: "",
        color = colorResource(if (isLightMode) {
            R.color.black
        } else {
            R.color.white
        }),
    )
}
