package com.talvono.fuyu_doctor.common.net;

import com.talvono.fuyu_doctor.bean.BaoGaoEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CheckFaceEntity;
import com.talvono.fuyu_doctor.bean.DepartmentEntity;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.bean.SettingEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.bean.sentenceEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/** 联网接口 */
public interface IApiService {

    /** 人脸校验 */
    @FormUrlEncoded
    @POST("/doctor/checkFace")
    Observable<BaseResultEntity<CheckFaceEntity>> checkFace(@FieldMap Map<String, String> param);

    /** 医生常用语列表 */
    @GET("/api/common/sentence/doctor")
    Observable<BaseResultEntity<List<sentenceEntity>>> getMsgContentList();

    /** 查询历史记录 */
    @GET("/api/session/{sessionId}/history")
    Observable<BaseResultEntity<List<PrivateLetterEntity>>> getMsgList(@Path("sessionId") String sessionId);

    /** 银行卡 */
    @FormUrlEncoded
    @POST("/doctor/bindBank")
    Observable<BaseResultEntity> bind_bank(@FieldMap Map<String, String> paramMap);

    /** 获取设置 */
    @FormUrlEncoded
    @POST("/doctor/getSetting")
    Observable<BaseResultEntity<SettingEntity>> getSetting(@FieldMap Map<String, String> paramMap);

    /** 常用语 */
    @FormUrlEncoded
    @POST("/doctor/showInfo")
    Observable<BaseResultEntity<WordsEntity>> show_info(@FieldMap Map<String, String> paramMap);

    /** 保存常用语 */
    @FormUrlEncoded
    @POST("/doctor/addInfos")
    Observable<BaseResultEntity> addInfos(@FieldMap Map<String, String> paramMap);

    /** 获取科室列表 */
    @FormUrlEncoded
    @POST("/doctor/getDepartmentList")
    Observable<BaseResultEntity<List<DepartmentEntity>>> getDepartmentList(@FieldMap Map<String, String> paramMap);

    /** 医生填写微信号 */
    @FormUrlEncoded
    @POST("/doctor/updateWX")
    Observable<BaseResultEntity> updateWX(@FieldMap Map<String, String> paramMap);
    /** 获取治疗ID */
    @FormUrlEncoded
    @POST("/caseBook/getTherapyId")
    Observable<BaseResultEntity> getTherapyId(@FieldMap Map<String, String> paramMap);

    /** 获取第二诊疗意见 */
    @FormUrlEncoded
    @POST("/order/getSecondDoctorIdea")
    Observable<BaseResultEntity<BaoGaoEntity>> getSecondDoctorIdea(@FieldMap Map<String, String> paramMap);

    /** 警告 */
    @FormUrlEncoded
    @POST("/caseBook/warn")
    Observable<BaseResultEntity> warn(@FieldMap Map<String, String> paramMap);

}
