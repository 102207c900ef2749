/*
 * Holds every server address the app uses as public static final String constants, with no logic.
 * Relative endpoint paths each start with a slash and are grouped by their first segment, such as
 * doctor, common, caseBook, order, prescription, course, article, im, paper and clinical. Absolute
 * H5 page addresses for web views are either built by concatenating HTTPS, BASEH5_URL and
 * BASEH5_DOCTOR_URL or written out in full. Every initializer is a constant expression, so Java
 * inlines these values into the classes that read them, and changing one means recompiling those
 * callers.
 */
package com.talvono.fuyu_doctor.common.config;

/**
 * Only static constants live here, so callers read them as NetContants.NAME without creating an
 * instance.
 */
public class NetContants {
    public static final String HTTP="http://";
    /**
     * Prefixes BASE_URL and BASEH5_URL; the fully written H5 addresses further down spell their
     * scheme out themselves and do not follow this constant.
     */
    public static final String HTTPS="https://";
    // base地址
    public static final String BASE_URL = HTTPS+"api.doctorapp.example:8001";
    // h5 地址
    public static final String BASEH5_URL = HTTPS+"api.doctorapp.example:8001/";
    //     医生端h5 地址
    public static final String BASEH5_DOCTOR_URL=BASEH5_URL+"foryorH5Doctor";
    /**
     * Built like BASEH5_DOCTOR_URL: BASEH5_URL already ends in a slash, so the folder name is
     * appended directly and the result has no trailing slash.
     */
    public static final String BASEH5_PATIENT_URL=BASEH5_URL+"talvonoH5";

    // 登录
    public static final String LOGIN = "/doctor/getDoctorByLogin";
    //发送短信
    public static final String SEND_SMS = "/doctor/sendCode";

    //获取医生信息
    public static final String GET_DOCTOR_INFO = "/doctor/getDoctorInfo";
    //擅长疾病
    public static final String GET_DOCTOR_GOOD_AT = "/doctor/getDoctorGoodAt";
    //华佗指数
    public static final String GET_DOCTOR_GRADE = "/doctor/getDoctorGrade";
    //设置
    public static final String GET_SETTING = "/doctor/getSetting";
    //转账
    public static final String TRANS_FER_MONEY = "/doctor/transferMoney";
    // 更新微信号
    public static final String UPDATE_WX = "/doctor/updateWX";
    // 绑定银行卡
    public static final String BIND_BANK = "/doctor/bindBank";
    //展示认证信息
    public static final String SHOW_INFO = "/doctor/showInfo";
    //上传资料
    public static final String ADD_INFOS = "/doctor/addInfos";
    //添加认证
    public static final String ADD_CERTIFICATION = "/doctor/addCertification";

    //更新个人品牌
    public static final String UPD_PERSONAL_BRAND = "/doctor/updPersonalBrand";
    //更新擅长疾病
    public static final String UP_DOCTOR_GOOD_AT = "/doctor/updDoctorGoodAt";
    //更新特殊需求
    public static final String UP_SPECILA_DEMAND = "/doctor/updSpecilaDemand";
    //更新接诊优势
    public static final String UP_ADVANTAGE = "/doctor/updAdvantage";
    // 更新疾病要求
    public static final String UP_DISEASEREQUIRES = "/doctor/updDiseaseRequires";
    //添加用户
    public static final String ADD_USER = "/common/addUser";
    //获取环信用户
    public static final String GET_HUANXIN_USER = "/common/getHuanXinUser";
    //获取环信联系人
    public static final String GET_HUANXIN_USER_CONTACTS = "/common/getHuanXinUserContacts";
    /**
     * Further /common endpoints sit here alongside ADD_USER and the HuanXin lookups; their purpose
     * is known only from the path names.
     */
    public static final String GET_VERSION="/common/getVersion";
    public static final String GET_BANK_NAME = "/common/getBankName";
    public static final String ADK_FOR_ADD_USER = "/common/adkForAddUser";
    // 上传图片
    public static final String UP_LOAD_IMG = "/common/uploadImg";

    // 账单明细
    public static final String GET_MONEY_DETAIL = "/doctor/getMoneyDetail";

    //    人脸识别
    public static final String CHECK_FACE = "/doctor/checkFace";
    /**
     * A second face check endpoint under /doctor beside CHECK_FACE; the two paths differ only by
     * the ali prefix.
     */
    public static final String ALI_CHECK_FACE = "/doctor/aliCheckFace";
// 首页
    public static final String GET_INDEX = "/doctor/getIndex";



    //    ----------------------------普-------------------------------
    // 推送列表

    public static final String GET_PUSH_LIST = "/common/getPushList";

// 推送状态
    public static final String UPDATE_PUSH_STATUS = "/common/updatePushStatus";

    // 通过微医id获取所发起的订单疗程信息列表
    public static final String GET_THERAPYMSGLIST = "/common/getTherapyMsgList";
    // 每日播报
    public static final String GET_TEXT_LIST = "/api/common/sentence/doctor";


    //    -------------------------------webView地址--------------------------
    public static final String H5_MEDICAL_RECORD = BASEH5_DOCTOR_URL+"/#/medical-record";
    /**
     * Like H5_MEDICAL_RECORD, the doctor H5 base plus a hash route: base, then foryorH5Doctor,
     * then /#/check-medical-record, with no double slash because the doctor base has no trailing
     * one.
     */
    public static final String H5_CHECK_MEDICAL_RECORD = BASEH5_DOCTOR_URL+"/#/check-medical-record";
    /**
     * Another hash route under the doctor H5 base; the leading slash is needed because
     * BASEH5_DOCTOR_URL ends without one.
     */
    public static final String H5_SUMMARY = BASEH5_DOCTOR_URL+"/#/summary";
    /**
     * The route name open-prescription differs from the constant name H5_OPEN.
     */
    public static final String H5_OPEN = BASEH5_DOCTOR_URL+"/#/open-prescription";
    /**
     * Same doctor H5 base as H5_OPEN, with the route prescription.
     */
    public static final String H5_PRESCRIPTION = BASEH5_DOCTOR_URL+"/#/prescription";
    /**
     * Spelled out in full, but it equals BASEH5_PATIENT_URL plus /#/plan-work. Editing BASE_URL or
     * BASEH5_URL will not change it.
     */
    public static final String H5_PLAN_WORK = "https://api.doctorapp.example:8001/talvonoH5/#/plan-work";
    /**
     * Also equal to BASEH5_PATIENT_URL plus a hash route, here /#/more-comment, and likewise fixed
     * text.
     */
    public static final String H5_MORE_COMMENT ="https://api.doctorapp.example:8001/talvonoH5/#/more-comment";
    /**
     * Points at a different host from BASE_URL, so it is not affected by the base constants.
     */
    public static final String H5_ABSTRACT_MOBILE = "https://web.doctorapp.example//#/abstract-mobile";
    /**
     * Served from a static host as a plain .html page rather than a hash route, so query or path
     * handling differs from the H5 routes above.
     */
    public static final String H5_ADD_PRESCRIPTION = "https://static.doctorapp.example/talvono-chufang/AddPrescription.html";
    /**
     * Same static host and folder as H5_ADD_PRESCRIPTION.
     */
    public static final String H5_PRESCRIPTION_DETAILS = "https://static.doctorapp.example/talvono-chufang/PrescriptionDetails.html";
    // H5 频道
    public static final String H5_ABOUT_US = BASEH5_URL+"talvonoHtml/about_us.html";
    /**
     * These pages append a relative path to BASEH5_URL with no leading slash, because that base
     * already ends in one.
     */
    public static final String H5_ORDER_PROTOCOL = BASEH5_URL+"talvonoHtml/order_protocol.html";
    /**
     * Lives under the agreement folder rather than talvonoHtml, like H5_PRIVACY_POLICY.
     */
    public static final String H5_USER_AGREEMENT = BASEH5_URL+"agreement/doctor-service.html";
    /**
     * The file name service_desc differs from the constant name H5_PLATFORM_INTRO.
     */
    public static final String H5_PLATFORM_INTRO = BASEH5_URL+"talvonoHtml/service_desc.html";
    /**
     * Second page in the agreement folder, next to the doctor service agreement.
     */
    public static final String H5_PRIVACY_POLICY = BASEH5_URL+"agreement/doctor-private.html";
    //    -------------------------------普通web请求--------------------------

    public static final String GET_SECOND_IDEA_PATH = "/temporary/getSecondIdea";
    /**
     * Second endpoint of the /temporary group, next to GET_SECOND_IDEA_PATH.
     */
    public static final String GET_CASE_BOOK_PATH = "/temporary/getCaseBook";
    //    ----------------------------订单模块-------------------------------
    // 进行中
    public static final String ORDER_GET_RUNNING = "/order/getRunning";

    /**
     * Listed in the order block, but the path is under /doctor.
     */
    public static final String GET_DEPARTMENT_LIST= "/doctor/getDepartmentList";
//    标签获取
    public static final String GET_DISEASELABEL_LIST= "/common/getDiseaseLabelList";
    //    标签添加
    public static final String ADD_DISEASELABEL= "/common/addDiseaseLabel";


    /**
     * Counterpart of ORDER_GET_RUNNING for finished orders in the same /order group.
     */
    public static final String ORDER_GET_FINISH = "/order/getFinish";
    //    获取医生挂号信息
    public static final String GET_DOCTOR_INDEX = "/doctor/getDoctorIndex";
//    获取病案集
    public static final String GET_JINGZHUEN = "/caseBook/getAll";

    //     病案集获取聊天信息列表
    public static final String IM_GET_LAST_MESSAGE = "/caseBook/getChatInfoList";
    //    病案集添加处方信息
    public static final String ADD_CASEBOOK_PRESCRIPTION = "/caseBook/addPrescription";
    //    病案集编辑网络
    public static final String EDIT_WEBTHREAPY = "/caseBook/editWebThreapy";
    //    病案集查看网络
    public static final String GET_WEB_THERAPY = "/caseBook/getWebTherapy";
    //    病案集电脑端看网络
    public static final String GET_WEB_THERAPY2 = "/caseBook/getWebTherapy2";
    //    病案集接单
    public static final String TAKE_ORDER = "/caseBook/takeOrder";
    //    病案集添加处方详情
    public static final String ADD_PRESCRIPTION_DRUG = "/caseBook/addPrescriptionDrug";
    //    病案集更新
    public static final String UPDATE_CASEBOOK = "/caseBook/updateCaseBook";
    //    获取电子病历摘要
    public static final String GET_ORDER_ZHAIYAO = "/caseBook/getDigest";
    /**
     * caseBook endpoint for a single case book's info, distinct from GET_JINGZHUEN, which fetches
     * all.
     */
    public static final String GET_CASE_BOOKINFO = "/caseBook/getCaseBookInfo";

    /**
     * Single-item counterpart of GET_WEB_THERAPY in the caseBook group.
     */
    public static final String GET_ONE_WEBTHERAPY = "/caseBook/getOneWebTherapy";

    //医生退款
    public static final String REFUD ="/caseBook/refund";
    // 查看不同疗程的数量
    public static final String GET_NUMBER_BY_tHERAPY_TYPE = "/caseBook/getNumberByTherapyType";
    // 疗程列表
    public static final String GET_THERAPY_LIST = "/caseBook/getTherapyList";
    // 根据创建时间分组获取疗程列表
    public static final String GET_THERAPY_LIST_BY_TIME="/caseBook/getTherapyListByTime";
    // 分诊查看疗程状态
    public static final String GET_THERAPY_ID="/caseBook/getTherapyId";
    // 警告操作
    public static final String WARN = "/caseBook/warn";
    //医生添加影像图片
    public static final String ADD_CASE_BOOK_IMG = "/caseBook/addCaseBookImg";
    /**
     * Removal counterpart of ADD_CASE_BOOK_IMG.
     */
    public static final String DELETE_CASE_BOOK_IMG = "/caseBook/deleteCaseBookImg";
    // 暂停疗程状态
    public static final String CHANGE_CASE_BOOK_STATUS="/caseBook/changeCaseBookStatus";

//    电子病历图片获取
    public static final String GET_DICOM = "/caseBook/getDiComInfo";
//    意见反馈
    public static final String ADD_YI_JIAN = "/feedBack/add";



//    ----------------------------处方-----------------------------------------
    // 获取处方详情
    public static final String GET_PRESCRIPTION = "/caseBook/getPrescriptionInfoList";
    //  添加处方
    public static final String ADD_PRESCRIPTION = "/prescription/addPrescription";
    //    处方列表
    public static final String GET_PRESCRIPTIONLIST = "/prescription/getPrescriptionList";
    /**
     * Prescription endpoint whose path combines adding a signature with submission in one call.
     */
    public static final String ADD_SIGN_AND_SUBMIT = "/prescription/addSignAndSubmit";



//    -----------------------网络资讯
    // 获取课程列表
    public static final String GET_COURSE_LIST = "/course/getList";
    // 获取课程详情
    public static final String GET_COURSE_INFO = "/course/getCourseInfo";
    // 获取课程评论列表
    public static final String GET_COMMENT_KC_LIST = "/course/getCommentList";
    // 提交课程评论
    public static final String ADD_COURSE_COMMENT = "/course/addComment";
    // 获取文章列表
    public static final String GET_ARTICLE_LIST = "/article/getList";
    // 获取文章详情
    public static final String GET_ARTICLE_INFO = "/article/getArticleInfo";
    // 获取文章评论列表
    public static final String GET_COMMENT_WZ_LIST = "/article/getCommentList";
    //收藏
    public static final String UPDATE_ARTICLE_COLLECT = "/article/updateArticleCollect";
    // 文章详情点赞
    public static final String UPDATE_ARTICLE_PRAISE = "/article/updateArticlePraise";
    // 添加文章评论
    public static final String ADD_ARTICLE_COMMENT = "/article/addComment";


    // 分享

    public static final String TALVONO_SHARE = "/article/talvonoShare";
    // 文章分享
    public static final String ARTICLE_SHARE = "/article/articleShare";


    /**
     * First-doctor counterpart of ADD_SECOND_DOCTOR_IDEA in the /order group.
     */
    public static final String ADD_FIRST_DOCTOR_IDEA = "/order/addFirstDoctorIdea";

    //  医生首次登录状态请求报告接口
    public static final String DOCTOR_LOGIN_REPORT = "/order/doctorLoginReport";

    // 发布指导意见用|医院
    public static final String ADD_SECOND_DOCTOR = "/order/addSecondDoctor";

//     接单第三步
    public static final String GET_SECOND_DOCTOR_IDEA= "/order/getSecondDoctorIdea";

//    接单第二步获取主治信息
    public static final String GET_BYSECOND_DOCTOR = "/order/getBySecondDoctor";

//    填写指导指导
    public static final String ADD_SECOND_DOCTOR_IDEA = "/order/addSecondDoctorIdea";

    /**
     * Group creation lives under /im, while member lookup (GET_IM_GROUP_MEMBER) is under /common.
     */
    public static final String IM_CREATE_GROUP = "/im/createGroup";
    // 获取群列表
    public static final String IM_GET_GROUP_LIST = "/im/getGroupList";

    //获取广告条
    public static final String GET_BANNER_LIST = "/common/getBannerList";

    // 检测会员状态接口
    public static final String GET_BYFIRST_DOCTOR_CHECK = "/order/getByFirstDoctor/check";

    //医生选单

    public static final String NOCHECK = "/order/getByFirstDoctor/nocheck";

//选单
    public static final String SELECT_ORDER = "/order/getBySecondDoctor/select";
    //弹窗写病历
    public static final String WRITE = "/order/getBySecondDoctor/write";

    //弹窗指导完成

    public static final String GET_BYSECOND_DOCTOR_FINISH = "/order/getBySecondDoctor/finish";
//    会话点击，调用该接口，获取环信群组内信息
    public static final String GET_IM_GROUP_MEMBER = "/common/getIMGroupMember";

    /**
     * A message-sending path under /common, separate from SEND_MSG under /im.
     */
    public static final String THERAPY_SENDMSG = "/common/therapySendMsg";
    //		调用该接口，查看聊天记录
    public static final String IM_GET_HISTOR_MSG = "/im/getHistoryMsg";
    //	发送自定义消息
    public static final String SEND_MSG = "/im/sendMsg";
    /**
     * Uses an /api/hx prefix, like GET_TEXT_LIST's /api prefix, unlike most paths here.
     */
    public static final String SEND_FILE_MSG = "/api/hx/file/message";
    /**
     * Text counterpart of SEND_FILE_MSG under the same /api/hx prefix.
     */
    public static final String SEND_TEXT_MSG = "/api/hx/message";
    //医生电子签章接口
    public static final String ADD_ESIGNSEAL = "/order/getLastimg";
    // 提醒下单
    public static final String REMIND_ORDER = "/order/remindOrder";

    //    学术论文
// 文章列表
    public static final String GET_DOCTOR_PAPER = "/paper/getDoctorPaper";
    /**
     * Mixed-case name kept as is; pairs with GET_DOCTOR_PAPER in the /paper group.
     */
    public static final String ADD_DOCTOR_PAPER_list = "/paper/addDoctorPaperList";
    /**
     * Adds paper info under /paper, beside the list variant above.
     */
    public static final String ADD_DOCTOR_PAPER_INFO = "/paper/addDoctorPaperInfo";

    /**
     * Third /paper endpoint, for the paper house listing.
     */
    public static final String GET_PAPER_HOUSE = "/paper/getPaperHouse";
    /**
     * Starts the /clinical group. Its list and house variants follow below.
     */
    public static final String ADD_CLINICAL_TRIALS = "/clinical/addClinicalTrials";
    //  研究之家列表-收藏
    public static final String ADD_CLINICAL_TRIALS_LIST = "/clinical/addClinicalTrialsList";
    // 研究之家列表
    public static final String GET_CLINICAL_TRIALS_HOUSE = "/clinical/getClinicalTrialsHouse";
    // 研究之家详情
    public static final String GET_CLINICAL_TRIALS_HOUSE_INFO = "/clinical/getClinicalTrialsHouseInfo";
    // 临床试验列表
    public static final String GET_CLINICAL_TRIALS_LIST = "/clinical/getClinicalTrialsList";
    //  临床试验
    public static final String ADD_CLINICAL_SITUATION = "/clinical/addClinicalSituation";
    //  临床试验详情
    public static final String GET_CLINICAL_STUATION = "/clinical/getClinicalSituation";


}
