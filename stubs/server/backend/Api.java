/*
 * Stands in for the endpoints of the app's own backend (NetContants.BASE_URL, which can't be had):
 * each path the app's ApiService / IApiService calls on a reached screen, answered from the state in
 * Store and the request, by area: login and start, home and consultations, messages, chat, the
 * patient app's side and the Easemob stand-in's poll, prescriptions, wallet, certification, mine.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.copy;
import static backend.Store.str;

/**
 * Maps each request path to an Endpoint lambda that reads the Request's fields, reads or changes
 * the shared JSON state held by Store, and returns a result element. A lambda refuses a request by
 * throwing Request.Fail with a code and message, and it sets r.message for the reply. The
 * constructor fills routes once, area by area. Some flows cross endpoints: sendCode stores the
 * code that getDoctorByLogin checks, /patient/message queues a text that the next /hx/poll hands
 * over and removes, and /hx/kick leaves a code that the next poll returns as its disconnect value.
 */
final class Api {

    interface Endpoint {
        JsonElement call(Request r) throws IOException;
    }

    final Map<String, Endpoint> routes = new HashMap<>();
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    /** Leading digits of a card number → bank (the server's own small table). */
    private static final String[][] BANKS = {
            {"622202", "工商银行"}, {"622700", "建设银行"}, {"622848", "农业银行"}, {"621661", "中国银行"},
            {"622588", "招商银行"}, {"622262", "交通银行"}, {"621799", "邮储银行"}};
    private static final String[] KINDS = {"", "图文问诊", "语音问诊", "", "视频问诊", "随诊"};

    Api(Store store) {
        this.store = store;
        login();
        home();
        messages();
        chat();
        prescriptions();
        wallet();
        certification();
        mine();
    }

    private void on(String path, Endpoint e) {
        routes.put(path, e);
    }

    private static Request.Fail fail(int code, String message) {
        return new Request.Fail(code, message);
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /** The objects of a collection whose key holds the given id. */
    private List<JsonObject> of(String collection, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.arr(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, key).equals(value)) out.add(o);
        }
        return out;
    }

    private static String now(String pattern) {
        return Store.fmt(Store.now(), pattern);
    }

    // ---- login and start ------------------------------------------------------------------

    private void login() {
        on("/doctor/sendCode", r -> {
            String phone = r.need("doctorMobile", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw fail(400, "请输入正确手机号");
            if (store.doctorByPhone(phone) == null) throw fail(404, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            store.state.getAsJsonObject("smsCodes").addProperty(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            r.message = "验证码发送成功";
            return JsonNull.INSTANCE;
        });
        on("/doctor/getDoctorByLogin", r -> {
            String phone = r.need("doctorMobile", "请输入手机号");
            JsonObject d = store.doctorByPhone(phone);
            if (d == null) throw fail(404, "该手机号未注册");
            String code = r.get("code");
            if (code.isEmpty() || !code.equals(str(store.state.getAsJsonObject("smsCodes"), phone))) {
                throw fail(400, "验证码错误");
            }
            d.addProperty("token", hex(16));
            r.message = "登录成功";
            return copy(d, "doctorId", "token", "doctorStatus");
        });
        on("/doctor/aliCheckFace", r -> {
            JsonObject d = store.doctor(r);
            if (!d.get("enabled").getAsBoolean() || d.get("doctorStatus").getAsInt() != 1) {
                return new JsonPrimitive(""); // no longer accepted: the app logs out
            }
            String token = "rpv_" + hex(12);
            d.addProperty("verifyToken", token);
            return new JsonPrimitive(token);
        });
        on("/common/getVersion", r -> {
            JsonObject latest = null;
            for (JsonElement e : store.arr("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (latest == null || compareVersions(str(v, "versionName"), str(latest, "versionName")) > 0) latest = v;
            }
            if (latest == null || compareVersions(str(latest, "versionName"), r.get("versionName")) <= 0) {
                throw fail(201, "已是最新版本");
            }
            r.message = "发现新版本";
            return copy(latest, "versionName", "versionUrl", "versionContent");
        });
    }

    /** Compares dotted versions by their numbers ("1.10" > "1.9"; missing parts are 0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- home and consultations -----------------------------------------------------------

    private void home() {
        on("/doctor/getDoctorInfo", r -> copy(store.doctor(r), "doctorDepartment", "doctorGoodAt", "doctorHospital",
                "doctorName", "doctorPhoto", "doctorStatus", "doctorStudy", "doctorTeacherTitle", "doctorTitle", "doctorUnion"));
        on("/caseBook/getNumberByTherapyType", r -> {
            JsonObject d = store.doctor(r);
            JsonObject score = copy(d, "score", "satisfaction", "dissatisfaction");
            JsonArray nums = new JsonArray();
            for (int code : new int[]{1, 2, 4}) {
                int n = 0;
                for (JsonObject t : of("therapies", "doctorId", str(d, "doctorId"))) {
                    if (t.get("medClassCode").getAsInt() == code) n++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("medClassCode", code);
                row.addProperty("medClassName", KINDS[code]);
                row.addProperty("num", n);
                nums.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("scoreResp", score);
            o.add("getNumberResps", nums);
            return o;
        });
        on("/caseBook/getTherapyListByTime", r -> {
            JsonObject d = store.doctor(r);
            String time = r.need("time", "日期不能为空");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : sorted(of("therapies", "doctorId", str(d, "doctorId")))) {
                if (str(t, "time").equals(time)) rows.add(therapyRow(t, false));
            }
            return list(rows);
        });
        on("/caseBook/getTherapyList", r -> {
            JsonObject d = store.doctor(r);
            String tab = r.get("status"), kind = r.get("medClassCode");
            if (!tab.matches("[012]")) throw fail(400, "状态参数错误");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : sorted(of("therapies", "doctorId", str(d, "doctorId")))) {
                int st = t.get("status").getAsInt();
                boolean inTab = tab.equals("2") ? st == 2 || st == 3 : st == Integer.parseInt(tab);
                if (inTab && (kind.isEmpty() || str(t, "medClassCode").equals(kind))) rows.add(therapyRow(t, true));
            }
            return list(rows);
        });
        on("/caseBook/refund", r -> {
            JsonObject t = store.find("therapies", "orderId", r.need("orderId", "订单号不能为空"));
            if (t == null) throw fail(404, "订单不存在");
            String os = str(t, "orderStatus");
            if (os.equals("6") || os.equals("7")) throw fail(400, "该订单已在退款");
            if (t.get("status").getAsInt() != 0) throw fail(400, "问诊已开始，不能退费");
            t.addProperty("orderStatus", "6");
            t.addProperty("refundRemindTime", now("yyyy-MM-dd HH:mm:ss"));
            r.message = "退费提醒成功";
            return JsonNull.INSTANCE;
        });
        on("/doctor/getDoctorIndex", r -> {
            JsonObject d = store.doctor(r);
            JsonObject o = copy(d, "doctorName", "doctorMoney", "doctorPhoto", "doctorStatus", "doctorHospital");
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject m : of("moneyDetails", "doctorId", str(d, "doctorId"))) {
                if (m.get("detail").getAsInt() == 1) all = all.add(new BigDecimal(str(m, "money")));
            }
            o.addProperty("doctorAllMoney", all.doubleValue());
            o.addProperty("orderNum", of("therapies", "doctorId", str(d, "doctorId")).size());
            o.addProperty("infoPage", d.get("doctorStatus").getAsInt() == 1 ? 0 : 1);
            return o;
        });
    }

    private static List<JsonObject> sorted(List<JsonObject> therapies) {
        therapies.sort(Comparator.comparing((JsonObject t) -> str(t, "time")).thenComparingInt(t -> t.get("workStart").getAsInt()));
        return therapies;
    }

    /** HomeWenZhenEntity (status int 0..3) or, for the lists, WenZhenItemEntity (status = order status "0".."8"). */
    private JsonObject therapyRow(JsonObject t, boolean listRow) {
        JsonObject o = copy(t, "id", "sessionId", "patientMobile", "diseaseName", "medClassCode");
        o.addProperty("patientName", str(store.patient(str(t, "patientMobile")), "patientName"));
        o.addProperty("medClassName", KINDS[t.get("medClassCode").getAsInt()]);
        o.addProperty("orderId", str(t, "orderId"));
        o.addProperty("workStart", str(t, "workStart"));
        o.addProperty("time", str(t, "time"));
        if (listRow) {
            String[] ymd = str(t, "time").split("-");
            o.addProperty("status", str(t, "orderStatus"));
            o.addProperty("year", ymd[0]);
            o.addProperty("month", ymd[1]);
            o.addProperty("day", ymd[2]);
        } else {
            o.add("status", t.get("status"));
        }
        return o;
    }

    // ---- messages tab ---------------------------------------------------------------------

    private void messages() {
        on("/caseBook/getChatInfoList", r -> {
            JsonObject d = store.doctorByPhone(r.need("doctorMobile", "手机号不能为空"));
            if (d == null) throw fail(404, "医生不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : of("therapies", "doctorId", str(d, "doctorId"))) {
                JsonArray h = store.history(str(t, "sessionId"));
                if (h == null || h.size() == 0) continue;
                JsonObject last = h.get(h.size() - 1).getAsJsonObject();
                boolean mine = str(last, "senderUserType").equals("doctor");
                String doctorPhone = str(d, "doctorMobile"), patientPhone = str(t, "patientMobile");
                JsonObject o = new JsonObject();
                o.addProperty("fromId", mine ? doctorPhone : patientPhone);
                o.addProperty("toId", mine ? patientPhone : doctorPhone);
                o.addProperty("sessionId", str(t, "sessionId"));
                o.addProperty("patientName", str(store.patient(patientPhone), "patientName"));
                o.addProperty("viewType", str(last, "viewType"));
                o.addProperty("content", str(last, "message"));
                o.addProperty("sendTime", Store.fmt(Long.parseLong(str(last, "sendTime")) * 1000, "yyyy-MM-dd HH:mm"));
                o.addProperty("epoch", Long.parseLong(str(last, "sendTime")));
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("epoch").getAsLong()).reversed());
            for (JsonObject o : rows) o.remove("epoch");
            return list(rows);
        });
        on("/common/getPushList", r -> {
            JsonObject d = store.doctor(r);
            JsonArray rows = new JsonArray();
            int unread = 0;
            for (JsonObject n : of("notices", "doctorId", str(d, "doctorId"))) {
                JsonObject row = copy(n, "id", "orderId", "orderStatus", "msgType", "extend", "content", "time", "status");
                if (str(row, "orderId").isEmpty()) row.remove("orderId"); // MessageEntity.orderId is an int: no order, no key
                rows.add(row);
                if (n.get("status").getAsInt() != 1) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("isRead", unread == 0 ? 1 : 0);
            o.add("pushList", rows);
            return o;
        });
        on("/common/updatePushStatus", r -> {
            JsonObject n = store.find("notices", "id", r.need("id", "消息ID不能为空"));
            if (n == null) throw fail(404, "消息不存在");
            n.addProperty("status", 1);
            r.message = "已读";
            return JsonNull.INSTANCE;
        });
        on("/common/addUser", r -> {
            JsonObject d = store.doctorByPhone(r.get("username"));
            if (d == null) throw fail(404, "医生不存在");
            String phone = r.get("friendname");
            if (store.patient(phone) == null) throw fail(404, "患者不存在");
            JsonArray patients = d.getAsJsonArray("patients");
            if (!patients.contains(new JsonPrimitive(phone))) patients.add(phone);
            r.message = "添加成功";
            return JsonNull.INSTANCE;
        });
    }

    // ---- chat, the patient app's side, the Easemob stand-in's poll -------------------------

    private void chat() {
        on("/caseBook/getTherapyId", r -> new JsonPrimitive(store.therapyOf(r, "sessionId").get("id").getAsLong()));
        on("/api/session/{sessionId}/history", r -> {
            JsonArray h = store.history(r.get("sessionId"));
            if (h == null) throw fail(404, "会话不存在");
            return h;
        });
        on("/api/common/sentence/doctor", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.arr("sentences")) {
                JsonObject o = new JsonObject();
                o.add("content", e);
                a.add(o);
            }
            return a;
        });
        on("/api/hx/message", r -> {
            JsonObject t = store.therapyOf(r, "sessionId");
            String viewType = r.get("viewType").isEmpty() ? "text" : r.get("viewType");
            if (viewType.equals("text") && r.get("message").isEmpty()) throw fail(400, "消息内容不能为空");
            if (viewType.equals("html") && r.get("htmlPath").isEmpty()) throw fail(400, "链接不能为空");
            JsonObject m = new JsonObject();
            m.addProperty("sender", r.get("sender"));
            m.addProperty("viewType", viewType);
            m.addProperty("message", r.get("message"));
            m.addProperty("htmlPath", r.get("htmlPath"));
            m.addProperty("type", r.get("type"));
            return append(t, m, r.get("senderUserType").isEmpty() ? "doctor" : r.get("senderUserType"), r);
        });
        on("/api/hx/file/message", r -> {
            JsonObject t = store.therapyOf(r, "sessionId");
            Request.Part f = r.files.get("file");
            if (f == null || f.data.length == 0) throw fail(400, "文件不能为空");
            String viewType = r.get("viewType").equals("voice") ? "voice" : "image";
            JsonObject m = new JsonObject();
            m.addProperty("sender", r.get("sender"));
            m.addProperty("viewType", viewType);
            m.addProperty("message", r.get("message"));
            m.addProperty("type", r.get("type"));
            m.addProperty(viewType.equals("voice") ? "voicePath" : "imgPath", store.keep(viewType, f.data, f.fileName, f.contentType));
            return append(t, m, r.get("senderUserType").isEmpty() ? "doctor" : r.get("senderUserType"), r);
        });
        on("/caseBook/warn", r -> {
            JsonObject t = store.therapyOf(r, "sessionId");
            t.addProperty("warnCount", (t.has("warnCount") ? t.get("warnCount").getAsInt() : 0) + 1);
            t.addProperty("lastWarnTime", now("yyyy-MM-dd HH:mm:ss"));
            r.message = "提醒成功";
            return JsonNull.INSTANCE;
        });
        // The patient app's side: a patient's text goes into the history and to the doctor's chat user.
        on("/patient/message", r -> {
            JsonObject t = store.therapyOf(r, "sessionId");
            JsonObject m = new JsonObject();
            m.addProperty("viewType", "text");
            m.addProperty("message", r.need("message", "消息内容不能为空"));
            append(t, m, "patient", r);
            JsonObject d = store.doctorById(t.get("doctorId").getAsLong());
            JsonObject em = new JsonObject();
            em.addProperty("to", "d_" + str(d, "doctorMobile"));
            em.addProperty("text", str(m, "message"));
            em.addProperty("time", Store.now());
            JsonObject queues = store.state.getAsJsonObject("hxQueues");
            if (!queues.has(str(em, "to"))) queues.add(str(em, "to"), new JsonArray());
            queues.getAsJsonArray(str(em, "to")).add(em);
            return m;
        });
        // The Easemob stand-in: messages waiting for a chat user, and a pending forced logout.
        on("/hx/poll", r -> {
            String user = r.need("username", "username 不能为空");
            JsonObject queues = store.state.getAsJsonObject("hxQueues"), kicks = store.state.getAsJsonObject("hxKicks");
            JsonObject o = new JsonObject();
            JsonElement waiting = queues.remove(user);
            o.add("messages", waiting == null ? new JsonArray() : waiting);
            JsonElement kick = kicks.remove(user);
            o.add("disconnect", kick == null ? JsonNull.INSTANCE : kick);
            return o;
        });
        on("/hx/kick", r -> {
            String user = r.need("username", "username 不能为空");
            int code = r.get("code").isEmpty() ? 206 : (int) r.id("code");
            store.state.getAsJsonObject("hxKicks").addProperty(user, code);
            r.message = "已下线";
            return JsonNull.INSTANCE;
        });
    }

    private JsonObject append(JsonObject therapy, JsonObject m, String senderUserType, Request r) {
        store.fillMessage(m, therapy, senderUserType, Store.now());
        store.history(str(therapy, "sessionId")).add(m);
        r.message = "发送成功";
        return m;
    }

    // ---- prescriptions, signatures, case-book pictures, clinical trials --------------------

    private void prescriptions() {
        on("/caseBook/getPrescriptionInfoList", r -> {
            JsonObject d = store.doctor(r);
            List<JsonObject> mine = of("prescriptions", "doctorId", str(d, "doctorId"));
            mine.sort(Comparator.comparing((JsonObject p) -> str(p, "updateTime")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject p : mine) {
                JsonObject info = copy(p, "id", "reviewStatus", "diseaseName", "updateTime");
                info.addProperty("doctorName", str(d, "doctorName"));
                JsonArray drugs = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("drugs")) drugs.add(copy(e.getAsJsonObject(), "drugName"));
                JsonObject o = new JsonObject();
                o.add("prescriptionInfo2Resp", info);
                o.add("list", drugs);
                a.add(o);
            }
            return a;
        });
        on("/caseBook/addPrescription", r -> {
            JsonObject t = store.find("therapies", "id", r.need("id", "问诊ID为空"));
            if (t == null) throw fail(404, "问诊不存在");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(store.nextId("prescriptions", "id", 9000)));
            p.add("therapyId", t.get("id"));
            p.add("doctorId", t.get("doctorId"));
            p.addProperty("reviewStatus", 0);
            p.addProperty("diseaseName", str(t, "diseaseName"));
            p.addProperty("updateTime", now("yyyy-MM-dd HH:mm"));
            p.add("drugs", new JsonArray());
            store.arr("prescriptions").add(p);
            r.message = "处方创建成功";
            return p.get("id"); // a JSON string: the app takes result.toString() as the prescription id
        });
        on("/caseBook/addPrescriptionDrug", r -> {
            JsonObject p = store.find("prescriptions", "id", r.need("prescriptionId", "处方ID为空"));
            if (p == null) throw fail(404, "处方不存在");
            r.need("drugName", "药品名称不能为空");
            JsonObject drug = new JsonObject();
            for (String k : new String[]{"drugName", "drugForm", "useNum", "medicineFreq", "medicineFreqName", "totalCharge",
                    "specification", "antiComments", "diseasesType", "mobilityFlag", "longMedicalFlag", "info", "gross", "grossUnit"}) {
                drug.addProperty(k, r.get(k));
            }
            p.getAsJsonArray("drugs").add(drug);
            p.addProperty("updateTime", now("yyyy-MM-dd HH:mm"));
            r.message = "添加成功";
            return JsonNull.INSTANCE;
        });
        on("/caseBook/editWebThreapy", r -> {
            JsonObject t = store.find("therapies", "id", r.need("id", "问诊ID为空"));
            if (t == null) throw fail(404, "问诊不存在");
            if (!r.get("doctorId").isEmpty() && r.id("doctorId") != t.get("doctorId").getAsLong()) throw fail(403, "无权修改该问诊");
            t.addProperty("diseaseName", r.need("diseaseName", "诊断不能为空"));
            t.addProperty("complaintContent", r.need("complaintContent", "主诉不能为空"));
            t.addProperty("presentIllness", r.get("presentIllness"));
            t.addProperty("pastHistory", r.get("pastHistory"));
            r.message = "保存成功";
            return JsonNull.INSTANCE;
        });
        on("/prescription/addSignAndSubmit", r -> {
            JsonObject p = store.find("prescriptions", "id", r.need("prescriptionId", "处方ID为空"));
            if (p == null) throw fail(404, "处方不存在");
            p.addProperty("sign", store.keep("sign", image(r.need("sign", "请签名")), null, null));
            if (!r.get("diseaseName").isEmpty()) p.addProperty("diseaseName", r.get("diseaseName"));
            if (!r.get("diseaseCode").isEmpty()) p.addProperty("diseaseCode", r.get("diseaseCode"));
            p.addProperty("reviewStatus", 1); // submitted, waiting for review
            p.addProperty("updateTime", now("yyyy-MM-dd HH:mm"));
            r.message = "提交成功";
            return JsonNull.INSTANCE;
        });
        on("/order/getLastimg", r -> {
            String orderId = r.need("orderId", "订单号不能为空");
            String seal = r.need("seal", "请签名");
            JsonObject seals = store.state.getAsJsonObject("seals");
            if (seal.equals("flag")) { // keep the image made before
                if (!seals.has(orderId)) throw fail(404, "暂无签名");
                return seals.get(orderId);
            }
            String url = store.keep("seal_" + orderId.replaceAll("[^A-Za-z0-9]", ""), image(seal), null, null);
            seals.addProperty(orderId, url);
            r.message = "签名成功";
            return new JsonPrimitive(url);
        });
        on("/prescription/addPrescription", r -> {
            JsonObject t = store.find("therapies", "orderId", r.need("orderId", "订单号不能为空"));
            if (t == null) throw fail(404, "订单不存在");
            JsonObject p = store.patient(str(t, "patientMobile"));
            JsonObject recipe = new JsonObject();
            recipe.addProperty("prescriptionId", String.valueOf(store.nextId("recipes", "prescriptionId", 20000)));
            recipe.addProperty("orderId", str(t, "orderId"));
            recipe.add("doctorId", t.get("doctorId"));
            for (String k : new String[]{"patientName", "patientSex"}) recipe.addProperty(k, str(p, k));
            recipe.addProperty("patientAge", str(p, "patientAge").replace("岁", "")); // the row adds "岁"
            recipe.addProperty("decideLabel", str(t, "diseaseName"));
            recipe.addProperty("drugName", "");
            store.arr("recipes").add(recipe);
            r.message = "处方创建成功";
            return recipe;
        });
        on("/prescription/getPrescriptionList", r -> list(of("recipes", "doctorId", str(store.doctor(r), "doctorId"))));
        on("/caseBook/deleteCaseBookImg", r -> {
            JsonObject img = store.find("caseBookImgs", "caseBookImgId", r.need("caseBookImgId", "图片ID为空"));
            if (img == null) throw fail(404, "图片不存在");
            store.arr("caseBookImgs").remove(img);
            r.message = "删除成功";
            return JsonNull.INSTANCE;
        });
        on("/clinical/getClinicalTrialsHouseInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.arr("clinicalTrials")) {
                JsonObject c = e.getAsJsonObject();
                boolean status = r.get("testStatus").isEmpty() || str(c, "testStatus").equals(r.get("testStatus"));
                if (status && str(c, "testName").contains(r.get("testName"))) rows.add(c);
            }
            return list(rows);
        });
    }

    /** Base64 image bytes (a "data:…;base64," prefix and line breaks allowed). */
    private static byte[] image(String base64) {
        String b = base64.contains(",") && base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] data = Base64.getMimeDecoder().decode(b);
            if (data.length == 0) throw fail(400, "签名格式错误");
            return data;
        } catch (IllegalArgumentException e) {
            throw fail(400, "签名格式错误");
        }
    }

    // ---- wallet ---------------------------------------------------------------------------

    private void wallet() {
        on("/doctor/getDoctorGrade", r -> copy(store.doctor(r), "doctorId", "doctorMoney", "doctorWX", "bankName", "bankAccount"));
        on("/doctor/getMoneyDetail", r -> {
            List<JsonObject> rows = of("moneyDetails", "doctorId", str(store.doctor(r), "doctorId"));
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject m : rows) a.add(copy(m, "id", "detail", "money", "message", "createTime"));
            return a;
        });
        on("/doctor/transferMoney", r -> {
            JsonObject d = store.doctor(r);
            String type = r.get("type");
            if (!type.equals("1") && !type.equals("2")) throw fail(400, "提现方式错误");
            if (type.equals("1") && str(d, "doctorWX").isEmpty()) throw fail(400, "请绑定微信");
            if (type.equals("2") && str(d, "bankAccount").isEmpty()) throw fail(400, "请绑定银行卡");
            BigDecimal money;
            try {
                money = new BigDecimal(r.need("money", "请输入提现金额")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw fail(400, "提现金额格式错误");
            }
            BigDecimal balance = new BigDecimal(str(d, "doctorMoney"));
            if (money.signum() <= 0) throw fail(400, "提现金额不能为0");
            if (money.compareTo(balance) > 0) throw fail(400, "提现金额不能大于余额");
            d.addProperty("doctorMoney", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).doubleValue());
            String account = str(d, "bankAccount");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(store.nextId("moneyDetails", "id", 8000)));
            row.add("doctorId", d.get("doctorId"));
            row.addProperty("detail", 2);
            row.addProperty("money", money.toPlainString());
            row.addProperty("message", type.equals("1") ? "提现到微信"
                    : "提现到" + str(d, "bankName") + "(尾号" + account.substring(Math.max(0, account.length() - 4)) + ")");
            row.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            store.arr("moneyDetails").add(row);
            r.message = "提现成功";
            return JsonNull.INSTANCE;
        });
        on("/doctor/bindBank", r -> {
            JsonObject d = store.doctor(r);
            if (r.get("status").equals("0")) {
                for (String k : new String[]{"realName", "bankAccount", "bankName"}) d.addProperty(k, "");
                r.message = "解绑成功";
                return JsonNull.INSTANCE;
            }
            String name = r.need("realName", "请输入持卡人姓名");
            String account = r.need("bankAccount", "请输入银行卡号").replace(" ", "");
            if (!account.matches("\\d{12,19}")) throw fail(400, "银行卡号格式不正确");
            String bank = r.get("bankName").isEmpty() ? bankName(account) : r.get("bankName");
            if (bank == null) throw fail(404, "未识别的银行卡号");
            d.addProperty("realName", name);
            d.addProperty("bankAccount", account);
            d.addProperty("bankName", bank);
            r.message = "绑定成功";
            return JsonNull.INSTANCE;
        });
        on("/common/getBankName", r -> {
            String bank = bankName(r.need("bankAccount", "请输入银行卡号").replace(" ", ""));
            if (bank == null) throw fail(404, "未识别的银行卡号");
            return new JsonPrimitive(bank);
        });
        on("/doctor/updateWX", r -> {
            JsonObject d = store.doctor(r);
            d.addProperty("doctorWX", r.get("doctorWX"));
            r.message = r.get("doctorWX").isEmpty() ? "解绑成功" : "绑定成功";
            return JsonNull.INSTANCE;
        });
        on("/doctor/getSetting", r -> copy(store.doctor(r), "doctorMobile", "doctorWX", "bankAccount"));
    }

    static String bankName(String account) {
        for (String[] b : BANKS) if (account.startsWith(b[0])) return b[1];
        return null;
    }

    // ---- certification --------------------------------------------------------------------

    private static final String[] INFO_KEYS = {"doctorName", "doctorSex", "doctorAge", "idNumber", "city",
            "doctorHospital", "doctorDepartment", "doctorTitle"};

    private void certification() {
        on("/common/uploadImg", r -> {
            Request.Part f = r.files.get("file");
            if (f == null || f.data.length == 0) throw fail(400, "请选择图片");
            String url = store.keep("img", f.data, f.fileName, f.contentType);
            JsonObject kept = new JsonObject();
            kept.addProperty("url", url);
            kept.addProperty("fileName", f.fileName);
            kept.addProperty("size", f.data.length);
            store.arr("uploads").add(kept);
            r.message = "上传成功";
            JsonArray a = new JsonArray();
            a.add(copy(kept, "url"));
            return a;
        });
        on("/doctor/addCertification", r -> {
            JsonObject d = store.doctor(r);
            String[][] required = {{"frontIdcard", "身份证不能为空"}, {"reverseIdcard", "身份证反面不能为空"},
                    {"doctorCertificate", "医师资格证不能为空"}, {"doctorPermitImg", "医师执业证不能为空"},
                    {"doctorTitleCertificate", "医师职称证书不能为空"}};
            for (String[] k : required) r.need(k[0], k[1]);
            for (String[] k : required) d.addProperty(k[0], r.get(k[0]));
            r.message = "证件提交成功";
            return copy(d, INFO_KEYS);
        });
        on("/doctor/showInfo", r -> copy(store.doctor(r), INFO_KEYS));
        on("/doctor/getDepartmentList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.arr("departments")) {
                JsonObject o = new JsonObject();
                o.add("value", e);
                a.add(o);
            }
            return a;
        });
        on("/doctor/addInfos", r -> {
            JsonObject d = store.doctor(r);
            String[][] required = {{"doctorName", "姓名不能为空"}, {"doctorSex", "性别不能为空"}, {"doctorAge", "年龄不能为空"},
                    {"idNumber", "身份证号不能为空"}, {"city", "城市不能为空"}, {"doctorHospital", "医院不能为空"},
                    {"doctorDepartment", "科室不能为空"}, {"doctorTitle", "职称不能为空"}};
            for (String[] k : required) r.need(k[0], k[1]);
            for (String[] k : required) d.addProperty(k[0], r.get(k[0]));
            d.addProperty("doctorStatus", 0); // under review
            r.message = "提交成功，请等待审核";
            return JsonNull.INSTANCE;
        });
        on("/doctor/checkFace", r -> {
            JsonObject d = store.doctor(r);
            JsonObject o = new JsonObject();
            o.addProperty("originalUrl", store.baseUrl + "/files/face_check.html?doctorId=" + str(d, "doctorId"));
            return o;
        });
    }

    // ---- mine -----------------------------------------------------------------------------

    private void mine() {
        on("/feedBack/add", r -> {
            JsonObject d = store.doctor(r);
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(store.nextId("feedback", "id", 0)));
            f.add("userId", d.get("doctorId"));
            f.addProperty("content", r.need("content", "请输入反馈内容"));
            f.addProperty("contentImg", r.get("contentImg"));
            f.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            store.arr("feedback").add(f);
            r.message = "反馈成功";
            return JsonNull.INSTANCE;
        });
    }
}
