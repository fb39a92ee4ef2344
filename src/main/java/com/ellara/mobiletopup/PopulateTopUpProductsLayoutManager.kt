/*
 * A plain LinearLayoutManager, vertical by default, built from the plans activity.
 */
package com.ellara.mobiletopup

import androidx.recyclerview.widget.LinearLayoutManager

class PopulateTopUpProductsLayoutManager(activity: MobileTopUpPlansActivity) :
    LinearLayoutManager(activity)
