/*
 * Places an element 20 dp below either the product list or the check circle, depending on the
 * current product count. It stretches the element across the parent with 20 dp side insets.
 */
package com.ellara.giftcardByHS

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ellara.mobiletopup.pojo.GiftProductsResponse

internal class GiftCardDetailProductListConstraint(
    private val productList: ConstrainedLayoutReference,
    private val checkCircle: ConstrainedLayoutReference,
    private val operatorProducts: State<GiftProductsResponse?>
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // Below the product list when there is more than one product, else below the check circle
        constrainScope.top.linkTo(
            if (operatorProducts.value?.products!!.size > 1) {
                productList.bottom
            } else {
                checkCircle.bottom
            },
            margin = 20.dp
        )
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 20.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = 20.dp)
        constrainScope.width = Dimension.fillToConstraints
    }


}
