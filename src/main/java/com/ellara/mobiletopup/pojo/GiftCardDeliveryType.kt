package com.ellara.mobiletopup.pojo

/***
 * This enums defines the type of delivery method chosen for a particular gift card product.
 *
 */
enum class GiftCardDeliveryType(val type: Int){

    /***
     * The gift card will be delivered via sms.
     */
    ViaSMS(1),

    /***
     * The gift card will be delivered to the user's phone.
     */
    ToPhone(2),

    /***
     * The gift card will be delivered via E-mail.
     */
    ViaEmail(3)
}
