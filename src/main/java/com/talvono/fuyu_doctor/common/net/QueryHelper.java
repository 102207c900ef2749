/*
 * Builds the request behind each server call the app makes and returns an unexecuted Retrofit
 * Call, so the caller decides when to enqueue or execute it. Most methods put their arguments
 * under fixed server keys in a HashMap and pass it to the matching ApiService method. A few build
 * a JSON request body with org.json or Gson instead. The two message senders build multipart parts
 * through helpers the class inherits. One QueryHelper is shared through getInstance, every request
 * goes through its single ApiService proxy, and some methods read the signed-in user's id from
 * SharedPreferencesUtils instead of taking it as an argument.
 */
package com.talvono.fuyu_doctor.common.net;

import android.content.Context;
import android.text.TextUtils;

import com.talvono.fuyu_doctor.bean.ArticleCommentEntity;
import com.talvono.fuyu_doctor.bean.ArticleEntity;
import com.talvono.fuyu_doctor.bean.ArticleInfoEntity;
import com.talvono.fuyu_doctor.bean.BannerEntity;
import com.talvono.fuyu_doctor.bean.BaoGaoEntity;
import com.talvono.fuyu_doctor.bean.BaseListEntity;
import com.talvono.fuyu_doctor.bean.BaseResultEntity;
import com.talvono.fuyu_doctor.bean.CaseBookImgEntity;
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
import com.talvono.fuyu_doctor.utils.LogUtils;
import com.talvono.fuyu_doctor.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryHelper extends QueryBase {
    /**
     * Created on the first getInstance call and then reused for the life of the process; nothing
     * in this class resets it.
     */
    private static QueryHelper instance = null;
    /**
     * Made once, when the single QueryHelper is constructed, from RetrofitWrapper's shared
     * instance, so every method here talks to this one proxy.
     */
    private ApiService apiService = RetrofitWrapper.getInstance().create(ApiService.class);

    /**
     * The context argument is never used. The first call creates the instance, and every later
     * call returns that same object.
     */
    public static QueryHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QueryHelper();
        }
        return instance;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private QueryHelper() {
    }

    public Call<BaseResultEntity> sendsms(String mobile) {
        // The returned Call does nothing until the caller enqueues or executes it. A Retrofit Call
        // can run only once, so a retry needs clone(). HashMap accepts null values, so a null
        // argument here reaches ApiService as a null map entry, and what is sent then depends on
        // how ApiService declares the map.
        Map<String, String> params = new HashMap<>();
        params.put("doctorMobile", mobile);
        return apiService.sendsms(params);
    }

    public Call<BaseResultEntity<LoginEntity>> login(String mobile, String code) {
        Map<String, String> params = new HashMap<>();
        // Uses the same doctorMobile key as sendsms, with the code added beside it, so both calls
        // must be given the number in the same form.
        params.put("doctorMobile", mobile);
        params.put("code", code);
        return apiService.login(params);
    }

    public Call<BaseListEntity<SelectOrderEntity>> select_order(String doctorId) {
        // select_order, getIndex and write each send only doctorId under the same key and differ
        // only in the endpoint they call.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.select_order(params);
    }

    public Call<BaseResultEntity<IndexEntity>> getIndex(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getIndex(params);
    }

    public Call<BaseListEntity<SelectOrderEntity>> write(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.write(params);
    }

    // 病例待审核
    public Call<BaseListEntity<SelectOrderEntity>> nocheck(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.nocheck(params);
    }

    // 获取二次诊断的订单
    public Call<BaseListEntity<SelectOrderEntity>> getBySecondDoctor(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getBySecondDoctor(params);
    }

    // 获取已完成的二次诊断的订单
    public Call<BaseListEntity<SelectOrderEntity>> getBySecondDoctor_finish(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getBySecondDoctor_finish(params);
    }

    // 获取待审核的二次诊断的订单
    public Call<BaseListEntity<SelectOrderEntity>> getByFirstDoctor_check(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getByFirstDoctor_check(params);
    }

    // 获取病例详情
    public Call<BaseResultEntity<CaseBookInfoEntity>> getCaseBookInfo(String orderId) {
        // Here the order id, not a case book id, selects the case book. getOrderZhaiYao and
        // getDicom send caseBookId instead.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiService.getCaseBookInfo(params);
    }

    // 填写初诊医生意见
    public Call<BaseResultEntity> addFirstDoctorIdea(String orderId, String firstDoctorIdea) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("firstDoctorIdea", firstDoctorIdea);
        return apiService.addFirstDoctorIdea(params);
    }

    // 指定二次诊断医生
    public Call<BaseResultEntity> addSecondDoctor(String orderId, String secondDoctorId) {
        Map<String, String> params = new HashMap<>();
        // remindOrder sends these same two keys, orderId and secondDoctorId, to a different
        // endpoint.
        params.put("orderId", orderId);
        params.put("secondDoctorId", secondDoctorId);
        return apiService.addSecondDoctor(params);
    }

    // 填写二次医生意见
    public Call<BaseResultEntity> addSecondDoctorIdea(String orderId, String secondDoctorIdea) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("secondDoctorIdea", secondDoctorIdea);
        return apiService.addSecondDoctorIdea(params);
    }

    // 更改病历修改状态
    public Call<BaseResultEntity> updateCaseBook(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiService.updateCaseBook(params);
    }

    public Call<BaseListEntity<ImgEntity>> upLoadImg(MultipartBody.Part imgPart) {
        // Wraps the one part in a one-element list, so both overloads reach the same uploadImg
        // endpoint, and the result is a list even for a single image.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(imgPart);
        return apiService.uploadImg(list);
    }

    public Call<BaseListEntity<ImgEntity>> upLoadImg(List<MultipartBody.Part> imgList) {
        // The caller's list is passed to uploadImg unchanged, without the new list the single-part
        // overload builds.
        return apiService.uploadImg(imgList);
    }

    // 广告
    public Call<BaseListEntity<BannerEntity>> getBannerList() {
        // The map stays empty, so the request carries no parameters; getList_course, getWebTherapy
        // and getDepartmentList work the same way.
        Map<String, String> params = new HashMap<>();
        return apiService.getBannerList(params);
    }

    // 修改病历状态
    public Call<BaseResultEntity> changeCaseBookStatus(String caseBookId, String casebookUpdateAdvice) {
        Map<String, String> params = new HashMap<>();
        params.put("caseBookId", caseBookId);
        params.put("casebookUpdateAdvice", casebookUpdateAdvice);
        return apiService.changeCaseBookStatus(params);
    }

    // 催单
    public Call<BaseResultEntity> remindOrder(String orderId, String secondDoctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("secondDoctorId", secondDoctorId);
        return apiService.remindOrder(params);
    }

    // 添加病历影像
    public Call<BaseResultEntity> addCaseBookImg(String caseBookId, List<CaseBookImgEntity> caseBookImgList) {
        // Each image entity becomes one JSON object that repeats caseBookId, so the id travels on
        // every element. Two images give an array of two objects, each holding caseBookId, img and
        // type.
        JSONArray caseBookImgListJson = new JSONArray();
        for (CaseBookImgEntity entity : caseBookImgList) {
            JSONObject caseBookImg = new JSONObject();
            // org.json drops a key whose value is null, so a null img or type leaves that key out.
            // A JSONException is only printed, and the partly filled object is still appended
            // rather than skipped.
            try {
                caseBookImg.put("caseBookId", caseBookId);
                caseBookImg.put("img", entity.getImg());
                caseBookImg.put("type", entity.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            caseBookImgListJson.put(caseBookImg);
        }
        // Android's org.json writes each forward slash as a backslash followed by a slash; the
        // replace undoes that, so a path such as dir/x.jpg reaches the server as dir/x.jpg.
        String json = caseBookImgListJson.toString().replace("\\/", "/");
        Map<String, String> params = new HashMap<>();
        // The whole array travels as one string value under caseBookImgList, not as separate
        // fields; an empty list sends the text [].
        params.put("caseBookImgList", json);
        return apiService.addCaseBookImg(params);
    }

    // 删除病历影像
    public Call<BaseResultEntity> deleteCaseBookImg(String caseBookImgId) {
        Map<String, String> params = new HashMap<>();
        params.put("caseBookImgId", caseBookImgId);
        return apiService.deleteCaseBookImg(params);
    }

    // 推送列表
    public Call<BaseResultEntity<PushListEntity>> getPushList() {
        Map<String, String> params = new HashMap<>();
        // Unlike updatePushStatus, which takes userId as an argument, this reads the stored id at
        // call time, so the request uses whatever id is saved when the method runs.
        String userId = SharedPreferencesUtils.getUserId();
        params.put("userId", userId);
        return apiService.getPushList(params);
    }

    // 修改推送状态
    public Call<BaseResultEntity> updatePushStatus(String id, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userId);
        return apiService.updatePushStatus(params);
    }

    // 获取文章列表
    public Call<BaseListEntity<ArticleEntity>> getList_article(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        return apiService.getList_article(params);
    }

    // 文章详情
    public Call<BaseResultEntity<ArticleInfoEntity>> getArticleInfo(String id, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userId);
        return apiService.getArticleInfo(params);
    }

    // 点赞
    public Call<BaseResultEntity> updateArticlePraise(String id, String userId, String valid) {
        Map<String, String> params = new HashMap<>();
        // updateArticleCollect sends the same three keys, id, userId and valid, so the two methods
        // differ only in endpoint; valid is passed through as text.
        params.put("id", id);
        params.put("userId", userId);
        params.put("valid", valid);
        return apiService.updateArticlePraise(params);
    }

    // 收藏
    public Call<BaseResultEntity> updateArticleCollect(String id, String userId, String valid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userId);
        params.put("valid", valid);
        return apiService.updateArticleCollect(params);
    }

    // 评论
    public Call<BaseResultEntity> addComment_article(String id, String userId, String content) {
        Map<String, String> params = new HashMap<>();
        // The article id goes under the plain key id, as in getArticleInfo, next to the commenting
        // user and the text.
        params.put("id", id);
        params.put("userId", userId);
        params.put("content", content);
        return apiService.addComment_article(params);
    }

    // 评论列表
    public Call<BaseListEntity<ArticleCommentEntity>> getCommentList_article(String articleId) {
        Map<String, String> params = new HashMap<>();
        // The parameter is named articleId but travels under the key id.
        params.put("id", articleId);
        return apiService.getCommentList_article(params);
    }

    // 课程列表
    public Call<BaseListEntity<CourseEntity>> getList_course() {
        Map<String, String> params = new HashMap<>();
        return apiService.getList_course(params);
    }

    // 课程详情
    public Call<BaseResultEntity<CourseInfoEntity>> getCourseInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return apiService.getCourseInfo(params);
    }

    // 课程评论
    public Call<BaseResultEntity> addComment_course(String id, String userId, String content) {
        Map<String, String> params = new HashMap<>();
        // Matches addComment_article key for key; only the endpoint differs.
        params.put("id", id);
        params.put("userId", userId);
        params.put("content", content);
        return apiService.addComment_course(params);
    }

    // 评论列表
    public Call<BaseListEntity<ArticleCommentEntity>> getCommentList_course(String articleId) {
        Map<String, String> params = new HashMap<>();
        // Also sends its articleId argument as id, and returns ArticleCommentEntity items just as
        // the article version does.
        params.put("id", articleId);
        return apiService.getCommentList_course(params);
    }

    // 环信
    public Call<BaseListEntity<HuanXinUserEntity>> getHuanXinUser(String mobile) {
        Map<String, String> params = new HashMap<>();
        // The mobile number is sent under username; getHuanXinUserContacts does the same with the
        // same argument.
        params.put("username", mobile);
        return apiService.getHuanXinUser(params);
    }

    // 环信联系人
    public Call<BaseListEntity<HuanXinUserInfoEntity>> getHuanXinUserContacts(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("username", mobile);
        return apiService.getHuanXinUserContacts(params);
    }

    // 根据订单id获取二次诊断意见
    public Call<BaseResultEntity<BaoGaoEntity>> getSecondDoctorIdea(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiService.getSecondDoctorIdea(params);
    }

    // 获取医生详情
    public Call<BaseResultEntity<UserEntity>> getDoctorIndex(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDoctorIndex(params);
    }

    // 获取设置信息
    public Call<BaseResultEntity<SettingEntity>> getSetting(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getSetting(params);
    }

    // 绑定微信
    public Call<BaseResultEntity> updateWX(String doctorId, String doctorWX) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("doctorWX", doctorWX);
        return apiService.updateWX(params);
    }

    // 意见反馈
    public Call<BaseResultEntity> add_yijian(String doctorId, String content, String contentImg) {
        Map<String, String> params = new HashMap<>();
        // The doctorId argument travels under userId, not doctorId. contentImg is a single string,
        // so any image references go in as one value that the caller prepares.
        params.put("userId", doctorId);
        params.put("content", content);
        params.put("contentImg", contentImg);
        return apiService.add_yijian(params);
    }

    // 医生的就诊列表---进行中
    public Call<BaseListEntity<OrderEntity>> order_getRunning(String doctorId) {
        Map<String, String> params = new HashMap<>();
        // order_getRunning and order_getFinish send identical doctorId maps; only the endpoint
        // separates running orders from finished ones.
        params.put("doctorId", doctorId);
        return apiService.order_getRunning(params);
    }

    // 医生的就诊列表---已完成
    public Call<BaseListEntity<OrderEntity>> order_getFinish(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.order_getFinish(params);
    }

    // 病例摘要图片
    public Call<BaseListEntity<SummaryEntity>> getOrderZhaiYao(String orderId) {
        Map<String, String> params = new HashMap<>();
        // The parameter is named orderId but is sent under caseBookId, so callers must pass a case
        // book id.
        params.put("caseBookId", orderId);
        return apiService.getOrderZhaiYao(params);
    }

    // 根据用户id查询用户信息
    public Call<BaseResultEntity<DoctorInfoEntity>> getDoctorInfo(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDoctorInfo(params);
    }

    public Call<BaseResultEntity> bind_bank(String doctorId, String status, String realName, String bankAccount, String bankName) {
        // Five String parameters in a row mean swapped arguments still compile. Keep the order
        // doctorId, status, realName, bankAccount, bankName when calling.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("status", status);
        params.put("realName", realName);
        params.put("bankAccount", bankAccount);
        params.put("bankName", bankName);
        return apiService.bind_bank(params);
    }

    public Call<BaseResultEntity> getBankName(String bankAccount) {
        Map<String, String> params = new HashMap<>();
        // Only the account number is sent, and the result is the untyped BaseResultEntity, so no
        // typed payload comes back.
        params.put("bankAccount", bankAccount);
        return apiService.getBankName(params);
    }

    public Call<BaseResultEntity> transferMoney(String doctorId, String type, String money) {
        // Both type and money are strings, so the caller formats the amount: passing 12.50 as text
        // sends exactly "12.50".
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("type", type);
        params.put("money", money);
        return apiService.transferMoney(params);
    }

    public Call<BaseListEntity<MoneyDetailEntity>> getMoneyDetail(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getMoneyDetail(params);
    }

    public Call<BaseResultEntity> getCaseBook(String doctorId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // TextUtils.isEmpty is true for null and for an empty string, so caseBookId is left out in
        // both cases. getCaseBook(d, null) and getCaseBook(d, "") send only doctorId, while
        // getCaseBook(d, "7") also sends caseBookId=7.
        if (!TextUtils.isEmpty(id)) {
            params.put("caseBookId", id);
        }
        return apiService.getCaseBook(params);
    }

    public Call<BaseResultEntity> getSecondIdea(String doctorId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("orderId", orderId);
        return apiService.getSecondIdea(params);
    }

    public Call<BaseResultEntity<DoctorGradeEntity>> getDoctorGrade(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDoctorGrade(params);
    }

    public Call<BaseResultEntity> adkForAddUser(String userId, String friendName) {
        // adkForAddUser and addUser build the same two-key map, with userId under username and
        // friendName under friendname, and differ only in endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("username", userId);
        params.put("friendname", friendName);
        return apiService.adkForAddUser(params);
    }

    public Call<BaseResultEntity> addUser(String userId, String friendName) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userId);
        params.put("friendname", friendName);
        return apiService.addUser(params);
    }

    public Call<BaseResultEntity<VersionEntity>> getVersion(String versionName) {
        Map<String, String> params = new HashMap<>();
        params.put("versionName", versionName);
        return apiService.getVersion(params);
    }

    public Call<BaseResultEntity<ShareEntity>> articleShare(String articleId) {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        return apiService.articleShare(params);
    }

    public Call<BaseResultEntity> talvono_share(String articleId, String mobile, String userId) {
        // The mobile is sent as acceptMobile and the userId argument as doctorId, so the third
        // argument must be the sharing doctor's id.
        Map<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("acceptMobile", mobile);
        params.put("doctorId", userId);
        return apiService.talvono_share(params);
    }

    // 实名认证
    public Call<BaseResultEntity<WordsEntity>> addCertification(String doctorId, String doctorPermitImg, String frontIdcard,
                                                                String reverseIdcard, String doctorCertificate, String doctorTitleCertificate) {
        // Each certificate image is passed as a string, not a File, so this call sends no file
        // data of its own.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("doctorPermitImg", doctorPermitImg);
        params.put("frontIdcard", frontIdcard);
        params.put("reverseIdcard", reverseIdcard);
        params.put("doctorCertificate", doctorCertificate);
        params.put("doctorTitleCertificate", doctorTitleCertificate);
        return apiService.addCertification(params);
    }

    public Call<BaseResultEntity> addInfos(String doctorId, String doctorSex, String doctorAge, String idNumber, String city,
                                           String doctorName, String doctorTitle, String doctorHospital, String doctorDepartment) {
        // Nine String parameters, including doctorAge. An argument swap compiles without error, so
        // the declared order must be kept.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("doctorSex", doctorSex);
        params.put("doctorAge", doctorAge);
        params.put("idNumber", idNumber);
        params.put("city", city);
        params.put("doctorName", doctorName);
        params.put("doctorTitle", doctorTitle);
        params.put("doctorHospital", doctorHospital);
        params.put("doctorDepartment", doctorDepartment);
        return apiService.addInfos(params);
    }

    // 查询审核信息
    public Call<BaseResultEntity<WordsEntity>> showInfo(String doctorId) {
        Map<String, String> parmars = new HashMap<>();
        parmars.put("doctorId", doctorId);
        return apiService.show_info(parmars);
    }

    // 获取服务标签
    public Call<BaseListEntity<DiseaseLabel>> getDiseaseLabelList(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDiseaseLabelList(params);
    }

    // 添加服务标签
    public Call<BaseResultEntity> addDiseaseLabel(int type, String value, String typeName) {
        Map<String, String> params = new HashMap<>();
        // The int type is turned into its decimal text, for example 3 becomes "3". value goes
        // under name and typeName under typeTitle.
        params.put("type", type + "");
        params.put("name", value);
        params.put("typeTitle", typeName);
        return apiService.addDiseaseLabel(params);
    }

    // 提交医生服务偏好只能选择标签
    public Call<BaseResultEntity> updDiseaseRequires(String doctorId, String customCancer,
                                                     String cancerType, String phaseType, String operationMethod) {
        Map<String, String> params = new HashMap<>();
        // All five keys are put on every call, whatever their values; none is skipped for being
        // empty.
        params.put("doctorId", doctorId);
        params.put("customCancer", customCancer);
        params.put("cancerType", cancerType);
        params.put("phaseType", phaseType);
        params.put("operationMethod", operationMethod);
        return apiService.updDiseaseRequires(params);
    }

    // 提交医生特殊需求
    public Call<BaseResultEntity> updSpecilaDemand(String doctorId, String specilaDemand) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("specilaDemand", specilaDemand);
        return apiService.updSpecilaDemand(params);
    }

    public Call<BaseListEntity<ClinicalTrialsResp>> getClinicalTrialsHouse(String testStatus, String doctorId) {
        // Both clinical trial lookups send testStatus. This one pairs it with doctorId, while
        // getClinicalTrialsHouseInfo pairs it with testName, and both return ClinicalTrialsResp
        // lists.
        Map<String, String> params = new HashMap<>();
        params.put("testStatus", testStatus);
        params.put("doctorId", doctorId);
        return apiService.getClinicalTrialsHouse(params);
    }

    public Call<BaseListEntity<ClinicalTrialsResp>> getClinicalTrialsHouseInfo(String testStatus, String testName) {
        Map<String, String> params = new HashMap<>();
        params.put("testStatus", testStatus);
        params.put("testName", testName);
        return apiService.getClinicalTrialsHouseInfo(params);
    }

    public Call<BaseResultEntity> addClinicalTrialsList(String doctorId, String registrationNumber) {
        // Sends only a doctorId and registrationNumber pair, whereas addClinicalTrials sends whole
        // trial records.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("registrationNumber", registrationNumber);
        return apiService.addClinicalTrialsList(params);
    }

    public Call<BaseResultEntity> addClinicalTrials(int page, int ztStatus, String doctorId, List<ClinicalTrialsResp> trials) {
        // Builds one JSON object per trial with nine keys, repeating doctorId and the shared
        // ztStatus in every element; an empty list yields the array [].
        JSONArray dataArray = new JSONArray();
        for (ClinicalTrialsResp response : trials) {
            JSONObject model = new JSONObject();
            // A null field is left out, because org.json removes a key put with null. A
            // JSONException is printed and the object is still appended.
            try {
                model.put("doctorId", doctorId);
                model.put("testName", response.getTestName());
                model.put("principal", response.getPrincipal());
                model.put("belongsTo", response.getBelongsTo());
                model.put("startTime", response.getStartTime());
                model.put("number", response.getNumber());
                model.put("includedStandard", response.getIncludedStandard());
                model.put("ruleOutStandard", response.getRuleOutStandard());
                model.put("registrationNumber", response.getRegistrationNumber());
                model.put("ztStatus", ztStatus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArray.put(model);
        }
        JSONObject params = new JSONObject();
        // value holds the array as a JSON string, not a nested array, so after params.toString()
        // its quotes appear escaped, for example
        // {"doctorId":"5","page":1,"value":"[{\"doctorId\":\"5\",...}]"}.
        try {
            params.put("doctorId", doctorId);
            params.put("page", page);
            params.put("value", dataArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a raw JSON body with an explicit UTF-8 content type rather than as form fields.
        // Unlike addCaseBookImg, the escaped slashes are kept, and a JSON parser reads them as
        // plain slashes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toString());
        return apiService.addClinicalTrials(requestBody);
    }


    // 获取医生擅长信息
    public Call<BaseResultEntity> getDoctorGoodAt(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDoctorGoodAt(params);
    }

    // 修改医生擅长信息
    public Call<BaseResultEntity> updDoctorGoodAt(String doctorId, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("doctorGoodAt", info);
        return apiService.updDoctorGoodAt(params);
    }

    // 提交临床情况
    public Call<BaseResultEntity> addClinicalSituation(int page, List<ZhongLiuEntity> list) {
        // Same shape as addClinicalTrials, but doctorId is read from SharedPreferencesUtils for
        // every element and again for the outer object, instead of being taken as a parameter.
        JSONArray dataArray = new JSONArray();
        for (ZhongLiuEntity response : list) {
            JSONObject model = new JSONObject();
            try {
                model.put("doctorId", SharedPreferencesUtils.getUserId());
                model.put("cancerName", response.getCancerName());
                model.put("operationMethod", response.getOperationMethod());
                model.put("number", response.getNumber());
                model.put("outpatientNumber", response.getOutpatientNumber());
                model.put("inHospitalNumber", response.getInHospitalNumber());
                model.put("operationNumber", response.getOperationNumber());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArray.put(model);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("doctorId", SharedPreferencesUtils.getUserId());
            params.put("page", page);
            params.put("value", dataArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toString());
        return apiService.addClinicalSituation(requestBody);
    }


    public Call<BaseListEntity<ZhongLiuEntity>> getClinicalSituation(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getClinicalSituation(params);
    }

    public Call<BaseListEntity<PaperResp>> getPaperHouse(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getPaperHouse(params);
    }

    public Call<BaseResultEntity> addDoctorPaperInfo(int page, List<PaperResp> list) {
        JSONArray dataArray = new JSONArray();
        for (PaperResp response : list) {
            JSONObject model = new JSONObject();
            try {
                // Each paper object carries the stored user id as doctorId alongside the paper's
                // own doctorNo; both keys are sent.
                model.put("doctorId", SharedPreferencesUtils.getUserId());
                model.put("doctorNo", response.getDoctorNo());
                model.put("author", response.getAuthor());
                model.put("paperTitle", response.getPaperTitle());
                model.put("journalName", response.getJournalName());
                model.put("time", response.getTime());
                model.put("journalPages", response.getJournalPages());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArray.put(model);
        }
        JSONObject params = new JSONObject();
        // As in addClinicalSituation, the list goes under value as one JSON string, with the page
        // number beside it.
        try {
            params.put("doctorId", SharedPreferencesUtils.getUserId());
            params.put("page", page);
            params.put("value", dataArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params.toString());
        return apiService.addDoctorPaperInfo(requestBody);
    }

    public Call<BaseResultEntity> addDoctorPaperList(String doctorId, String paperId) {
        // Sends only the doctorId and paperId pair, whereas addDoctorPaperInfo sends full paper
        // records.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("paperId", paperId);
        return apiService.addDoctorPaperList(params);
    }

    // 提交优势
    public Call<BaseResultEntity> updAdvantage(String doctorId, String which, String position) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("which", which);
        params.put("position", position);
        return apiService.updAdvantage(params);
    }

    // 提交职业亮点
    public Call<BaseResultEntity> updPersonalBrand(String doctorId, String personalBrand) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("personalBrand", personalBrand);
        return apiService.updPersonalBrand(params);
    }

    // 获取医生个人论文列表
    public Call<BaseResultEntity> getDoctorPaper(String doctorId) {
        // getDoctorPaper and getClinicalTrialsList return the untyped BaseResultEntity, while
        // getPaperHouse and getClinicalTrialsHouse return typed lists.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getDoctorPaper(params);
    }

    // 获取医生临床试验列表
    public Call<BaseResultEntity> getClinicalTrialsList(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getClinicalTrialsList(params);
    }

    // E签宝
    public Call<BaseResultEntity> add_esignseal(String seal, String doctorId, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("seal", seal);
        params.put("doctorId", doctorId);
        params.put("orderId", orderId);
        // The three values are turned by Gson into a JSON object body such as
        // {"seal":"…","doctorId":"5","orderId":"9"}. The key order follows HashMap iteration,
        // which is not fixed.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.add_esignseal(requestBody);
    }

    public Call<BaseResultEntity<JingZhuenEntity>> getJingZhuen(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getJingZhuen(params);
    }

    public Call<BaseResultEntity<CheckFaceEntity>> check_face(String doctorId) {
        // check_face returns a typed CheckFaceEntity. aliCheckFace sends the same doctorId map but
        // returns an untyped result.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.check_face(params);
    }

    // 发送消息
    public Call<BaseResultEntity<PrivateLetterEntity>> send_msg(String sender, String receiver, String sessionId,
                                                                 String msgType, String content, String extra, File file) {
        // fileBody stays null unless a file is given and msgType is img or sound. Any other type
        // sends no file part even when a file is passed.
        MultipartBody.Part fileBody = null;
        if (file != null) {
            // equals is called on msgType itself, so a null msgType together with a non-null file
            // throws NullPointerException.
            if (msgType.equals("img")) {
                // Images go through genImageMultipart and sound through genFileMultipart, both
                // under the form name file.
                fileBody = genImageMultipart("file", file);
            } else if (msgType.equals("sound")) {
                fileBody = genFileMultipart("file", file);
            }
        }
        // Each text value is wrapped by the inherited genRequestBody in parameter order, and the
        // file part, which may be null, comes last.
        return apiService.send_msg(genRequestBody(sender),
                genRequestBody(receiver),
                genRequestBody(sessionId),
                genRequestBody(msgType),
                genRequestBody(content),
                genRequestBody(extra), fileBody);
    }

    // 获取历史消息
    public Call<BaseListEntity<PrivateLetterEntity>> getHistorMsg(String sessionId) {
        Map<String, String> params = new HashMap<>();
        // The sessionId argument is sent under the key msgId.
        params.put("msgId", sessionId);
        return apiService.getHistorMsg(params);
    }

    // 创建群
    public Call<BaseResultEntity> createGroup(String groupName, String groupOwner, String groupMember) {
        // groupMember is a single string, so all members go in as one value.
        Map<String, String> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("groupOwner", groupOwner);
        params.put("groupMember", groupMember);
        return apiService.createGroup(params);
    }


    // 消息
    public Call<BaseListEntity<LaseMessageEntity>> getlastMessage(String mobile) {
        Map<String, String> params = new HashMap<>();
        // Looks messages up by the doctor's mobile under doctorMobile, the same key sendsms and
        // login use.
        params.put("doctorMobile", mobile);
        return apiService.getlastMessage(params);
    }

    // 医生登录查看报告
    public Call<BaseResultEntity> doctorLoginReport(String loginCode, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("loginCode", loginCode);
        params.put("orderId", orderId);
        return apiService.doctorLoginReport(params);
    }

    // 获取群成员
    public Call<BaseListEntity<HuanXinUserEntity>> getImGroupMember(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        return apiService.getImGroupMember(params);
    }

    // 生成处方单
    public Call<BaseResultEntity<RecipeListBean>> addPrescription(String orderId) {
        Map<String, String> params = new HashMap<>();
        // Returns one RecipeListBean for the order, while getPrescriptionList returns a list of
        // them for a doctor.
        params.put("orderId", orderId);
        return apiService.addPrescription(params);
    }

    // 获取处方列表
    public Call<BaseListEntity<RecipeListBean>> getPrescriptionList(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getPrescriptionList(params);
    }

    // 添加签名
    public Call<BaseResultEntity> addSignAndSubmit(String prescriptionId, String sign, String therapyId, String diseaseName, String diseaseCode, String reviewStatus) {
        // Six same-typed strings, so arguments must follow the order prescriptionId, sign,
        // therapyId, diseaseName, diseaseCode, reviewStatus; they go out as a JSON body built by
        // Gson.
        Map<String, String> params = new HashMap<>();
        params.put("prescriptionId", prescriptionId);
        params.put("sign", sign);
        params.put("therapyId", therapyId);
        params.put("diseaseName", diseaseName);
        params.put("diseaseCode", diseaseCode);
        params.put("reviewStatus", reviewStatus);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.addSignAndSubmit(requestBody);
    }

    // dicom
    public Call<BaseListEntity<DicomEntity>> getDicom(String caseBookId) {
        Map<String, String> params = new HashMap<>();
        // The key is caseBookId, so callers pass the case book id rather than an order id.
        params.put("caseBookId", caseBookId);
        return apiService.getDicom(params);
    }

    // 在线问诊列表
    public Call<BaseListEntity<SelectOrderEntity>> getWebTherapy() {
        Map<String, String> params = new HashMap<>();
        return apiService.getWebTherapy(params);
    }

    // 在线问诊列表---按状态
    public Call<BaseListEntity<WebTherapyRespEntity>> getWebTherapy2(String doctorId, String status) {
        // doctorId and status are both sent as text. getWebTherapy, by contrast, sends no
        // parameters and returns SelectOrderEntity items instead of WebTherapyRespEntity.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("status", status);
        return apiService.getWebTherapy2(params);
    }

    // 在线问诊列表---接单
    public Call<BaseResultEntity> takeOrder(String doctorId, String id) {
        Map<String, String> params = new HashMap<>();
        // The consultation id goes under id, next to the doctorId of the doctor taking the order.
        params.put("doctorId", doctorId);
        params.put("id", id);
        return apiService.takeOrder(params);
    }

    // 获取复诊处方
    public Call<BaseListEntity<PrescriptionEntity>> getPrescription(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.getPrescription(params);
    }

    // 获取单条在线问诊
    public Call<BaseResultEntity<WebTherapyRespEntity>> getOneWebTherapy(String therapyId) {
        Map<String, String> params = new HashMap<>();
        // therapyId is sent as id, so it identifies the consultation record.
        params.put("id", therapyId);
        return apiService.getOneWebTherapy(params);
    }


    // 问诊消息列表
    public Call<BaseListEntity<WenZhenChatListEntity>> getTherapyMsgList(String therapyId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent under the key threapyId, not the therapyId key that therapySendMsg uses.
        params.put("threapyId", therapyId);
        return apiService.getTherapyMsgList(params);
    }

    // 发送问诊消息
    public Call<BaseResultEntity> therapySendMsg(String therapyId, String html) {
        Map<String, String> params = new HashMap<>();
        params.put("therapyId", therapyId);
        // msgFrom is fixed to doctor, so this method only sends from the doctor side, and the html
        // text goes under msg.
        params.put("msgFrom", "doctor");
        params.put("msg", html);
        // The body is built by Gson from the map, so a null html or therapyId drops that key.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        return apiService.therapySendMsg(requestBody);
    }

    // 在线问诊信息编辑
    public Call<BaseResultEntity> editWebThreapy(String therapyId, String doctorId, String diseaseName
            , String complaintContent, String presentIllness, String pastHistory) {
        Map<String, String> params = new HashMap<>();
        // therapyId goes under id, as in getOneWebTherapy, and the four text fields are sent as
        // given.
        params.put("id", therapyId);
        params.put("doctorId", doctorId);
        params.put("diseaseName", diseaseName);
        params.put("complaintContent", complaintContent);
        params.put("presentIllness", presentIllness);
        params.put("pastHistory", pastHistory);
        return apiService.editWebThreapy(params);
    }

    // 生成处方单---处方列表
    public Call<BaseResultEntity> addCaseBookPrescription(String itemId) {
        Map<String, String> params = new HashMap<>();
        // The itemId argument is sent under the key id.
        params.put("id", itemId);
        return apiService.addCaseBookPrescription(params);
    }

    // 生成处方单---处方详情
    public Call<BaseResultEntity> addPrescriptionDrug(String prescriptionId, String drugName, String drugForm, String useNum
            , String medicineFreq, String medicineFreqName, String totalCharge, String specification, String antiComments
            , String diseasesType, String mobilityFlag, String longMedicalFlag, String info, String gross, String grossUnit) {
        // Fifteen String parameters map one-to-one onto keys of the same name. A swapped argument
        // compiles and reaches the wrong key, so the declared order must be kept.
        Map<String, String> params = new HashMap<>();
        params.put("prescriptionId", prescriptionId);
        params.put("drugName", drugName);
        params.put("drugForm", drugForm);
        params.put("useNum", useNum);
        params.put("medicineFreq", medicineFreq);
        params.put("medicineFreqName", medicineFreqName);
        params.put("totalCharge", totalCharge);
        params.put("specification", specification);
        params.put("antiComments", antiComments);
        params.put("diseasesType", diseasesType);
        params.put("mobilityFlag", mobilityFlag);
        params.put("longMedicalFlag", longMedicalFlag);
        params.put("info", info);
        params.put("gross", gross);
        params.put("grossUnit", grossUnit);
        return apiService.addPrescriptionDrug(params);
    }

    public Call<BaseListEntity<PrivateLetterEntity>> getMsgList(String sessionId) {
        // Unlike most methods here, the session id is handed to getMsgList directly rather than
        // inside a map.
        return apiService.getMsgList(sessionId);
    }

    public Call<BaseResultEntity> sendtextmsg(String sender, String viewType, String message, String htmlPath, String type, String sessionId) {
        // senderUserType is fixed to "doctor".
        JSONObject jsonObject = new JSONObject();
        // Built with org.json, so a null argument such as htmlPath leaves its key out of the body.
        // A JSONException is printed, and whatever keys were already set are still sent.
        try {
            jsonObject.put("sender", sender);
            jsonObject.put("senderUserType", "doctor");
            jsonObject.put("viewType", viewType);
            jsonObject.put("message", message);
            jsonObject.put("htmlPath", htmlPath);
            jsonObject.put("type", type);
            jsonObject.put("sessionId", sessionId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Same slash unescaping as addCaseBookImg: an htmlPath like dir/page.html is sent as
        // dir/page.html.
        String json = jsonObject.toString().replace("\\/", "/");
        // The complete body, message text included, is written to the log before sending.
        LogUtils.i("html参数:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.send_txt_msg(requestBody);
    }

    public Call<BaseResultEntity> send_file_msg(String sender, String viewType, String message, String type, String sessionId, File file) {
        // Checks the viewType values image and voice, not the img and sound that send_msg checks.
        // A null file or any other viewType sends no file part, and a null viewType with a file
        // throws NullPointerException.
        MultipartBody.Part fileBody = null;
        if (file != null) {
            if (viewType.equals("image")) {
                fileBody = genImageMultipart("file", file);
            } else if (viewType.equals("voice")) {
                fileBody = genFileMultipart("file", file);
            }
        }
        // The second part is the constant doctor, the remaining texts follow the parameter order,
        // and the possibly null file part comes last.
        return apiService.send_file_msg(genRequestBody(sender),
                genRequestBody("doctor"),
                genRequestBody(viewType),
                genRequestBody(message),
                genRequestBody(type),
                genRequestBody(sessionId), fileBody);
    }

    public Call<BaseListEntity<WenZhenItemEntity>> getTherapyList(String status, String medClassCode, String doctorId) {
        // All three values are put whatever they hold, so empty or null filters are not removed
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("medClassCode", medClassCode);
        params.put("doctorId", doctorId);
        return apiService.getTherapyList(params);
    }


    public Call<BaseResultEntity<NumberByTherapyTypeEntity>> getNumberByTherapyType(String doctorGuid) {
        // The doctorGuid argument is sent under the key doctorId, as in getTherapyListByTime.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorGuid);
        return apiService.getNumberByTherapyType(params);
    }

    public Call<BaseListEntity<HomeWenZhenEntity>> getTherapyListByTime(String doctorGuid, String time) {
        // time is passed on exactly as the caller formatted it; no conversion happens here.
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorGuid);
        params.put("time", time);
        return apiService.getTherapyListByTime(params);
    }

    public Call<BaseResultEntity> aliCheckFace(String doctorId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        return apiService.aliCheckFace(params);
    }


    public Call<BaseResultEntity> getTherapyId(String sessionId) {
        // Sends only sessionId and gets back the untyped BaseResultEntity.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return apiService.getTherapyId(params);
    }

    public Call<BaseListEntity<sentenceEntity>> getMsgContentList() {
        // Takes no arguments and passes none to the endpoint.
        return apiService.getMsgContentList();
    }

    public Call<BaseResultEntity> warn(String sessionId) {
        // warn and getTherapyId send the same sessionId map to different endpoints.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return apiService.warn(params);
    }

    public Call<BaseResultEntity> refud(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        return apiService.refud(params);
    }

    public Call<BaseListEntity<DepartmentEntity>> getDepartmentList() {
        // Another empty-map request, like getBannerList, so the department list is fetched without
        // any filter.
        Map<String, String> params = new HashMap<>();
        return apiService.getDepartmentList(params);
    }
}
