/*
 * Builds the request parameters for each server call of the artisan app and passes them to the
 * inherited apiService, returning its Observable unchanged. Most methods start from
 * buildBaseParams, which adds the stored session token, user_id and role_id; those methods need a
 * logged-in user. Login, registration, estate list, version and config calls build their maps from
 * scratch and send no session fields. The five "stationed" profile pages share one update endpoint
 * and are told apart by tag_page 1 to 5, which buildStationedCommonParams adds. Optional filters
 * are usually left out of the map when empty rather than sent as blank values.
 */
package com.melreno.artisan.api;

import android.text.TextUtils;

import com.melreno.artisan.bean.ServiceChargeBean;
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
import com.melreno.common_ui.bean.OrderMapWhereBean;
import com.melreno.common_ui.bean.VideoBean;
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
import com.melreno.common_ui.response.ServiceOrderResponse;
import com.melreno.common_ui.response.UpdateAppResponseCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.response.UploadImageBean;
import com.melreno.common_ui.response.WithoutReadAllMsgResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.ApiParamsConverter;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ArtisanRetrofitApi extends RetrofitSingleton {

    /**
     * volatile, so a thread that reads a non-null value in getInstance without taking the lock
     * sees a fully constructed object.
     */
    private static volatile ArtisanRetrofitApi instance;

    /**
     * Lazily creates the single shared instance. The second null check inside the lock stops two
     * threads that both saw null outside it from each building one.
     */
    public static ArtisanRetrofitApi getInstance() {
        if (instance == null) {
            synchronized (ArtisanRetrofitApi.class) {
                if (instance == null) {
                    instance = new ArtisanRetrofitApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new map on each call, so callers can add keys without affecting other requests.
     * The token comes from getToken, but the ids come from getUserInfo. If getUserInfo returns
     * null, the getId call throws a NullPointerException, so this must only run after a user is
     * stored.
     */
    private HashMap<String, Object> buildBaseParams() {
        HashMap<String, Object> baseParams = new HashMap<>();
        String token = UserBeanUtilsCC.getToken();
        String userID = UserBeanUtilsCC.getUserInfo().getId();
        String roleID = UserBeanUtilsCC.getUserInfo().getRole_id();
        baseParams.put("token", token);
        baseParams.put("user_id", userID);
        baseParams.put("role_id", roleID);
        return baseParams;
    }

    /**
     * Uses a fresh map with no session fields. openID is sent under "user_id" and typeID under
     * "role_id", the same keys the session parameters use elsewhere.
     */
    public Observable<TokenResponse> mGetTokenInfo(String phone, String openID, String typeID) {
        HashMap<String, Object> baseParams = new HashMap<>();
        baseParams.put("phone", phone);
        baseParams.put("user_id", openID);
        baseParams.put("role_id", typeID);
        return apiService.mGetToken(baseParams);
    }
    /**
     * No session is needed; "platform" is always the literal "android".
     */
    public Observable<GetVerifyResponse> getVerify(String phone) {
        HashMap<String, Object> verifyParams = new HashMap<>();
        verifyParams.put("phone", phone);
        verifyParams.put("platform", "android");
        return apiService.getVerify(verifyParams);
    }
    /**
     * Sends the phone and the verification code with a fixed type of "2", and no session fields,
     * so it works before any user is stored.
     */
    public Observable<RegisterResponseCC> register(String phone, String verify) {
        HashMap<String, Object> registerParams = new HashMap<>();
        registerParams.put("phone", phone);
        registerParams.put("type", "2");
        registerParams.put("verify", verify);
        return apiService.register(registerParams);
    }

    //applyAuto
    public Observable<RegisterResponseCC> applyAuto(String openid, int type) {
        // Sends only the login openid and its type, plus a fixed role_type of 2. There are no
        // session fields.
        HashMap<String, Object> applyautoParams = new HashMap<>();
        applyautoParams.put("openid", openid);
        applyautoParams.put("type", type);
        applyautoParams.put("role_type", 2);

        return apiService.applyAuto(applyautoParams);
    }

    /**
     * Fills in missing profile values before sending. An empty avatarUrl is replaced by a fixed
     * URL, and union_id is left out entirely when empty. Location and company_type are always sent
     * as 0. For example, nickName "" with unionId null sends nickname "", nickName
     * "empty_nick_name" and no union_id key.
     */
    public Observable<RegisterResponseCC> applyautorevise(String openId, int type, String avatarUrl, String nickName, int gender, String phone, String verifyCode, String unionId) {
        HashMap<String, Object> applyAutoParams = new HashMap<>();
        applyAutoParams.put("openid", openId);
        applyAutoParams.put("type", type);
        if (!TextUtils.isEmpty(avatarUrl)) {
            applyAutoParams.put("avatar_url", avatarUrl);
        } else {
            applyAutoParams.put("avatar_url", "http://www.baidu.com");
        }
        // The nickname goes under two keys. "nickname" carries the raw value, even null or empty,
        // while "nickName" below gets a non-empty fallback.
        applyAutoParams.put("nickname", nickName);
        if (!TextUtils.isEmpty(nickName)) {
            applyAutoParams.put("nickName", nickName);
        } else {
            applyAutoParams.put("nickName", "empty_nick_name");
        }
        applyAutoParams.put("gender", gender);
        applyAutoParams.put("phone", phone);
        applyAutoParams.put("verify", verifyCode);
        applyAutoParams.put("role_type", 2);
        applyAutoParams.put("longitude", 0);
        applyAutoParams.put("latitude", 0);
        applyAutoParams.put("company_type", 0);
        if (!TextUtils.isEmpty(unionId)) {
            applyAutoParams.put("union_id", unionId);
        }
        return apiService.applyautorevise(applyAutoParams);
    }

    /**
     * Adds tag_page to the session fields. The callers below use 1 for my service, 2 for service
     * charge, 3 for usual address, 4 for real-name auth and 5 for head/nickname, and each update
     * sends the same number as its query.
     */
    private HashMap<String, Object> buildStationedCommonParams(int tagPage) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("tag_page", tagPage);
        return baseParams;
    }

    public Observable<StationedMyServiceResponse> queryMyService() {
        return apiService.queryMyService(buildStationedCommonParams(1));
    }

    public Observable<StationedServiceChargeResponse> queryServiceCharge() {
        return apiService.queryServiceCharge(buildStationedCommonParams(2));
    }

    public Observable<StationedAddressResponse> queryUsualAddress() {
        return apiService.queryUsualAddress(buildStationedCommonParams(3));
    }

    public Observable<QueryRealNameAuthResponse> queryRealNameAuth() {
        return apiService.queryRealNameAuth(buildStationedCommonParams(4));
    }

    public Observable<QueryHeadNickResponse> queryHeadNickInfo() {
        return apiService.queryHeadNickInfo(buildStationedCommonParams(5));
    }

    /**
     * Uses page 5 like queryHeadNickInfo but goes to the shared updateStationedData endpoint. Only
     * tag_page tells the server which page the avatar, gender and nickname belong to.
     */
    public Observable<StationedUpdateDataResponse> updateHeadNickInfo(String headImg, int sex, String nickName) {
        HashMap<String, Object> baseParams = buildStationedCommonParams(5);
        baseParams.put("avatar_url", headImg);
        baseParams.put("gender", sex);
        baseParams.put("nickname", nickName);
        return apiService.updateStationedData(baseParams);
    }

    /**
     * Sets tag_page 1 by hand, which gives the same map as buildStationedCommonParams(1) before
     * source_tag is added. Each list is handed to ApiParamsConverter with its own key prefix so
     * that both lists write into this one map.
     */
    public Observable<StationedUpdateDataResponse> updateMyService(List<Integer> selectList, List<Integer> unSelectList, int sourceTag) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("tag_page", 1);
        baseParams.put("source_tag", sourceTag);
        ApiParamsConverter.listToFormInjectMap(selectList, "skill_ids", baseParams);
        ApiParamsConverter.listToFormInjectMap(unSelectList, "cancle_adept_ids", baseParams);
        return apiService.updateStationedData(baseParams);
    }

    /**
     * When skip is true, is_skip is 1 and no skill_cost entries are added, so itemList is not read
     * and may be null. When skip is false, is_skip is 0 and the list is injected under
     * "skill_cost".
     */
    public Observable<StationedUpdateDataResponse> updateServiceCharge(List<ServiceChargeBean> itemList, boolean skip) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("tag_page", 2);
        baseParams.put("is_skip", skip ? 1 : 0);
        if (!skip) {
            ApiParamsConverter.listToFormInjectMap(itemList, "skill_cost", baseParams);
        }
        return apiService.updateStationedData(baseParams);
    }

    /**
     * Coordinates are passed on as the strings the caller gives. The district goes under
     * "region_name" and the business address under "address".
     */
    public Observable<StationedUpdateDataResponse> updateUsualAddress(String province, String city, String distric, String businAddr, String lat, String lng) {
        HashMap<String, Object> baseParams = buildStationedCommonParams(3);
        baseParams.put("province_name", province);
        baseParams.put("city_name", city);
        baseParams.put("region_name", distric);
        baseParams.put("address", businAddr);
        baseParams.put("latitude", lat);
        baseParams.put("longitude", lng);
        return apiService.updateStationedData(baseParams);
    }

    /**
     * Uses tag_page 4 but calls the realNameAuth endpoint, not updateStationedData. franchiseeType
     * is sent as "tag", and isSkip is sent as 1 or 0.
     */
    public Observable<RealNameAuthResponse> realNameAuth(String identyImg, int franchiseeType, boolean isSkip) {
        HashMap<String, Object> baseParams = buildStationedCommonParams(4);
        baseParams.put("tag", franchiseeType);
        baseParams.put("image_url", identyImg);
        baseParams.put("is_skip", isSkip ? 1 : 0);
        return apiService.realNameAuth(baseParams);
    }

    /**
     * Sends no session fields. The page size is always ConstUtils.PAGE_SIZE (10), whatever the
     * caller wants, and search_word is left out when null or empty.
     */
    public Observable<EstateListResponse> getEstateList(String lng, String lat, int page,String search_word) {
        HashMap<String, Object> estateListParams = new HashMap<>();
        estateListParams.put("lng", lng);
        estateListParams.put("lat", lat);
        estateListParams.put("cur_page", page);
        if(!TextUtils.isEmpty(search_word)){
            estateListParams.put("search_word",search_word);
        }
        estateListParams.put("cur_size", ConstUtils.PAGE_SIZE);
        return apiService.getEstateList(estateListParams);
    }

    /**
     * The city id is sent under the generic key "id".
     */
    public Observable<CommonOptionResponse2> getDistrictOption(String cityID) {
        HashMap<String, Object> commonOptionParams = buildBaseParams();
        commonOptionParams.put("id", cityID);
        return apiService.getDistrictOption(commonOptionParams);
    }

    /**
     * This and the next two option queries send only the session fields; the endpoint alone
     * decides which option list comes back.
     */
    public Observable<CommonOptionResponse2> getOrderStatusOption() {
        HashMap<String, Object> commonOptionParams = buildBaseParams();
        return apiService.getOrderStatusOption(commonOptionParams);
    }

    public Observable<CommonOptionResponse2> getServiceTypeOption() {
        HashMap<String, Object> commonOptionParams = buildBaseParams();
        return apiService.getServiceTypeOption(commonOptionParams);
    }

    public Observable<CommonOptionResponse2> getOrderSortOption() {
        HashMap<String, Object> commonOptionParams = buildBaseParams();
        return apiService.getOrderSortOption(commonOptionParams);
    }

    /**
     * district, skill_id, status and sort are added only when non-empty, but city is always put,
     * even as null. For example, district "" and sort "2" give a map with the session fields, lat,
     * lng, cur_size, cur_page, sort and city, and no district key.
     */
    public Observable<ProjectOrderResponse> getProjectOrder(String lat, String lng, int cur_size, int cur_page, String district, String skill_id, String status, String sort, String city) {
        HashMap<String, Object> projectOrderParams = buildBaseParams();
        projectOrderParams.put("lat", lat);
        projectOrderParams.put("lng", lng);
        projectOrderParams.put("cur_size", cur_size);
        projectOrderParams.put("cur_page", cur_page);
        if (!TextUtils.isEmpty(district)) {
            projectOrderParams.put("district", district);
        }
        if (!TextUtils.isEmpty(skill_id)) {
            projectOrderParams.put("skill_id", skill_id);
        }
        if (!TextUtils.isEmpty(status)) {
            projectOrderParams.put("status", status);
        }
        if (!TextUtils.isEmpty(sort)) {
            projectOrderParams.put("sort", sort);
        }
        projectOrderParams.put("city", city);
        return apiService.getProjectOrder(projectOrderParams);
    }

    /**
     * Same filtering rules as getProjectOrder, but this call has no status filter.
     */
    public Observable<ServiceOrderResponse> getServiceOrder(String lat, String lng, int cur_size, int cur_page, String district, String skill_id, String sort, String city) {
        HashMap<String, Object> serviceOrderParams = buildBaseParams();
        serviceOrderParams.put("lat", lat);
        serviceOrderParams.put("lng", lng);
        serviceOrderParams.put("cur_size", cur_size);
        serviceOrderParams.put("cur_page", cur_page);
        if (!TextUtils.isEmpty(district)) {
            serviceOrderParams.put("district", district);
        }
        if (!TextUtils.isEmpty(skill_id)) {
            serviceOrderParams.put("skill_id", skill_id);
        }
        if (!TextUtils.isEmpty(sort)) {
            serviceOrderParams.put("sort", sort);
        }
        serviceOrderParams.put("city", city);
        return apiService.getServiceOrder(serviceOrderParams);
    }

    /**
     * Unlike the list queries, every filter is put without checking, so null or empty values stay
     * in the map as keys. HashMap accepts null values.
     */
    public Observable<ProjectOrderMapResponse> getProjectOrderMap(String lat, String lng, int range, String district, String skill_id, String status, String city) {
        HashMap<String, Object> projectOrderMapParams = buildBaseParams();
        projectOrderMapParams.put("lat", lat);
        projectOrderMapParams.put("lng", lng);
        projectOrderMapParams.put("district", district);
        projectOrderMapParams.put("skill_id", skill_id);
        projectOrderMapParams.put("range", range);
        projectOrderMapParams.put("status", status);
        projectOrderMapParams.put("city", city);
        return apiService.getProjectOrderMap(projectOrderMapParams);
    }

    /**
     * userId goes under "id". The condition object is passed to ApiParamsConverter with the prefix
     * "condition" so its fields are injected into this map. A null demandId is sent as an empty
     * string rather than null.
     */
    public Observable<OrderProjectMapDetailResponse> getOrderMapDetail(String lat, String lng, String userId, int curPage, int curSize, OrderMapWhereBean condition, String demandId, int range) {
        HashMap<String, Object> orderMapDetailParams = buildBaseParams();
        orderMapDetailParams.put("lat", lat);
        orderMapDetailParams.put("lng", lng);
        orderMapDetailParams.put("id", userId);
        orderMapDetailParams.put("range", range);
        orderMapDetailParams.put("cur_page", curPage);
        orderMapDetailParams.put("cur_size", curSize);

        ApiParamsConverter.objToFormInjectMap(condition, "condition", orderMapDetailParams);
        orderMapDetailParams.put("demand_id", demandId == null ? "" : demandId);
        return apiService.getOrderMapDetail(orderMapDetailParams);
    }

    /**
     * Coordinates are doubles here, while the other list queries take them as strings.
     */
    public Observable<OrderProjectSearchResponse> projectOrderSearch(String key_word, double lat, double lng, int cur_page, int cur_size) {
        HashMap<String, Object> projectOrderSearchParams = buildBaseParams();
        projectOrderSearchParams.put("key_word", key_word);
        projectOrderSearchParams.put("cur_page", cur_page);
        projectOrderSearchParams.put("cur_size", cur_size);
        projectOrderSearchParams.put("lat", lat);
        projectOrderSearchParams.put("lng", lng);
        return apiService.projectOrderSearch(projectOrderSearchParams);
    }

    /**
     * status picks which work-order list is returned; paging is 1-based or 0-based only as the
     * caller passes it.
     */
    public Observable<WorkOrderListResponse> getWorkOrderList(int status, int curPage, int curSize) {
        HashMap<String, Object> workOrderListParams = buildBaseParams();
        workOrderListParams.put("status", status);
        workOrderListParams.put("cur_page", curPage);
        workOrderListParams.put("cur_size", curSize);
        return apiService.getWorkOrderList(workOrderListParams);
    }

    public Observable<AppointOrderListResponse> getAppointOrderList(int curPage, int curSize) {
        HashMap<String, Object> appointOrderListParams = buildBaseParams();
        appointOrderListParams.put("cur_page", curPage);
        appointOrderListParams.put("cur_size", curSize);
        return apiService.getAppointOrderList(appointOrderListParams);
    }
    public Observable<PersonalCountResponse> getPersonalCount() {
        HashMap<String, Object> workOrderCountParams = buildBaseParams();
        return apiService.getPersonalCount(workOrderCountParams);
    }
    /**
     * The same call both collects and uncollects: isCancel true sends is_cancel 1, false sends 0.
     * demandType is sent as content_type, and the owner of the content as to_user_id and
     * to_role_id.
     */
    public Observable<BaseResponse> doCollect(String demandId, String demandType, String artisanId, String roleId, boolean isCancel) {
        HashMap<String, Object> collectWorkOrderParams = buildBaseParams();
        collectWorkOrderParams.put("content_id", demandId);
        collectWorkOrderParams.put("content_type", demandType);
        collectWorkOrderParams.put("to_user_id", artisanId);
        collectWorkOrderParams.put("to_role_id", roleId);
        collectWorkOrderParams.put("is_cancel", isCancel ? 1 : 0);
        return apiService.doCollect(collectWorkOrderParams);
    }

    /**
     * This and the next two collect lists build the same map and differ only in endpoint. otherId
     * and roleId choose whose collections are listed.
     */
    public Observable<CollectWorkOrderListResponse> getCollectWorkOrderList(int curPage, int curSize, String otherId, String roleId) {
        HashMap<String, Object> workOrderCollectListParams = buildBaseParams();
        workOrderCollectListParams.put("cur_size", curSize);
        workOrderCollectListParams.put("cur_page", curPage);
        workOrderCollectListParams.put("collect_user_id", otherId);
        workOrderCollectListParams.put("collect_role_id", roleId);
        return apiService.getCollectWorkOrderList(workOrderCollectListParams);
    }

    public Observable<CollectNoteListResponse> getCollectNoteList(int curPage, int curSize, String otherId, String roleId) {
        HashMap<String, Object> collectNoteListParams = buildBaseParams();
        collectNoteListParams.put("cur_size", curSize);
        collectNoteListParams.put("cur_page", curPage);
        collectNoteListParams.put("collect_user_id", otherId);
        collectNoteListParams.put("collect_role_id", roleId);
        return apiService.getCollectNoteList(collectNoteListParams);
    }

    public Observable<CollectCaseListResponse> getCollectCaseList(int curPage, int curSize, String otherId, String roleId) {
        HashMap<String, Object> collectCaseListParams = buildBaseParams();
        collectCaseListParams.put("cur_size", curSize);
        collectCaseListParams.put("cur_page", curPage);
        collectCaseListParams.put("collect_user_id", otherId);
        collectCaseListParams.put("collect_role_id", roleId);
        return apiService.getCollectCaseList(collectCaseListParams);
    }

    /**
     * Only isVideo == 1 sends the video object under "video". Any other value sends the image list
     * under "imgUrl" instead. So with isVideo 0 a non-null video is ignored, and with isVideo 1
     * logPicArr is not read.
     */
    public Observable<BaseResponse> publishWorkLog(String logDesc, String orderId, int progress, List<UploadImageBean> logPicArr, int isVideo, VideoBean video) {
        HashMap<String, Object> publishWorkLogParams = buildBaseParams();
        publishWorkLogParams.put("describe", logDesc);
        publishWorkLogParams.put("demand_id", orderId);
        publishWorkLogParams.put("status", progress);
        publishWorkLogParams.put("is_video", isVideo);
        if (isVideo == 1) {
            ApiParamsConverter.objToFormInjectMap(video, "video", publishWorkLogParams);
        } else {
            ApiParamsConverter.listToFormInjectMap(logPicArr, "imgUrl", publishWorkLogParams);
        }
        return apiService.publishWorkLog(publishWorkLogParams);
    }

    /**
     * content_type is always 1 here, and orderId goes under "content_id", the same pair of keys
     * doCollect uses.
     */
    public Observable<DemandDetailsResponse> getWorkOrderDetail(String orderId) {
        HashMap<String, Object> workOrderDetailParams = buildBaseParams();
        workOrderDetailParams.put("content_type", 1);
        workOrderDetailParams.put("content_id", orderId);
        return apiService.getWorkOrderDetail(workOrderDetailParams);
    }

    /**
     * The parameter names differ from the keys: date is sent as "duration" and bill as
     * "make_offer".
     */
    public Observable<BaseResponse> takeOrder(String skillId, String demandId, String date, String bill, String remark) {
        HashMap<String, Object> takeOrderParams = buildBaseParams();
        takeOrderParams.put("skill_id", skillId);
        takeOrderParams.put("demand_id", demandId);
        takeOrderParams.put("duration", date);
        takeOrderParams.put("make_offer", bill);
        takeOrderParams.put("remark", remark);
        return apiService.takeOrder(takeOrderParams);
    }
    /**
     * The dismissal reason goes under "remark".
     */
    public Observable<BaseResponse> askDismissMember(String orderId, String reason) {
        HashMap<String, Object> dismissMemberParams = buildBaseParams();
        dismissMemberParams.put("demand_id", orderId);
        dismissMemberParams.put("remark", reason);
        return apiService.askDismissMember(dismissMemberParams);
    }
    public Observable<ConstructionLogResponse> getMyWorkLogList(int pageIndex, int pageSize) {
        HashMap<String, Object> workLogListParams = buildBaseParams();
        workLogListParams.put("cur_page", pageIndex);
        workLogListParams.put("cur_size", pageSize);
        return apiService.getMyWorkLogList(workLogListParams);
    }
    public Observable<BaseResponse> deleteWorkLog(String id) {
        HashMap<String, Object> deleteWorkLogParams = buildBaseParams();
        deleteWorkLogParams.put("id", id);
        return apiService.deleteWorkLog(deleteWorkLogParams);
    }
    /**
     * Sends no token. The visitor is always the stored user. The user being viewed falls back to
     * the stored user's id or role when the argument is empty. For example, refreshUserInfo(null,
     * "3") sends the stored id as user_id and "3" as role_id.
     */
    public Observable<RefreshUserInfoResponseCC> refreshUserInfo(String userID, String role_id) {
        HashMap<String, Object> userInfoParams = new HashMap<>();
        RegisterResponseCC.DataBean userInfo = UserBeanUtilsCC.getUserInfo();
        userInfoParams.put("visit_user_id", userInfo.getId());
        userInfoParams.put("visit_role_id", userInfo.getRole_id());
        if (TextUtils.isEmpty(userID)) {
            userInfoParams.put("user_id", userInfo.getId());
        } else {
            userInfoParams.put("user_id", userID);
        }
        if (TextUtils.isEmpty(role_id)) {
            userInfoParams.put("role_id", userInfo.getRole_id());
        } else {
            userInfoParams.put("role_id", role_id);
        }
        return apiService.refreshUserInfo(userInfoParams);
    }

    public Observable<RegisterResponseCC> getUserInfo() {
        HashMap<String, Object> userInfoParams = buildBaseParams();
        return apiService.getUserInfo(userInfoParams);
    }

    public Observable<PersonalInfoResponseCC> getPersonalInfo() {
        HashMap<String, Object> personalInfoParams = buildBaseParams();
        return apiService.getPersonalInfo(personalInfoParams);
    }

    /**
     * Builds a multipart upload. The file part is named "image" and uses the file's own name, and
     * every part has the media type multipart/form-data. When no user is stored, or the stored id
     * is empty, both user and role are sent as "0". This is the only method here that checks for a
     * missing user.
     */
    public Observable<UploadDemanResponse> uploadFileToOss(String fileType, File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part：这里的partName是用image
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileBody);

        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileType);
        RegisterResponseCC.DataBean userInfo = UserBeanUtilsCC.getUserInfo();
        RequestBody userIDKey;
        RequestBody roleIDKey;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            userIDKey = RequestBody.create(MediaType.parse("multipart/form-data"), userInfo.getId());
            roleIDKey = RequestBody.create(MediaType.parse("multipart/form-data"), userInfo.getRole_id());
        } else {
            userIDKey = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
            roleIDKey = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        }
        return apiService.uploadFileToOss(typeBody, userIDKey, roleIDKey, part);
    }
    /**
     * The token is taken from the stored user object rather than from UserBeanUtilsCC.getToken.
     * The role id is sent twice, as "role_id" and as "role_type".
     */
    public Observable<BaseResponse> updateAvatar(String imgUrl) {
        HashMap<String, Object> updateInfoParams = new HashMap<>();
        RegisterResponseCC.DataBean userInfo = UserBeanUtilsCC.getUserInfo();
        updateInfoParams.put("token", userInfo.getToken());
        updateInfoParams.put("user_id", userInfo.getId());
        updateInfoParams.put("role_id", userInfo.getRole_id());
        updateInfoParams.put("role_type", userInfo.getRole_id());
        updateInfoParams.put("avatar", imgUrl);
        return apiService.updateAvatar(updateInfoParams);
    }

    public Observable<MyServiceInfoResponse> getMyServiceInfo() {
        HashMap<String, Object> baseParams = buildBaseParams();
        return apiService.getMyServiceInfo(baseParams);
    }

    public Observable<BaseResponse> updateHealthProve(String imgUrl) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("image_url", imgUrl);
        return apiService.updateHealthProve(baseParams);
    }

    /**
     * The skill text goes under "pursue", and isConsult becomes is_negotiable 1 or 0. The cost
     * bounds and unit are passed on as strings.
     */
    public Observable<BaseResponse> updateMyServiceItemInfo(int id, String skill, boolean isConsult, String lower, String upper, String unit, String desc) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("id", id);
        baseParams.put("pursue", skill);
        baseParams.put("is_negotiable", isConsult ? 1 : 0);
        baseParams.put("min_cost", lower);
        baseParams.put("max_cost", upper);
        baseParams.put("unit_type", unit);
        baseParams.put("remark", desc);
        return apiService.updateMyServiceItemInfo(baseParams);
    }

    /**
     * The search term is sent as "key_word", not the "search_word" that getEstateList uses, and
     * only when non-empty. Unlike getEstateList, this call includes the session fields and the
     * page size given by the caller.
     */
    public Observable<GetCompanyResponse> getCompanyList(String lng, String lat, int curSize, int curPage, String search_word) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("lng", lng);
        baseParams.put("lat", lat);
        baseParams.put("cur_page", curPage);
        if(!TextUtils.isEmpty(search_word)){
            baseParams.put("key_word",search_word);
        }
        baseParams.put("cur_size", curSize);
        return apiService.getCompanyList(baseParams);
    }
    /**
     * Every profile field from the third-party login is sent as given. union_id is left out when
     * empty.
     */
    public Observable<BaseResponse> bindAuthInfo(int type, String openId, String nickName, String avatarUrl, int gender, String unionId) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        baseParams.put("openid", openId);
        baseParams.put("nickname", nickName);
        baseParams.put("avatar_url", avatarUrl);
        baseParams.put("gender", gender);
        if (!TextUtils.isEmpty(unionId)) {
            baseParams.put("union_id", unionId);
        }
        return apiService.bindAuthInfo(baseParams);
    }

    /**
     * Only the login type is sent with the session fields, to choose which binding is removed.
     */
    public Observable<BaseResponse> unbindAuthInfo(int type) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("type", type);
        return apiService.unbindAuthInfo(baseParams);
    }
    public Observable<BaseResponse> editIntroduce(String introduce) {
        HashMap<String, Object> baseParams = buildBaseParams();
        baseParams.put("introduce", introduce);
        return apiService.editIntroduce(baseParams);
    }
    public Observable<WithoutReadAllMsgResponseCC> getWithoutReadAllMsgCount() {
        HashMap<String, Object> baseParams = buildBaseParams();
        return apiService.getWithoutReadAllMsgCount(baseParams);
    }
    /**
     * Sends no session fields, so it works before login. app_type and device_type are fixed
     * values; only the version varies.
     */
    public Observable<UpdateAppResponseCC> checkAppVersion(String version) {
        HashMap<String,Object> baseParams=new HashMap<>();
        baseParams.put("app_type",2);
        baseParams.put("device_type",1);
        baseParams.put("version",version);
        return apiService.checkAppVersion(baseParams);
    }
    /**
     * Sends no session fields, only a fixed "system" value of 2.
     */
    public Observable<MainTitleResponse> getdispose(){
        HashMap<String,Object> baseParams=new HashMap<>();
        baseParams.put("system",2);
        return apiService.getdispose(baseParams);
    }
}
