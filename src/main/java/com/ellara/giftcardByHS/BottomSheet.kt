/*
 * Shows a full-height modal sheet asking for a recipient's email, with a text field, an info note
 * and a Continue button. The email text and its validation message both come from the caller, and
 * every edit goes back out through onValueChange, so the field changes only when the caller passes
 * in new text. EmailBottomSheet owns the sheet state and colours, and BottomSheetContent draws the
 * body. Both the close icon and the sheet's own dismiss request call the same onDismiss.
 */
package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyRegularText
import com.ellara.compose.MySemiBoldText
import com.ellara.compose.YellowButton
import com.ellara.giftcard.EmailTextField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailBottomSheet(
    text: String, emailValidationText: String,
    onValueChange: (String) -> Unit, onDismiss: () -> Unit,
    onContinueBtnClicked: () -> Unit, isLightMode: Boolean
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded height and skip
    // the half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Light mode uses white and dark mode uses setting_bg_color, so the text and icon tints below
    // are chosen to contrast with these two backgrounds.
    val bgColor = colorResource(id = if (isLightMode) R.color.white else R.color.setting_bg_color)
    // onDismissRequest runs when the user swipes the sheet down or taps outside it. The sheet
    // stays on screen until the caller stops composing EmailBottomSheet, which is expected to
    // happen in onDismiss. dragHandle = null removes the top grab bar.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = bgColor,
        content = {
            BottomSheetContent(
                modifier = Modifier,
                text = text,
                emailValidationText = emailValidationText,
                onContinueBtnClicked = onContinueBtnClicked,
                onValueChange = onValueChange,
                onDismiss = onDismiss,
                isLightMode = isLightMode
            )
        },
        dragHandle = null,
    )
}

/**
 * Keeps no state of its own: it draws the values it receives and passes user actions to the
 * lambdas.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier,
    text: String, onContinueBtnClicked: () -> Unit,
    onValueChange: (String) -> Unit, onDismiss: () -> Unit,
    emailValidationText: String, isLightMode: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        // Because padding comes after size, the 25dp top inset falls inside the 40dp box rather
        // than around it. Tapping the icon calls onDismiss, the same path as the sheet's dismiss
        // request.
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.End)
                .padding(top = 25.dp)
                .noRippleClickable {
                    onDismiss()
                },
            tint = colorResource(if (isLightMode) R.color.black else R.color.white)
        )
        // isLightMode.not() gives white text in dark mode and black text in light mode, matching
        // the icon tint above.
        MySemiBoldText(
            text = "Enter recipient's email",
            fontSize = 18.sp, color = colorResource(
                id = if (isLightMode.not()) R.color.white else R.color.black
            ),
            modifier = Modifier.padding(top = 10.dp),
        )
        // ImeAction.Done shows a done key on the keyboard. validationText is passed through as
        // given, so any message shown comes from the caller.
        EmailTextField(
            value = text,
            validationText = emailValidationText,
            imeAction = ImeAction.Done,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            onValueChange = onValueChange,
            isLightMode = isLightMode
        )

        Row(
            modifier = Modifier.padding(top = 20.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .padding(end = 10.dp),
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = if (isLightMode) R.color.new_text_color else R.color.white)
                )
            )
            MyRegularText(
                modifier = Modifier,
                text = stringResource(id = R.string.a_confirmation_email_will_be_sent_to_the_recipient_s_inbox_incorrect_addresses_may_result_in_failed_delivery),
                fontSize = 14.sp, color = colorResource(
                    id = if (isLightMode) R.color.new_text_color else R.color.white
                ),
            )
        }
        // The click goes straight to onContinueBtnClicked, with no check of text or
        // emailValidationText here, so the caller decides whether the address is accepted.
        YellowButton(
            text = stringResource(id = R.string.Continue),
            height = 50.dp,
            onClick = onContinueBtnClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        )
    }
}
