/*
 * Draws a card row inside a ConstraintLayoutScope supplied by the caller: an icon on the left, a
 * text label, and a 16 dp forward arrow on the right. The caller also supplies a content tracker
 * and a callback. The function marks the tracker, saves the scope's helpers hash and resets the
 * scope. It then runs the content, which registers the references again, and calls the callback
 * after composition if the hash changed. The file-level suppression lets it reach scope members
 * the library does not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ellara.R
import com.ellara.compose.MyMediumText

@Composable
internal fun CardContentConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    icon: Painter,
    text: String
) {
    // Written first on each composition, so the tracker write happens every time this content is
    // composed.
    contentTracker.value = Unit
    // Saved before reset so it can be compared with the hash after the content registers its
    // helpers again.
    val scopeHelpersHashCode = scope.helpersHashCode

    // Resets the internal helpers list; the content below collects it again
    scope.reset()
    val internalContent: @Composable ConstraintLayoutScope.() -> Unit = {
        val (iconcardContent, textCardContent, arrowcardContent) = createRefs()
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.constrainAs(iconcardContent) {
                // With top and bottom both linked at 15 dp, the icon is centred vertically with at
                // least 15 dp above and below.
                top.linkTo(parent.top, margin = 15.dp)
                start.linkTo(parent.start, margin = 15.dp)
                bottom.linkTo(parent.bottom, margin = 15.dp)
            }
        )
        MyMediumText(
            modifier = Modifier.constrainAs(textCardContent){
                // The text sits between the icon and the arrow: 15 dp after the icon, 5 dp before
                // the arrow, centred vertically.
                start.linkTo(iconcardContent.end, margin = 15.dp)
                centerVerticallyTo(parent)
                end.linkTo(anchor = arrowcardContent.start, margin = 5.dp)
            },
            text = text,
            fontSize = 16.sp
        )
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_forward_ios_24),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .constrainAs(arrowcardContent) {
                    // Top and bottom are linked with no margin, so the 16 dp arrow is centred
                    // vertically in the row.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 5.dp)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
    // Runs the lambda as an extension on this scope, so createRefs and constrainAs register with
    // the scope that was reset.
    scope.internalContent()
    // Helpers changed during composition, so the layout has to be told after it
    if (scope.helpersHashCode != scopeHelpersHashCode) {
        // SideEffect runs after the composition is applied, so the callback never fires in the
        // middle of composing.
        SideEffect {
            onHelpersChanged()
        }
    }
}
