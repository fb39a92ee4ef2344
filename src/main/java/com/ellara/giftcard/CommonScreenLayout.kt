/*
 * Draws a full-screen column whose background, arrow tint and title color all switch on
 * isLightMode. In light mode the background is white with black arrow and title; otherwise a blue
 * background with white arrow and title. A padded header row sits above the caller's content.
 */
package com.ellara.giftcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MySemiBoldText

/**
 * The frame of the gift-card screens: a back arrow and the title above the screen's content.
 */
@Composable
fun CommonScreenLayout(
    title: String,
    isLightMode: Boolean,
    onBackBtnPressed: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = if (isLightMode) R.color.white else R.color.blueBg))
    ) {
        // The 20dp padding applies on every side of the row, and vertical centering lines the 24dp
        // arrow up with the 18sp title.
        Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back callback is attached to the 24dp icon only, not to the whole header row.
            Icon(
                painter = painterResource(id = R.drawable.ic_backarrow),
                contentDescription = "back",
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable { onBackBtnPressed() },
                tint = colorResource(id = if (isLightMode) R.color.black else R.color.white)
            )
            // The 12dp start padding sets the gap between the arrow and the title.
            MySemiBoldText(
                modifier = Modifier.padding(start = 12.dp),
                text = title,
                fontSize = 18.sp,
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white)
            )
        }
        // Placed after the header in the same column, so the content starts below the row over the
        // same background.
        content()
    }
}
