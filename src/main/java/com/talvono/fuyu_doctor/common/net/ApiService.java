/*
 * Declares the server's HTTP endpoints for Retrofit, which builds the implementation from these
 * annotations at runtime, so the interface keeps no state or logic of its own. A caller fills a
 * String map, a RequestBody or multipart parts, calls a method to get a Call, then executes or
 * enqueues that Call to send the request. The converter set on the Retrofit instance maps each
 * response onto the declared type. Single objects come back in BaseResultEntity and collections in
 * BaseListEntity; several endpoints use the raw BaseResultEntity, so their payload stays untyped.
 * Nothing here orders the calls; each request stands alone.
 */
package com.talvono.fuyu_doctor.common.net;

import com.talvono.fuyu_doctor.bean.ArticleCommentEntity;
import com.talvono.fuyu_doctor.bean.ArticleEntity;
import com.talvono.fuyu_doctor.bean.ArticleInfoEntity;
import com.talvono.fuyu_doctor.bean.BannerEntity;
import com.talvono.fuyu_doctor.bean.BaoGaoEntity;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CaseBookInfoEntity;
import com.talvono.fuyu_doctor.bean.CheckFaceEntity;
import com.talvono.fuyu_doctor.bean.ClinicalTrialsResp;
import com.talvono.fuyu_doctor.bean.CourseEntity;
import com.talvono.fuyu_doctor.bean.CourseInfoEntity;
import com.talvono.fuyu_doctor.bean.DepartmentEntity;
import com.talvono.fuyu_doctor.bean.DicomEntity;
import com.talvono.fuyu_doctor.bean.DiseaseLabel;
import com.talvono.fuyu_doctor.bean.DoctorGradeEntity;
import com.talvono.fuyu_doctor.bean.DoctorInfoEntity;
import com.talvono.fuyu_doctor.bean.HomeWenZhenEntity;
import com.talvono.fuyu_doctor.bean.HuanXinUserEntity;
import com.talvono.fuyu_doctor.bean.HuanXinUserInfoEntity;
import com.talvono.fuyu_doctor.bean.ImgEntity;
import com.talvono.fuyu_doctor.bean.IndexEntity;
import com.talvono.fuyu_doctor.bean.JingZhuenEntity;
import com.talvono.fuyu_doctor.bean.LaseMessageEntity;
import com.talvono.fuyu_doctor.bean.LoginEntity;
import com.talvono.fuyu_doctor.bean.MoneyDetailEntity;
import com.talvono.fuyu_doctor.bean.NumberByTherapyTypeEntity;
import com.talvono.fuyu_doctor.bean.OrderEntity;
import com.talvono.fuyu_doctor.bean.PaperResp;
import com.talvono.fuyu_doctor.bean.PrescriptionEntity;
import com.talvono.fuyu_doctor.bean.PrivateLetterEntity;
import com.talvono.fuyu_doctor.bean.PushListEntity;
import com.talvono.fuyu_doctor.bean.RecipeListBean;
import com.talvono.fuyu_doctor.bean.SelectOrderEntity;
import com.talvono.fuyu_doctor.bean.SettingEntity;
import com.talvono.fuyu_doctor.bean.ShareEntity;
import com.talvono.fuyu_doctor.bean.SummaryEntity;
import com.talvono.fuyu_doctor.bean.UserEntity;
import com.talvono.fuyu_doctor.bean.VersionEntity;
import com.talvono.fuyu_doctor.bean.WebTherapyRespEntity;
import com.talvono.fuyu_doctor.bean.WenZhenChatListEntity;
import com.talvono.fuyu_doctor.bean.WenZhenItemEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.bean.ZhongLiuEntity;
import com.talvono.fuyu_doctor.bean.sentenceEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segments the base URL carries. Form-encoded methods reject a null map, key or
 * value when the request is built. A Call runs once, so a retry needs clone(). In multipart
 * methods, each named RequestBody part sends its own content type. The unnamed MultipartBody.Part
 * must already carry its form-data name, for example one built with
 * MultipartBody.Part.createFormData. The sessionId in getMsgList is URL-encoded, so "a/b" is sent
 * as "a%2Fb".
 */
public interface ApiService {

    //发送验证码
    @FormUrlEncoded
    @POST("/doctor/sendCode")
    Call<BaseResultEntity> sendsms(@FieldMap Map<String, String> map);

    //登录
    @FormUrlEncoded
    @POST("/doctor/getDoctorByLogin")
    Call<BaseResultEntity<LoginEntity>> login(@FieldMap Map<String, String> map);

    //获取版本
    @FormUrlEncoded
    @POST("/common/getVersion")
    Call<BaseResultEntity<VersionEntity>> getVersion(@FieldMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("/common/uploadImg")
    Call<BaseListEntity<ImgEntity>> uploadImg(@Part List<MultipartBody.Part> parts);

    //获取banner
    @FormUrlEncoded
    @POST("/common/getBannerList")
    Call<BaseListEntity<BannerEntity>> getBannerList(@FieldMap Map<String, String> map);

    //查询首页问诊
    @FormUrlEncoded
    @POST("/caseBook/getTherapyListByTime")
    Call<BaseListEntity<HomeWenZhenEntity>> getTherapyListByTime(@FieldMap Map<String, String> map);

    //查询进行中和一审问诊
    @FormUrlEncoded
    @POST("/caseBook/getTherapyList")
    Call<BaseListEntity<WenZhenItemEntity>> getTherapyList(@FieldMap Map<String, String> map);

    //获取我的首页数据
    @FormUrlEncoded
    @POST("/doctor/getIndex")
    Call<BaseResultEntity<IndexEntity>> getIndex(@FieldMap Map<String, String> map);

    //获取设置
    @FormUrlEncoded
    @POST("/doctor/getSetting")
    Call<BaseResultEntity<SettingEntity>> getSetting(@FieldMap Map<String, String> map);

    //查询开放列表
    @FormUrlEncoded
    @POST("/order/getBySecondDoctor/write")
    Call<BaseListEntity<SelectOrderEntity>> write(@FieldMap Map<String, String> map);

    //查询待发布
    @FormUrlEncoded
    @POST("/order/getBySecondDoctor/select")
    Call<BaseListEntity<SelectOrderEntity>> select_order(@FieldMap Map<String, String> map);

    //获取一审没通过
    @FormUrlEncoded
    @POST("/order/getByFirstDoctor/nocheck")
    Call<BaseListEntity<SelectOrderEntity>> nocheck(@FieldMap Map<String, String> map);

    //获取一审已审核
    @FormUrlEncoded
    @POST("/order/getByFirstDoctor/check")
    Call<BaseListEntity<SelectOrderEntity>> getByFirstDoctor_check(@FieldMap Map<String, String> params);

    //获取二审完成订单
    @FormUrlEncoded
    @POST("/order/getBySecondDoctor/finish")
    Call<BaseListEntity<SelectOrderEntity>> getBySecondDoctor_finish(@FieldMap Map<String, String> params);

    //查询进行中的订单
    @FormUrlEncoded
    @POST("/order/getRunning")
    Call<BaseListEntity<OrderEntity>> order_getRunning(@FieldMap Map<String, String> map);


    //查询完成状态订单
    @FormUrlEncoded
    @POST("/order/getFinish")
    Call<BaseListEntity<OrderEntity>> order_getFinish(@FieldMap Map<String, String> map);

    //查询医生信息
    @FormUrlEncoded
    @POST("/doctor/getDoctorInfo")
    Call<BaseResultEntity<DoctorInfoEntity>> getDoctorInfo(@FieldMap Map<String, String> map);

    //查询首页信息
    @FormUrlEncoded
    @POST("/doctor/getDoctorIndex")
    Call<BaseResultEntity<UserEntity>> getDoctorIndex(@FieldMap Map<String, String> map);

    //修改问诊状态（关闭问诊）
    @FormUrlEncoded
    @POST("/caseBook/changeCaseBookStatus")
    Call<BaseResultEntity> changeCaseBookStatus(@FieldMap Map<String, String> map);

    //查询问诊
    @FormUrlEncoded
    @POST("/temporary/getCaseBook")
    Call<BaseResultEntity> getCaseBook(@FieldMap Map<String, String> map);

    //更新微信头像名称
    @FormUrlEncoded
    @POST("/doctor/updateWX")
    Call<BaseResultEntity> updateWX(@FieldMap Map<String, String> map);

    //获取擅长
    @FormUrlEncoded
    @POST("/doctor/getDoctorGoodAt")
    Call<BaseResultEntity> getDoctorGoodAt(@FieldMap Map<String, String> map);

    //修改擅长
    @FormUrlEncoded
    @POST("/doctor/updDoctorGoodAt")
    Call<BaseResultEntity> updDoctorGoodAt(@FieldMap Map<String, String> map);

    //修改个人品牌
    @FormUrlEncoded
    @POST("/doctor/updPersonalBrand")
    Call<BaseResultEntity> updPersonalBrand(@FieldMap Map<String, String> map);

    //修改业务优势
    @FormUrlEncoded
    @POST("/doctor/updAdvantage")
    Call<BaseResultEntity> updAdvantage(@FieldMap Map<String, String> map);

    //修改特殊需求
    @FormUrlEncoded
    @POST("/doctor/updSpecilaDemand")
    Call<BaseResultEntity> updSpecilaDemand(@FieldMap Map<String, String> map);


    //修改疾病需求
    @FormUrlEncoded
    @POST("/doctor/updDiseaseRequires")
    Call<BaseResultEntity> updDiseaseRequires(@FieldMap Map<String, String> map);

    //提交医生信息
    @FormUrlEncoded
    @POST("/doctor/addInfos")
    Call<BaseResultEntity> addInfos(@FieldMap Map<String, String> map);

    //获取疾病标签列表
    @FormUrlEncoded
    @POST("/common/getDiseaseLabelList")
    Call<BaseListEntity<DiseaseLabel>> getDiseaseLabelList(@FieldMap Map<String, String> map);

    //添加疾病标签
    @FormUrlEncoded
    @POST("/common/addDiseaseLabel")
    Call<BaseResultEntity> addDiseaseLabel(@FieldMap Map<String, String> map);

    //查询用户消息列表
    @FormUrlEncoded
    @POST("/common/getTherapyMsgList")
    Call<BaseListEntity<WenZhenChatListEntity>> getTherapyMsgList(@FieldMap Map<String, String> map);

    //添加处方
    @FormUrlEncoded
    @POST("/caseBook/addPrescription")
    Call<BaseResultEntity> addCaseBookPrescription(@FieldMap Map<String, String> map);

    //查询订单信息
    @FormUrlEncoded
    @POST("/caseBook/getCaseBookInfo")
    Call<BaseResultEntity<CaseBookInfoEntity>> getCaseBookInfo(@FieldMap Map<String, String> map);

    //获取二审意见
    @FormUrlEncoded
    @POST("/temporary/getSecondIdea")
    Call<BaseResultEntity> getSecondIdea(@FieldMap Map<String, String> map);

    //确认接单
    @FormUrlEncoded
    @POST("/caseBook/takeOrder")
    Call<BaseResultEntity> takeOrder(@FieldMap Map<String, String> map);

    //退单
    @FormUrlEncoded
    @POST("/caseBook/refund")
    Call<BaseResultEntity> refud(@FieldMap Map<String, String> map);

    //提醒
    @FormUrlEncoded
    @POST("/caseBook/warn")
    Call<BaseResultEntity> warn(@FieldMap Map<String, String> map);

    //查询治疗id
    @FormUrlEncoded
    @POST("/caseBook/getTherapyId")
    Call<BaseResultEntity> getTherapyId(@FieldMap Map<String, String> map);

    //查询二审的dicom
    @FormUrlEncoded
    @POST("/caseBook/getDiComInfo")
    Call<BaseListEntity<DicomEntity>> getDicom(@FieldMap Map<String, String> map);

    //查询处方信息列表
    @FormUrlEncoded
    @POST("/caseBook/getPrescriptionInfoList")
    Call<BaseListEntity<PrescriptionEntity>> getPrescription(@FieldMap Map<String, String> map);

    //提交处置处方
    @FormUrlEncoded
    @POST("/caseBook/addPrescriptionDrug")
    Call<BaseResultEntity> addPrescriptionDrug(@FieldMap Map<String, String> map);

    //查询个人认证
    @FormUrlEncoded
    @POST("/doctor/showInfo")
    Call<BaseResultEntity<WordsEntity>> show_info(@FieldMap Map<String, String> map);

    //提交个人认证
    @FormUrlEncoded
    @POST("/doctor/addCertification")
    Call<BaseResultEntity<WordsEntity>> addCertification(@FieldMap Map<String, String> map);

    //添加一审意见
    @FormUrlEncoded
    @POST("/order/addFirstDoctorIdea")
    Call<BaseResultEntity> addFirstDoctorIdea(@FieldMap Map<String, String> map);

    //添加二审意见
    @FormUrlEncoded
    @POST("/order/addSecondDoctorIdea")
    Call<BaseResultEntity> addSecondDoctorIdea(@FieldMap Map<String, String> map);

    //修改问诊内的 诊断，诊断印象，随访建议
    @FormUrlEncoded
    @POST("/caseBook/updateCaseBook")
    Call<BaseResultEntity> updateCaseBook(@FieldMap Map<String, String> map);

    //获取银行名称
    @FormUrlEncoded
    @POST("/common/getBankName")
    Call<BaseResultEntity> getBankName(@FieldMap Map<String, String> map);

    //支付宝获取认证初始化
    @FormUrlEncoded
    @POST("/doctor/aliCheckFace")
    Call<BaseResultEntity> aliCheckFace(@FieldMap Map<String, String> map);

    //新增用户
    @FormUrlEncoded
    @POST("/common/addUser")
    Call<BaseResultEntity> addUser(@FieldMap Map<String, String> map);

    //获取环信用户
    @FormUrlEncoded
    @POST("/common/getHuanXinUser")
    Call<BaseListEntity<HuanXinUserEntity>> getHuanXinUser(@FieldMap Map<String, String> map);

    //获取环信用户,获取治疗里面的环信用户信息
    @FormUrlEncoded
    @POST("/common/getHuanXinUserContacts")
    Call<BaseListEntity<HuanXinUserInfoEntity>> getHuanXinUserContacts(@FieldMap Map<String, String> map);

    //获取im群成员
    @FormUrlEncoded
    @POST("/common/getIMGroupMember")
    Call<BaseListEntity<HuanXinUserEntity>> getImGroupMember(@FieldMap Map<String, String> map);

    //转账
    @FormUrlEncoded
    @POST("/doctor/transferMoney")
    Call<BaseResultEntity> transferMoney(@FieldMap Map<String, String> map);

    //朋友圈和公众号分享
    @FormUrlEncoded
    @POST("/article/articleShare")
    Call<BaseResultEntity<ShareEntity>> articleShare(@FieldMap Map<String, String> map);

    //获取文章信息
    @FormUrlEncoded
    @POST("/article/getArticleInfo")
    Call<BaseResultEntity<ArticleInfoEntity>> getArticleInfo(@FieldMap Map<String, String> map);

    //获取文章列表
    @FormUrlEncoded
    @POST("/article/getList")
    Call<BaseListEntity<ArticleEntity>> getList_article(@FieldMap Map<String, String> map);

    //获取课程列表
    @FormUrlEncoded
    @POST("/course/getList")
    Call<BaseListEntity<CourseEntity>> getList_course(@FieldMap Map<String, String> map);

    //分享
    @FormUrlEncoded
    @POST("/article/talvonoShare")
    Call<BaseResultEntity> talvono_share(@FieldMap Map<String, String> map);

    //文章收藏
    @FormUrlEncoded
    @POST("/article/updateArticleCollect")
    Call<BaseResultEntity> updateArticleCollect(@FieldMap Map<String, String> map);

    //文章点赞
    @FormUrlEncoded
    @POST("/article/updateArticlePraise")
    Call<BaseResultEntity> updateArticlePraise(@FieldMap Map<String, String> map);

    //获取科室
    @FormUrlEncoded
    @POST("/doctor/getDepartmentList")
    Call<BaseListEntity<DepartmentEntity>> getDepartmentList(@FieldMap Map<String, String> map);

    //提交处方
    @FormUrlEncoded
    @POST("/prescription/addPrescription")
    Call<BaseResultEntity<RecipeListBean>> addPrescription(@FieldMap Map<String, String> map);

    //获取处方列表
    @FormUrlEncoded
    @POST("/prescription/getPrescriptionList")
    Call<BaseListEntity<RecipeListBean>> getPrescriptionList(@FieldMap Map<String, String> map);

    //获取最后一张图片
    @POST("/order/getLastimg")
    Call<BaseResultEntity> add_esignseal(@Body RequestBody requestBody);

    //添加签名并提交处方
    @POST("/prescription/addSignAndSubmit")
    Call<BaseResultEntity> addSignAndSubmit(@Body RequestBody requestBody);

    //二审医生提交报告
    @FormUrlEncoded
    @POST("/order/addSecondDoctor")
    Call<BaseResultEntity> addSecondDoctor(@FieldMap Map<String, String> map);

    //获取二审医生提交报告
    @FormUrlEncoded
    @POST("/order/getSecondDoctorIdea")
    Call<BaseResultEntity<BaoGaoEntity>> getSecondDoctorIdea(@FieldMap Map<String, String> map);


    //获取文章评论
    @FormUrlEncoded
    @POST("/article/getCommentList")
    Call<BaseListEntity<ArticleCommentEntity>> getCommentList_article(@FieldMap Map<String, String> map);
    //获取课程评论
    @FormUrlEncoded
    @POST("/course/getCommentList")
    Call<BaseListEntity<ArticleCommentEntity>> getCommentList_course(@FieldMap Map<String, String> map);

    //文章评论
    @FormUrlEncoded
    @POST("/article/addComment")
    Call<BaseResultEntity> addComment_article(@FieldMap Map<String, String> map);
    //课程评论
    @FormUrlEncoded
    @POST("/course/addComment")
    Call<BaseResultEntity> addComment_course(@FieldMap Map<String, String> map);
    //获取课程信息
    @FormUrlEncoded
    @POST("/course/getCourseInfo")
    Call<BaseResultEntity<CourseInfoEntity>> getCourseInfo(@FieldMap Map<String, String> map);

    //获取论文列表
    @FormUrlEncoded
    @POST("/paper/getDoctorPaper")
    Call<BaseResultEntity> getDoctorPaper(@FieldMap Map<String, String> map);

    //获取金额列表
    @FormUrlEncoded
    @POST("/doctor/getMoneyDetail")
    Call<BaseListEntity<MoneyDetailEntity>> getMoneyDetail(@FieldMap Map<String, String> map);
    //修改消息状态
    @FormUrlEncoded
    @POST("/common/updatePushStatus")
    Call<BaseResultEntity> updatePushStatus(@FieldMap Map<String, String> map);
    //获取消息列表
    @FormUrlEncoded
    @POST("/common/getPushList")
    Call<BaseResultEntity<PushListEntity>> getPushList(@FieldMap Map<String, String> map);
    //获取医生等级
    @FormUrlEncoded
    @POST("/doctor/getDoctorGrade")
    Call<BaseResultEntity<DoctorGradeEntity>> getDoctorGrade(@FieldMap Map<String, String> map);
    //查询订单得摘要信息
    @FormUrlEncoded
    @POST("/caseBook/getDigest")
    Call<BaseListEntity<SummaryEntity>> getOrderZhaiYao(@FieldMap Map<String, String> map);
    //医生端登陆报备
    @FormUrlEncoded
    @POST("/order/doctorLoginReport")
    Call<BaseResultEntity> doctorLoginReport(@FieldMap Map<String, String> map);
    //获取订单最后一条消息
    @FormUrlEncoded
    @POST("/caseBook/getChatInfoList")
    Call<BaseListEntity<LaseMessageEntity>> getlastMessage(@FieldMap Map<String, String> map);
    //合作论文咨询
    @FormUrlEncoded
    @POST("/paper/addDoctorPaperList")
    Call<BaseResultEntity> addDoctorPaperList(@FieldMap Map<String, String> map);
    //提交论文信息
    @POST("/paper/addDoctorPaperInfo")
    Call<BaseResultEntity> addDoctorPaperInfo(@Body RequestBody body);
    //获取论文列表
    @FormUrlEncoded
    @POST("/paper/getPaperHouse")
    Call<BaseListEntity<PaperResp>> getPaperHouse(@FieldMap Map<String, String> map);
    //病情总结
    @POST("/clinical/addClinicalSituation")
    Call<BaseResultEntity>addClinicalSituation(@Body RequestBody requestBody);
    //获取总结列表
    @FormUrlEncoded
    @POST("/clinical/getClinicalSituation")
    Call<BaseListEntity<ZhongLiuEntity>>getClinicalSituation(@FieldMap Map<String, String> map);
    //临床试验入库
    @POST("/clinical/addClinicalTrials")
    Call<BaseResultEntity>addClinicalTrials(@Body RequestBody requestBody);
    //添加申领记录
    @FormUrlEncoded
    @POST("/clinical/addClinicalTrialsList")
    Call<BaseResultEntity>addClinicalTrialsList(@FieldMap Map<String, String> map);
    //获取临床试验申领记录
    @FormUrlEncoded
    @POST("/clinical/getClinicalTrialsList")
    Call<BaseResultEntity>getClinicalTrialsList(@FieldMap Map<String, String> map);
    //获取临床试验数据库列表
    @FormUrlEncoded
    @POST("/clinical/getClinicalTrialsHouse")
    Call<BaseListEntity<ClinicalTrialsResp>>getClinicalTrialsHouse(@FieldMap Map<String, String> map);
    //获取临床试验数据库详情
    @FormUrlEncoded
    @POST("/clinical/getClinicalTrialsHouseInfo")
    Call<BaseListEntity<ClinicalTrialsResp>>getClinicalTrialsHouseInfo(@FieldMap Map<String, String> map);
    //绑定提现账号
    @FormUrlEncoded
    @POST("/doctor/bindBank")
    Call<BaseResultEntity>bind_bank(@FieldMap Map<String, String> map);
    //获取治疗全部订单
    @FormUrlEncoded
    @POST("/caseBook/getAll")
    Call<BaseResultEntity<JingZhuenEntity>> getJingZhuen(@FieldMap Map<String, String> map);
    //通过id查询单个治疗内容
    @FormUrlEncoded
    @POST("/caseBook/getOneWebTherapy")
    Call<BaseResultEntity<WebTherapyRespEntity>> getOneWebTherapy(@FieldMap Map<String, String> map);
    //治疗里面获取订单列表（创建群聊）
    @FormUrlEncoded
    @POST("/caseBook/getWebTherapy")
    Call<BaseListEntity<SelectOrderEntity>> getWebTherapy(@FieldMap Map<String, String> map);
    //创建环信群聊
    @FormUrlEncoded
    @POST("/im/createGroup")
    Call<BaseResultEntity> createGroup(@FieldMap Map<String, String> map);
    //获取订单的图片数量
    @FormUrlEncoded
    @POST("/caseBook/getNumberByTherapyType")
    Call<BaseResultEntity<NumberByTherapyTypeEntity>>getNumberByTherapyType(@FieldMap Map<String, String> map);

    //获取治疗列表
    @FormUrlEncoded
    @POST("/caseBook/getWebTherapy2")
    Call<BaseListEntity<WebTherapyRespEntity>> getWebTherapy2(@FieldMap Map<String, String> map);
    //当前用户发送消息
    @POST("/api/hx/message")
    Call<BaseResultEntity> send_txt_msg(@Body RequestBody body);
    //查询指定会话消息记录
    @GET("/api/session/{sessionId}/history")
    Call<BaseListEntity<PrivateLetterEntity>> getMsgList(@Path("sessionId") String sessionId);
    //查询消息工具(用户端和客服端)内容列表
    @GET("/api/common/sentence/doctor")
    Call<BaseListEntity<sentenceEntity>> getMsgContentList();
    //当前用户发送图片类型的消息
    @Multipart
    @POST("/api/hx/file/message")
    Call<BaseResultEntity> send_file_msg(
            @Part("sender") RequestBody sender,
            @Part("senderUserType") RequestBody senderUserType,
            @Part("viewType") RequestBody viewType,
            @Part("message") RequestBody message,
            @Part("type") RequestBody type,
            @Part("sessionId") RequestBody sessionId,
            @Part MultipartBody.Part file);
    //调用api接口发送消息
    @POST("/common/therapySendMsg")
    Call<BaseResultEntity> therapySendMsg(@Body RequestBody body);
    //获取im的聊天记录（旧的）
    @FormUrlEncoded
    @POST("/im/getHistoryMsg")
    Call<BaseListEntity<PrivateLetterEntity>> getHistorMsg(@FieldMap Map<String, String> map);
    //发送im消息（旧的）
    @Multipart
    @POST("/im/sendMsg")
    Call<BaseResultEntity<PrivateLetterEntity>> send_msg (
            @Part("imType") RequestBody imType,//聊天方式(用于区分群聊和单聊)
            @Part("msgFrom") RequestBody msgFrom,
            @Part("msgTo") RequestBody msgTo,
            @Part("dataType") RequestBody dataType,
            @Part("msg") RequestBody msg,
            @Part("msgId") RequestBody msgId,
            @Part MultipartBody.Part file
    );
    //增加意见反馈
    @FormUrlEncoded
    @POST("/feedBack/add")
    Call<BaseResultEntity> add_yijian(@FieldMap Map<String, String> map);
    //申请添加用户
    @FormUrlEncoded
    @POST("/common/adkForAddUser")
    Call<BaseResultEntity> adkForAddUser(@FieldMap Map<String, String> map);
    //医生人脸识别
    @FormUrlEncoded
    @POST("/doctor/checkFace")
    Call<BaseResultEntity<CheckFaceEntity>> check_face(@FieldMap Map<String, String> map);
    //添加病例图片
    @FormUrlEncoded
    @POST("/caseBook/addCaseBookImg")
    Call<BaseResultEntity> addCaseBookImg(@FieldMap Map<String, String> map);
    //删除病例图片
    @FormUrlEncoded
    @POST("/caseBook/deleteCaseBookImg")
    Call<BaseResultEntity> deleteCaseBookImg(@FieldMap Map<String, String> map);
    //催促订单
    @FormUrlEncoded
    @POST("/order/remindOrder")
    Call<BaseResultEntity> remindOrder(@FieldMap Map<String, String> map);
    //编辑治疗信息
    @FormUrlEncoded
    @POST("/caseBook/editWebThreapy")
    Call<BaseResultEntity> editWebThreapy(@FieldMap Map<String, String> map);
    //获取订单列表
    @FormUrlEncoded
    @POST("/order/getBySecondDoctor")
    Call<BaseListEntity<SelectOrderEntity>> getBySecondDoctor(@FieldMap Map<String, String> map);
}
