/*
 * Retrofit description of the backend: each method builds one form-encoded POST whose path is
 * resolved against the base URL of the Retrofit instance, and returns an Observable that sends
 * nothing until subscribed, which BasePresenterImp.request does on the IO scheduler. Replies are
 * parsed into the BaseRet subclasses, except validatePhone, offlineDataSubmit and addLogInfo,
 * whose bodies arrive as an untyped Object.
 */
package com.zenrenor.zzlx.common;

import com.zenrenor.zzlx.bean.CashMoneyRet;
import com.zenrenor.zzlx.bean.HomeDateInfoRet;
import com.zenrenor.zzlx.bean.InitInfoRet;
import com.zenrenor.zzlx.bean.NewUserMoneyRet;
import com.zenrenor.zzlx.bean.TakeGoldInfoRet;
import com.zenrenor.zzlx.bean.UserInfoRet;
import com.zenrenor.zzlx.bean.VersionInfoRet;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 后台接口，均为表单 POST
 */
public interface ApiService {

    /**
     * Each argument becomes a form field under its annotated name; Retrofit leaves out a field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserInfoRet> login(@Field("phone") String phone, @Field("code") String code, @Field("channel") String channel, @Field("type_id") String typeId, @Field("ver") String ver, @Field("phone_info") String phoneInfo);

    @FormUrlEncoded
    @POST("user/imeiLogin")
    Observable<UserInfoRet> imeiLogin(@Field("imei_info") String imeiInfo, @Field("channel") String channel, @Field("type_id") String typeId, @Field("ver") String ver, @Field("phone_info") String phoneInfo);

    @FormUrlEncoded
    @POST("user/validatePhone")
    Observable<Object> validatePhone(@Field("phone") String phone, @Field("imei") String imei, @Field("ver") String ver);

    @FormUrlEncoded
    @POST("user/offlineDataSubmit")
    Observable<Object> offlineDataSubmit(@Field("user_id") String userId, @Field("off_value") String offValue, @Field("type") String type, @Field("type_id") String typeId, @Field("ver") String ver, @Field("off_time") String offTime);

    /**
     * init/info and home/data take only the user id, which their presenters read from
     * App.mUserInfo.
     */
    @FormUrlEncoded
    @POST("init/info")
    Observable<InitInfoRet> initInfo(@Field("user_id") String userId, @Field("ver") String ver);

    @FormUrlEncoded
    @POST("home/data")
    Observable<HomeDateInfoRet> initHomeData(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("user/newUserMoney")
    Observable<NewUserMoneyRet> newUserMoney(@Field("user_id") String userId, @Field("type") int type);

    //task: stepGold 过关，stageGold 阶段，luckGold 幸运，taskGold 登录任务
    @FormUrlEncoded
    @POST("task/{task}")
    Observable<TakeGoldInfoRet> takeGold(@retrofit2.http.Path("task") String task, @Field("user_id") String userId, @Field("task_id") String taskId, @Field("is_play") int isPlay);

    /**
     * The amount is sent as text rather than a number, so the caller decides its formatting.
     */
    @FormUrlEncoded
    @POST("user/cashMoney")
    Observable<CashMoneyRet> cashMoney(@Field("user_id") String userId, @Field("money") String money, @Field("type") int type);

    /**
     * All update parameters travel packed into the single params field, in whatever format the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("version/update")
    Observable<VersionInfoRet> updateVersion(@Field("params") String params);

    /**
     * AdsTest expects an ad show to be posted with type holding the user id, info empty, user_id
     * the ad code, phone the slot position and ver the event name.
     */
    @FormUrlEncoded
    @POST("log/add")
    Observable<Object> addLogInfo(@Field("type") String type, @Field("info") String info, @Field("user_id") String userId, @Field("phone") String phone, @Field("ver") String ver);
}
