/*
 * Holds an injected Context and UpgradeService but declares no members that use them.
 */
package com.ellara.utils

import android.content.Context
import com.ellara.webservices.UpgradeService
import javax.inject.Inject

class UpdateChecker @Inject constructor(
    private val context: Context,
    private val upgradeService: UpgradeService
)
