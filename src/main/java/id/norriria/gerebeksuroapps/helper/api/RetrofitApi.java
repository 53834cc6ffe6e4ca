package id.norriria.gerebeksuroapps.helper.api;

import id.norriria.gerebeksuroapps.model.BankModel;
import id.norriria.gerebeksuroapps.model.CheckoutPost;
import id.norriria.gerebeksuroapps.model.CheckoutResult;
import id.norriria.gerebeksuroapps.model.ConfirmationResult;
import id.norriria.gerebeksuroapps.model.EventDetailModel;
import id.norriria.gerebeksuroapps.model.EventModel;
import id.norriria.gerebeksuroapps.model.HistoryDetailModel;
import id.norriria.gerebeksuroapps.model.HistoryModel;
import id.norriria.gerebeksuroapps.model.InstagramModel;
import id.norriria.gerebeksuroapps.model.LoginBodyModel;
import id.norriria.gerebeksuroapps.model.ProductModel;
import id.norriria.gerebeksuroapps.model.RegisterDeviceModel;
import id.norriria.gerebeksuroapps.model.RegisterModel;
import id.norriria.gerebeksuroapps.model.TicketModel;
import id.norriria.gerebeksuroapps.model.VideoModel;
import id.norriria.gerebeksuroapps.model.article.ArticleModel;
import id.norriria.gerebeksuroapps.model.ciry_tour.CityTourModel;
import id.norriria.gerebeksuroapps.model.home.HomeModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitApi {
    @GET("https://api.example/event/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<EventModel> getDataEvent();

    /**
     * The event id is sent as the query value "id", as a String.
     */
    @GET("https://api.example/event/getdetail")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<EventDetailModel> getEventDetail(@Query("id") String id);

    @GET("https://api.example/ticket/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<TicketModel> getDataTicket();

    @GET("https://api.example/citytour/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<CityTourModel> getCityTour();

    @GET("https://api.example/article/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<ArticleModel> getDataArticle();

    @GET("https://api.example/youtube/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<VideoModel> getDataVideos();

    @GET("https://api.example/site/home")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<HomeModel> getDataHome();

    @GET("https://api.example/product/getdata")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<ProductModel> getDataProduct();

    /**
     * Register and login both parse into RegisterModel. Register sends RegisterDeviceModel as a
     * JSON body, and login sends LoginBodyModel.
     */
    @POST("https://api.example/member/register")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<RegisterModel> register(@Body RegisterDeviceModel body);

    @POST("https://api.example/member/login")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<RegisterModel> login(@Body LoginBodyModel body);

    /**
     * The CheckoutPost is serialized to JSON by the Gson converter, and the reply becomes
     * CheckoutResult.
     */
    @POST("https://api.example/order/checkout")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<CheckoutResult> checkout(@Body CheckoutPost body);


    @GET("https://api.example/order/bank")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<BankModel> getDataBank();

    /**
     * Here the user id is a long, but it still goes under the query name "id", the same name used
     * by the String id of the history detail call below.
     */
    @GET("https://api.example/order/history")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<HistoryModel> getDataHistory(@Query("id") long user_id);

    @GET("https://api.example/order/historydetail")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<HistoryDetailModel> getHistoryDetail(@Query("id") String id);

    @Multipart
    @POST("https://api.example/order/confirmation")
    @Headers({"Inov-Key: YOUR_API_KEY"})
    Call<ConfirmationResult> confirm(@Query("order_id") Long orderId,@Query("bank_id")Long bankId, @Part MultipartBody.Part file);

    /**
     * The hashtag is put into the path segment, and the int goes as the "__a" query value.
     */
    @GET("https://www.instagram.com/explore/tags/{hashtag}/")
    Call<InstagramModel> getInstagrams(@Path("hashtag") String hashtag, @Query("__a")int format);

}
