/*
 * Five composables wrap the Material 3 Button with a fixed corner radius, colours read from colour
 * resources, and a label drawn by MyMediumText or MyRegularText. Each applies the caller's
 * modifier plus a height from its height parameter, 48.dp by default, and forwards clicks to
 * onClick. The four buttons that take enabled share one disabled look: BgColor2 behind btnGrey.
 * Int colour parameters are resource ids that are resolved inside the composable.
 */
package com.ellara.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellara.R

/**
 * Yellow button on a textColor11 container, with a 5.dp radius and a medium-weight label.
 */
@Composable
fun YellowButton(
    modifier: Modifier = Modifier,
    text : String = "",
    height: Dp = 48.dp,
    enabled: Boolean = true,
    fontSize: TextUnit = 18.sp,
    onClick: () -> Unit = {},
) {
    // The click lambda only calls onClick, so with the default empty lambda a press does nothing.
    Button(
        onClick = {
            onClick.invoke()
        },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.textColor11), // Background color
            contentColor = colorResource(id = R.color.black), // Content color
            disabledContainerColor = colorResource(id = R.color.BgColor2), // Background color when disabled
            disabledContentColor = colorResource(id = R.color.btnGrey) // Text color when disabled
        ),
    ) {
        // The label colour is chosen here from enabled, not left to contentColor: enabled=true
        // gives black and enabled=false gives btnGrey, which matches disabledContentColor.
        MyMediumText(
            text = text,
            fontSize = fontSize,
            color = colorResource(id = if (enabled) R.color.black else R.color.btnGrey)
        )
    }
}

/**
 * Works like YellowButton, but the container and label colours come from the backgroundColor and
 * textColor resource ids, which default to paypalBlueBtnColor and white.
 */
@Composable
fun BlueButton(
    modifier: Modifier = Modifier,
    text : String = "",
    height: Dp = 48.dp,
    enabled: Boolean = true,
    fontSize: TextUnit = 18.sp,
    backgroundColor : Int = R.color.paypalBlueBtnColor,
    textColor : Int = R.color.white,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = {
            onClick.invoke()
        },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = backgroundColor), // Background color
            contentColor = colorResource(id = R.color.black), // Content color
            disabledContainerColor = colorResource(id = R.color.BgColor2), // Background color when disabled
            disabledContentColor = colorResource(id = R.color.btnGrey) // Text color when disabled
        ),
    ) {
        // textColor is applied whether or not the button is enabled, so a disabled BlueButton
        // shows its label in textColor, not btnGrey, on a BgColor2 container.
        MyMediumText(
            text = text,
            fontSize = fontSize,
            color = colorResource(id = textColor)
        )
    }
}

/**
 * Sky-blue variant with a 4.dp radius, a 15.sp default font and a regular-weight label.
 */
@Composable
fun LightBlueButton(
    modifier: Modifier = Modifier,
    text : String = "",
    height: Dp = 48.dp,
    enabled: Boolean = true,
    fontSize: TextUnit = 15.sp,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = {
            onClick.invoke()
        },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.sky_blue), // Background color
            contentColor = colorResource(id = R.color.black), // Content color
            disabledContainerColor = colorResource(id = R.color.BgColor2), // Background color when disabled
            disabledContentColor = colorResource(id = R.color.btnGrey) // Text color when disabled
        ),
    ) {
        // contentColor is black, but the label is drawn white when enabled and btnGrey when
        // disabled, because the colour is passed to MyRegularText directly.
        MyRegularText(
            text = text,
            fontSize = fontSize,
            color = colorResource(id = if (enabled) R.color.white else R.color.btnGrey)
        )
    }
}

/**
 * Same shape and sizes as YellowButton, on a blueNew container, with a white label when enabled
 * and btnGrey when disabled.
 */
@Composable
fun LookUpButton(
    modifier: Modifier = Modifier,
    text : String = "",
    height: Dp = 48.dp,
    enabled: Boolean = true,
    fontSize: TextUnit = 18.sp,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = {
            onClick.invoke()
        },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.blueNew), // Background color
            contentColor = colorResource(id = R.color.white), // Content color
            disabledContainerColor = colorResource(id = R.color.BgColor2), // Background color when disabled
            disabledContentColor = colorResource(id = R.color.btnGrey) // Text color when disabled
        ),
    ) {
        MyMediumText(
            text = text,
            fontSize = fontSize,
            color = colorResource(id = if (enabled) R.color.white else R.color.btnGrey)
        )
    }
}

/**
 * Outlined button with a 1.dp border over a transparent container; no enabled value reaches
 * Button, so it cannot be disabled.
 */
@Composable
fun TransparentButton(
    modifier: Modifier = Modifier, buttonText: String = "",
    height: Dp = 48.dp,
    fontSize: TextUnit = 18.sp,
    onClick: () -> Unit = {},
    borderColor : Int = R.color.black,
    textColor : Int = R.color.black
) {
    // Its outline comes from borderColor and its label colour from textColor, both colour resource ids.
    Button(
        onClick = {
            onClick.invoke()
        },
        modifier = modifier.height(height),
        border = BorderStroke(1.dp, colorResource(id = borderColor)),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent, // Background color
            contentColor = Color.Black // Content color
        )
    ) {
        // The label text comes from buttonText, where the other buttons use text.
        MyMediumText(
            text = buttonText, fontSize = fontSize, color = colorResource(id = textColor)
        )
    }
}
