/*
 * Shows the select_product string resource as medium text at 16 sp, using the textColor resource
 * in light mode and white otherwise.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.compose.MyMediumText

@Composable
internal fun CustomSpinnerLabel(isLightMode: Boolean) {
    MyMediumText(
        text = stringResource(R.string.select_product),
        fontSize = 16.sp,
        color = colorResource(if (isLightMode) {
            R.color.textColor
        } else {
            R.color.white
        })
    )
}
