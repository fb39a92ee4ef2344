/*
 * Draws one order row inside a ConstraintLayout: the operator logo on the left, the operator name
 * and an edit icon along the top, the flag and country name below them, and the amount at the
 * bottom. The class is itself the composable content lambda. Each invoke marks the content tracker
 * and records the composition source. It then resets the scope and builds six constrained
 * children. After composition, a SideEffect hands the scope, the start and end states and the
 * channel to a remembered OrderItemConstraintLayoutEffect. The file-level Suppress lets this code
 * reach internal constraintlayout members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellara.giftcardByHS

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.ellara.R
import com.ellara.chat.noRippleClickable
import com.ellara.commons.CountryUtils
import com.ellara.commons.FlagResources
import com.ellara.compose.MyMediumText
import com.ellara.compose.MySemiBoldText
import com.ellara.giftcard.RoundedImageFromUrl
import com.ellara.mobiletopup.pojo.OperatorsPojo

import kotlinx.coroutines.channels.Channel

/**
 * The layout plumbing arrives from outside: tracker, source ref, scope, channel, and start and end
 * states. operatorPojo may be null, in which case the logo URL and the name fall back to empty
 * strings.
 */
private class OrderItemConstraintLayoutContent( private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<Any>, private val startState: MutableState<Any>, private val endState: MutableState<Any>, private val operatorPojo: OperatorsPojo?, private val isLightMode: Boolean, private val regionCode: String, private val amount: String, private val onEditOperator: () -> Unit ) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Assigning the tracker state on every pass records a state write, so anything that reads
        // contentTracker sees that the content ran again.
        contentTracker.value = Unit
        // Only the first source is recorded; a value already set is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means createRefs below starts fresh instead of adding to the
        // previous pass's references.
        scope.reset()
        with(scope) {
            val (operator, providerTxt, flag, countryName, priceTxt, editIcon) = createRefs()
            RoundedImageFromUrl(
                operatorPojo?.logoUrl ?: "", modifier = Modifier
                    .constrainAs(operator) {
                        // Linking both top and bottom to the parent with 10dp margins centers the
                        // 60dp logo vertically and gives the row at least 80dp of height.
                        top.linkTo(parent.top, 10.dp)
                        start.linkTo(parent.start, 20.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                    }
                    .size(60.dp),
                isLightMode
            )
            MySemiBoldText(
                modifier = Modifier
                    .constrainAs(providerTxt) {
                        top.linkTo(operator.top)
                        start.linkTo(operator.end, 10.dp)
                        // The name spans from the logo to the edit icon; fillToConstraints
                        // together with maxLines 1 keeps a long name from running under the icon.
                        end.linkTo(editIcon.start, 10.dp)
                        width = Dimension.fillToConstraints
                    },
                text = operatorPojo?.name ?: "",
                fontSize = 15.sp,
                maxLines = 1,
                color = colorResource(id = if (isLightMode) R.color.black else R.color.white)
            )
            Image(
                painter = painterResource(
                    id = FlagResources.getResourceId(regionCode).let {
                        // A result of 0 is not a usable drawable id, so transparent_bg is used and
                        // painterResource always receives a real resource.
                        if (it == 0) R.drawable.transparent_bg else it
                    }
                ),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(flag) {
                        top.linkTo(providerTxt.bottom, 3.dp)
                        start.linkTo(operator.end, 10.dp)
                    }
                    .size(15.dp)
            )
            MyMediumText(
                modifier = Modifier
                    .constrainAs(countryName) {
                        // Tying both top and bottom to the 15dp flag centers the country name on
                        // it.
                        top.linkTo(flag.top)
                        start.linkTo(flag.end, 8.dp)
                        bottom.linkTo(flag.bottom)
                    },
                text = CountryUtils.getCountryNameFromRegionCode(regionCode),
                fontSize = 13.sp,
                textColor = colorResource(id = if (isLightMode) R.color.black else R.color.white)
            )
            MyMediumText(
                modifier = Modifier
                    .constrainAs(priceTxt) {
                        // The price hangs 3dp below the flag and is pinned 10dp above the parent
                        // bottom, closing the vertical chain on the right side.
                        top.linkTo(flag.bottom, 3.dp)
                        start.linkTo(operator.end, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                    },
                text = amount,
                fontSize = 14.sp,
                textColor = colorResource(id = R.color.textColorBlue)
            )
            Image(
                painter = painterResource(id = R.drawable.editicon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(editIcon) {
                        // The icon aligns with the name's top, 20dp from the parent end; a tap
                        // calls onEditOperator with no ripple.
                        top.linkTo(providerTxt.top)
                        end.linkTo(parent.end, 20.dp)
                    }
                    .size(15.dp)
                    .noRippleClickable {
                        onEditOperator.invoke()
                    },
                colorFilter = ColorFilter.tint(
                    color = colorResource(
                        id = R.color.textColorBlue
                    )
                )
            )
        }

        // SideEffect runs after each successful composition. The effect is remembered only by
        // scope and channel, so changed start or end states alone reuse the existing instance.
        SideEffect(
            effect = remember(scope, channel) {
                OrderItemConstraintLayoutEffect(scope, startState, endState, channel)
            }
        )
    }
}
