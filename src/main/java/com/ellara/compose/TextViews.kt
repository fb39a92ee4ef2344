/*
 * Provides text composables that wrap Material3 Text, each drawing with one Poppins font resource
 * of a fixed weight and forwarding the caller's size, color, alignment and line limits. Five
 * functions build their FontFamily inline on each call and share no state, so they can be used in
 * any order. Their default color comes from R.color.black through colorResource, which reads it in
 * the current composition. MyTextWithBoldPart instead builds an annotated string that bolds and
 * recolors one substring, and draws it with ClickableText, which ignores taps.
 */
package com.ellara.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.ellara.R

// Regular text composable
@Composable
fun MyRegularText(
    modifier: Modifier= Modifier,
    text:String = "Hello World",
    fontSize: TextUnit= 14.sp,
    maxLines: Int= Int.MAX_VALUE,
    fontStyle: FontStyle= FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    color:Color= colorResource(R.color.black),
    decoration: TextDecoration = TextDecoration.None,
    overflow: TextOverflow= TextOverflow.Clip
) {
    // The family holds only the R.font.poppins resource, and it is rebuilt on every recomposition
    // because it is not remembered.
    val font=FontFamily(
        fonts = listOf(
            Font(R.font.poppins)
        )
    )
    // With the default maxLines of Int.MAX_VALUE there is no line limit, so the Clip overflow only
    // cuts text at the layout bounds.
    Text(text,
        modifier= modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = font,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines)

}
// Light text composable

@Composable
fun MyLigthText(
    modifier: Modifier= Modifier,
    text:String = "Hello World",
    fontSize: TextUnit= 14.sp,
    maxLines: Int= Int.MAX_VALUE,
    fontStyle: FontStyle= FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    color:Color= colorResource(R.color.black),


    ) {
    // Only the poppins_light resource is included, so every weight request resolves to this one
    // face.
    val font=FontFamily(
        fonts = listOf(
            Font(R.font.poppins_light)
        )
    )
    // No overflow or decoration is passed here, so Text falls back to its own defaults for both.
    Text(text,
        modifier= modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = font,
        textAlign = textAlign,
        maxLines = maxLines)

}



// Medium text composable

@Composable
fun MyMediumText(
    modifier: Modifier= Modifier,
    text:String = "Hello World",
    fontSize: TextUnit= 14.sp,
    fontStyle: FontStyle= FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int= Int.MAX_VALUE,
    color:Color= colorResource(R.color.black),
    style: TextStyle= TextStyle.Default,
    overflow: TextOverflow= TextOverflow.Ellipsis,
    ) {
    val font=FontFamily(
        fonts = listOf(
            Font(R.font.poppins_medium)
        )
    )
    // Explicit color, fontSize and fontStyle are merged over the same properties in style. The
    // default Ellipsis overflow ends a truncated last line with an ellipsis.
    Text(text,
        modifier= modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = font,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style= style
        )

}


// Inline text
@Composable
fun MyTextWithBoldPart(
    modifier: Modifier= Modifier,
    fullText: String,
    boldPart: String,
    color: Color,
    boldColor: Color,
    fontSize: TextUnit,
        textAlign: TextAlign= TextAlign.Start
) {
    val annotatedString = buildAnnotatedString {
        // indexOf matches only the first occurrence and returns -1 when absent. For fullText "Sign
        // in now" and boldPart "in" it gives start 5 and end 7.
        val startIndex: Int = fullText.indexOf(boldPart)
        // The end index is exclusive, and it is unused when the substring is not found.
        val endIndex: Int = startIndex + boldPart.length

        // Both branches append the same text and differ only in whether the span style is added.
        if (startIndex >= 0) {
            append(fullText)
            // This span replaces the base color with boldColor for that range only.
            addStyle(SpanStyle(color = boldColor, fontWeight = FontWeight.Bold), start = startIndex, end = endIndex)
        } else {
            // If the bold part is not found, just append the full text
            append(fullText)
        }
    }
    // The style sets no fontFamily, so this text uses the default font rather than a Poppins
    // resource.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = TextStyle(color = color, fontSize = fontSize, textAlign = textAlign),
        onClick = {
            // Clicks are ignored
        }

    )
}

// Semi Bold text

@Composable
fun MySemiBoldText(
    modifier: Modifier= Modifier,
    text:String = "Hello World",
    fontSize: TextUnit= 14.sp,
    maxLines: Int= Int.MAX_VALUE,
    fontStyle: FontStyle= FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    color:Color= colorResource(R.color.black)

) {
    val font=FontFamily(
        fonts = listOf(
            Font(R.font.poppins_semibold)
        )
    )

    // A single-line label (maxLines 1) ends in an ellipsis. Any other value, including the default
    // Int.MAX_VALUE, clips.
    val overflow= when (maxLines){
        1-> TextOverflow.Ellipsis
        else -> TextOverflow.Clip
    }
    Text(text,
        modifier= modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = font,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines)

}

// Bold text

@Composable
fun MyBoldText(
    modifier: Modifier= Modifier,
    text:String = "Hello World",
    fontSize: TextUnit= 14.sp,
    maxLines: Int= Int.MAX_VALUE,
    fontStyle: FontStyle= FontStyle.Normal,
    textAlign: TextAlign = TextAlign.Start,
    color:Color= colorResource(R.color.black)

) {
    val font=FontFamily(
        fonts = listOf(
            Font(R.font.poppins_bold)
        )
    )
    // No overflow is passed, so text cut off by maxLines uses Text's default overflow.
    Text(text,
        modifier= modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = font,
        textAlign = textAlign,
        maxLines = maxLines)

}
