// Stand-in for Adyen Checkout 5's compose AdyenComponent (a billing service, not served at 5.x): shows the
// stand-in card form (AdyenComponentView) for the component.
package com.adyen.checkout.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.ui.core.AdyenComponentView

@Composable
fun AdyenComponent(component: CardComponent, modifier: Modifier = Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = { context -> AdyenComponentView(context).apply { attach(component, lifecycleOwner) } },
        modifier = modifier,
    )
}
