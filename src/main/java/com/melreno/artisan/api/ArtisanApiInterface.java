/*
 * Declares the Retrofit contract for the app's backend, mapping each method to one HTTP endpoint
 * and a typed response. GET methods send their map as query parameters, form POSTs send it as
 * url-encoded fields, and the two multipart methods upload a file part alongside text parts. All
 * but one method return an RxJava Observable, which the RxJava call adapter turns into a cold
 * request that is issued on each subscription. The one Call-returning method, mRefreshToken, hits
 * the same token path as mGetToken but can be executed synchronously with execute(). Several
 * methods share the queryUserInfoByPage and updateUserInfoByPage paths and differ only in the
 * response type they decode and in the keys the caller puts into the map.
 */
package com.melreno.artisan.api;

import com.melreno.artisan.response.AppointOrderListResponse;
import com.melreno.artisan.response.EstateListResponse;
import com.melreno.artisan.response.GetVerifyResponse;
import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.artisan.response.PersonalCountResponse;
import com.melreno.artisan.response.QueryHeadNickResponse;
import com.melreno.artisan.response.QueryRealNameAuthResponse;
import com.melreno.artisan.response.RealNameAuthResponse;
import com.melreno.artisan.response.StationedAddressResponse;
import com.melreno.artisan.response.StationedMyServiceResponse;
import com.melreno.artisan.response.StationedServiceChargeResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.artisan.response.TokenResponse;
import com.melreno.artisan.response.WorkOrderListResponse;
import com.melreno.common_ui.response.CollectCaseListResponse;
import com.melreno.common_ui.response.CollectNoteListResponse;
import com.melreno.common_ui.response.CollectWorkOrderListResponse;
import com.melreno.common_ui.response.CommonOptionResponse2;
import com.melreno.common_ui.response.ConstructionLogResponse;
import com.melreno.common_ui.response.DemandDetailsResponse;
import com.melreno.common_ui.response.GetCompanyResponse;
import com.melreno.common_ui.response.MainTitleResponse;
import com.melreno.common_ui.response.OrderProjectMapDetailResponse;
import com.melreno.common_ui.response.OrderProjectSearchResponse;
import com.melreno.common_ui.response.PersonalInfoResponseCC;
import com.melreno.common_ui.response.ProjectOrderMapResponse;
import com.melreno.common_ui.response.ProjectOrderResponse;
import com.melreno.common_ui.response.RefreshUserInfoResponseCC;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.response.ServiceOrderMapResponse;
import com.melreno.common_ui.response.ServiceOrderResponse;
import com.melreno.common_ui.response.UpdateAppResponseCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.response.WithoutReadAllMsgResponseCC;
import com.melreno.library.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Has no implementation of its own; a Retrofit instance built with one of the host constants as
 * base URL generates it. Every parameter map is handed to Retrofit unchanged, and Retrofit turns
 * each value into text with toString(). A null key or null value in a QueryMap or FieldMap makes
 * Retrofit throw when it builds the request, so callers must drop empty entries rather than store
 * null. Map keys become parameter names exactly as given, so a misspelled key reaches the server
 * silently.
 */
public interface ArtisanApiInterface {

    /**
     * One of the two base URLs a Retrofit instance can be built with. Every relative path in the
     * annotations below resolves against it. Retrofit rejects a base URL whose path does not end
     * in "/".
     */
    public static final String  API_HOST_ONLINE = "https://203.0.113.10:74130/";
    /**
     * Alternative base URL with the same shape as the one above. None of the annotations below
     * carries an absolute URL, so swapping this one in moves every endpoint to the other host
     * without touching any path.
     */
    public static final String  API_HOST_OFFLINE = "https://apitest.example/";

    //获取用户信息
    @GET("User/v1/getUserInfo")
    Observable<RegisterResponseCC> getUserInfo(@QueryMap Map<String, Object> maps);
    //刷新用户信息
    @GET("User/v1/refreshUserInfo")
    Observable<RefreshUserInfoResponseCC> refreshUserInfo(@QueryMap Map<String, Object> maps);

    /**
     * A path that starts with "/" resolves against the host root and discards any path in the base
     * URL. A path without it is appended to the base URL's path. Both host constants have only "/"
     * as their path, so the two styles used throughout this interface reach the same URL. They
     * would diverge if a base URL ever gained a path prefix.
     */
    @GET("/Info/v1/fullTextSearchDemand")
    Observable<OrderProjectSearchResponse> projectOrderSearch(@QueryMap Map<String, Object> maps);

    /**
     * FormUrlEncoded makes Retrofit send the FieldMap entries as an
     * application/x-www-form-urlencoded body. Each entry is encoded as key=value and the pairs are
     * joined with "&". For example, a map holding phone and code becomes a body like
     * phone=...&code=....
     */
    @FormUrlEncoded
    @POST("User/v1/register")
    Observable<RegisterResponseCC> register(@FieldMap Map<String, Object> maps);

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("Impower/v1/authRegister")
    Observable<RegisterResponseCC> applyautorevise(@FieldMap Map<String, Object> maps);

    /**
     * Sends its parameters in the URL query string rather than a body, unlike the authRegister
     * POST above. It decodes into the same RegisterResponseCC type as register and authRegister,
     * so one response handler can serve all three calls.
     */
    @GET("Impower/v1/authLogin")
    Observable<RegisterResponseCC> applyAuto(@QueryMap Map<String, Object> maps);

    /**
     * Annotation order has no effect on Retrofit: the FormUrlEncoded marker, the POST path and the
     * header are combined the same way whether the header comes before or after them. The avatar
     * value travels as a form field, not as a multipart file. File bytes go through
     * uploadFileToOss, which returns the result that callers then pass on.
     */
    @FormUrlEncoded
    @POST("User/v1/updateAvatar")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> updateAvatar(@FieldMap Map<String, Object> maps);
    //获取个人统计数量
    @GET("/MyCenter/v1/getPersonalCount")
    Observable<PersonalCountResponse> getPersonalCount(@QueryMap Map<String, Object> maps);

    //系统更新
    @GET("User/v1/checkAppVersion")
    Observable<UpdateAppResponseCC> checkAppVersion(@QueryMap Map<String, Object> maps);

    //获取配置项
    @GET("/Info/v1/getServerContentList")
    Observable<CommonOptionResponse2> getServiceTypeOption(@QueryMap Map<String, Object> maps);

    //工单地区
    @GET("/Info/v1/getDistrictList")
    Observable<CommonOptionResponse2> getDistrictOption(@QueryMap Map<String, Object> maps);

    /**
     * This path has no leading "/", so it is appended to the base URL's path rather than the host
     * root. It returns MainTitleResponse, unlike the neighbouring option endpoints, which all
     * decode into CommonOptionResponse2.
     */
    @GET("Info/v1/getdispose")
    Observable<MainTitleResponse> getdispose(@QueryMap Map<String, Object> maps);

    //工单排序方式
    @GET("/Info/v1/getDemandSortList")
    Observable<CommonOptionResponse2> getOrderSortOption(@QueryMap Map<String, Object> maps);

    //工单状态
    @GET("/Info/v1/getDemandStatus")
    Observable<CommonOptionResponse2> getOrderStatusOption(@QueryMap Map<String, Object> maps);

    //获取服务商的工单
    @GET("/Info/v1/getDecorateList")
    Observable<ServiceOrderResponse> getServiceOrder(@QueryMap Map<String, Object> maps);

    //服务商工单地图数据
    @GET("/Info/v1/getDecorateDataForMap")
    Observable<ServiceOrderMapResponse> getServiceOrderMap(@QueryMap Map<String, Object> maps);

    //获取开发商的工单
    @GET("/Info/v1/getDemandList")
    Observable<ProjectOrderResponse> getProjectOrder(@QueryMap Map<String, Object> maps);

    //开发商工单地图数据
    @GET("/Info/v1/getReceiptDataForMap")
    Observable<ProjectOrderMapResponse> getProjectOrderMap(@QueryMap Map<String, Object> maps);

    //接单
    @FormUrlEncoded
    @POST("/Info/v1/takeDemandOrder")
    Observable<BaseResponse> takeOrder(@FieldMap Map<String, Object> maps);

    //获取楼盘
    @GET("Estate/v1/getEstateList")
    Observable<EstateListResponse> getEstateList(@QueryMap Map<String, Object> maps);

    //地产商工单详情地图接口
    @GET("/Info/v1/getReceiptDataDetail")
    Observable<OrderProjectMapDetailResponse> getOrderMapDetail(@QueryMap Map<String, Object> maps);

    //发布日志
    @FormUrlEncoded
    @POST("/Info/v1/publishDemandDiaryLog")
    Observable<BaseResponse> publishWorkLog(@FieldMap Map<String, Object> maps);

    //施工日志
    @GET("MyCenter/v1/getMyDemandDailyForEmployee")
    Observable<ConstructionLogResponse> getMyWorkLogList(@QueryMap Map<String, Object> maps);

    //收藏工单
    @GET("MyCenter/v1/getCollectDemandList")
    Observable<CollectWorkOrderListResponse> getCollectWorkOrderList(@QueryMap Map<String, Object> maps);

    //我的工单
    @GET("/Info/v1/getMyApplicationListForEmployee")
    Observable<WorkOrderListResponse> getWorkOrderList(@QueryMap Map<String, Object> maps);
    //推送获取为读全数消息数量
    @GET("MyCenter/v1/getWithoutReadAllMsgCount")
    Observable<WithoutReadAllMsgResponseCC> getWithoutReadAllMsgCount(@QueryMap Map<String, Object> maps);
    //工单详情
    @GET("Info/v1/getContentDetail")
    Observable<DemandDetailsResponse> getWorkOrderDetail(@QueryMap Map<String, Object> maps);
    //我的服务
    @GET("MyCenter/v1/getSourceInfo")
    Observable<MyServiceInfoResponse> getMyServiceInfo(@QueryMap Map<String, Object> maps);
    //收藏备忘录
    @GET("MyCenter/v1/getCollectNoteList")
    Observable<CollectNoteListResponse> getCollectNoteList(@QueryMap Map<String, Object> maps);
    //收藏案例列表
    @GET("MyCenter/v1/getCollectCaseList")
    Observable<CollectCaseListResponse> getCollectCaseList(@QueryMap Map<String, Object> maps);
    //委派单列表
    @GET("/User/v1/getSendOrderListForEmployee")
    Observable<AppointOrderListResponse> getAppointOrderList(@QueryMap Map<String, Object>maps);

    //同步获取Token
    @GET("v1/getToken")
    Call<TokenResponse> mRefreshToken(@QueryMap Map<String, Object> map);
    //获取Token
    @GET("v1/getToken")
    Observable<TokenResponse> mGetToken(@QueryMap Map<String, Object> maps);
    //发送验证码
    @FormUrlEncoded
    @POST("v1/getVerify")
    Observable<GetVerifyResponse> getVerify(@FieldMap Map<String, Object> fieldMap);
    //公司列表
    @GET("User/v1/getCompanyList")
    Observable<GetCompanyResponse> getCompanyList(@QueryMap Map<String, Object> maps);
    //查询工人的个人相关信息
    String STATIONED_QUERY_API_PATH = "impower/v1/queryUserInfoByPage";
    //更新工人的个人相关信息
    String STATIONED_UPDATE_API_PATH = "impower/v1/updateUserInfoByPage";
    //绑定帐号
    @POST("impower/v1/bindAuthInfo")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> bindAuthInfo(@FieldMap Map<String, Object> maps);

    //解绑帐号
    @POST("impower/v1/unbindAuthInfo")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> unbindAuthInfo(@FieldMap Map<String, Object> maps);

    //更新关联接口
    @POST(STATIONED_UPDATE_API_PATH)
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<StationedUpdateDataResponse> updateStationedData(@FieldMap Map<String, Object> maps);

    //查询关联信息
    @GET(STATIONED_QUERY_API_PATH)
    Observable<QueryHeadNickResponse> queryHeadNickInfo(@QueryMap Map<String, Object> maps);

    //查询常用地址
    @GET(STATIONED_QUERY_API_PATH)
    Observable<StationedAddressResponse> queryUsualAddress(@QueryMap Map<String, Object> maps);

    //查询服务费
    @GET(STATIONED_QUERY_API_PATH)
    Observable<StationedServiceChargeResponse> queryServiceCharge(@QueryMap Map<String, Object> maps);

    //实名认真查询
    @GET(STATIONED_QUERY_API_PATH)
    Observable<QueryRealNameAuthResponse> queryRealNameAuth(@QueryMap Map<String, Object> maps);

    //实名认证
    @POST(STATIONED_UPDATE_API_PATH)
    @FormUrlEncoded
    Observable<RealNameAuthResponse> realNameAuth(@FieldMap Map<String, Object> maps);

    //查询我的服务数据
    @GET(STATIONED_QUERY_API_PATH)
    Observable<StationedMyServiceResponse> queryMyService(@QueryMap Map<String, Object> maps);

    //更新项目管理接口
    @POST("impower/v1/updateUserAdeptInfo")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> updateMyServiceItemInfo(@FieldMap Map<String, Object> maps);

    //编辑个人简介
    @POST("MyCenter/v1/editIntroduce")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> editIntroduce(@FieldMap Map<String, Object> maps);

    //删除施工日志
    @FormUrlEncoded
    @POST("Info/v1/deleteDaily")
    Observable<BaseResponse> deleteWorkLog(@FieldMap Map<String, Object> maps);

    //获取个人信息
    @GET("MyCenter/v1/getPersonalInfo")
    Observable<PersonalInfoResponseCC> getPersonalInfo(@QueryMap Map<String, Object> maps);
    //上传文件
    @Multipart
    @POST("v1/uploadFileToOss")
    Observable<UploadDemanResponse> uploadFileToOss(@Part("type") RequestBody type, @Part("user_id") RequestBody user_id,  @Part("role_id")RequestBody role_id, @Part MultipartBody.Part file);
    //上传文件
    @Multipart
    @POST("Info/v1/uploadDemandFile")
    Observable<UploadDemanResponse> uploadDemandFile(@Part("token") RequestBody token, @Part MultipartBody.Part file);
    //解除成员
    @GET("/Info/v1/relieveDemand")
    Observable<BaseResponse> askDismissMember(@QueryMap Map<String, Object> maps);
    //更新认证相关资料
    @POST("impower/v1/updateHealthProve")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResponse> updateHealthProve(@FieldMap Map<String, Object> maps);
    //收藏
    @GET("MyCenter/v1/doCollect")
    Observable<BaseResponse> doCollect(@QueryMap Map<String, Object> maps);
}
