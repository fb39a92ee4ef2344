/*
 * Enumerates the two delivery kinds for a top-up, ViaSMS and ToPhone.
 */
package com.ellara.mobiletopup.pojo

enum class MobileTopUpDeliveryType {
    ViaSMS,
    ToPhone;
}
