/*
 * Provides three Compose input widgets built on Material 3 and foundation text fields: an email
 * field, a general single-line field with optional icons and a length cap, and a search bar with
 * back and clear icons. Each widget is controlled, so it shows only the `value` the caller passes
 * in and reports edits through `onValueChange`, which the caller must feed back as the new
 * `value`. The email and general fields share one error pattern: a non-empty `validationText` both
 * turns on the error state and supplies the supporting text, and `strokeColor10` colors the error
 * border, label and message.
 */
package com.ellara.giftcard

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.compose.MyRegularText

/**
 * Email input whose text color follows `isLightMode`. With the default `allowSpaces = false`, each
 * edit is trimmed before it reaches the caller, so only leading and trailing whitespace is removed
 * and spaces inside the text are kept.
 */
@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    value: String,
    validationText: String = "",
    allowSpaces: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
    onValueChange: (String) -> Unit,
    enabled : Boolean =true,
isLightMode:Boolean
) {

    val interactionSource = remember { MutableInteractionSource() }
    val textStyle = TextStyle(

        color = colorResource(if (isLightMode)R.color.textColor3 else R.color.white),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.poppins))
    )
    // The keyboard is set to the email type, and `imeAction` defaults to Next so the IME can move
    // focus to a following field.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        enabled = enabled,
        onValueChange = {
            if (allowSpaces)
                onValueChange(it)
            else
                onValueChange(it.trim())
        },
        textStyle = textStyle,
        label = {
            MyRegularText(text = stringResource(R.string.email),
                color = colorResource(if (isLightMode)R.color.textColor3 else R.color.white,


                )
            )
        },
        supportingText = if (validationText.isNotEmpty()) {
            {
                // Passing null to supportingText when there is no message means no supporting row
                // is shown, rather than an empty one.
                Text(
                    text = validationText,
                    color = colorResource(R.color.strokeColor10)
                )
            }
        } else null,
        isError = validationText.isNotEmpty(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        ),
        singleLine = true,


        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = colorResource(R.color.strokeColor10),
            errorLabelColor = colorResource(R.color.strokeColor10),
        )
    )
}

/**
 * General single-line field. Unlike the email field, it keeps spaces by default, and its text is
 * always black whatever the theme. Edits longer than `maxLength` are dropped.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
    validationText: String = "",
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
    allowSpaces: Boolean = true,
    imeAction: ImeAction = ImeAction.Next,
    textSize: TextUnit = 16.sp,
    maxLength: Int = 50,
    keyboardType: KeyboardType = KeyboardType.Text,
    trailingIcon: Int? = null,
    leadingIcon: Int? = null,
    leadingIconSize: Dp = 20.dp,
    onShowCountryListClick: () -> Unit = {},
    color: Int = R.color.grayFade,
) {
    val textStyle = TextStyle(
        color = colorResource(R.color.black),
        fontSize = textSize,
        fontFamily = FontFamily(Font(R.font.poppins))
    )
    // The length check runs on the raw edit before any trim. With maxLength 5, typing " abc " (5
    // chars) passes and, if `allowSpaces` is false, becomes "abc". A 6-char edit is ignored, so
    // the field keeps showing its previous value.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        readOnly = readOnly,
        onValueChange = {
            if (it.length <= maxLength) {
                if (allowSpaces)
                    onValueChange(it)
                else
                    onValueChange(it.trim())
            }
        },
        textStyle = textStyle,
        label = {
            Text(
                label,
                color = colorResource(color)
            )
        },
        leadingIcon = if (leadingIcon != null) {
            {
                // The leading icon is decorative only and has no click handler.
                Icon(
                    painter = painterResource(id = leadingIcon),
                    contentDescription = "",
                    modifier = Modifier.size(leadingIconSize),
                )
            }
        } else null,
        trailingIcon = if (trailingIcon != null) {
            {
                // Only the trailing icon is clickable, and a click runs `onShowCountryListClick`
                // through `noRippleClickable`.
                Icon(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = "",
                    modifier = Modifier.noRippleClickable { onShowCountryListClick() }
                )
            }
        } else null,

        supportingText = if (validationText.isNotEmpty()) {
            {
                // The error message slot follows the same rule as in the email field: null when
                // `validationText` is empty, so no space is reserved.
                Text(
                    text = validationText,
                    color = colorResource(R.color.strokeColor10)
                )
            }
        } else null,
        isError = validationText.isNotEmpty(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            errorBorderColor = colorResource(R.color.strokeColor10),
            errorLabelColor = colorResource(R.color.strokeColor10),
            unfocusedBorderColor = colorResource(R.color.textColor13),
        )
    )
}



/**
 * Search Bar Custom View for Top Bar
 */
@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    placeholder: String = "Search Product",
    value: String,
    isLightMode: Boolean,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit = {},
    onBackClick: () -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    showClearIcon: Boolean = false,
) {
    // The column stacks the input row above a full-width divider, and `modifier` applies to the
    // whole column.
    Column(modifier = modifier) {

            Row(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow is tinted black or white to match the theme, and tapping it calls
                // `onBackClick`.
                Icon(painter = painterResource(id = R.drawable.ic_backarrow),
              contentDescription = "flag", modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .noRippleClickable {
                            onBackClick()
                        },
                    tint =  colorResource(id = if (isLightMode) R.color.black else R.color.white)

                )

                // The typed text uses `textColor3` in light mode, while the placeholder below uses
                // black, so the two can differ in color.
                val textStyle = TextStyle(
                    color = colorResource(if (isLightMode)R.color.textColor3 else R.color.white),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.poppins))
                )


                // `weight(1f)` gives the text field all the row width left over after the back
                // icon and the optional clear icon. Edits go to `onValueChange` unchanged, with no
                // trim or length limit.
                BasicTextField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp, top = 18.dp, end = 16.dp, bottom = 18.dp),
                    value = value,
                    onValueChange = onValueChange,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
                    singleLine = true,
                )
                { innerTextField ->
                    Box(contentAlignment = Alignment.TopStart) {


                        // The placeholder is drawn only while `value` is empty. Because it sits in
                        // the same Box as `innerTextField`, it overlays the input area instead of
                        // taking extra space.
                        if (value.isEmpty()) {
                            MyRegularText(
                                text = placeholder,
                                fontSize = 16.sp,
                                color = colorResource(id = if (isLightMode) R.color.black else R.color.white),
                            )
                        }

                        innerTextField()
                    }
                }
                // The clear icon shows only when the caller sets `showClearIcon`. A tap calls
                // `onClear`, so the caller must reset `value` itself to empty the field.
                if (showClearIcon) {
                    Icon(painter = painterResource(id = R.drawable.ic_action_close),
                        contentDescription = "cancel", modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .noRippleClickable {
                                onClear()
                            },
                        tint =  colorResource(id = if (isLightMode) R.color.black else R.color.white)
                    )
                }

            }
        // The divider has no padding and so spans the column's full width, unlike the row above,
        // which is inset 20dp on each side.
        HorizontalDivider()
    }
}
