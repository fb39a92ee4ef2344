/*
 * App configuration stored as a Room row in the app_config table and filled from JSON using Gson
 * field names. It carries local access numbers, call server settings, shortcuts, a bundle SMS
 * number and referral texts. Helpers decide whether referral is enabled and which local number to
 * use.
 */
package com.ellara.webservices.responses

import com.google.gson.annotations.SerializedName
import com.ellara.data.entities.AirTimeConfig
import com.ellara.data.entities.LocalAccessNumber
import com.ellara.data.entities.RefreshConfig
import com.ellara.webservices.responses.login.A2ACallSettings
import com.ellara.webservices.responses.login.PaidCallSettings
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_config")
class AppConfig {
    /**
     * Defaults to 1, so every instance shares the same primary key unless it is changed.
     */
    @PrimaryKey
    var id = 1L

    var isIPV6MsgDisplay = false

    var isSIPCallLockedIPV6 = false

    @SerializedName("localaccess")
    var localAccessNumbers: List<LocalAccessNumber>? = null

    @SerializedName("a2ACallSettings")
    var app2appCallServerDetails: A2ACallSettings? = null

    @SerializedName("paidCallSettings")
    var paidCallSettings: PaidCallSettings? = null

    @SerializedName("defaultShortcuts")
    var defaultShortcuts: List<DefaultShortcut>? = null

    @SerializedName("exclusionShortcuts")
    var exclusionShortcuts: List<String>? = null

    @SerializedName("bundlesms")
    var bundleSmsNumber: String? = null

    @SerializedName("referralMessage1")
    var referralMessage1: String? = null

    @SerializedName("referralMessage2")
    var referralMessage2: String? = null

    var refreshconfig: RefreshConfig? = null

    var airtimeconfig: AirTimeConfig? = null

    var selectedNumber: String? = null

    /**
     * Referral counts as enabled when at least one of the two messages has text.
     */
    fun isReferralEnabled() = !(referralMessage1.isNullOrEmpty() && referralMessage2.isNullOrEmpty())

    /**
     * A selected number takes priority, then the first local access number; if neither exists, the
     * result is null.
     */
    fun getSelectedLocalNumber() = selectedNumber ?: localAccessNumbers?.firstOrNull()?.getNumber()

    /**
     * Only id is compared, so configs with different content but the same id are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppConfig) other.id == id
        else false
    }
}
