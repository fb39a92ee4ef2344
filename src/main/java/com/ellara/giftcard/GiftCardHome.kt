/*
 * Runs the gift-card purchase flow as one NavHost whose destinations share a single
 * GiftCardViewModel. Screens pass choices to later screens by writing view-model fields such as
 * selectedOperator, paymentMethodType, isNewCard and isEditOperator before they navigate, and the
 * later screens read those fields back. Country and operator lists travel as JSON strings inside
 * type-safe routes and are decoded when the destination opens. The usual path goes from the card
 * list to card details, then the payment-method choice, optionally a stored-methods list, and ends
 * at the order summary, which passes payment results to the caller's callbacks.
 * navigateToOrderSummary either returns to a summary already on the stack or trims down to the
 * details screen and pushes a new one, and popBackStack finishes the activity when there is
 * nothing to pop.
 */
package com.ellara.giftcard

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.ellara.chat.isExistInBackStack
import com.ellara.call.Utils
import com.ellara.giftcardByHS.CardsListScreen
import com.ellara.giftcardByHS.GiftCardDetail
import com.ellara.giftcardByHS.GiftOrderSummaryScreen
import com.ellara.mobiletopup.pojo.Countries
import com.ellara.mobiletopup.pojo.OperatorsPojo
import com.ellara.mobiletopup.pojo.PaymentMethod
import com.ellara.webservices.responses.OrderDetails
import com.ellara.webservices.responses.PaypalSendGetResponse
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Owns the gift-card flow's NavController. Each screen is a separate route destination.
 */
@Composable
fun GiftCardHome(
    viewModel: GiftCardViewModel,
    onPaypalPaymentSuccess: (PaypalSendGetResponse) -> Unit,
    onCardPaymentSuccess: (String, OrderDetails?) -> Unit,
    onOpenHistory: () -> Unit,
    deepLinkKey: String?,
    deepLinkValue: String?
) {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // built by the callbacks below is not lost.
    val navController = rememberNavController()
    val context = LocalContext.current
    // The safe cast yields null when the context is not a ComponentActivity, and then every finish
    // call made through it does nothing.
    val composeActivity = context as? ComponentActivity

    // A non-null variant starts the flow at the payment-method choice and skips the card list and
    // details. In that case, pressing back on that first screen finishes the activity, because it
    // has no previous entry.
    val startRoute: Any = if (viewModel.variant == null) GiftCardRoute else GiftCardPaymentMethodRoute

    // The builder lambda is remembered against every value it captures, so the graph is rebuilt
    // only when one of them changes, such as a new deep-link key.
    Scaffold { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startRoute,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            builder = remember(viewModel, composeActivity, navController, deepLinkKey, deepLinkValue,
                onPaypalPaymentSuccess, onCardPaymentSuccess, onOpenHistory) {
                {
                    // Opening the card list clears edit mode, so a later Buy Now on the details
                    // screen goes through the payment choice again instead of jumping to the
                    // summary.
                    composable<GiftCardRoute> {
                        viewModel.isEditOperator = false
                        GiftCardScreen(
                            viewModel = viewModel,
                            onBackBtnPressed = remember(composeActivity) { { composeActivity?.finish() } },
                            onCountrySearchClick = remember(navController) { { countriesList, selectedCountry ->
                                val json: Json = Utils.returnJsonBuilder()
                                // The list is serialized with the shared JSON builder and sent as
                                // a route argument. The ChooseCountryRoute destination decodes it
                                // with the same builder.
                                val countriesString = json.encodeToString(countriesList)
                                navController.navigate(ChooseCountryRoute(countriesString, selectedCountry))
                            } },
                            onGiftSearchClick = remember(navController) { { operators ->
                                val json: Json = Utils.returnJsonBuilder()
                                val operatorsString = json.encodeToString(operators)
                                // The same encoding is used for operators, which the
                                // SearchOperatorsRoute destination decodes back into a list.
                                navController.navigate(SearchOperatorsRoute(operatorsString))
                            } },
                            onGiftCardClick = remember(viewModel, navController) { { operator ->
                                viewModel.loadProducts.value = true
                                // CardDetailRoute has no arguments, so the details screen gets the
                                // chosen operator only from this shared view-model field.
                                viewModel.selectedOperator = operator
                                navController.navigate(CardDetailRoute)
                            } },
                            deepLinkKey = deepLinkKey,
                            deepLinkValue = deepLinkValue
                        )
                    }

                    composable<GiftCardPaymentMethodRoute> {
                        GiftPaymentMethodScreen(
                            viewModel = viewModel,
                            onItemClick = remember(viewModel, navController) { { paymentMethodType ->
                                when (paymentMethodType) {
                                    // ---------- Card branch ----------
                                    PaymentMethod.Card.type -> {
                                        // A list only counts as empty when both the response and
                                        // its list are non-null. For example, adyenResponse = null
                                        // gives null == true, which is false, so the stored-cards
                                        // list opens instead of a new-card summary.
                                        if (viewModel.adyenResponse?.storedPaymentMethods?.isEmpty()==true) {
                                            viewModel.paymentMethodType =
                                                PaymentMethod.AdyenCard.type
                                            // isNewCard = true tells the summary to take fresh
                                            // payment details instead of a stored method.
                                            viewModel.isNewCard = true
                                            // A fresh Adyen card needs no list screen, so the flow
                                            // goes straight to the summary.
                                            navigateToOrderSummary(navController)
                                        } else {
                                            // The argument false makes the list show stored cards
                                            // rather than PayPal tokens.
                                            navController.navigate(CardPaymentMethodRoute(false))
                                        }
                                    }

                                    // ---------- Paypal branch ----------
                                    PaymentMethod.Paypal.type -> {
                                        // PayPal uses the same rule: only an explicitly empty
                                        // token list skips the selection screen, while a null
                                        // paypalPaymentMethods opens it.
                                        if (viewModel.paypalPaymentMethods?.storedTokens?.isEmpty()==true) {
                                            viewModel.paymentMethodType = PaymentMethod.Paypal.type
                                            viewModel.isNewCard = true
                                            navigateToOrderSummary(navController)
                                        } else {
                                            navController.navigate(CardPaymentMethodRoute(true))
                                        }
                                    }

                                    // ---------- Account-balance branch ----------
                                    PaymentMethod.AccountBalance.type -> {
                                        // The account balance needs no stored method, so isNewCard
                                        // is left with whatever value an earlier choice gave it.
                                        viewModel.paymentMethodType =
                                            PaymentMethod.AccountBalance.type
                                        // Like the other branches, this returns to an existing
                                        // summary or trims the stack above the details screen.
                                        navigateToOrderSummary(navController)
                                    }
                                }
                            } },
                            onBackBtnPressed = remember(navController, composeActivity) { { popBackStack(navController, composeActivity) } }
                        )
                    }

                    composable<CardPaymentMethodRoute> {
                        // toRoute rebuilds the route object from the entry's arguments, which
                        // gives back the isPaypal flag that was chosen when navigating here.
                        val route = it.toRoute<CardPaymentMethodRoute>()
                        CardsListScreen(
                            viewModel = viewModel,
                            isPaypal = route.isPaypal,
                            onBackBtnPressed = remember(navController, composeActivity) { { popBackStack(navController, composeActivity) } },
                            onAddNewClick = remember(viewModel, route, navController) { {
                                // Adding a new method picks PayPal when the list came from the
                                // PayPal branch. Otherwise, pay360 == true picks Card, and pay360
                                // being false or null picks AdyenCard.
                                viewModel.paymentMethodType =
                                    if (route.isPaypal) PaymentMethod.Paypal.type else
                                        if (viewModel.pay360 == true)
                                            PaymentMethod.Card.type
                                        else
                                            PaymentMethod.AdyenCard.type
                                viewModel.isNewCard = true
                                navigateToOrderSummary(navController)
                            } },
                            onPaypalClick = remember(viewModel, navController) { { response ->
                                viewModel.selectedPaypal = response
                                // A stored method was picked, so isNewCard is cleared in case an
                                // earlier new-method choice set it.
                                viewModel.isNewCard = false
                                // Each stored-method click sets only its own selection field.
                                // Selections written by earlier clicks on other kinds of method
                                // stay in the view model, and paymentMethodType decides which one
                                // applies.
                                viewModel.paymentMethodType = PaymentMethod.Paypal.type
                                navigateToOrderSummary(navController)
                            } },
                            onPay360Click = remember(viewModel, navController) { { response ->
                                viewModel.selectedPay360 = response
                                viewModel.isNewCard = false
                                viewModel.paymentMethodType = PaymentMethod.Card.type
                                navigateToOrderSummary(navController)
                            } },
                            onAdyenClick = remember(viewModel, navController) { { response ->
                                viewModel.isNewCard = false
                                // The Adyen choice follows the same pattern: it records the stored
                                // method, clears the new-card flag and marks the type before
                                // opening the summary.
                                viewModel.selectedAdyen = response
                                viewModel.paymentMethodType = PaymentMethod.AdyenCard.type
                                navigateToOrderSummary(navController)
                            } }
                        )
                    }

                    composable<SearchOperatorsRoute> {
                        val route = it.toRoute<SearchOperatorsRoute>()
                        val json: Json = Utils.returnJsonBuilder()
                        // The JSON here is the operators list encoded by onGiftSearchClick, and it
                        // is decoded with the same builder configuration.
                        val jsonString = route.operators ?: ""
                        val operators: ArrayList<OperatorsPojo> =
                            json.decodeFromString<ArrayList<OperatorsPojo>>(jsonString)
                        SearchGiftScreen(
                            operators = operators,
                            onBackBtnPressed = remember(navController, composeActivity) { { popBackStack(navController, composeActivity) } },
                            onOperatorClick =  remember(viewModel, navController) { { operator ->
                                viewModel.loadProducts.value = true
                                // A search result leads to the same details screen as a direct tap
                                // in the list, through the same shared fields.
                                viewModel.selectedOperator = operator
                                navController.navigate(CardDetailRoute)
                            } },
                            isLightMode = viewModel.isLightMode()
                        )
                    }

                    composable<OrderSummaryRoute> {
                        GiftOrderSummaryScreen(
                            viewModel = viewModel,
                            onBackBtnPressed = remember(viewModel, navController) { {
                                // Leaving the summary ends any operator edit that was in progress,
                                // so later Buy Now presses follow the normal path.
                                viewModel.isEditOperator = false
                                navController.popBackStack()
                            } },
                            onEditPaymentMethod = remember(navController) { { navController.navigate(GiftCardPaymentMethodRoute) } },
                            onEditOperatorMethod = remember(viewModel, navController, composeActivity) { {
                                // When the summary was pushed by navigateToOrderSummary's else
                                // branch, the entry below it is the details screen. This pop
                                // returns there, and Buy Now then goes straight back to the
                                // summary because isEditOperator is true.
                                viewModel.isEditOperator = true
                                popBackStack(navController, composeActivity)
                            } },
                            onPaypalPaymentSuccess = onPaypalPaymentSuccess,
                            onCardPaymentSuccess = onCardPaymentSuccess,
                            onOpenHistory = onOpenHistory
                        )
                    }

                    composable<CardDetailRoute> {
                        // This runs each time the destination's content composes, so any earlier
                        // promotion result is cleared before the details screen reads it.
                        viewModel.promotionResponse.value = null
                        // In edit mode, Buy Now skips the payment choice that was already made and
                        // returns to the summary.
                        GiftCardDetail(
                            viewModel = viewModel,
                            buyNowClick = remember(viewModel, navController) {
                                { if (viewModel.isEditOperator) navController.navigate(OrderSummaryRoute) else navController.navigate(GiftCardPaymentMethodRoute) } },
                            onBackBtnPressed = remember(navController, composeActivity) { { popBackStack(navController, composeActivity) } }
                        )
                    }

                    composable<ChooseCountryRoute> {
                        val route = it.toRoute<ChooseCountryRoute>()
                        val json: Json = Utils.returnJsonBuilder()
                        val jsonString = route.countries ?: ""
                        // The countries arrive as JSON written by onCountrySearchClick, together
                        // with the currently selected country for highlighting.
                        val countries: ArrayList<Countries> =
                            json.decodeFromString<ArrayList<Countries>>(jsonString)
                        ChooseCountryScreen(
                            countries = countries,
                            selectedCountry = route.selectedCountry,
                            onCountrySelected =  remember(viewModel, navController) { { country ->
                                // Only reset the loaded gift cards when a different country is chosen
                                if (viewModel.giftCardCountry != country) {
                                    viewModel.giftResponse.value = null
                                    viewModel.giftCardCountry = country
                                }
                                // The chooser closes whether or not the country changed. Picking
                                // the same country keeps the gift cards that are already loaded.
                                navController.popBackStack()
                            } },
                            onBackBtnPressed = remember(navController, composeActivity) { { popBackStack(navController, composeActivity) } },
                            isLightMode = viewModel.isLightMode()
                        )
                    }
                }
            }
        )
    }
}

// Pop the back stack if there is one; otherwise, finish the activity.
private fun popBackStack(navController: NavController, activity: ComponentActivity?) {
    // previousBackStackEntry is null only on the start destination. Popping there would empty the
    // host, so the activity is finished instead.
    if (navController.previousBackStackEntry != null) navController.popBackStack() else activity?.finish()
}

// Return to an existing order summary, or replace everything above the details screen with a new one.
private fun navigateToOrderSummary(navController: NavController) {
    // When a summary is already on the stack, the entries above it are popped and that same entry,
    // with its saved state, is shown again.
    if (navController.isExistInBackStack(OrderSummaryRoute)) {
        navController.popBackStack(OrderSummaryRoute, inclusive = false)
    } else {
        // popBackStack with inclusive = false keeps the details screen. If CardDetailRoute is not
        // on the stack, as when the flow started at the payment choice, nothing is popped, and the
        // new summary is pushed on top of the current entries.
        navController.popBackStack(CardDetailRoute, inclusive = false)
        navController.navigate(OrderSummaryRoute)
    }
}
