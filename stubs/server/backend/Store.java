/*
 * Stands in for the data side of the app's own backend (NetContants.BASE_URL, which can't be had):
 * the live state as one Gson tree loaded from stubs/seed.json, the files it serves (seed pictures,
 * voice clips and pages made at load, uploads and signatures kept in a temp dir) and the lookups
 * the endpoints share. Dates are GMT+8, as the app computes them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

    static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    final JsonObject state;
    final Path filesDir;
    final String baseUrl;
    private int fileSeq;
    private int messageSeq = 600000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.filesDir = Files.createTempDirectory("backend-files");
        filesDir.toFile().deleteOnExit();
        String seed = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        state = new JsonParser().parse(seed).getAsJsonObject();
        state.remove("_comment");
        absolutize(state);
        prepare();
    }

    /** The seed: -Dbackend.seed, else stubs/seed.json in the working directory or one of its parents. */
    static File seedFile() {
        String given = System.getProperty("backend.seed");
        if (given != null) return new File(given);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/seed.json not found (set -Dbackend.seed)");
    }

    // ---- load -----------------------------------------------------------------------------

    /** Every string of the seed that starts with /files/ becomes an absolute URL of this server. */
    private JsonElement absolutize(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolutize(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolutize(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    /** Turns day offsets and minutes-ago into dates and times, fills message fields, makes the files. */
    private void prepare() throws IOException {
        long now = now();
        for (JsonElement e : arr("therapies")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("time", day(t.get("dayOffset").getAsInt()));
        }
        JsonObject messages = state.getAsJsonObject("messages");
        for (JsonElement e : arr("therapies")) {
            String sid = str(e.getAsJsonObject(), "sessionId");
            if (!messages.has(sid)) messages.add(sid, new JsonArray());
        }
        for (Map.Entry<String, JsonElement> s : messages.entrySet()) {
            JsonObject t = therapyBySession(s.getKey());
            for (JsonElement e : s.getValue().getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                long at = now - m.remove("minutesAgo").getAsLong() * 60000L;
                fillMessage(m, t, str(m, "senderUserType"), at);
            }
        }
        for (JsonElement e : arr("notices")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("time", fmt(now - n.remove("minutesAgo").getAsLong() * 60000L, "yyyy-MM-dd HH:mm"));
            if (n.get("extend").isJsonObject()) n.addProperty("extend", n.get("extend").toString());
        }
        for (JsonElement e : arr("prescriptions")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("updateTime", fmt(now - p.remove("minutesAgo").getAsLong() * 60000L, "yyyy-MM-dd HH:mm"));
        }
        for (JsonElement e : arr("moneyDetails")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("createTime", fmt(now - d.remove("minutesAgo").getAsLong() * 60000L, "yyyy-MM-dd HH:mm:ss"));
        }
        for (Map.Entry<String, JsonElement> f : state.getAsJsonObject("files").entrySet()) {
            String v = f.getValue().getAsString();
            byte[] data = v.matches("#[0-9A-Fa-f]{6}") ? png(48, 48, Integer.parseInt(v.substring(1), 16))
                    : v.equals("amr") ? silentAmr() : v.getBytes(StandardCharsets.UTF_8);
            write(f.getKey(), data);
        }
        for (String key : new String[]{"smsCodes", "hxQueues", "hxKicks", "seals"}) state.add(key, new JsonObject());
        state.add("uploads", new JsonArray());
    }

    /** Completes a chat message as the history answers it (PrivateLetterEntity keys; type never null). */
    void fillMessage(JsonObject m, JsonObject therapy, String senderUserType, long atMillis) {
        boolean doctor = "doctor".equals(senderUserType);
        m.addProperty("id", String.valueOf(++messageSeq));
        m.addProperty("sessionId", str(therapy, "sessionId"));
        m.addProperty("senderUserType", senderUserType);
        if (!m.has("sender") || str(m, "sender").isEmpty()) {
            m.addProperty("sender", doctor ? str(doctorById(therapy.get("doctorId").getAsLong()), "doctorMobile")
                    : str(therapy, "patientMobile"));
        }
        for (String k : new String[]{"viewType", "type", "message", "imgPath", "voicePath", "htmlPath", "params"}) {
            if (!m.has(k) || m.get(k).isJsonNull()) m.addProperty(k, "");
        }
        m.addProperty("sendTime", String.valueOf(atMillis / 1000));
    }

    // ---- lookups --------------------------------------------------------------------------

    JsonArray arr(String key) {
        return state.getAsJsonArray(key);
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonElement e : arr(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && sameValue(o.get(key).getAsString(), value)) return o;
        }
        return null;
    }

    /** "12" and "12.0" are the same id. */
    private static boolean sameValue(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    JsonObject doctorById(long id) {
        return find("doctors", "doctorId", String.valueOf(id));
    }

    JsonObject doctorByPhone(String phone) {
        return find("doctors", "doctorMobile", phone);
    }

    JsonObject patient(String phone) {
        return find("patients", "patientMobile", phone);
    }

    JsonObject therapyBySession(String sessionId) {
        return find("therapies", "sessionId", sessionId);
    }

    /** The doctor a request names by doctorId (or userId); refuses an unknown one. */
    JsonObject doctor(Request r) {
        String key = r.params.containsKey("doctorId") ? "doctorId" : "userId";
        JsonObject d = r.get(key).isEmpty() ? null : doctorById(r.id(key));
        if (d == null) throw new Request.Fail(404, "医生不存在");
        return d;
    }

    JsonObject therapyOf(Request r, String key) {
        JsonObject t = r.get(key).isEmpty() ? null : therapyBySession(r.get(key));
        if (t == null) throw new Request.Fail(404, "会话不存在");
        return t;
    }

    /** The live history of a session ("1001" and "1001.0" name the same one), or null. */
    JsonArray history(String sessionId) {
        JsonObject t = therapyBySession(sessionId);
        String key = t != null ? str(t, "sessionId") : sessionId;
        JsonObject messages = state.getAsJsonObject("messages");
        return messages.has(key) ? messages.getAsJsonArray(key) : null;
    }

    /** Largest numeric value of key in the collection, plus one. */
    long nextId(String collection, String key, long floor) {
        long max = floor;
        for (JsonElement e : arr(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                try {
                    max = Math.max(max, (long) Double.parseDouble(o.get(key).getAsString()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id is skipped
                }
            }
        }
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k) : new JsonPrimitive(""));
        return o;
    }

    // ---- time -----------------------------------------------------------------------------

    /**
     * The real wall clock. Not System.currentTimeMillis(): under Robolectric a call to it from an
     * instrumented class answers the paused fake clock (uptime, 1970), and Calendar/Date do not.
     */
    static long now() {
        return new Date().getTime();
    }

    static String fmt(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    /** "yyyy-MM-dd" of today plus offset days, GMT+8. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance(ZONE);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return fmt(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    // ---- files ----------------------------------------------------------------------------

    /** Keeps bytes under a fresh name ("u<n>_<prefix>.<kind the bytes show>"); answers the URL. */
    synchronized String keep(String prefix, byte[] data, String fileName, String contentType) throws IOException {
        String name = "u" + (++fileSeq) + "_" + prefix + extension(data, fileName, contentType);
        write(name, data);
        return baseUrl + "/files/" + name;
    }

    private void write(String name, byte[] data) throws IOException {
        File f = filesDir.resolve(name).toFile();
        Files.write(f.toPath(), data);
        f.deleteOnExit();
    }

    /** The kept file of that name, or null (no path outside the files dir). */
    File file(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        File f = filesDir.resolve(name).toFile();
        return f.isFile() ? f : null;
    }

    static String extension(byte[] d, String fileName, String contentType) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return ".png";
        if (d.length > 2 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return ".jpg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return ".gif";
        if (d.length > 11 && new String(d, 8, 4, StandardCharsets.ISO_8859_1).equals("WEBP")) return ".webp";
        if (d.length > 4 && new String(d, 0, 5, StandardCharsets.ISO_8859_1).equals("#!AMR")) return ".amr";
        String n = fileName == null ? "" : fileName.toLowerCase();
        if (n.matches(".*\\.[a-z0-9]{1,5}")) return n.substring(n.lastIndexOf('.'));
        String t = contentType == null ? "" : contentType.toLowerCase();
        return t.contains("amr") ? ".amr" : t.contains("jpeg") ? ".jpg" : t.startsWith("image/") ? ".png" : ".bin";
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "amr": return "audio/amr";
            case "mp3": return "audio/mpeg";
            case "html": return "text/html; charset=utf-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** A w×h PNG of one colour (truecolour, no filter). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w);
        i.writeInt(h);
        i.write(new byte[]{8, 2, 0, 0, 0});
        chunk(o, "IHDR", ihdr.toByteArray());
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    /** One second of AMR-NB "no data" frames (50 × 20 ms). */
    static byte[] silentAmr() {
        byte[] head = "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] d = new byte[head.length + 50];
        System.arraycopy(head, 0, d, 0, head.length);
        for (int k = head.length; k < d.length; k++) d[k] = 0x7C;
        return d;
    }
}
