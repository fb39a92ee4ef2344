/*
 * Maps layout resource ids and root-view tags to data binding classes, so the data binding library
 * can build the right binding object for an inflated layout. A layout resource id first becomes a
 * local number from 1 to 194 through a sparse table filled at class initialization. That number
 * selects a switch case, which compares the root view's tag with the one string it accepts and
 * constructs the matching binding. Numbers 49 to 194 are passed to two helper methods split at
 * 150. Two nested tables, built on first use, answer the reverse questions: tag string to layout
 * id, and variable index to variable name.
 */
package com.ellara;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellara.databinding.AccountFragmentBindingImpl;
import com.ellara.databinding.ActivityActiveBundlesBindingImpl;
import com.ellara.databinding.ActivityAddCardBindingImpl;
import com.ellara.databinding.ActivityBalanceThresholdBindingImpl;
import com.ellara.databinding.ActivityBalanceTransferBindingImpl;
import com.ellara.databinding.ActivityBundleRatesBindingImpl;
import com.ellara.databinding.ActivityBundleSummaryBindingImpl;
import com.ellara.databinding.ActivityBundlesDetailsNewBindingImpl;
import com.ellara.databinding.ActivityBundlesRatesBindingImpl;
import com.ellara.databinding.ActivityCallBindingImpl;
import com.ellara.databinding.ActivityCardListBindingImpl;
import com.ellara.databinding.ActivityCartBindingImpl;
import com.ellara.databinding.ActivityChatDetailsBindingImpl;
import com.ellara.databinding.ActivityChatHistoryBindingImpl;
import com.ellara.databinding.ActivityContactDetailBindingImpl;
import com.ellara.databinding.ActivityContactInfoBindingImpl;
import com.ellara.databinding.ActivityContactsBindingImpl;
import com.ellara.databinding.ActivityContactsFilteringBindingImpl;
import com.ellara.databinding.ActivityDeleteAccountBindingImpl;
import com.ellara.databinding.ActivityDetailInfoBindingImpl;
import com.ellara.databinding.ActivityDialerBindingImpl;
import com.ellara.databinding.ActivityGeneralSettingsBindingImpl;
import com.ellara.databinding.ActivityGiftCardsBindingImpl;
import com.ellara.databinding.ActivityHelpBindingImpl;
import com.ellara.databinding.ActivityHelpSupportBindingImpl;
import com.ellara.databinding.ActivityHomeBindingImpl;
import com.ellara.databinding.ActivityLikeDoBindingImpl;
import com.ellara.databinding.ActivityMessageCenterBindingImpl;
import com.ellara.databinding.ActivityMessagingBindingImpl;
import com.ellara.databinding.ActivityMicrophonePermissionBindingImpl;
import com.ellara.databinding.ActivityMobileTopUpBindingImpl;
import com.ellara.databinding.ActivityMobileTopUpSuccessBindingImpl;
import com.ellara.databinding.ActivityMobileTopUpSummaryBindingImpl;
import com.ellara.databinding.ActivityMobileTopupPlansBindingImpl;
import com.ellara.databinding.ActivityMyAccountBindingImpl;
import com.ellara.databinding.ActivityMySubscriptionsBindingImpl;
import com.ellara.databinding.ActivityNotificationPremissionBindingImpl;
import com.ellara.databinding.ActivityNotificationsBindingImpl;
import com.ellara.databinding.ActivityOffersBindingImpl;
import com.ellara.databinding.ActivityPaymentHistoryBindingImpl;
import com.ellara.databinding.ActivityPaymentMethodsBindingImpl;
import com.ellara.databinding.ActivityPaymentsBindingImpl;
import com.ellara.databinding.ActivityPaypalPaymentMethodsBindingImpl;
import com.ellara.databinding.ActivityPlusOneBindingImpl;
import com.ellara.databinding.ActivityRatesBindingImpl;
import com.ellara.databinding.ActivityRatesDetailsBindingImpl;
import com.ellara.databinding.ActivityReceiptBindingImpl;
import com.ellara.databinding.ActivityRecentTopUpsBindingImpl;
import com.ellara.databinding.ActivityRefferalsBindingImpl;
import com.ellara.databinding.ActivityRequestTopUpBindingImpl;
import com.ellara.databinding.ActivityRewardCenterBindingImpl;
import com.ellara.databinding.ActivitySelectCountryBindingImpl;
import com.ellara.databinding.ActivitySelectPaymentMethodBindingImpl;
import com.ellara.databinding.ActivitySelectPaymentMethodsBindingImpl;
import com.ellara.databinding.ActivitySelectPreferencesBindingImpl;
import com.ellara.databinding.ActivitySettingsBindingImpl;
import com.ellara.databinding.ActivitySettingsNewBindingImpl;
import com.ellara.databinding.ActivitySplashBindingImpl;
import com.ellara.databinding.ActivityTopUpAmountBindingImpl;
import com.ellara.databinding.ActivityTopUpByCardBindingImpl;
import com.ellara.databinding.ActivityTopUpPaymentMethodBindingImpl;
import com.ellara.databinding.ActivityTopUpSuccessBindingImpl;
import com.ellara.databinding.ActivityTopUpSummaryBindingImpl;
import com.ellara.databinding.ActivityTransferHistoryTabsBindingImpl;
import com.ellara.databinding.ActivityUpdateAccountDetailsBindingImpl;
import com.ellara.databinding.ActivityUrlLoaderBindingImpl;
import com.ellara.databinding.ActivityVerifyCodeBindingImpl;
import com.ellara.databinding.ActivityVerifyEmailBindingImpl;
import com.ellara.databinding.ActivityVerifyPhoneNumberNewBindingImpl;
import com.ellara.databinding.ActivityVoucherTopUpBindingImpl;
import com.ellara.databinding.ActivityWelcomeBackBindingImpl;
import com.ellara.databinding.ActivityWelcomeBindingImpl;
import com.ellara.databinding.ActivityWhatNewBindingImpl;
import com.ellara.databinding.ActivityWhatNewDetailBindingImpl;
import com.ellara.databinding.AddContactsNewExistingsLayoutBindingImpl;
import com.ellara.databinding.BottomSheetContactOptionsBindingImpl;
import com.ellara.databinding.BottomSheetCountriesBindingImpl;
import com.ellara.databinding.BottomSheetItemViewBindingImpl;
import com.ellara.databinding.CardsLabelsItemBindingImpl;
import com.ellara.databinding.CommonLayoutBindingImpl;
import com.ellara.databinding.ContactsFilteringDialogSheetBindingImpl;
import com.ellara.databinding.ContactsListItemBindingImpl;
import com.ellara.databinding.DefaultMethodSheetBindingImpl;
import com.ellara.databinding.DialogActivityInfoBindingImpl;
import com.ellara.databinding.DialogAutoTopupBindingImpl;
import com.ellara.databinding.DialogCallHelpBindingImpl;
import com.ellara.databinding.DialogComposeMessageBindingImpl;
import com.ellara.databinding.DialogDataBundleInfoBindingImpl;
import com.ellara.databinding.DialogLayoutBindingImpl;
import com.ellara.databinding.DialogLayoutOkBindingImpl;
import com.ellara.databinding.DialogPaymentProcessingBindingImpl;
import com.ellara.databinding.DialogSatisfacationBindingImpl;
import com.ellara.databinding.DialogShowRedeemBindingImpl;
import com.ellara.databinding.DialogTopupSatisfactionBindingImpl;
import com.ellara.databinding.DialogTransferHistoryBindingImpl;
import com.ellara.databinding.DialogsDeleteAccountBindingImpl;
import com.ellara.databinding.FlagItemViewBindingImpl;
import com.ellara.databinding.FragmentCallHistoryBindingImpl;
import com.ellara.databinding.FragmentContactHistoryBindingImpl;
import com.ellara.databinding.FragmentContactsBindingImpl;
import com.ellara.databinding.FragmentDialerBindingImpl;
import com.ellara.databinding.FragmentMessageHistoryBindingImpl;
import com.ellara.databinding.FragmentMobileTopUpBindingImpl;
import com.ellara.databinding.FragmentRecentsBindingImpl;
import com.ellara.databinding.FragmentTransferHistoryNewBindingImpl;
import com.ellara.databinding.FragmentWelcomeBindingImpl;
import com.ellara.databinding.HomePagerViewBindingImpl;
import com.ellara.databinding.IntItemTopupBycardBindingImpl;
import com.ellara.databinding.ItemAccountBundlesBindingImpl;
import com.ellara.databinding.ItemAccountReferralsBindingImpl;
import com.ellara.databinding.ItemActiveBundleBindingImpl;
import com.ellara.databinding.ItemAdyenCardBindingImpl;
import com.ellara.databinding.ItemBundleSubscriptionBindingImpl;
import com.ellara.databinding.ItemBundlesDetailNewBindingImpl;
import com.ellara.databinding.ItemCallHistoryBindingImpl;
import com.ellara.databinding.ItemCardAddedBindingImpl;
import com.ellara.databinding.ItemCartBindingImpl;
import com.ellara.databinding.ItemChatDetailBindingImpl;
import com.ellara.databinding.ItemChatHistoryBindingImpl;
import com.ellara.databinding.ItemChatIncomingBindingImpl;
import com.ellara.databinding.ItemChatOutgoingBindingImpl;
import com.ellara.databinding.ItemChatSectionBindingImpl;
import com.ellara.databinding.ItemContactDetailBindingImpl;
import com.ellara.databinding.ItemContactHistoryBindingImpl;
import com.ellara.databinding.ItemCountryBindingImpl;
import com.ellara.databinding.ItemCountryTitleBindingImpl;
import com.ellara.databinding.ItemDeleteReasonsBindingImpl;
import com.ellara.databinding.ItemDestinationBindingImpl;
import com.ellara.databinding.ItemGlobalBundleBindingImpl;
import com.ellara.databinding.ItemHelpBindingImpl;
import com.ellara.databinding.ItemHomeMenuBindingImpl;
import com.ellara.databinding.ItemListTitleBindingImpl;
import com.ellara.databinding.ItemMessageHistoryBindingImpl;
import com.ellara.databinding.ItemMySubscriptionsBindingImpl;
import com.ellara.databinding.ItemOfferBindingImpl;
import com.ellara.databinding.ItemOfferCountriesBindingImpl;
import com.ellara.databinding.ItemOperatorsBindingImpl;
import com.ellara.databinding.ItemPaymentHistoryBindingImpl;
import com.ellara.databinding.ItemPaymentMethodBindingImpl;
import com.ellara.databinding.ItemPaypalMethodsBindingImpl;
import com.ellara.databinding.ItemProductTitleBindingImpl;
import com.ellara.databinding.ItemRatesDestinationBindingImpl;
import com.ellara.databinding.ItemRatesDetailBindingImpl;
import com.ellara.databinding.ItemRecentTopUpBindingImpl;
import com.ellara.databinding.ItemReferralsBindingImpl;
import com.ellara.databinding.ItemSelectOperatorsBindingImpl;
import com.ellara.databinding.ItemSocialBindingImpl;
import com.ellara.databinding.ItemStatusBindingImpl;
import com.ellara.databinding.ItemStringBindingImpl;
import com.ellara.databinding.ItemTopBundlesNewBindingImpl;
import com.ellara.databinding.ItemTopRatesBindingImpl;
import com.ellara.databinding.ItemTopUpPlansBindingImpl;
import com.ellara.databinding.ItemTopUpPopularPlansBindingImpl;
import com.ellara.databinding.ItemTopUpRatesBindingImpl;
import com.ellara.databinding.ItemTopupCardBindingImpl;
import com.ellara.databinding.ItemTransferHistoryNewBindingImpl;
import com.ellara.databinding.ItemWelcomeBundleBindingImpl;
import com.ellara.databinding.ItemWhatNewBindingImpl;
import com.ellara.databinding.NumbersItemsViewBindingImpl;
import com.ellara.databinding.PermissionsConsentActivityBindingImpl;
import com.ellara.databinding.PostCodeBottomSheetItemViewBindingImpl;
import com.ellara.databinding.RadioOptionRowBindingImpl;
import com.ellara.databinding.RewardcenteradapterviewBindingImpl;
import com.ellara.databinding.RewardcenterdialogviewBindingImpl;
import com.ellara.databinding.RewardcenterspinneradpterviewBindingImpl;
import com.ellara.databinding.SheetAutoTopupBindingImpl;
import com.ellara.databinding.SheetBundleInfoBindingImpl;
import com.ellara.databinding.SheetBundleUnsubscribeBindingImpl;
import com.ellara.databinding.SheetCallingHelpBindingImpl;
import com.ellara.databinding.SheetChatTopupBindingImpl;
import com.ellara.databinding.SheetContactPermissionBindingImpl;
import com.ellara.databinding.SheetCountriesBindingImpl;
import com.ellara.databinding.SheetCountriesFilterBindingImpl;
import com.ellara.databinding.SheetDeleteAccountBindingImpl;
import com.ellara.databinding.SheetLowBalanceBindingImpl;
import com.ellara.databinding.SheetMicrophonePermissionBindingImpl;
import com.ellara.databinding.SheetMobileTopupEnterPhoneBindingImpl;
import com.ellara.databinding.SheetNotificationPermissionBindingImpl;
import com.ellara.databinding.SheetOfferFilterBindingImpl;
import com.ellara.databinding.SheetOrderSummaryBindingImpl;
import com.ellara.databinding.SheetPaymentHistoryFilterBindingImpl;
import com.ellara.databinding.SheetPaymentMethodsBindingImpl;
import com.ellara.databinding.SheetPlanInfoBindingImpl;
import com.ellara.databinding.SheetPlaystoreRatingBindingImpl;
import com.ellara.databinding.SheetRatingBindingImpl;
import com.ellara.databinding.SheetRatingContactUsBindingImpl;
import com.ellara.databinding.SheetSelectOperatorsBindingImpl;
import com.ellara.databinding.SheetSendSuccessBindingImpl;
import com.ellara.databinding.SheetSettingRatingBindingImpl;
import com.ellara.databinding.SheetTopupHelpBindingImpl;
import com.ellara.databinding.SheetUpdateProfilePictureBindingImpl;
import com.ellara.databinding.ShowOkDialogMessageBindingImpl;
import com.ellara.databinding.SuccessorfailurelayoutBindingImpl;
import com.ellara.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state. Every table is static, so all instances answer identically and
 * share the same lookups. Three numbering schemes meet here and must stay in step: the R.layout
 * resource ids, the private local numbers 1 to 194, and the tag strings. The tag strings appear
 * both as literals in the switch cases and as keys in InnerLayoutIdLookup. A layout added in only
 * one of these places either goes unrecognised or fails its tag check at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put, and getDataBinder reads 0 as a layout this class does not know. The constants run without
   * gaps from 1 to 194, in the order of the layout file names. They are private and never returned
   * from any method. Renumbering them is therefore free, as long as the table, the switch cases
   * and the bound that picks a helper method change together.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 1;

  /**
   * Each constant follows one naming pattern: the layout file name in upper case with its
   * underscores removed, so activity_active_bundles becomes ACTIVITYACTIVEBUNDLES. Two file names
   * that differed only in underscore placement would map to the same constant name under this
   * pattern, so such a pair would need a different spelling here.
   */
  private static final int LAYOUT_ACTIVITYACTIVEBUNDLES = 2;

  private static final int LAYOUT_ACTIVITYADDCARD = 3;

  private static final int LAYOUT_ACTIVITYBALANCETHRESHOLD = 4;

  private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 5;

  private static final int LAYOUT_ACTIVITYBUNDLERATES = 6;

  private static final int LAYOUT_ACTIVITYBUNDLESUMMARY = 7;

  private static final int LAYOUT_ACTIVITYBUNDLESDETAILSNEW = 8;

  private static final int LAYOUT_ACTIVITYBUNDLESRATES = 9;

  private static final int LAYOUT_ACTIVITYCALL = 10;

  private static final int LAYOUT_ACTIVITYCARDLIST = 11;

  private static final int LAYOUT_ACTIVITYCART = 12;

  private static final int LAYOUT_ACTIVITYCHATDETAILS = 13;

  private static final int LAYOUT_ACTIVITYCHATHISTORY = 14;

  private static final int LAYOUT_ACTIVITYCONTACTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYCONTACTINFO = 16;

  private static final int LAYOUT_ACTIVITYCONTACTS = 17;

  private static final int LAYOUT_ACTIVITYCONTACTSFILTERING = 18;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 19;

  private static final int LAYOUT_ACTIVITYDETAILINFO = 20;

  private static final int LAYOUT_ACTIVITYDIALER = 21;

  private static final int LAYOUT_ACTIVITYGENERALSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYGIFTCARDS = 23;

  private static final int LAYOUT_ACTIVITYHELP = 24;

  private static final int LAYOUT_ACTIVITYHELPSUPPORT = 25;

  private static final int LAYOUT_ACTIVITYHOME = 26;

  private static final int LAYOUT_ACTIVITYLIKEDO = 27;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 28;

  private static final int LAYOUT_ACTIVITYMESSAGING = 29;

  private static final int LAYOUT_ACTIVITYMICROPHONEPERMISSION = 30;

  private static final int LAYOUT_ACTIVITYMOBILETOPUP = 31;

  private static final int LAYOUT_ACTIVITYMOBILETOPUPSUCCESS = 32;

  private static final int LAYOUT_ACTIVITYMOBILETOPUPSUMMARY = 33;

  private static final int LAYOUT_ACTIVITYMOBILETOPUPPLANS = 34;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 35;

  private static final int LAYOUT_ACTIVITYMYSUBSCRIPTIONS = 36;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONPREMISSION = 37;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 38;

  private static final int LAYOUT_ACTIVITYOFFERS = 39;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODS = 41;

  private static final int LAYOUT_ACTIVITYPAYMENTS = 42;

  private static final int LAYOUT_ACTIVITYPAYPALPAYMENTMETHODS = 43;

  private static final int LAYOUT_ACTIVITYPLUSONE = 44;

  private static final int LAYOUT_ACTIVITYRATES = 45;

  private static final int LAYOUT_ACTIVITYRATESDETAILS = 46;

  private static final int LAYOUT_ACTIVITYRECEIPT = 47;

  /**
   * This is the highest number with a case in getDataBinder's own switch. A lookup that yields 48
   * or less is settled there, with a returned binding or an exception, and never reaches a helper
   * method.
   */
  private static final int LAYOUT_ACTIVITYRECENTTOPUPS = 48;

  /**
   * This is the first number without a case in getDataBinder's switch; its case, and those up to
   * 150, are in internalGetViewDataBinding0. Tracing activity_refferals: the table gives 49 and
   * the main switch has no matching case. Since 49 is not above 150, the first helper performs the
   * tag check.
   */
  private static final int LAYOUT_ACTIVITYREFFERALS = 49;

  private static final int LAYOUT_ACTIVITYREQUESTTOPUP = 50;

  private static final int LAYOUT_ACTIVITYREWARDCENTER = 51;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 52;

  private static final int LAYOUT_ACTIVITYSELECTPAYMENTMETHOD = 53;

  private static final int LAYOUT_ACTIVITYSELECTPAYMENTMETHODS = 54;

  private static final int LAYOUT_ACTIVITYSELECTPREFERENCES = 55;

  private static final int LAYOUT_ACTIVITYSETTINGS = 56;

  private static final int LAYOUT_ACTIVITYSETTINGSNEW = 57;

  private static final int LAYOUT_ACTIVITYSPLASH = 58;

  private static final int LAYOUT_ACTIVITYTOPUPAMOUNT = 59;

  private static final int LAYOUT_ACTIVITYTOPUPBYCARD = 60;

  private static final int LAYOUT_ACTIVITYTOPUPPAYMENTMETHOD = 61;

  private static final int LAYOUT_ACTIVITYTOPUPSUCCESS = 62;

  private static final int LAYOUT_ACTIVITYTOPUPSUMMARY = 63;

  private static final int LAYOUT_ACTIVITYTRANSFERHISTORYTABS = 64;

  private static final int LAYOUT_ACTIVITYUPDATEACCOUNTDETAILS = 65;

  private static final int LAYOUT_ACTIVITYURLLOADER = 66;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 67;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 68;

  private static final int LAYOUT_ACTIVITYVERIFYPHONENUMBERNEW = 69;

  private static final int LAYOUT_ACTIVITYVOUCHERTOPUP = 70;

  private static final int LAYOUT_ACTIVITYWELCOME = 71;

  private static final int LAYOUT_ACTIVITYWELCOMEBACK = 72;

  private static final int LAYOUT_ACTIVITYWHATNEW = 73;

  private static final int LAYOUT_ACTIVITYWHATNEWDETAIL = 74;

  /**
   * From 75 on, the layout names no longer start with activity_, but the numbering continues
   * without a gap. The split between getDataBinder's switch and the two helpers is by number only,
   * not by kind of layout. Screens, sheets, dialogs and list items are mixed within each range.
   */
  private static final int LAYOUT_ADDCONTACTSNEWEXISTINGSLAYOUT = 75;

  private static final int LAYOUT_BOTTOMSHEETCONTACTOPTIONS = 76;

  private static final int LAYOUT_BOTTOMSHEETCOUNTRIES = 77;

  private static final int LAYOUT_BOTTOMSHEETITEMVIEW = 78;

  private static final int LAYOUT_CARDSLABELSITEM = 79;

  private static final int LAYOUT_COMMONLAYOUT = 80;

  private static final int LAYOUT_CONTACTSFILTERINGDIALOGSHEET = 81;

  private static final int LAYOUT_CONTACTSLISTITEM = 82;

  private static final int LAYOUT_DEFAULTMETHODSHEET = 83;

  private static final int LAYOUT_DIALOGACTIVITYINFO = 84;

  private static final int LAYOUT_DIALOGAUTOTOPUP = 85;

  private static final int LAYOUT_DIALOGCALLHELP = 86;

  private static final int LAYOUT_DIALOGCOMPOSEMESSAGE = 87;

  private static final int LAYOUT_DIALOGDATABUNDLEINFO = 88;

  private static final int LAYOUT_DIALOGLAYOUT = 89;

  private static final int LAYOUT_DIALOGLAYOUTOK = 90;

  private static final int LAYOUT_DIALOGPAYMENTPROCESSING = 91;

  private static final int LAYOUT_DIALOGSATISFACATION = 92;

  private static final int LAYOUT_DIALOGSHOWREDEEM = 93;

  private static final int LAYOUT_DIALOGTOPUPSATISFACTION = 94;

  private static final int LAYOUT_DIALOGTRANSFERHISTORY = 95;

  private static final int LAYOUT_DIALOGSDELETEACCOUNT = 96;

  private static final int LAYOUT_FLAGITEMVIEW = 97;

  private static final int LAYOUT_FRAGMENTCALLHISTORY = 98;

  private static final int LAYOUT_FRAGMENTCONTACTHISTORY = 99;

  private static final int LAYOUT_FRAGMENTCONTACTS = 100;

  private static final int LAYOUT_FRAGMENTDIALER = 101;

  private static final int LAYOUT_FRAGMENTMESSAGEHISTORY = 102;

  private static final int LAYOUT_FRAGMENTMOBILETOPUP = 103;

  private static final int LAYOUT_FRAGMENTRECENTS = 104;

  private static final int LAYOUT_FRAGMENTTRANSFERHISTORYNEW = 105;

  private static final int LAYOUT_FRAGMENTWELCOME = 106;

  private static final int LAYOUT_HOMEPAGERVIEW = 107;

  private static final int LAYOUT_INTITEMTOPUPBYCARD = 108;

  private static final int LAYOUT_ITEMACCOUNTBUNDLES = 109;

  private static final int LAYOUT_ITEMACCOUNTREFERRALS = 110;

  private static final int LAYOUT_ITEMACTIVEBUNDLE = 111;

  private static final int LAYOUT_ITEMADYENCARD = 112;

  private static final int LAYOUT_ITEMBUNDLESUBSCRIPTION = 113;

  private static final int LAYOUT_ITEMBUNDLESDETAILNEW = 114;

  private static final int LAYOUT_ITEMCALLHISTORY = 115;

  private static final int LAYOUT_ITEMCARDADDED = 116;

  private static final int LAYOUT_ITEMCART = 117;

  private static final int LAYOUT_ITEMCHATDETAIL = 118;

  private static final int LAYOUT_ITEMCHATHISTORY = 119;

  private static final int LAYOUT_ITEMCHATINCOMING = 120;

  private static final int LAYOUT_ITEMCHATOUTGOING = 121;

  private static final int LAYOUT_ITEMCHATSECTION = 122;

  private static final int LAYOUT_ITEMCONTACTDETAIL = 123;

  private static final int LAYOUT_ITEMCONTACTHISTORY = 124;

  private static final int LAYOUT_ITEMCOUNTRY = 125;

  private static final int LAYOUT_ITEMCOUNTRYTITLE = 126;

  private static final int LAYOUT_ITEMDELETEREASONS = 127;

  private static final int LAYOUT_ITEMDESTINATION = 128;

  private static final int LAYOUT_ITEMGLOBALBUNDLE = 129;

  private static final int LAYOUT_ITEMHELP = 130;

  private static final int LAYOUT_ITEMHOMEMENU = 131;

  private static final int LAYOUT_ITEMLISTTITLE = 132;

  private static final int LAYOUT_ITEMMESSAGEHISTORY = 133;

  private static final int LAYOUT_ITEMMYSUBSCRIPTIONS = 134;

  private static final int LAYOUT_ITEMOFFER = 135;

  private static final int LAYOUT_ITEMOFFERCOUNTRIES = 136;

  private static final int LAYOUT_ITEMOPERATORS = 137;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 138;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 139;

  private static final int LAYOUT_ITEMPAYPALMETHODS = 140;

  private static final int LAYOUT_ITEMPRODUCTTITLE = 141;

  private static final int LAYOUT_ITEMRATESDESTINATION = 142;

  private static final int LAYOUT_ITEMRATESDETAIL = 143;

  private static final int LAYOUT_ITEMRECENTTOPUP = 144;

  private static final int LAYOUT_ITEMREFERRALS = 145;

  private static final int LAYOUT_ITEMSELECTOPERATORS = 146;

  private static final int LAYOUT_ITEMSOCIAL = 147;

  private static final int LAYOUT_ITEMSTATUS = 148;

  private static final int LAYOUT_ITEMSTRING = 149;

  /**
   * This is the boundary getDataBinder uses to choose a helper: numbers up to and including 150 go
   * to internalGetViewDataBinding0. If renumbering moves a layout across this value, its case must
   * move to the other helper too. Otherwise the helper that receives the number has no case for it
   * and returns null instead of a binding.
   */
  private static final int LAYOUT_ITEMTOPBUNDLESNEW = 150;

  /**
   * This is the first number served by internalGetViewDataBinding1. item_top_rates maps here, so a
   * root tagged "layout/item_top_rates_0" is checked in the second helper, not the first.
   */
  private static final int LAYOUT_ITEMTOPRATES = 151;

  private static final int LAYOUT_ITEMTOPUPPLANS = 152;

  private static final int LAYOUT_ITEMTOPUPPOPULARPLANS = 153;

  private static final int LAYOUT_ITEMTOPUPRATES = 154;

  private static final int LAYOUT_ITEMTOPUPCARD = 155;

  private static final int LAYOUT_ITEMTRANSFERHISTORYNEW = 156;

  private static final int LAYOUT_ITEMWELCOMEBUNDLE = 157;

  private static final int LAYOUT_ITEMWHATNEW = 158;

  private static final int LAYOUT_NUMBERSITEMSVIEW = 159;

  private static final int LAYOUT_PERMISSIONSCONSENTACTIVITY = 160;

  private static final int LAYOUT_POSTCODEBOTTOMSHEETITEMVIEW = 161;

  private static final int LAYOUT_RADIOOPTIONROW = 162;

  private static final int LAYOUT_REWARDCENTERADAPTERVIEW = 163;

  private static final int LAYOUT_REWARDCENTERDIALOGVIEW = 164;

  private static final int LAYOUT_REWARDCENTERSPINNERADPTERVIEW = 165;

  private static final int LAYOUT_SHEETAUTOTOPUP = 166;

  private static final int LAYOUT_SHEETBUNDLEINFO = 167;

  private static final int LAYOUT_SHEETBUNDLEUNSUBSCRIBE = 168;

  private static final int LAYOUT_SHEETCALLINGHELP = 169;

  private static final int LAYOUT_SHEETCHATTOPUP = 170;

  private static final int LAYOUT_SHEETCONTACTPERMISSION = 171;

  private static final int LAYOUT_SHEETCOUNTRIES = 172;

  private static final int LAYOUT_SHEETCOUNTRIESFILTER = 173;

  private static final int LAYOUT_SHEETDELETEACCOUNT = 174;

  private static final int LAYOUT_SHEETLOWBALANCE = 175;

  private static final int LAYOUT_SHEETMICROPHONEPERMISSION = 176;

  private static final int LAYOUT_SHEETMOBILETOPUPENTERPHONE = 177;

  private static final int LAYOUT_SHEETNOTIFICATIONPERMISSION = 178;

  private static final int LAYOUT_SHEETOFFERFILTER = 179;

  private static final int LAYOUT_SHEETORDERSUMMARY = 180;

  private static final int LAYOUT_SHEETPAYMENTHISTORYFILTER = 181;

  private static final int LAYOUT_SHEETPAYMENTMETHODS = 182;

  private static final int LAYOUT_SHEETPLANINFO = 183;

  private static final int LAYOUT_SHEETPLAYSTORERATING = 184;

  private static final int LAYOUT_SHEETRATING = 185;

  private static final int LAYOUT_SHEETRATINGCONTACTUS = 186;

  private static final int LAYOUT_SHEETSELECTOPERATORS = 187;

  private static final int LAYOUT_SHEETSENDSUCCESS = 188;

  private static final int LAYOUT_SHEETSETTINGRATING = 189;

  private static final int LAYOUT_SHEETTOPUPHELP = 190;

  private static final int LAYOUT_SHEETUPDATEPROFILEPICTURE = 191;

  private static final int LAYOUT_SHOWOKDIALOGMESSAGE = 192;

  private static final int LAYOUT_SUCCESSORFAILURELAYOUT = 193;

  /**
   * This is the highest local number. It equals the 194 passed as capacity to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup, and the count of puts
   * each of those tables receives. Adding a layout means adding one constant, one put in each
   * table and one switch case.
   */
  private static final int LAYOUT_TOOLBAR = 194;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 194
   * equals the number of puts in the static block, so filling the table does not grow its arrays.
   * SparseIntArray finds a key by binary search over its sorted key array. An id that was never
   * put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(194);

  static {
    // Runs once, when the class is initialized, so the table is complete before getDataBinder can
    // read it. The switch statements key on the private constants, and this table is the only
    // bridge from a resource id to them. First entry traced: the id of R.layout.account_fragment
    // maps to 1, and a view inflated from that layout reaches the first case of getDataBinder's
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_active_bundles, LAYOUT_ACTIVITYACTIVEBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_balance_threshold, LAYOUT_ACTIVITYBALANCETHRESHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_bundle_rates, LAYOUT_ACTIVITYBUNDLERATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_bundle_summary, LAYOUT_ACTIVITYBUNDLESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_bundles_details_new, LAYOUT_ACTIVITYBUNDLESDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_bundles_rates, LAYOUT_ACTIVITYBUNDLESRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_chat_details, LAYOUT_ACTIVITYCHATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_chat_history, LAYOUT_ACTIVITYCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_contact_detail, LAYOUT_ACTIVITYCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_contacts_filtering, LAYOUT_ACTIVITYCONTACTSFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_detail_info, LAYOUT_ACTIVITYDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_dialer, LAYOUT_ACTIVITYDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_general_settings, LAYOUT_ACTIVITYGENERALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_gift_cards, LAYOUT_ACTIVITYGIFTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_help_support, LAYOUT_ACTIVITYHELPSUPPORT);
    // activity_home maps to 26. Because 26 is below 49, its tag check runs inside getDataBinder
    // itself, with no helper call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_like_do, LAYOUT_ACTIVITYLIKEDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_messaging, LAYOUT_ACTIVITYMESSAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_microphone_permission, LAYOUT_ACTIVITYMICROPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_mobile_top_up, LAYOUT_ACTIVITYMOBILETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_mobile_top_up_success, LAYOUT_ACTIVITYMOBILETOPUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_mobile_top_up_summary, LAYOUT_ACTIVITYMOBILETOPUPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_mobile_topup_plans, LAYOUT_ACTIVITYMOBILETOPUPPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_my_subscriptions, LAYOUT_ACTIVITYMYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_notification_premission, LAYOUT_ACTIVITYNOTIFICATIONPREMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_payment_methods, LAYOUT_ACTIVITYPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_payments, LAYOUT_ACTIVITYPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_paypal_payment_methods, LAYOUT_ACTIVITYPAYPALPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_plus_one, LAYOUT_ACTIVITYPLUSONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_rates, LAYOUT_ACTIVITYRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_rates_details, LAYOUT_ACTIVITYRATESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_recent_top_ups, LAYOUT_ACTIVITYRECENTTOPUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_refferals, LAYOUT_ACTIVITYREFFERALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_request_top_up, LAYOUT_ACTIVITYREQUESTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_reward_center, LAYOUT_ACTIVITYREWARDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_select_payment_method, LAYOUT_ACTIVITYSELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_select_payment_methods, LAYOUT_ACTIVITYSELECTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_select_preferences, LAYOUT_ACTIVITYSELECTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_settings_new, LAYOUT_ACTIVITYSETTINGSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_top_up_amount, LAYOUT_ACTIVITYTOPUPAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_top_up_by_card, LAYOUT_ACTIVITYTOPUPBYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_top_up_payment_method, LAYOUT_ACTIVITYTOPUPPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_top_up_success, LAYOUT_ACTIVITYTOPUPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_top_up_summary, LAYOUT_ACTIVITYTOPUPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_transfer_history_tabs, LAYOUT_ACTIVITYTRANSFERHISTORYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_update_account_details, LAYOUT_ACTIVITYUPDATEACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_url_loader, LAYOUT_ACTIVITYURLLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_verify_phone_number_new, LAYOUT_ACTIVITYVERIFYPHONENUMBERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_voucher_top_up, LAYOUT_ACTIVITYVOUCHERTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_welcome_back, LAYOUT_ACTIVITYWELCOMEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_what_new, LAYOUT_ACTIVITYWHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.activity_what_new_detail, LAYOUT_ACTIVITYWHATNEWDETAIL);
    // add_contacts_new_existings_layout maps to 75 and is resolved in internalGetViewDataBinding0.
    // The same text must appear in three places: this resource name, the tag literal in that
    // helper's case, and the key in InnerLayoutIdLookup. If any one differs, the layout is either
    // not found or fails its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.add_contacts_new_existings_layout, LAYOUT_ADDCONTACTSNEWEXISTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.bottom_sheet_contact_options, LAYOUT_BOTTOMSHEETCONTACTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.bottom_sheet_countries, LAYOUT_BOTTOMSHEETCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.bottom_sheet_item_view, LAYOUT_BOTTOMSHEETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.cards_labels_item, LAYOUT_CARDSLABELSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.common_layout, LAYOUT_COMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.contacts_filtering_dialog_sheet, LAYOUT_CONTACTSFILTERINGDIALOGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.contacts_list_item, LAYOUT_CONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.default_method_sheet, LAYOUT_DEFAULTMETHODSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_activity_info, LAYOUT_DIALOGACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_auto_topup, LAYOUT_DIALOGAUTOTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_call_help, LAYOUT_DIALOGCALLHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_compose_message, LAYOUT_DIALOGCOMPOSEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_data_bundle_info, LAYOUT_DIALOGDATABUNDLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_layout_ok, LAYOUT_DIALOGLAYOUTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_payment_processing, LAYOUT_DIALOGPAYMENTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_satisfacation, LAYOUT_DIALOGSATISFACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_show_redeem, LAYOUT_DIALOGSHOWREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_topup_satisfaction, LAYOUT_DIALOGTOPUPSATISFACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialog_transfer_history, LAYOUT_DIALOGTRANSFERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.dialogs_delete_account, LAYOUT_DIALOGSDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.flag_item_view, LAYOUT_FLAGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_call_history, LAYOUT_FRAGMENTCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_contact_history, LAYOUT_FRAGMENTCONTACTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_dialer, LAYOUT_FRAGMENTDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_message_history, LAYOUT_FRAGMENTMESSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_mobile_top_up, LAYOUT_FRAGMENTMOBILETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_recents, LAYOUT_FRAGMENTRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_transfer_history_new, LAYOUT_FRAGMENTTRANSFERHISTORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.home_pager_view, LAYOUT_HOMEPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.int_item_topup_bycard, LAYOUT_INTITEMTOPUPBYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_account_bundles, LAYOUT_ITEMACCOUNTBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_account_referrals, LAYOUT_ITEMACCOUNTREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_active_bundle, LAYOUT_ITEMACTIVEBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_adyen_card, LAYOUT_ITEMADYENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_bundle_subscription, LAYOUT_ITEMBUNDLESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_bundles_detail_new, LAYOUT_ITEMBUNDLESDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_call_history, LAYOUT_ITEMCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_card_added, LAYOUT_ITEMCARDADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_chat_detail, LAYOUT_ITEMCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_chat_history, LAYOUT_ITEMCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_chat_incoming, LAYOUT_ITEMCHATINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_chat_outgoing, LAYOUT_ITEMCHATOUTGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_chat_section, LAYOUT_ITEMCHATSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_contact_detail, LAYOUT_ITEMCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_contact_history, LAYOUT_ITEMCONTACTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_country_title, LAYOUT_ITEMCOUNTRYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_delete_reasons, LAYOUT_ITEMDELETEREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_destination, LAYOUT_ITEMDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_global_bundle, LAYOUT_ITEMGLOBALBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_list_title, LAYOUT_ITEMLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_message_history, LAYOUT_ITEMMESSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_my_subscriptions, LAYOUT_ITEMMYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_offer_countries, LAYOUT_ITEMOFFERCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_operators, LAYOUT_ITEMOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_paypal_methods, LAYOUT_ITEMPAYPALMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_product_title, LAYOUT_ITEMPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_rates_destination, LAYOUT_ITEMRATESDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_rates_detail, LAYOUT_ITEMRATESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_recent_top_up, LAYOUT_ITEMRECENTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_referrals, LAYOUT_ITEMREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_select_operators, LAYOUT_ITEMSELECTOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_social, LAYOUT_ITEMSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_status, LAYOUT_ITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_string, LAYOUT_ITEMSTRING);
    // item_top_bundles_new maps to 150, the largest number still sent to
    // internalGetViewDataBinding0. The next put maps item_top_rates to 151, on the other side of
    // the split.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_top_bundles_new, LAYOUT_ITEMTOPBUNDLESNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_top_rates, LAYOUT_ITEMTOPRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_top_up_plans, LAYOUT_ITEMTOPUPPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_top_up_popular_plans, LAYOUT_ITEMTOPUPPOPULARPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_top_up_rates, LAYOUT_ITEMTOPUPRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_topup_card, LAYOUT_ITEMTOPUPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_transfer_history_new, LAYOUT_ITEMTRANSFERHISTORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_welcome_bundle, LAYOUT_ITEMWELCOMEBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.item_what_new, LAYOUT_ITEMWHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.numbers_items_view, LAYOUT_NUMBERSITEMSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.permissions_consent_activity, LAYOUT_PERMISSIONSCONSENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.post_code_bottom_sheet_item_view, LAYOUT_POSTCODEBOTTOMSHEETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.radio_option_row, LAYOUT_RADIOOPTIONROW);
    // These puts are written in local-number order, but SparseIntArray keeps its own keys sorted
    // by resource id. The order of the statements in this block therefore has no effect on
    // lookups. Only the pairing of each id with its number matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.rewardcenteradapterview, LAYOUT_REWARDCENTERADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.rewardcenterdialogview, LAYOUT_REWARDCENTERDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.rewardcenterspinneradpterview, LAYOUT_REWARDCENTERSPINNERADPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_auto_topup, LAYOUT_SHEETAUTOTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_bundle_info, LAYOUT_SHEETBUNDLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_bundle_unsubscribe, LAYOUT_SHEETBUNDLEUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_calling_help, LAYOUT_SHEETCALLINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_chat_topup, LAYOUT_SHEETCHATTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_contact_permission, LAYOUT_SHEETCONTACTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_countries, LAYOUT_SHEETCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_countries_filter, LAYOUT_SHEETCOUNTRIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_delete_account, LAYOUT_SHEETDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_low_balance, LAYOUT_SHEETLOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_microphone_permission, LAYOUT_SHEETMICROPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_mobile_topup_enter_phone, LAYOUT_SHEETMOBILETOPUPENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_notification_permission, LAYOUT_SHEETNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_offer_filter, LAYOUT_SHEETOFFERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_order_summary, LAYOUT_SHEETORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_payment_history_filter, LAYOUT_SHEETPAYMENTHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_payment_methods, LAYOUT_SHEETPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_plan_info, LAYOUT_SHEETPLANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_playstore_rating, LAYOUT_SHEETPLAYSTORERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_rating, LAYOUT_SHEETRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_rating_contact_us, LAYOUT_SHEETRATINGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_select_operators, LAYOUT_SHEETSELECTOPERATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_send_success, LAYOUT_SHEETSENDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_setting_rating, LAYOUT_SHEETSETTINGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_topup_help, LAYOUT_SHEETTOPUPHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.sheet_update_profile_picture, LAYOUT_SHEETUPDATEPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.show_ok_dialog_message, LAYOUT_SHOWOKDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.successorfailurelayout, LAYOUT_SUCCESSORFAILURELAYOUT);
    // The last put maps toolbar to 194, the top of the range. That number is served by the final
    // case of internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ellara.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is turned into a local
   * number through INTERNAL_LAYOUT_ID_LOOKUP; a result of 0 means the layout is not registered
   * here, and the method returns null. For a registered layout, the root's tag must be present and
   * must equal the one string that layout accepts. Otherwise the method throws rather than
   * building a binding. Numbers 1 to 48 are resolved in this method, 49 to 150 in
   * internalGetViewDataBinding0 and 151 to 194 in internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id with no entry. Example: passing
    // R.layout.activity_home yields 26, while a layout id never put into the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the table reach the tag check. For any other id the method goes
    // straight to its final return of null, without reading anything from the view.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to whichever helper runs, so the root view is queried
      // only once per call.
      final Object tag = view.getTag();
      // For a registered layout, a missing tag is fatal: the method throws instead of returning
      // null. A registered layout therefore ends either in a binding or in an exception, never in
      // null.
      if(tag == null) {
        // The missing-tag case throws a plain RuntimeException, while a wrong tag throws
        // IllegalArgumentException. A handler that catches only IllegalArgumentException will not
        // see this one, because RuntimeException is the supertype, not a subtype.
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a new binding or throws, so control leaves the
      // switch normally only for numbers 49 to 194, which have no case here. Each case body is a
      // braced block that ends in a return or a throw, which is why no break statements are
      // needed.
      switch(localizedLayoutId) {
        // Worked example: a view inflated from account_fragment gives local number 1. If its tag
        // is "layout/account_fragment_0", the result is a new AccountFragmentBindingImpl; any
        // other tag value throws IllegalArgumentException.
        case  LAYOUT_ACCOUNTFRAGMENT: {
          // The literal is the receiver of equals, so the comparison itself cannot throw. A tag of
          // another type, or a string that differs in any character, compares false, because
          // String.equals never matches a non-String object.
          if ("layout/account_fragment_0".equals(tag)) {
            // component and view are passed to the constructor unchanged. A new binding object is
            // built on every call; this class keeps no reference to it and caches nothing between
            // calls.
            return new AccountFragmentBindingImpl(component, view);
          }
          // Reached when the tag is present but is not the accepted text. The message names the
          // expected layout and appends the received tag through string concatenation, so both
          // sides of the mismatch appear in the exception text.
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        // The second case has the same shape as the first, and every case that follows keeps it:
        // one accepted tag literal, one binding class, and an exception for anything else. The
        // accepted text is always the prefix layout/, then the layout file name, then the suffix
        // _0.
        case  LAYOUT_ACTIVITYACTIVEBUNDLES: {
          if ("layout/activity_active_bundles_0".equals(tag)) {
            return new ActivityActiveBundlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_bundles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETHRESHOLD: {
          if ("layout/activity_balance_threshold_0".equals(tag)) {
            return new ActivityBalanceThresholdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_threshold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSFER: {
          if ("layout/activity_balance_transfer_0".equals(tag)) {
            return new ActivityBalanceTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLERATES: {
          if ("layout/activity_bundle_rates_0".equals(tag)) {
            return new ActivityBundleRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundle_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLESUMMARY: {
          if ("layout/activity_bundle_summary_0".equals(tag)) {
            return new ActivityBundleSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundle_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLESDETAILSNEW: {
          if ("layout/activity_bundles_details_new_0".equals(tag)) {
            return new ActivityBundlesDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundles_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUNDLESRATES: {
          if ("layout/activity_bundles_rates_0".equals(tag)) {
            return new ActivityBundlesRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bundles_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDETAILS: {
          if ("layout/activity_chat_details_0".equals(tag)) {
            return new ActivityChatDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATHISTORY: {
          if ("layout/activity_chat_history_0".equals(tag)) {
            return new ActivityChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTDETAIL: {
          if ("layout/activity_contact_detail_0".equals(tag)) {
            return new ActivityContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTINFO: {
          if ("layout/activity_contact_info_0".equals(tag)) {
            return new ActivityContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
        }
        // activity_contacts (17) is resolved here, while fragment_contacts (100) is resolved in
        // internalGetViewDataBinding0. Layouts with related names can sit in different methods,
        // and only the local number tells which method holds a given case.
        case  LAYOUT_ACTIVITYCONTACTS: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSFILTERING: {
          if ("layout/activity_contacts_filtering_0".equals(tag)) {
            return new ActivityContactsFilteringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts_filtering is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILINFO: {
          if ("layout/activity_detail_info_0".equals(tag)) {
            return new ActivityDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALER: {
          if ("layout/activity_dialer_0".equals(tag)) {
            return new ActivityDialerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALSETTINGS: {
          if ("layout/activity_general_settings_0".equals(tag)) {
            return new ActivityGeneralSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTCARDS: {
          if ("layout/activity_gift_cards_0".equals(tag)) {
            return new ActivityGiftCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPSUPPORT: {
          if ("layout/activity_help_support_0".equals(tag)) {
            return new ActivityHelpSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEDO: {
          if ("layout/activity_like_do_0".equals(tag)) {
            return new ActivityLikeDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_do is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGING: {
          if ("layout/activity_messaging_0".equals(tag)) {
            return new ActivityMessagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messaging is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICROPHONEPERMISSION: {
          if ("layout/activity_microphone_permission_0".equals(tag)) {
            return new ActivityMicrophonePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_microphone_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILETOPUP: {
          if ("layout/activity_mobile_top_up_0".equals(tag)) {
            return new ActivityMobileTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILETOPUPSUCCESS: {
          if ("layout/activity_mobile_top_up_success_0".equals(tag)) {
            return new ActivityMobileTopUpSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_top_up_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILETOPUPSUMMARY: {
          if ("layout/activity_mobile_top_up_summary_0".equals(tag)) {
            return new ActivityMobileTopUpSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_top_up_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILETOPUPPLANS: {
          if ("layout/activity_mobile_topup_plans_0".equals(tag)) {
            return new ActivityMobileTopupPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_topup_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUBSCRIPTIONS: {
          if ("layout/activity_my_subscriptions_0".equals(tag)) {
            return new ActivityMySubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_subscriptions is invalid. Received: " + tag);
        }
        // The literal repeats the layout file name character for character. Renaming the layout
        // file means changing this literal, the matching put in INTERNAL_LAYOUT_ID_LOOKUP and the
        // key in InnerLayoutIdLookup together. If any of them is left behind, the tag check fails
        // at runtime with IllegalArgumentException.
        case  LAYOUT_ACTIVITYNOTIFICATIONPREMISSION: {
          if ("layout/activity_notification_premission_0".equals(tag)) {
            return new ActivityNotificationPremissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_premission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERS: {
          if ("layout/activity_offers_0".equals(tag)) {
            return new ActivityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
          if ("layout/activity_payment_history_0".equals(tag)) {
            return new ActivityPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODS: {
          if ("layout/activity_payment_methods_0".equals(tag)) {
            return new ActivityPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
        }
        // activity_payments (42) and activity_payment_methods (41) are separate layouts with
        // separate numbers. Each case accepts only its own tag, so a root tagged for one throws if
        // it is looked up under the other's layout id.
        case  LAYOUT_ACTIVITYPAYMENTS: {
          if ("layout/activity_payments_0".equals(tag)) {
            return new ActivityPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPALPAYMENTMETHODS: {
          if ("layout/activity_paypal_payment_methods_0".equals(tag)) {
            return new ActivityPaypalPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paypal_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLUSONE: {
          if ("layout/activity_plus_one_0".equals(tag)) {
            return new ActivityPlusOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plus_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATES: {
          if ("layout/activity_rates_0".equals(tag)) {
            return new ActivityRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATESDETAILS: {
          if ("layout/activity_rates_details_0".equals(tag)) {
            return new ActivityRatesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rates_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPT: {
          if ("layout/activity_receipt_0".equals(tag)) {
            return new ActivityReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
        }
        // This is the last case of this switch. The forwarding test below compares only with 150,
        // so any number without a case here goes to internalGetViewDataBinding0 if it is 150 or
        // less, and to internalGetViewDataBinding1 otherwise. Wherever a case is placed, it must
        // agree with that test.
        case  LAYOUT_ACTIVITYRECENTTOPUPS: {
          if ("layout/activity_recent_top_ups_0".equals(tag)) {
            return new ActivityRecentTopUpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_top_ups is invalid. Received: " + tag);
        }
      }
      // Layouts not handled above are resolved by the helper methods
      if (localizedLayoutId <= LAYOUT_ITEMTOPBUNDLESNEW) {
        // Numbers 49 to 150 go to the first helper, along with the already-checked tag. Examples:
        // activity_splash maps to 58 and item_string to 149, so both are checked there.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Numbers above 150 go to the second helper; since the table stops at 194, that means 151 to
      // 194. Examples: item_top_rates maps to 151 and toolbar to 194.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. A registered layout
    // always ends in a returned binding or an exception before this line, whether its case is in
    // this method or in a helper.
    return null;
  }

  /**
   * Resolves local numbers 49 to 150 with the same rule as getDataBinder: an exact tag match
   * builds the binding, and anything else throws. This method does not check the tag for null
   * itself; it relies on getDataBinder having thrown first. If it were called with a null tag,
   * every case here would throw IllegalArgumentException with "Received: null" in its message.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the same private constants as getDataBinder. Its 102 cases cover 49 through 150
    // with no gaps (150 − 49 + 1 = 102).
    switch(localizedLayoutId) {
      // This is the first case of this helper, number 49. A root tagged
      // "layout/activity_refferals_0" yields ActivityRefferalsBindingImpl; any other tag throws,
      // and the message carries the received value.
      case  LAYOUT_ACTIVITYREFFERALS: {
        if ("layout/activity_refferals_0".equals(tag)) {
          return new ActivityRefferalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refferals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTTOPUP: {
        if ("layout/activity_request_top_up_0".equals(tag)) {
          return new ActivityRequestTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDCENTER: {
        if ("layout/activity_reward_center_0".equals(tag)) {
          return new ActivityRewardCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new ActivitySelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPAYMENTMETHOD: {
        if ("layout/activity_select_payment_method_0".equals(tag)) {
          return new ActivitySelectPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_payment_method is invalid. Received: " + tag);
      }
      // activity_select_payment_method (53) and activity_select_payment_methods (54) differ by one
      // letter. Because equals compares whole strings, the tag of one never satisfies the other's
      // case, and a root passed under the wrong id throws instead of being bound to the wrong
      // class.
      case  LAYOUT_ACTIVITYSELECTPAYMENTMETHODS: {
        if ("layout/activity_select_payment_methods_0".equals(tag)) {
          return new ActivitySelectPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_payment_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPREFERENCES: {
        if ("layout/activity_select_preferences_0".equals(tag)) {
          return new ActivitySelectPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSNEW: {
        if ("layout/activity_settings_new_0".equals(tag)) {
          return new ActivitySettingsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_new is invalid. Received: " + tag);
      }
      // Same contract as every case here: build on an exact match, and throw
      // IllegalArgumentException for any other tag value. This helper never throws the
      // RuntimeException for a missing tag; that check happens only in the callers.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPAMOUNT: {
        if ("layout/activity_top_up_amount_0".equals(tag)) {
          return new ActivityTopUpAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPBYCARD: {
        if ("layout/activity_top_up_by_card_0".equals(tag)) {
          return new ActivityTopUpByCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_by_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPPAYMENTMETHOD: {
        if ("layout/activity_top_up_payment_method_0".equals(tag)) {
          return new ActivityTopUpPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPSUCCESS: {
        if ("layout/activity_top_up_success_0".equals(tag)) {
          return new ActivityTopUpSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPSUMMARY: {
        if ("layout/activity_top_up_summary_0".equals(tag)) {
          return new ActivityTopUpSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERHISTORYTABS: {
        if ("layout/activity_transfer_history_tabs_0".equals(tag)) {
          return new ActivityTransferHistoryTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_history_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEACCOUNTDETAILS: {
        if ("layout/activity_update_account_details_0".equals(tag)) {
          return new ActivityUpdateAccountDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_account_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYURLLOADER: {
        if ("layout/activity_url_loader_0".equals(tag)) {
          return new ActivityUrlLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_url_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYEMAIL: {
        if ("layout/activity_verify_email_0".equals(tag)) {
          return new ActivityVerifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYPHONENUMBERNEW: {
        if ("layout/activity_verify_phone_number_new_0".equals(tag)) {
          return new ActivityVerifyPhoneNumberNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone_number_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERTOPUP: {
        if ("layout/activity_voucher_top_up_0".equals(tag)) {
          return new ActivityVoucherTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // activity_welcome (71) and activity_welcome_back (72) share a prefix. Because the whole
      // string is compared, "layout/activity_welcome_0" is never accepted here, and
      // "layout/activity_welcome_back_0" is never accepted by case 71.
      case  LAYOUT_ACTIVITYWELCOMEBACK: {
        if ("layout/activity_welcome_back_0".equals(tag)) {
          return new ActivityWelcomeBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATNEW: {
        if ("layout/activity_what_new_0".equals(tag)) {
          return new ActivityWhatNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_what_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATNEWDETAIL: {
        if ("layout/activity_what_new_detail_0".equals(tag)) {
          return new ActivityWhatNewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_what_new_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCONTACTSNEWEXISTINGSLAYOUT: {
        if ("layout/add_contacts_new_existings_layout_0".equals(tag)) {
          return new AddContactsNewExistingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_contacts_new_existings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCONTACTOPTIONS: {
        if ("layout/bottom_sheet_contact_options_0".equals(tag)) {
          return new BottomSheetContactOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_contact_options is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCOUNTRIES: {
        if ("layout/bottom_sheet_countries_0".equals(tag)) {
          return new BottomSheetCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETITEMVIEW: {
        if ("layout/bottom_sheet_item_view_0".equals(tag)) {
          return new BottomSheetItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSLABELSITEM: {
        if ("layout/cards_labels_item_0".equals(tag)) {
          return new CardsLabelsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_labels_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLAYOUT: {
        if ("layout/common_layout_0".equals(tag)) {
          return new CommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSFILTERINGDIALOGSHEET: {
        if ("layout/contacts_filtering_dialog_sheet_0".equals(tag)) {
          return new ContactsFilteringDialogSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_filtering_dialog_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSLISTITEM: {
        if ("layout/contacts_list_item_0".equals(tag)) {
          return new ContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTMETHODSHEET: {
        if ("layout/default_method_sheet_0".equals(tag)) {
          return new DefaultMethodSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for default_method_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYINFO: {
        if ("layout/dialog_activity_info_0".equals(tag)) {
          return new DialogActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTOTOPUP: {
        if ("layout/dialog_auto_topup_0".equals(tag)) {
          return new DialogAutoTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLHELP: {
        if ("layout/dialog_call_help_0".equals(tag)) {
          return new DialogCallHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPOSEMESSAGE: {
        if ("layout/dialog_compose_message_0".equals(tag)) {
          return new DialogComposeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_compose_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATABUNDLEINFO: {
        if ("layout/dialog_data_bundle_info_0".equals(tag)) {
          return new DialogDataBundleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_bundle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLAYOUT: {
        if ("layout/dialog_layout_0".equals(tag)) {
          return new DialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
      }
      // Tag "layout/dialog_layout_ok_0" is accepted only here, and "layout/dialog_layout_0" only
      // by case 89 above. A dialog_layout root passed with dialog_layout_ok's resource id
      // therefore throws, with the dialog_layout tag shown in the message.
      case  LAYOUT_DIALOGLAYOUTOK: {
        if ("layout/dialog_layout_ok_0".equals(tag)) {
          return new DialogLayoutOkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTPROCESSING: {
        if ("layout/dialog_payment_processing_0".equals(tag)) {
          return new DialogPaymentProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSATISFACATION: {
        if ("layout/dialog_satisfacation_0".equals(tag)) {
          return new DialogSatisfacationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_satisfacation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWREDEEM: {
        if ("layout/dialog_show_redeem_0".equals(tag)) {
          return new DialogShowRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOPUPSATISFACTION: {
        if ("layout/dialog_topup_satisfaction_0".equals(tag)) {
          return new DialogTopupSatisfactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_topup_satisfaction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERHISTORY: {
        if ("layout/dialog_transfer_history_0".equals(tag)) {
          return new DialogTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_history is invalid. Received: " + tag);
      }
      // Three layouts built around delete_account are spread across all three dispatch points.
      // activity_delete_account (19) is in getDataBinder, this one (96) is in the first helper and
      // sheet_delete_account (174) is in the second. Related names do not tell where a case lives;
      // only the number does.
      case  LAYOUT_DIALOGSDELETEACCOUNT: {
        if ("layout/dialogs_delete_account_0".equals(tag)) {
          return new DialogsDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialogs_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FLAGITEMVIEW: {
        if ("layout/flag_item_view_0".equals(tag)) {
          return new FlagItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flag_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLHISTORY: {
        if ("layout/fragment_call_history_0".equals(tag)) {
          return new FragmentCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTHISTORY: {
        if ("layout/fragment_contact_history_0".equals(tag)) {
          return new FragmentContactHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALER: {
        if ("layout/fragment_dialer_0".equals(tag)) {
          return new FragmentDialerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEHISTORY: {
        if ("layout/fragment_message_history_0".equals(tag)) {
          return new FragmentMessageHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOBILETOPUP: {
        if ("layout/fragment_mobile_top_up_0".equals(tag)) {
          return new FragmentMobileTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTS: {
        if ("layout/fragment_recents_0".equals(tag)) {
          return new FragmentRecentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSFERHISTORYNEW: {
        if ("layout/fragment_transfer_history_new_0".equals(tag)) {
          return new FragmentTransferHistoryNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transfer_history_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGERVIEW: {
        if ("layout/home_pager_view_0".equals(tag)) {
          return new HomePagerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pager_view is invalid. Received: " + tag);
      }
      case  LAYOUT_INTITEMTOPUPBYCARD: {
        if ("layout/int_item_topup_bycard_0".equals(tag)) {
          return new IntItemTopupBycardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for int_item_topup_bycard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTBUNDLES: {
        if ("layout/item_account_bundles_0".equals(tag)) {
          return new ItemAccountBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTREFERRALS: {
        if ("layout/item_account_referrals_0".equals(tag)) {
          return new ItemAccountReferralsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_referrals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVEBUNDLE: {
        if ("layout/item_active_bundle_0".equals(tag)) {
          return new ItemActiveBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_active_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADYENCARD: {
        if ("layout/item_adyen_card_0".equals(tag)) {
          return new ItemAdyenCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adyen_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUNDLESUBSCRIPTION: {
        if ("layout/item_bundle_subscription_0".equals(tag)) {
          return new ItemBundleSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bundle_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUNDLESDETAILNEW: {
        if ("layout/item_bundles_detail_new_0".equals(tag)) {
          return new ItemBundlesDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bundles_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLHISTORY: {
        if ("layout/item_call_history_0".equals(tag)) {
          return new ItemCallHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDADDED: {
        if ("layout/item_card_added_0".equals(tag)) {
          return new ItemCardAddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_added is invalid. Received: " + tag);
      }
      // Example trace: item_cart's resource id maps to 117. getDataBinder has no case for 117, and
      // 117 is at most 150, so this case runs and returns ItemCartBindingImpl for the tag
      // "layout/item_cart_0".
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATDETAIL: {
        if ("layout/item_chat_detail_0".equals(tag)) {
          return new ItemChatDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATHISTORY: {
        if ("layout/item_chat_history_0".equals(tag)) {
          return new ItemChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATINCOMING: {
        if ("layout/item_chat_incoming_0".equals(tag)) {
          return new ItemChatIncomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_incoming is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOUTGOING: {
        if ("layout/item_chat_outgoing_0".equals(tag)) {
          return new ItemChatOutgoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_outgoing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSECTION: {
        if ("layout/item_chat_section_0".equals(tag)) {
          return new ItemChatSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTDETAIL: {
        if ("layout/item_contact_detail_0".equals(tag)) {
          return new ItemContactDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTHISTORY: {
        if ("layout/item_contact_history_0".equals(tag)) {
          return new ItemContactHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYTITLE: {
        if ("layout/item_country_title_0".equals(tag)) {
          return new ItemCountryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELETEREASONS: {
        if ("layout/item_delete_reasons_0".equals(tag)) {
          return new ItemDeleteReasonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_reasons is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESTINATION: {
        if ("layout/item_destination_0".equals(tag)) {
          return new ItemDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGLOBALBUNDLE: {
        if ("layout/item_global_bundle_0".equals(tag)) {
          return new ItemGlobalBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_global_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELP: {
        if ("layout/item_help_0".equals(tag)) {
          return new ItemHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMENU: {
        if ("layout/item_home_menu_0".equals(tag)) {
          return new ItemHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTITLE: {
        if ("layout/item_list_title_0".equals(tag)) {
          return new ItemListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEHISTORY: {
        if ("layout/item_message_history_0".equals(tag)) {
          return new ItemMessageHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSUBSCRIPTIONS: {
        if ("layout/item_my_subscriptions_0".equals(tag)) {
          return new ItemMySubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFER: {
        if ("layout/item_offer_0".equals(tag)) {
          return new ItemOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERCOUNTRIES: {
        if ("layout/item_offer_countries_0".equals(tag)) {
          return new ItemOfferCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATORS: {
        if ("layout/item_operators_0".equals(tag)) {
          return new ItemOperatorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operators is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new ItemPaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYPALMETHODS: {
        if ("layout/item_paypal_methods_0".equals(tag)) {
          return new ItemPaypalMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paypal_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTTITLE: {
        if ("layout/item_product_title_0".equals(tag)) {
          return new ItemProductTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRATESDESTINATION: {
        if ("layout/item_rates_destination_0".equals(tag)) {
          return new ItemRatesDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rates_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRATESDETAIL: {
        if ("layout/item_rates_detail_0".equals(tag)) {
          return new ItemRatesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rates_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTTOPUP: {
        if ("layout/item_recent_top_up_0".equals(tag)) {
          return new ItemRecentTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREFERRALS: {
        if ("layout/item_referrals_0".equals(tag)) {
          return new ItemReferralsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_referrals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTOPERATORS: {
        if ("layout/item_select_operators_0".equals(tag)) {
          return new ItemSelectOperatorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_operators is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOCIAL: {
        if ("layout/item_social_0".equals(tag)) {
          return new ItemSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUS: {
        if ("layout/item_status_0".equals(tag)) {
          return new ItemStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRING: {
        if ("layout/item_string_0".equals(tag)) {
          return new ItemStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_string is invalid. Received: " + tag);
      }
      // This is the last case of this helper, and its number is the value of
      // LAYOUT_ITEMTOPBUNDLESNEW itself. That makes the bound in getDataBinder inclusive: 150 is
      // handled here and 151 is not.
      case  LAYOUT_ITEMTOPBUNDLESNEW: {
        if ("layout/item_top_bundles_new_0".equals(tag)) {
          return new ItemTopBundlesNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_bundles_new is invalid. Received: " + tag);
      }
    }
    // Only a number without a case in this switch reaches this line. getDataBinder forwards 49 to
    // 150, and each of those has a case that returns or throws, so calls from there never get this
    // far.
    return null;
  }

  /**
   * Resolves numbers 151 to 194, which is 44 layouts, with the same rule as
   * internalGetViewDataBinding0: an exact tag match builds the binding, and any other value, null
   * included, throws IllegalArgumentException. getDataBinder calls it for every number above 150.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Like the first helper, this switch keys on the private constants. A layout numbered above
    // 194 would need its case here, because getDataBinder sends every number above 150 to this
    // method.
    switch(localizedLayoutId) {
      // This is the first case here. A root from item_top_rates tagged "layout/item_top_rates_0"
      // gets ItemTopRatesBindingImpl; the same root with any other tag throws, and the received
      // value appears in the message.
      case  LAYOUT_ITEMTOPRATES: {
        if ("layout/item_top_rates_0".equals(tag)) {
          return new ItemTopRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_rates is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPPLANS: {
        if ("layout/item_top_up_plans_0".equals(tag)) {
          return new ItemTopUpPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPPOPULARPLANS: {
        if ("layout/item_top_up_popular_plans_0".equals(tag)) {
          return new ItemTopUpPopularPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_popular_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPUPRATES: {
        if ("layout/item_top_up_rates_0".equals(tag)) {
          return new ItemTopUpRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_up_rates is invalid. Received: " + tag);
      }
      // item_top_up_rates (154) and item_topup_card (155) are separate layouts. The underscores in
      // each tag literal must match that layout's file name exactly, because no part of the
      // comparison ignores them.
      case  LAYOUT_ITEMTOPUPCARD: {
        if ("layout/item_topup_card_0".equals(tag)) {
          return new ItemTopupCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topup_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSFERHISTORYNEW: {
        if ("layout/item_transfer_history_new_0".equals(tag)) {
          return new ItemTransferHistoryNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_history_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELCOMEBUNDLE: {
        if ("layout/item_welcome_bundle_0".equals(tag)) {
          return new ItemWelcomeBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welcome_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHATNEW: {
        if ("layout/item_what_new_0".equals(tag)) {
          return new ItemWhatNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_what_new is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMBERSITEMSVIEW: {
        if ("layout/numbers_items_view_0".equals(tag)) {
          return new NumbersItemsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for numbers_items_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONSCONSENTACTIVITY: {
        if ("layout/permissions_consent_activity_0".equals(tag)) {
          return new PermissionsConsentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_consent_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTCODEBOTTOMSHEETITEMVIEW: {
        if ("layout/post_code_bottom_sheet_item_view_0".equals(tag)) {
          return new PostCodeBottomSheetItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_code_bottom_sheet_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RADIOOPTIONROW: {
        if ("layout/radio_option_row_0".equals(tag)) {
          return new RadioOptionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_option_row is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDCENTERADAPTERVIEW: {
        if ("layout/rewardcenteradapterview_0".equals(tag)) {
          return new RewardcenteradapterviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewardcenteradapterview is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDCENTERDIALOGVIEW: {
        if ("layout/rewardcenterdialogview_0".equals(tag)) {
          return new RewardcenterdialogviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewardcenterdialogview is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDCENTERSPINNERADPTERVIEW: {
        if ("layout/rewardcenterspinneradpterview_0".equals(tag)) {
          return new RewardcenterspinneradpterviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewardcenterspinneradpterview is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETAUTOTOPUP: {
        if ("layout/sheet_auto_topup_0".equals(tag)) {
          return new SheetAutoTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_auto_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETBUNDLEINFO: {
        if ("layout/sheet_bundle_info_0".equals(tag)) {
          return new SheetBundleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_bundle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETBUNDLEUNSUBSCRIBE: {
        if ("layout/sheet_bundle_unsubscribe_0".equals(tag)) {
          return new SheetBundleUnsubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_bundle_unsubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCALLINGHELP: {
        if ("layout/sheet_calling_help_0".equals(tag)) {
          return new SheetCallingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_calling_help is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCHATTOPUP: {
        if ("layout/sheet_chat_topup_0".equals(tag)) {
          return new SheetChatTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_chat_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCONTACTPERMISSION: {
        if ("layout/sheet_contact_permission_0".equals(tag)) {
          return new SheetContactPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_contact_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCOUNTRIES: {
        if ("layout/sheet_countries_0".equals(tag)) {
          return new SheetCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETCOUNTRIESFILTER: {
        if ("layout/sheet_countries_filter_0".equals(tag)) {
          return new SheetCountriesFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_countries_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETDELETEACCOUNT: {
        if ("layout/sheet_delete_account_0".equals(tag)) {
          return new SheetDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETLOWBALANCE: {
        if ("layout/sheet_low_balance_0".equals(tag)) {
          return new SheetLowBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_low_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETMICROPHONEPERMISSION: {
        if ("layout/sheet_microphone_permission_0".equals(tag)) {
          return new SheetMicrophonePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_microphone_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETMOBILETOPUPENTERPHONE: {
        if ("layout/sheet_mobile_topup_enter_phone_0".equals(tag)) {
          return new SheetMobileTopupEnterPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_mobile_topup_enter_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETNOTIFICATIONPERMISSION: {
        if ("layout/sheet_notification_permission_0".equals(tag)) {
          return new SheetNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_notification_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETOFFERFILTER: {
        if ("layout/sheet_offer_filter_0".equals(tag)) {
          return new SheetOfferFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_offer_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETORDERSUMMARY: {
        if ("layout/sheet_order_summary_0".equals(tag)) {
          return new SheetOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPAYMENTHISTORYFILTER: {
        if ("layout/sheet_payment_history_filter_0".equals(tag)) {
          return new SheetPaymentHistoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_payment_history_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPAYMENTMETHODS: {
        if ("layout/sheet_payment_methods_0".equals(tag)) {
          return new SheetPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_payment_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPLANINFO: {
        if ("layout/sheet_plan_info_0".equals(tag)) {
          return new SheetPlanInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_plan_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPLAYSTORERATING: {
        if ("layout/sheet_playstore_rating_0".equals(tag)) {
          return new SheetPlaystoreRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_playstore_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETRATING: {
        if ("layout/sheet_rating_0".equals(tag)) {
          return new SheetRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETRATINGCONTACTUS: {
        if ("layout/sheet_rating_contact_us_0".equals(tag)) {
          return new SheetRatingContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_rating_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSELECTOPERATORS: {
        if ("layout/sheet_select_operators_0".equals(tag)) {
          return new SheetSelectOperatorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_select_operators is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSENDSUCCESS: {
        if ("layout/sheet_send_success_0".equals(tag)) {
          return new SheetSendSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_send_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSETTINGRATING: {
        if ("layout/sheet_setting_rating_0".equals(tag)) {
          return new SheetSettingRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_setting_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETTOPUPHELP: {
        if ("layout/sheet_topup_help_0".equals(tag)) {
          return new SheetTopupHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_topup_help is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETUPDATEPROFILEPICTURE: {
        if ("layout/sheet_update_profile_picture_0".equals(tag)) {
          return new SheetUpdateProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_update_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWOKDIALOGMESSAGE: {
        if ("layout/show_ok_dialog_message_0".equals(tag)) {
          return new ShowOkDialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_ok_dialog_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SUCCESSORFAILURELAYOUT: {
        if ("layout/successorfailurelayout_0".equals(tag)) {
          return new SuccessorfailurelayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for successorfailurelayout is invalid. Received: " + tag);
      }
      // This is the last case, number 194, the highest value the lookup table can produce.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only a number without a case reaches this line. getDataBinder
    // forwards 151 to 194 here, and each of those has a case that returns or throws.
    return null;
  }

  /**
   * The form of the lookup that takes an array of root views. A null or empty array returns null
   * before any table is read. For a registered layout, only the first view's tag is checked, and a
   * missing tag throws. In every other path the method returns null, so none of the 194 layouts
   * registered here is turned into a binding through this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the lookup so that views[0] below can never dereference a null array
    // or index past an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-number lookup as the single-view form; 0 again means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A registered layout whose first root lacks a tag throws the same RuntimeException as the
      // single-view form, so a missing tag is reported the same way through both entry points.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unregistered layouts and for registered ones whose first view is tagged, so
    // this form yields null for every non-throwing call.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag and an unknown tag
   * both give 0, the same value INTERNAL_LAYOUT_ID_LOOKUP yields for an id it does not hold.
   * Example: "layout/toolbar_0" returns R.layout.toolbar, while "layout/toolbar_1" returns 0
   * because only the _0 form is registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so a null query does not trigger
    // building that class's map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 194-entry map is therefore built on the first non-null query, not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning avoids unboxing a null Integer, which would throw
    // NullPointerException. Example: "layout/item_cart_0" returns R.layout.item_cart, while an
    // unregistered string returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable index, read from InnerBrLookup. Indexes 0
   * to 30 are registered; for any other index SparseArray.get yields null, so the method returns
   * null rather than throwing. Example: 30 gives "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initializer, so the 31-entry table is built
    // on first use. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one lists as dependencies: one new instance of the data binding base
   * adapters library's mapper. A new list and a new mapper instance are created on every call, and
   * nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one. An import would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Sits in its own nested class so the JVM builds the table the first time convertBrIdToString
   * reads it. Class initialization runs once, and later calls only read sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 31 equals the number of entries below: indexes 0 through 30, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Index 0 holds "_all", and the remaining names follow in sorted order. Each index is
      // therefore the name's position in that sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "balance");
      sKeys.put(3, "bundle");
      sKeys.put(4, "card");
      sKeys.put(5, "chat");
      sKeys.put(6, "chooseMode");
      sKeys.put(7, "clickHandler");
      sKeys.put(8, "config");
      sKeys.put(9, "contact");
      sKeys.put(10, "country");
      sKeys.put(11, "dest");
      sKeys.put(12, "destination");
      sKeys.put(13, "hasPermission");
      sKeys.put(14, "internetOption");
      // Example reads of this table: convertBrIdToString(15) returns "item", and
      // convertBrIdToString(31) returns null, because 31 is never put.
      sKeys.put(15, "item");
      sKeys.put(16, "localAccessOption");
      sKeys.put(17, "model");
      sKeys.put(18, "noBundlesFound");
      sKeys.put(19, "number");
      sKeys.put(20, "offer");
      sKeys.put(21, "option");
      sKeys.put(22, "product");
      sKeys.put(23, "provider");
      sKeys.put(24, "rate");
      sKeys.put(25, "status");
      sKeys.put(26, "string");
      sKeys.put(27, "title");
      sKeys.put(28, "transaction");
      sKeys.put(29, "userProfile");
      // 30 is the highest index registered. convertBrIdToString(30) returns "viewModel", and any
      // larger index returns null.
      sKeys.put(30, "viewModel");
    }
  }

  /**
   * Maps tag strings back to R.layout ids, the reverse of the tag check in getDataBinder. Each key
   * is exactly the literal that the matching switch case accepts. So for any tagged root,
   * getLayoutId(tag) returns the id that getDataBinder accepts together with that same tag.
   * Keeping those two spellings identical is what makes the round trip work.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 194 is the expected entry count passed to the HashMap; the static
     * block below performs exactly 194 puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(194);

    static {
      // HashMap.put replaces the value on a duplicate key, so each tag string must appear once
      // here. A repeated key would silently keep only the later layout id. This key equals the
      // literal accepted by getDataBinder's first case.
      sKeys.put("layout/account_fragment_0", com.ellara.R.layout.account_fragment);
      sKeys.put("layout/activity_active_bundles_0", com.ellara.R.layout.activity_active_bundles);
      sKeys.put("layout/activity_add_card_0", com.ellara.R.layout.activity_add_card);
      sKeys.put("layout/activity_balance_threshold_0", com.ellara.R.layout.activity_balance_threshold);
      sKeys.put("layout/activity_balance_transfer_0", com.ellara.R.layout.activity_balance_transfer);
      sKeys.put("layout/activity_bundle_rates_0", com.ellara.R.layout.activity_bundle_rates);
      sKeys.put("layout/activity_bundle_summary_0", com.ellara.R.layout.activity_bundle_summary);
      sKeys.put("layout/activity_bundles_details_new_0", com.ellara.R.layout.activity_bundles_details_new);
      sKeys.put("layout/activity_bundles_rates_0", com.ellara.R.layout.activity_bundles_rates);
      sKeys.put("layout/activity_call_0", com.ellara.R.layout.activity_call);
      sKeys.put("layout/activity_card_list_0", com.ellara.R.layout.activity_card_list);
      sKeys.put("layout/activity_cart_0", com.ellara.R.layout.activity_cart);
      sKeys.put("layout/activity_chat_details_0", com.ellara.R.layout.activity_chat_details);
      sKeys.put("layout/activity_chat_history_0", com.ellara.R.layout.activity_chat_history);
      sKeys.put("layout/activity_contact_detail_0", com.ellara.R.layout.activity_contact_detail);
      sKeys.put("layout/activity_contact_info_0", com.ellara.R.layout.activity_contact_info);
      sKeys.put("layout/activity_contacts_0", com.ellara.R.layout.activity_contacts);
      sKeys.put("layout/activity_contacts_filtering_0", com.ellara.R.layout.activity_contacts_filtering);
      sKeys.put("layout/activity_delete_account_0", com.ellara.R.layout.activity_delete_account);
      sKeys.put("layout/activity_detail_info_0", com.ellara.R.layout.activity_detail_info);
      sKeys.put("layout/activity_dialer_0", com.ellara.R.layout.activity_dialer);
      sKeys.put("layout/activity_general_settings_0", com.ellara.R.layout.activity_general_settings);
      sKeys.put("layout/activity_gift_cards_0", com.ellara.R.layout.activity_gift_cards);
      sKeys.put("layout/activity_help_0", com.ellara.R.layout.activity_help);
      sKeys.put("layout/activity_help_support_0", com.ellara.R.layout.activity_help_support);
      sKeys.put("layout/activity_home_0", com.ellara.R.layout.activity_home);
      sKeys.put("layout/activity_like_do_0", com.ellara.R.layout.activity_like_do);
      sKeys.put("layout/activity_message_center_0", com.ellara.R.layout.activity_message_center);
      sKeys.put("layout/activity_messaging_0", com.ellara.R.layout.activity_messaging);
      sKeys.put("layout/activity_microphone_permission_0", com.ellara.R.layout.activity_microphone_permission);
      sKeys.put("layout/activity_mobile_top_up_0", com.ellara.R.layout.activity_mobile_top_up);
      sKeys.put("layout/activity_mobile_top_up_success_0", com.ellara.R.layout.activity_mobile_top_up_success);
      sKeys.put("layout/activity_mobile_top_up_summary_0", com.ellara.R.layout.activity_mobile_top_up_summary);
      sKeys.put("layout/activity_mobile_topup_plans_0", com.ellara.R.layout.activity_mobile_topup_plans);
      sKeys.put("layout/activity_my_account_0", com.ellara.R.layout.activity_my_account);
      sKeys.put("layout/activity_my_subscriptions_0", com.ellara.R.layout.activity_my_subscriptions);
      sKeys.put("layout/activity_notification_premission_0", com.ellara.R.layout.activity_notification_premission);
      sKeys.put("layout/activity_notifications_0", com.ellara.R.layout.activity_notifications);
      sKeys.put("layout/activity_offers_0", com.ellara.R.layout.activity_offers);
      sKeys.put("layout/activity_payment_history_0", com.ellara.R.layout.activity_payment_history);
      sKeys.put("layout/activity_payment_methods_0", com.ellara.R.layout.activity_payment_methods);
      sKeys.put("layout/activity_payments_0", com.ellara.R.layout.activity_payments);
      sKeys.put("layout/activity_paypal_payment_methods_0", com.ellara.R.layout.activity_paypal_payment_methods);
      sKeys.put("layout/activity_plus_one_0", com.ellara.R.layout.activity_plus_one);
      sKeys.put("layout/activity_rates_0", com.ellara.R.layout.activity_rates);
      sKeys.put("layout/activity_rates_details_0", com.ellara.R.layout.activity_rates_details);
      sKeys.put("layout/activity_receipt_0", com.ellara.R.layout.activity_receipt);
      sKeys.put("layout/activity_recent_top_ups_0", com.ellara.R.layout.activity_recent_top_ups);
      // activity_recent_top_ups and activity_refferals sit on either side of the 48/49 boundary in
      // getDataBinder, but this map has no such split. Every tag lives in one table, whichever
      // method checks it.
      sKeys.put("layout/activity_refferals_0", com.ellara.R.layout.activity_refferals);
      sKeys.put("layout/activity_request_top_up_0", com.ellara.R.layout.activity_request_top_up);
      sKeys.put("layout/activity_reward_center_0", com.ellara.R.layout.activity_reward_center);
      sKeys.put("layout/activity_select_country_0", com.ellara.R.layout.activity_select_country);
      sKeys.put("layout/activity_select_payment_method_0", com.ellara.R.layout.activity_select_payment_method);
      sKeys.put("layout/activity_select_payment_methods_0", com.ellara.R.layout.activity_select_payment_methods);
      sKeys.put("layout/activity_select_preferences_0", com.ellara.R.layout.activity_select_preferences);
      sKeys.put("layout/activity_settings_0", com.ellara.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_new_0", com.ellara.R.layout.activity_settings_new);
      sKeys.put("layout/activity_splash_0", com.ellara.R.layout.activity_splash);
      sKeys.put("layout/activity_top_up_amount_0", com.ellara.R.layout.activity_top_up_amount);
      sKeys.put("layout/activity_top_up_by_card_0", com.ellara.R.layout.activity_top_up_by_card);
      sKeys.put("layout/activity_top_up_payment_method_0", com.ellara.R.layout.activity_top_up_payment_method);
      sKeys.put("layout/activity_top_up_success_0", com.ellara.R.layout.activity_top_up_success);
      sKeys.put("layout/activity_top_up_summary_0", com.ellara.R.layout.activity_top_up_summary);
      sKeys.put("layout/activity_transfer_history_tabs_0", com.ellara.R.layout.activity_transfer_history_tabs);
      sKeys.put("layout/activity_update_account_details_0", com.ellara.R.layout.activity_update_account_details);
      sKeys.put("layout/activity_url_loader_0", com.ellara.R.layout.activity_url_loader);
      sKeys.put("layout/activity_verify_code_0", com.ellara.R.layout.activity_verify_code);
      sKeys.put("layout/activity_verify_email_0", com.ellara.R.layout.activity_verify_email);
      sKeys.put("layout/activity_verify_phone_number_new_0", com.ellara.R.layout.activity_verify_phone_number_new);
      sKeys.put("layout/activity_voucher_top_up_0", com.ellara.R.layout.activity_voucher_top_up);
      sKeys.put("layout/activity_welcome_0", com.ellara.R.layout.activity_welcome);
      sKeys.put("layout/activity_welcome_back_0", com.ellara.R.layout.activity_welcome_back);
      sKeys.put("layout/activity_what_new_0", com.ellara.R.layout.activity_what_new);
      sKeys.put("layout/activity_what_new_detail_0", com.ellara.R.layout.activity_what_new_detail);
      sKeys.put("layout/add_contacts_new_existings_layout_0", com.ellara.R.layout.add_contacts_new_existings_layout);
      sKeys.put("layout/bottom_sheet_contact_options_0", com.ellara.R.layout.bottom_sheet_contact_options);
      sKeys.put("layout/bottom_sheet_countries_0", com.ellara.R.layout.bottom_sheet_countries);
      sKeys.put("layout/bottom_sheet_item_view_0", com.ellara.R.layout.bottom_sheet_item_view);
      sKeys.put("layout/cards_labels_item_0", com.ellara.R.layout.cards_labels_item);
      sKeys.put("layout/common_layout_0", com.ellara.R.layout.common_layout);
      sKeys.put("layout/contacts_filtering_dialog_sheet_0", com.ellara.R.layout.contacts_filtering_dialog_sheet);
      sKeys.put("layout/contacts_list_item_0", com.ellara.R.layout.contacts_list_item);
      sKeys.put("layout/default_method_sheet_0", com.ellara.R.layout.default_method_sheet);
      sKeys.put("layout/dialog_activity_info_0", com.ellara.R.layout.dialog_activity_info);
      sKeys.put("layout/dialog_auto_topup_0", com.ellara.R.layout.dialog_auto_topup);
      sKeys.put("layout/dialog_call_help_0", com.ellara.R.layout.dialog_call_help);
      sKeys.put("layout/dialog_compose_message_0", com.ellara.R.layout.dialog_compose_message);
      sKeys.put("layout/dialog_data_bundle_info_0", com.ellara.R.layout.dialog_data_bundle_info);
      sKeys.put("layout/dialog_layout_0", com.ellara.R.layout.dialog_layout);
      // dialog_layout_ok's key differs from dialog_layout's key on the line above by the _ok part.
      // Both entries therefore coexist, and each tag resolves to its own resource id.
      sKeys.put("layout/dialog_layout_ok_0", com.ellara.R.layout.dialog_layout_ok);
      sKeys.put("layout/dialog_payment_processing_0", com.ellara.R.layout.dialog_payment_processing);
      sKeys.put("layout/dialog_satisfacation_0", com.ellara.R.layout.dialog_satisfacation);
      sKeys.put("layout/dialog_show_redeem_0", com.ellara.R.layout.dialog_show_redeem);
      sKeys.put("layout/dialog_topup_satisfaction_0", com.ellara.R.layout.dialog_topup_satisfaction);
      sKeys.put("layout/dialog_transfer_history_0", com.ellara.R.layout.dialog_transfer_history);
      sKeys.put("layout/dialogs_delete_account_0", com.ellara.R.layout.dialogs_delete_account);
      sKeys.put("layout/flag_item_view_0", com.ellara.R.layout.flag_item_view);
      sKeys.put("layout/fragment_call_history_0", com.ellara.R.layout.fragment_call_history);
      sKeys.put("layout/fragment_contact_history_0", com.ellara.R.layout.fragment_contact_history);
      sKeys.put("layout/fragment_contacts_0", com.ellara.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_dialer_0", com.ellara.R.layout.fragment_dialer);
      sKeys.put("layout/fragment_message_history_0", com.ellara.R.layout.fragment_message_history);
      sKeys.put("layout/fragment_mobile_top_up_0", com.ellara.R.layout.fragment_mobile_top_up);
      sKeys.put("layout/fragment_recents_0", com.ellara.R.layout.fragment_recents);
      sKeys.put("layout/fragment_transfer_history_new_0", com.ellara.R.layout.fragment_transfer_history_new);
      sKeys.put("layout/fragment_welcome_0", com.ellara.R.layout.fragment_welcome);
      sKeys.put("layout/home_pager_view_0", com.ellara.R.layout.home_pager_view);
      sKeys.put("layout/int_item_topup_bycard_0", com.ellara.R.layout.int_item_topup_bycard);
      sKeys.put("layout/item_account_bundles_0", com.ellara.R.layout.item_account_bundles);
      sKeys.put("layout/item_account_referrals_0", com.ellara.R.layout.item_account_referrals);
      sKeys.put("layout/item_active_bundle_0", com.ellara.R.layout.item_active_bundle);
      sKeys.put("layout/item_adyen_card_0", com.ellara.R.layout.item_adyen_card);
      sKeys.put("layout/item_bundle_subscription_0", com.ellara.R.layout.item_bundle_subscription);
      sKeys.put("layout/item_bundles_detail_new_0", com.ellara.R.layout.item_bundles_detail_new);
      sKeys.put("layout/item_call_history_0", com.ellara.R.layout.item_call_history);
      sKeys.put("layout/item_card_added_0", com.ellara.R.layout.item_card_added);
      sKeys.put("layout/item_cart_0", com.ellara.R.layout.item_cart);
      sKeys.put("layout/item_chat_detail_0", com.ellara.R.layout.item_chat_detail);
      sKeys.put("layout/item_chat_history_0", com.ellara.R.layout.item_chat_history);
      sKeys.put("layout/item_chat_incoming_0", com.ellara.R.layout.item_chat_incoming);
      sKeys.put("layout/item_chat_outgoing_0", com.ellara.R.layout.item_chat_outgoing);
      sKeys.put("layout/item_chat_section_0", com.ellara.R.layout.item_chat_section);
      sKeys.put("layout/item_contact_detail_0", com.ellara.R.layout.item_contact_detail);
      sKeys.put("layout/item_contact_history_0", com.ellara.R.layout.item_contact_history);
      sKeys.put("layout/item_country_0", com.ellara.R.layout.item_country);
      sKeys.put("layout/item_country_title_0", com.ellara.R.layout.item_country_title);
      sKeys.put("layout/item_delete_reasons_0", com.ellara.R.layout.item_delete_reasons);
      sKeys.put("layout/item_destination_0", com.ellara.R.layout.item_destination);
      sKeys.put("layout/item_global_bundle_0", com.ellara.R.layout.item_global_bundle);
      sKeys.put("layout/item_help_0", com.ellara.R.layout.item_help);
      sKeys.put("layout/item_home_menu_0", com.ellara.R.layout.item_home_menu);
      sKeys.put("layout/item_list_title_0", com.ellara.R.layout.item_list_title);
      sKeys.put("layout/item_message_history_0", com.ellara.R.layout.item_message_history);
      sKeys.put("layout/item_my_subscriptions_0", com.ellara.R.layout.item_my_subscriptions);
      sKeys.put("layout/item_offer_0", com.ellara.R.layout.item_offer);
      sKeys.put("layout/item_offer_countries_0", com.ellara.R.layout.item_offer_countries);
      sKeys.put("layout/item_operators_0", com.ellara.R.layout.item_operators);
      sKeys.put("layout/item_payment_history_0", com.ellara.R.layout.item_payment_history);
      sKeys.put("layout/item_payment_method_0", com.ellara.R.layout.item_payment_method);
      sKeys.put("layout/item_paypal_methods_0", com.ellara.R.layout.item_paypal_methods);
      sKeys.put("layout/item_product_title_0", com.ellara.R.layout.item_product_title);
      sKeys.put("layout/item_rates_destination_0", com.ellara.R.layout.item_rates_destination);
      sKeys.put("layout/item_rates_detail_0", com.ellara.R.layout.item_rates_detail);
      sKeys.put("layout/item_recent_top_up_0", com.ellara.R.layout.item_recent_top_up);
      sKeys.put("layout/item_referrals_0", com.ellara.R.layout.item_referrals);
      sKeys.put("layout/item_select_operators_0", com.ellara.R.layout.item_select_operators);
      sKeys.put("layout/item_social_0", com.ellara.R.layout.item_social);
      sKeys.put("layout/item_status_0", com.ellara.R.layout.item_status);
      sKeys.put("layout/item_string_0", com.ellara.R.layout.item_string);
      sKeys.put("layout/item_top_bundles_new_0", com.ellara.R.layout.item_top_bundles_new);
      sKeys.put("layout/item_top_rates_0", com.ellara.R.layout.item_top_rates);
      sKeys.put("layout/item_top_up_plans_0", com.ellara.R.layout.item_top_up_plans);
      sKeys.put("layout/item_top_up_popular_plans_0", com.ellara.R.layout.item_top_up_popular_plans);
      sKeys.put("layout/item_top_up_rates_0", com.ellara.R.layout.item_top_up_rates);
      sKeys.put("layout/item_topup_card_0", com.ellara.R.layout.item_topup_card);
      sKeys.put("layout/item_transfer_history_new_0", com.ellara.R.layout.item_transfer_history_new);
      sKeys.put("layout/item_welcome_bundle_0", com.ellara.R.layout.item_welcome_bundle);
      sKeys.put("layout/item_what_new_0", com.ellara.R.layout.item_what_new);
      sKeys.put("layout/numbers_items_view_0", com.ellara.R.layout.numbers_items_view);
      sKeys.put("layout/permissions_consent_activity_0", com.ellara.R.layout.permissions_consent_activity);
      sKeys.put("layout/post_code_bottom_sheet_item_view_0", com.ellara.R.layout.post_code_bottom_sheet_item_view);
      sKeys.put("layout/radio_option_row_0", com.ellara.R.layout.radio_option_row);
      sKeys.put("layout/rewardcenteradapterview_0", com.ellara.R.layout.rewardcenteradapterview);
      sKeys.put("layout/rewardcenterdialogview_0", com.ellara.R.layout.rewardcenterdialogview);
      sKeys.put("layout/rewardcenterspinneradpterview_0", com.ellara.R.layout.rewardcenterspinneradpterview);
      sKeys.put("layout/sheet_auto_topup_0", com.ellara.R.layout.sheet_auto_topup);
      sKeys.put("layout/sheet_bundle_info_0", com.ellara.R.layout.sheet_bundle_info);
      sKeys.put("layout/sheet_bundle_unsubscribe_0", com.ellara.R.layout.sheet_bundle_unsubscribe);
      sKeys.put("layout/sheet_calling_help_0", com.ellara.R.layout.sheet_calling_help);
      sKeys.put("layout/sheet_chat_topup_0", com.ellara.R.layout.sheet_chat_topup);
      sKeys.put("layout/sheet_contact_permission_0", com.ellara.R.layout.sheet_contact_permission);
      sKeys.put("layout/sheet_countries_0", com.ellara.R.layout.sheet_countries);
      sKeys.put("layout/sheet_countries_filter_0", com.ellara.R.layout.sheet_countries_filter);
      sKeys.put("layout/sheet_delete_account_0", com.ellara.R.layout.sheet_delete_account);
      sKeys.put("layout/sheet_low_balance_0", com.ellara.R.layout.sheet_low_balance);
      sKeys.put("layout/sheet_microphone_permission_0", com.ellara.R.layout.sheet_microphone_permission);
      sKeys.put("layout/sheet_mobile_topup_enter_phone_0", com.ellara.R.layout.sheet_mobile_topup_enter_phone);
      sKeys.put("layout/sheet_notification_permission_0", com.ellara.R.layout.sheet_notification_permission);
      sKeys.put("layout/sheet_offer_filter_0", com.ellara.R.layout.sheet_offer_filter);
      sKeys.put("layout/sheet_order_summary_0", com.ellara.R.layout.sheet_order_summary);
      sKeys.put("layout/sheet_payment_history_filter_0", com.ellara.R.layout.sheet_payment_history_filter);
      sKeys.put("layout/sheet_payment_methods_0", com.ellara.R.layout.sheet_payment_methods);
      sKeys.put("layout/sheet_plan_info_0", com.ellara.R.layout.sheet_plan_info);
      sKeys.put("layout/sheet_playstore_rating_0", com.ellara.R.layout.sheet_playstore_rating);
      sKeys.put("layout/sheet_rating_0", com.ellara.R.layout.sheet_rating);
      sKeys.put("layout/sheet_rating_contact_us_0", com.ellara.R.layout.sheet_rating_contact_us);
      sKeys.put("layout/sheet_select_operators_0", com.ellara.R.layout.sheet_select_operators);
      sKeys.put("layout/sheet_send_success_0", com.ellara.R.layout.sheet_send_success);
      sKeys.put("layout/sheet_setting_rating_0", com.ellara.R.layout.sheet_setting_rating);
      sKeys.put("layout/sheet_topup_help_0", com.ellara.R.layout.sheet_topup_help);
      sKeys.put("layout/sheet_update_profile_picture_0", com.ellara.R.layout.sheet_update_profile_picture);
      sKeys.put("layout/show_ok_dialog_message_0", com.ellara.R.layout.show_ok_dialog_message);
      sKeys.put("layout/successorfailurelayout_0", com.ellara.R.layout.successorfailurelayout);
      // Last entry. getLayoutId("layout/toolbar_0") returns R.layout.toolbar. Passing that id back
      // to getDataBinder gives local number 194, which reaches the ToolbarBindingImpl case in
      // internalGetViewDataBinding1.
      sKeys.put("layout/toolbar_0", com.ellara.R.layout.toolbar);
    }
  }
}
