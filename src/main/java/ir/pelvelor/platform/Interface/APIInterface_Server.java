/*
 * Declares the Retrofit endpoints the app posts to, with each path resolved against the base URL
 * of whatever Retrofit instance builds this interface. Methods returning Call run only when the
 * caller invokes execute or enqueue. Methods returning an RxJava Observable need an RxJava call
 * adapter on that Retrofit instance and send their request when subscribed. Form-encoded methods
 * send each @Field argument as a name/value pair in the request body, and Retrofit needs
 * @FormUrlEncoded on any method that uses @Field.
 */
package ir.pelvelor.platform.Interface;

import io.reactivex.Observable;

import ir.pelvelor.platform.Model.AllPrice;
import ir.pelvelor.platform.Model.BuyModel;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.ResponseModel;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.Force.ForceUpdate;
import ir.pelvelor.platform.Model.Login.response_login;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface_Server {
    /**
     * Sends a POST with no parameters and parses the reply into ForceUpdate.
     */
    @POST("forceUpdateAndroid.php")
    Call<ForceUpdate> Check_ForceUpdate();

    @FormUrlEncoded
    @POST("zarinpalPay/addNewPay")
    Observable<String> savePurchaseInfo(@Field("sku") String sku,
                                        @Field("mobile") String mobile,
                                        @Field("price") String price,
                                        @Field("refId") String refId,
                                        @Field("purchaseState") String purchaseState);

    @POST("payamak/login.php")
    @FormUrlEncoded
    Call<response_login> getCode(@Field("number") String number);

    @POST("payamak/validation.php")
    @FormUrlEncoded
    Call<response_login> register(@Field("phone") String phone,
                                  @Field("code") String code);

    @FormUrlEncoded
    @POST("zarinpalPay/check")
    Call<String> checkZarinpalPay(@Field("sku") String sku,
                                  @Field("mobile") String mobile);

    @POST("data/getConf")
    Observable<List<AllPrice>> getConf();

    @POST("data/showAll")
    Observable<ResponseModel> GetAllData();

    @POST("pain/showPainsOfCategory")
    Observable<List<TangPain>> Request_All_Pain_In_Category();

    @POST("category/showAll")
    Observable<List<Category>> Request_All_Category();

    /**
     * The whole payload goes in one form field named data, filled with the string the caller
     * passes as dataBase64.
     */
    @FormUrlEncoded
    @POST("bazaar-pay/check")
    Observable<BuyModel> Buy_Request(@Field("data") String dataBase64);
}
