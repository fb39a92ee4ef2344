/*
 * Declares the backend's HTTP API as a Retrofit interface. Each method describes one request:
 * Retrofit fills {name} segments from @Path arguments, appends @Query arguments to the URL and
 * serialises @Body objects. The returned Call sends nothing until the caller executes or enqueues
 * it. An instance comes from Retrofit's create, as CarouselCommonPoints does through
 * RestAdapter.get(con).createRetrofitWithCommonHeaders(). Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL rather than appending it to the base URL's
 * own path.
 */
package com.ellara.comm;

import com.ellara.comm.data.AirtimeProviderDetails;
import com.ellara.comm.data.AirtimeTransferConfirmationInfo;
import com.ellara.comm.data.AirtimeTransferConfirmationResponse;
import com.ellara.comm.data.AirtimeTransferInfo;
import com.ellara.comm.data.AppConfig;
import com.ellara.comm.data.BalanceTransferConfirmation;
import com.ellara.comm.data.BalanceTransferInfo;
import com.ellara.comm.data.BalanceTransferSummary;
import com.ellara.comm.data.BalanceTransferSummaryResponse;
import com.ellara.comm.data.BundleDetails;
import com.ellara.comm.data.CallFeedback;
import com.ellara.comm.data.CallFeedbackConfigResponse;
import com.ellara.comm.data.DataBundleProviderDetails;
import com.ellara.comm.data.DataBundleTransferConfirmationInfo;
import com.ellara.comm.data.DataBundleTransferConfirmationResponse;
import com.ellara.comm.data.DataBundleTransferInfo;
import com.ellara.comm.data.DestinationDetails;
import com.ellara.comm.data.DestinationRateResponse;
import com.ellara.comm.data.Destinations;
import com.ellara.comm.data.EmailCall;
import com.ellara.comm.data.EmailResponse;
import com.ellara.comm.data.FCMRegistration;
import com.ellara.comm.data.FCMRegistrationResponce;
import com.ellara.comm.data.GcmRegistrationInfo;
import com.ellara.comm.data.GenericResponse;
import com.ellara.comm.data.GetBalanceResponse;
import com.ellara.comm.data.LocalAccessCallRequest;
import com.ellara.comm.data.LoginResponse;
import com.ellara.comm.data.MyBundlesResponse;
import com.ellara.comm.data.NewUser;
import com.ellara.comm.data.PinReminderResponse;
import com.ellara.comm.data.PurchaseBundleResponse;
import com.ellara.comm.data.ReadyToReceiveFreeCall;
import com.ellara.comm.data.ReferralCode;
import com.ellara.comm.data.ReferralHistoryPayload;
import com.ellara.comm.data.Response;
import com.ellara.comm.data.SendFreeCall;
import com.ellara.comm.data.SendReferralCodePayload;
import com.ellara.comm.data.SignupResponse;
import com.ellara.comm.data.SipCredentialsResponse;
import com.ellara.comm.data.StartUpResponse;
import com.ellara.comm.data.StartUpVersion;
import com.ellara.comm.data.TopupOption;
import com.ellara.comm.data.TopupResponse;
import com.ellara.comm.data.TransactionHistory;
import com.ellara.comm.data.TransactionHistoryInfo;
import com.ellara.comm.data.ValidatePaymentRes;
import com.ellara.comm.data.VoucherInfo;
import com.ellara.comm.data.VoucherTopupResponse;
import com.ellara.ui.promotions.model.ActivatePromotionResponse;
import com.ellara.ui.promotions.model.CountryModel;
import com.ellara.ui.promotions.model.PromotionResponse;
import com.ellara.ui.topbundles.DestinationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEndpoints {


    /**
     * Sends the NewUser as the request body; pinReminder and signup send the same NewUser type to
     * their own paths.
     */
    @POST("/useraccount/login")
    Call<LoginResponse> login(@Body NewUser user);

    @POST("/useraccount/pinreminder")
    Call<PinReminderResponse> pinReminder(@Body NewUser user);

    /**
     * Takes no argument, so nothing in the request itself names the account; anything that
     * identifies the user must come from the Retrofit instance that built this interface.
     */
    @GET("/useraccount/balance")
    Call<GetBalanceResponse> getBalance();

    /**
     * Both arguments fill path segments in the order {attempt} then {msisdn}; ResendPinResponse
     * lives in this package, which is why it needs no import.
     */
    @POST("/sms/resend/pin/{attempt}/{msisdn} ")
    Call<ResendPinResponse> resendPin(@Path("attempt") int attempt, @Path("msisdn") String msisdn);

    /**
     * The NewUser goes in the body while isTrusted travels as a query parameter, so true appends
     * ?isTrusted=true to /useraccount/create.
     */
    @POST("/useraccount/create")
    Call<SignupResponse> signup(@Body NewUser newUser, @Query("isTrusted") boolean isTrusted);

    @GET("/destinations")
    Call<Destinations> getDestinations();

    /**
     * GET and POST on /destinations1 differ by method only: GET lists destinations as a
     * DestinationResponse, while the POST below sends a DestinationResponse.BundleBody and
     * receives DestinationDetails, the same type getDestinationDetails returns.
     */
    @GET("/destinations1")
    Call<DestinationResponse> getDestinations1();

    @POST("/destinations1")
    Call<DestinationDetails> getBundles1(@Body DestinationResponse.BundleBody bundleBody);

    @GET("/destinations/{destinationId}")
    Call<DestinationDetails> getDestinationDetails(@Path("destinationId") String destinationId);

    @GET("/bundles/{bundleId}")
    Call<BundleDetails> getBundleDetails(@Path("bundleId") String bundleId);

    /**
     * The options arrive as an array inside the GenericResponse wrapper that the referral and
     * app-config calls also use.
     */
    @GET("/topup/android/options")
    Call<GenericResponse<TopupOption[]>> getTopupOptions();

    @GET("/useraccount/bundles")
    Call<MyBundlesResponse> getMyBundles();

    @POST("/bundles/purchase/{bundleId}")
    Call<PurchaseBundleResponse> purchaseBundle(@Path("bundleId") String bundleId);

    /**
     * Overloaded with the POST form further down on the same /Startup path; this GET sends no
     * version, and CarouselCommonPoints uses only the POST form with StartUpVersion.newInstance().
     */
    @GET("/Startup")
    Call<StartUpResponse> getStartUpContent();


    /**
     * Reads promotions with GET; the POST below on the same path sends a CountryModel and returns
     * an ActivatePromotionResponse instead.
     */
    @GET("/useraccount/promotions")
    Call<PromotionResponse> getPromotions();

    @POST("/useraccount/promotions")
    Call<ActivatePromotionResponse> activatePromotionAlert(@Body CountryModel countryModel);


    @POST("/Startup")
    Call<StartUpResponse> getStartUpContent(@Body StartUpVersion startUpVersion);



    /**
     * The destination number is a query parameter, so "12345" yields
     * /rates/destination?destinationMsisdn=12345.
     */
    @GET("/rates/destination")
    Call<DestinationRateResponse> getDestinationRate(@Query("destinationMsisdn") String destinationMsisdn);

    @GET("/clientconfig/sipcredentials")
    Call<SipCredentialsResponse> getSipCredentials();

    /**
     * Uses PUT, with the number in the path and the registration data in the body; FCMRegistration
     * below posts its own body type to a different path.
     */
    @PUT("/push/registration/{msisdn}")
    Call<Response> registerGcmId(@Path("msisdn") String msisdn,
                                 @Body GcmRegistrationInfo gcmRegistrationInfo);

    /**
     * The amount is a String placed straight into the path, so "10" requests /topup/mipay/new/10;
     * no numeric formatting happens here.
     */
    @GET("/topup/mipay/new/{amount}")
    Call<TopupResponse> cardTopupRequest(@Path("amount") String amount);

    @GET("/topup/paypal/new/{amount}")
    Call<TopupResponse> paypalTopupRequest(@Path("amount") String amount);


    /**
     * Interface fields are implicitly public static final; passing one to validatePayment fills
     * {type}, e.g. TYPE_PAY_PAL gives /topup/validate/paypal.
     */
    String TYPE_CARD = "card";
    String TYPE_PAY_PAL = "paypal";

    @POST("/topup/validate/{type}")
    Call<ValidatePaymentRes> validatePayment(@Path("type") String paymentType);

    @POST("/topup/voucher")
    Call<VoucherTopupResponse> voucherTopupRequest(@Body VoucherInfo voucherInfo);

    @POST("/transfer/Airtime/beginTransaction")
    Call<AirtimeProviderDetails> airtimeTransferBeginTransaction(@Body AirtimeTransferInfo airtimeTransferInfo);

    @POST("/transfer/Airtime/doTransfer")
    Call<AirtimeTransferConfirmationResponse> airtimeDoTransfer(@Body AirtimeTransferConfirmationInfo airtimeTransferConfirmationInfo);

    /**
     * A POST carrying a TransactionHistoryInfo body, not a GET with query parameters.
     */
    @POST("/transfer/Airtime/transactionList")
    Call<TransactionHistory> getTransactionHistory(@Body TransactionHistoryInfo transactionHistoryInfo);

    @POST("/useraccount/email")
    Call<EmailResponse> saveEmail(@Body EmailCall call);

    @POST("/useraccount/FCMToken")
    Call<FCMRegistrationResponce> FCMRegistration(@Body FCMRegistration registration);

   /**
    * The fully qualified com.ellara.comm.data.Response is the same type as the imported Response
    * used by registerGcmId and the push calls.
    */
   @POST("/call/localaccess")
    Call<com.ellara.comm.data.Response> prepareLocalAccessCall(@Body LocalAccessCallRequest request);

    /**
     * Summary and confirmation are separate requests with different body types: the summary takes
     * a BalanceTransferInfo, the confirmation a BalanceTransferSummary.
     */
    @POST("/transfer/balance/summary")
    Call<BalanceTransferSummaryResponse> getBalanceTransferSummary(@Body BalanceTransferInfo balanceTransferSummaryRequest);

    @POST("/transfer/balance/confirm")
    Call<BalanceTransferConfirmation> confirmBalanceTransfer(@Body BalanceTransferSummary balanceTransferSummary);

    /*
    Data bundles
     */
    @POST("/databundle/product ")
    Call<DataBundleProviderDetails> dataBundleTransferBeginTransaction(@Body DataBundleTransferInfo request);

    @POST("/databundle/execute")
    Call<DataBundleTransferConfirmationResponse> dataBundleDoTransfer(@Body DataBundleTransferConfirmationInfo info);

    /**
     * GET with the name as a query parameter, e.g. name=abc; submitReferralCode further down posts
     * a ReferralCode to the same path.
     */
    @GET("/useraccount/referralcode")
    Call<GenericResponse<ReferralCode>> generateReferralCode(@Query("name") String name);

    @GET("/useraccount/referrals")
    Call<GenericResponse<ReferralHistoryPayload>> getReferralHistory();

    @POST("/sms/send/referral")
    Call<GenericResponse<Object>> sendReferralCodeSMS(@Body SendReferralCodePayload referralCodePayload);

    @GET("/appconfig")
    Call<GenericResponse<AppConfig>> getAppConfig();

    /**
     * This and the next method post to the same /push/notification/{msisdn} URL and differ only in
     * body type, SendFreeCall versus ReadyToReceiveFreeCall.
     */
    @POST("/push/notification/{msisdn}")
    Call<Response> sendFreeCallPushRequest(@Path("msisdn") String msisdn,
                                           @Body SendFreeCall sendFreeCallRequest);

    @POST("/push/notification/{msisdn}")
    Call<Response> sendReadyToReceiveFreeCallRequest(@Path("msisdn") String msisdn,
                                                     @Body ReadyToReceiveFreeCall request);

    @POST("/feedback/call")
    Call<Response> submitCallFeedback(@Body CallFeedback callFeedback);

    @POST("/useraccount/referralcode")
    Call<GenericResponse<Object>> submitReferralCode(@Body ReferralCode referralCode);

    /**
     * Reads the active feedback setup with GET; submitCallFeedback above posts results to
     * /feedback/call.
     */
    @GET("/feedback/active")
    Call<CallFeedbackConfigResponse> getCallFeedbackConfig();
}
