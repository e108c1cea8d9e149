/*
 * Stand-in for the university portal server that the app calls (not to be had): a JDK HttpServer on
 * 127.0.0.1, reached through the JVM's HTTP proxy setting, that routes on the path of the absolute
 * URLs the app asks for, whatever host they name. The prefixes /kolhanbed, /portal, /bedapp,
 * /admissions and /campus lead to the same answers. It keeps what the app POSTs (sign-ups, personal,
 * address and academic details, disciplines, document images) in memory, checks credentials, and
 * computes every answer (lists, counts, the admission step) from that store. Each start loads a fresh
 * store from the seed data beside it, portal.json. The JSON shapes are those the app's code parses.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A loopback HttpServer passes each request to the synchronized handle, so requests reach the
 * store one at a time. handle decodes the path segments, drops one leading prefix segment, and
 * merges the query string with a form-encoded POST body before asking route for an answer. The
 * answer's type picks the response: a Map goes out as JSON, a String as text, a byte[] as JPEG and
 * null as 404, while the down flag gives 503 and a RuntimeException gives 500. The users and
 * applications lists are the ones held inside the parsed seed map, so what register, save and
 * saveDiscipline store is what later sign-ins, lists and counts read. The constructor gives each
 * seeded subject and elective a sequential string id and a core or elective type, which the
 * subject lists report. A record's status is worked out on each read: it moves past 2 only once
 * personal, address and academic have all been saved, and then reaches 4 when a discipline (for
 * last passed exam 12) or a document exists for that student.
 */
public class PortalServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();
    private static final List<String> PREFIXES = Arrays.asList("kolhanbed", "portal", "bedapp", "admissions", "campus");

    /** The keys of a student record, present in every answer that carries one ("" when not stored). */
    private static final List<String> RECORD_KEYS = Arrays.asList(
            "student_id", "fullname", "fathername", "mothername", "mobileno", "dateofbirth", "emailaddress",
            "gender", "maritalstatus", "religion", "otherreligion", "handicapped", "physicallyhandicapped",
            "bloodgroup", "aadharcardnumber", "idcardtype", "idcardnumber", "identificationmarks", "castcategory",
            "exservicedependent", "teachingwarddependent", "relationwithstaff", "teachingwarddependentname",
            "teachingwarddependentcollegename", "teachingwarddependentpostname", "nccnsscadet", "nccnssactivity",
            "eccactivity", "sameaddress", "presentstreet", "presentcountry", "presentstate", "presentdistrict",
            "presentcity", "presentzipcode", "presentpo", "presentps", "permanentstreet", "permanentcountry",
            "permanentstate", "permanentdistrict", "permanentcity", "permanentzipcode", "permanentpo", "permanentps",
            "lastpassedexam", "appliedfor", "streamname", "otherstreamname", "division", "marks", "passingyear",
            "coursemedium", "university", "coursetype", "otheruniversity", "xiischoolorcollege", "subjectstudied",
            "percentagemarks", "role", "status");

    /** Values of these keys are not wiped by an empty value in a later POST (they come from the session). */
    private static final List<String> KEPT = Arrays.asList("lastpassedexam", "emailaddress", "mobileno", "fullname");

    private final HttpServer http;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> users;
    private final List<Map<String, Object>> applications;
    private final Map<String, byte[]> documents = new HashMap<String, byte[]>();
    private int serial;
    private static boolean log;
    /** While true, every request is answered 503, as by a portal that is out of service (the app's failure paths). */
    public volatile boolean down;

    @SuppressWarnings("unchecked")
    private PortalServer(HttpServer http) throws IOException {
        this.http = http;
        InputStream in = PortalServer.class.getResourceAsStream("portal.json");
        if (in == null) {
            throw new IOException("portal.json (the seed data) is not on the class path");
        }
        seed = JSON.fromJson(new String(readAll(in), UTF8), Map.class);
        users = (List<Map<String, Object>>) seed.get("users");
        applications = (List<Map<String, Object>>) seed.get("applications");
        for (Map.Entry<String, Object> e : map(seed.get("documents")).entrySet()) {
            documents.put(e.getKey(), java.util.Base64.getDecoder().decode(str(e.getValue())));
        }
        int id = 1;
        for (Object d : map(seed.get("disciplines")).values()) {
            for (String part : new String[]{"subjects", "electives"}) {
                for (Map<String, Object> s : maps(map(d).get(part))) {
                    s.put("id", String.valueOf(id++));
                    s.put("type", part.equals("subjects") ? "core" : "elective");
                }
            }
        }
    }

    /** Starts on the given port (0: any free one), with a fresh store loaded from the seed data. */
    public static PortalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final PortalServer server = new PortalServer(http);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        log = true;
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("portal stand-in on 127.0.0.1:" + s.port()
                + " (point the app's JVM at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            List<String> p = new ArrayList<String>();
            for (String seg : raw.split("/")) {
                if (!seg.isEmpty()) {
                    p.add(URLDecoder.decode(seg.replace("+", "%2B"), "UTF-8"));
                }
            }
            if (!p.isEmpty() && PREFIXES.contains(p.get(0))) {
                p.remove(0);
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = form(ex.getRequestURI().getRawQuery());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(ex.getRequestMethod()) && (contentType == null || !contentType.startsWith("multipart/"))) {
                form.putAll(form(new String(body, UTF8)));
            }
            Object answer = down ? null : route(ex.getRequestMethod(), p, form, body, contentType);
            if (down) {
                code = 503;
                out = JSON.toJson(object("error", "out of service")).getBytes(UTF8);
            } else if (answer == null) {
                code = 404;
                out = JSON.toJson(object("error", "no such path: " + raw)).getBytes(UTF8);
            } else if (answer instanceof byte[]) {
                type = "image/jpeg";
                out = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/plain; charset=utf-8";
                out = (answer + "\n").getBytes(UTF8);
            } else {
                out = JSON.toJson(answer).getBytes(UTF8);
            }
        } catch (RuntimeException e) {
            code = 500;
            out = JSON.toJson(object("error", String.valueOf(e))).getBytes(UTF8);
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The answer for a path (prefix removed): a Map (JSON), a String (text), a byte[] (image) or null (404). */
    private Object route(String method, List<String> p, Map<String, String> f, byte[] body, String contentType) {
        String path = "/" + String.join("/", p);
        int n = p.size();
        if (method.equals("POST")) {
            if (path.equals("/home/student/register/android")) {
                return register(f);
            }
            if (path.equals("/home/student/password/change/android")) {
                return changePassword(f);
            }
            if (path.equals("/home/student/personal/create/android")) {
                return save(f, "personal");
            }
            if (path.equals("/home/student/address/create/android")) {
                return save(f, "address");
            }
            if (path.equals("/home/student/academic/create/android") || path.equals("/home/student/academic/create/bed/android")) {
                return save(f, "academic");
            }
            if (path.equals("/home/student/discipline/create/android")) {
                return saveDiscipline(f);
            }
            if (n == 5 && path.startsWith("/account/pages/student/")) {
                return saveDocument(p.get(3), p.get(4), body, contentType);
            }
            return null;
        }
        if (n == 8 && path.startsWith("/fetch/student/detail/username/password/wise/")) {
            return signIn(p.get(6), p.get(7));
        }
        if (n == 6 && path.startsWith("/fetch/student/result/")) {
            return result(p.get(4), p.get(5));
        }
        if (path.equals("/home/student/address/android")) {
            return states();
        }
        if (n == 3 && path.startsWith("/fetch/district/")) {
            return places("districts", "state", p.get(2), "district_id", "district_name");
        }
        if (n == 3 && path.startsWith("/fetch/block/")) {
            return places("blocks", "district", p.get(2), "block_id", "block_name");
        }
        if (n == 3 && path.startsWith("/fetch/university/")) {
            return universities(p.get(2));
        }
        if (path.equals("/home/student/academic/bed/android")) {
            return universities("u");
        }
        if (path.equals("/fetch/student/academic/subject")) {
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> s : maps(seed.get("academic_subjects"))) {
                rows.add(object("subject_code", s.get("code"), "subject_name", s.get("name")));
            }
            return object("academic_subject", rows);
        }
        if (n == 3 && path.startsWith("/fetch/subject/")) {
            Map<String, Object> d = discipline(p.get(2));
            return object("subjects", subjects(d, list(d == null ? null : d.get("subjects")), null, null));
        }
        if ((n == 3 || n == 4) && path.startsWith("/fetch/college/")) {
            return object("colleges", colleges(discipline(p.get(2)), n == 4 ? p.get(3) : null));
        }
        if (n == 4 && path.startsWith("/get/") && p.get(2).equals("college")) {
            return object("colleges", colleges(discipline(p.get(1)), p.get(3)));
        }
        if (n == 4 && path.startsWith("/fetch/generalelective/")) {
            Map<String, Object> d = discipline(p.get(2));
            return object("subjects", offered(d, null, p.get(3)) ? subjects(d, list(d.get("subjects")), p.get(3), null) : new ArrayList<Object>());
        }
        if (n == 5 && path.startsWith("/fetch/generalelective/")) {
            Map<String, Object> d = discipline(p.get(2));
            List<Object> rows = new ArrayList<Object>();
            if (offered(d, p.get(3), p.get(4))) {
                List<Map<String, Object>> from = d.containsKey("electives") ? list(d.get("electives")) : list(d.get("subjects"));
                rows = subjects(d, from, p.get(4), Arrays.asList(p.get(3)));
            }
            return object("subjects", rows);
        }
        if (n == 4 && path.startsWith("/fetch/language/")) {
            Map<String, Object> d = discipline(p.get(2));
            return object("subjects", offered(d, null, p.get(3)) ? subjects(d, list(d.get("subjects")), p.get(3), null) : new ArrayList<Object>());
        }
        if (n == 6 && path.startsWith("/fetch/language/")) {
            Map<String, Object> d = discipline(p.get(2));
            List<Object> rows = new ArrayList<Object>();
            if (offered(d, p.get(3), p.get(4))) {
                for (Object code : list(d.get("languages"))) {
                    Map<String, Object> l = byCode(list(seed.get("languages")), code.toString());
                    rows.add(object("subjectid", code, "subjectcode", code, "subjectname", l == null ? code : l.get("name"), "subjecttype", "language"));
                }
            }
            return object("subjects", rows);
        }
        if (n == 7 && path.startsWith("/fetch/language/") && p.get(6).equals("general")) {
            Map<String, Object> d = discipline(p.get(2));
            return object("subjectsc", offered(d, p.get(3), p.get(4)) ? subjects(d, list(d.get("subjects")), p.get(4), Arrays.asList(p.get(3), p.get(5))) : new ArrayList<Object>());
        }
        if (n == 4 && path.startsWith("/fetch/student/discipline/")) {
            return object("students", disciplines(p.get(3), null));
        }
        if (path.equals("/fetch/student/discipline")) {
            return object("students", disciplines(f.get("student_id"), null));
        }
        if (n == 6 && path.startsWith("/fetch/student/payment/challan/bankdetails/")) {
            return banks(p.get(5));
        }
        if (n == 6 && path.startsWith("/fetch/student/payment/challan/")) {
            return object("students", disciplines(p.get(5), p.get(4)));
        }
        if (n == 3 && path.startsWith("/fetch/notification/")) {
            return notifications(p.get(2));
        }
        if (n == 5 && path.startsWith("/fetch/university/student/list/")) {
            return object("dashBoardViews", counts(false));
        }
        if (n == 7 && path.startsWith("/fetch/college/ug/student/list/stream/")) {
            return object("dashBoardViews", counts(true), "collegeList", collegeCounts());
        }
        if (n == 7 && path.startsWith("/ftpwebapps/campus/resources/studentdata/documents/")) {
            String file = p.get(6);
            if (file.startsWith(p.get(5) + "_") && file.endsWith(".jpg")) {
                return documents.get(file.substring(0, file.length() - 4));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- students

    private Map<String, Object> signIn(String username, String password) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> u : users) {
            if (username.equalsIgnoreCase(str(u.get("username"))) && password.equals(str(u.get("password")))) {
                rows.add(record(u));
            }
        }
        return object("Students", rows);
    }

    private Map<String, Object> register(Map<String, String> f) {
        String email = value(f, "emailaddress");
        if (email.isEmpty() || value(f, "password").isEmpty()) {
            return object("Students", new ArrayList<Object>());
        }
        for (Map<String, Object> u : users) {
            if (email.equalsIgnoreCase(str(u.get("username"))) || email.equalsIgnoreCase(str(u.get("emailaddress")))) {
                return object("Students", new ArrayList<Object>());
            }
        }
        Map<String, Object> u = new LinkedHashMap<String, Object>();
        u.put("student_id", newId("URN"));
        u.put("username", email);
        u.put("role", "ROLE_STUDENT");
        u.put("lastpassedexam", "");
        u.put("steps", new ArrayList<Object>());
        for (String k : Arrays.asList("fullname", "fathername", "mothername", "dateofbirth", "gender", "castcategory",
                "mobileno", "emailaddress", "password", "lastpassedexam")) {
            if (f.containsKey(k)) {
                u.put(k, f.get(k));
            }
        }
        users.add(u);
        return object("Students", new ArrayList<Object>(Arrays.asList(record(u))));
    }

    private String changePassword(Map<String, String> f) {
        Map<String, Object> u = user(f.get("student_id"));
        if (u == null || !value(f, "oldpassword").equals(str(u.get("password"))) || value(f, "newpassword").isEmpty()) {
            return "failure";
        }
        u.put("password", f.get("newpassword"));
        return "success";
    }

    /** Stores a step of the admission form (personal, address, academic) into the student's record. */
    private String save(Map<String, String> f, String step) {
        Map<String, Object> u = user(f.get("student_id"));
        if (u == null) {
            return "failure";
        }
        for (Map.Entry<String, String> e : f.entrySet()) {
            String k = e.getKey();
            if (k.equals("student_id") || k.equals("password") || k.equals("username") || k.equals("role")
                    || k.equals("steps") || (KEPT.contains(k) && e.getValue().isEmpty())) {
                continue;
            }
            u.put(k, e.getValue());
        }
        List<Object> steps = list(u.get("steps"));
        if (!steps.contains(step)) {
            steps.add(step);
        }
        return "success";
    }

    private String saveDiscipline(Map<String, String> f) {
        if (user(f.get("student_id")) == null) {
            return "failure";
        }
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("discipline_id", newId("SDR"));
        for (String k : Arrays.asList("student_id", "academic_type", "discipline_type", "core_electivesubject",
                "college_name", "general_electivesubject", "subsidiaryc", "ability_enhancementsubject", "marksinxii")) {
            a.put(k, value(f, k));
        }
        a.put("entrydate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        applications.add(a);
        return "success";
    }

    /** Keeps the image of a multipart upload as {id}_{TYPE}, e.g. URN..._PROFILE for .../student/profile/URN... */
    private String saveDocument(String type, String id, byte[] body, String contentType) {
        if (user(id) == null) {
            return "failure";
        }
        byte[] image = body;
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b >= 0) {
            String boundary = contentType.substring(b + 9).replace("\"", "").trim();
            String text = new String(body, LATIN1);
            int part = text.indexOf("name=\"imageupload\"");
            if (part < 0) {
                part = text.indexOf("filename=");
            }
            int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
            int end = text.lastIndexOf("\r\n--" + boundary);
            if (start < 0 || end < start + 4) {
                return "failure";
            }
            image = Arrays.copyOfRange(body, start + 4, end);
        }
        documents.put(id + "_" + type.toUpperCase(), image);
        return "success";
    }

    /** The next admission step: 0 personal, 1 address, 2 academic, 3 discipline (UG) or documents (others), 4 done. */
    private String status(Map<String, Object> u) {
        List<Object> steps = list(u.get("steps"));
        String id = str(u.get("student_id"));
        if (!steps.contains("personal")) {
            return "0";
        }
        if (!steps.contains("address")) {
            return "1";
        }
        if (!steps.contains("academic")) {
            return "2";
        }
        boolean saved = false;
        if ("12".equals(str(u.get("lastpassedexam")))) {
            for (Map<String, Object> a : applications) {
                saved |= id.equals(a.get("student_id"));
            }
        } else {
            for (String k : documents.keySet()) {
                saved |= k.startsWith(id + "_");
            }
        }
        return saved ? "4" : "3";
    }

    /** A student's record as the app reads it: stored ids of places and universities given as names. */
    private Map<String, Object> record(Map<String, Object> u) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        for (String k : RECORD_KEYS) {
            r.put(k, str(u.get(k)));
        }
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!r.containsKey(e.getKey()) && !e.getKey().equals("password") && !e.getKey().equals("steps")) {
                r.put(e.getKey(), str(e.getValue()));
            }
        }
        for (String side : new String[]{"present", "permanent"}) {
            r.put(side + "state", name("states", r.get(side + "state")));
            r.put(side + "district", name("districts", r.get(side + "district")));
            r.put(side + "city", name("blocks", r.get(side + "city")));
            if (!str(r.get(side + "state")).isEmpty() && str(r.get(side + "country")).isEmpty()) {
                r.put(side + "country", "India");
            }
        }
        r.put("university", name("universities", r.get("university")));
        r.put("status", status(u));
        return r;
    }

    /** The saved disciplines of a student (or the one with that discipline_id), joined with the record. */
    private List<Object> disciplines(String id, String disciplineId) {
        List<Object> rows = new ArrayList<Object>();
        Map<String, Object> u = user(id);
        if (u == null) {
            return rows;
        }
        for (Map<String, Object> a : applications) {
            if (!id.equals(a.get("student_id")) || (disciplineId != null && !disciplineId.equals(a.get("discipline_id")))) {
                continue;
            }
            Map<String, Object> r = record(u);
            Map<String, Object> d = discipline(str(a.get("discipline_type")));
            String college = str(a.get("college_name"));
            Map<String, Object> c = byCode(list(seed.get("colleges")), college);
            r.put("discipline_id", a.get("discipline_id"));
            r.put("academic_type", str(a.get("academic_type")));
            r.put("discipline_type", str(a.get("discipline_type")));
            r.put("core_electivesubject", subjectName(d, a.get("core_electivesubject")));
            r.put("college_code", college);
            r.put("college_name", c == null ? college : c.get("name"));
            r.put("general_electivesubject", subjectName(d, a.get("general_electivesubject")));
            r.put("general_subject", subjectName(d, a.get("general_electivesubject")));
            r.put("subsidiaryc", subjectName(d, a.get("subsidiaryc")));
            Map<String, Object> l = byCode(list(seed.get("languages")), str(a.get("ability_enhancementsubject")));
            r.put("ability_enhancementsubject", l == null ? str(a.get("ability_enhancementsubject")) : l.get("name"));
            r.put("marksinxii", str(a.get("marksinxii")));
            r.put("entrydate", str(a.get("entrydate")));
            rows.add(r);
        }
        return rows;
    }

    private Map<String, Object> user(String id) {
        for (Map<String, Object> u : users) {
            if (str(u.get("student_id")).equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lists

    private Map<String, Object> states() {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> s : maps(seed.get("states"))) {
            rows.add(object("state_id", s.get("id"), "state_name", s.get("name")));
        }
        return object("colleges", rows);
    }

    private Map<String, Object> places(String table, String parentKey, String parent, String idKey, String nameKey) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> s : maps(seed.get(table))) {
            if (str(s.get(parentKey)).equals(parent)) {
                rows.add(object(idKey, s.get("id"), nameKey, s.get("name")));
            }
        }
        return object(table, rows);
    }

    private Map<String, Object> universities(String type) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> s : maps(seed.get("universities"))) {
            if (str(s.get("type")).equals(type)) {
                rows.add(object("university_id", s.get("id"), "university_name", s.get("name")));
            }
        }
        return object("university", rows);
    }

    private Map<String, Object> discipline(String code) {
        for (Map.Entry<String, Object> e : map(seed.get("disciplines")).entrySet()) {
            if (e.getKey().equalsIgnoreCase(code)) {
                return map(e.getValue());
            }
        }
        return null;
    }

    /** Whether the college (a code) offers the discipline, and the core subject (a path segment) if one is named. */
    private boolean offered(Map<String, Object> d, String core, String college) {
        if (d == null || !list(d.get("colleges")).contains(college)) {
            return false;
        }
        if (core == null || core.equals("0")) {
            return true;
        }
        Map<String, Object> s = subject(list(d.get("subjects")), core);
        return s == null || !s.containsKey("colleges") || list(s.get("colleges")).contains(college);
    }

    /** The subjects of a list, those at the college (if named), less those named by the path segments left out. */
    private List<Object> subjects(Map<String, Object> d, List<Map<String, Object>> from, String college, List<String> leftOut) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> s : from) {
            if (college != null && s.containsKey("colleges") && !list(s.get("colleges")).contains(college)) {
                continue;
            }
            boolean out = false;
            if (leftOut != null) {
                for (String seg : leftOut) {
                    out |= same(seg, str(s.get("code")));
                }
            }
            if (!out) {
                rows.add(object("subjectid", s.get("id"), "subjectcode", s.get("code"), "subjectname", s.get("name"),
                        "subjecttype", s.get("type")));
            }
        }
        return rows;
    }

    private List<Object> colleges(Map<String, Object> d, String core) {
        List<Object> rows = new ArrayList<Object>();
        if (d == null) {
            return rows;
        }
        Map<String, Object> s = core == null ? null : subject(list(d.get("subjects")), core);
        if (core != null && s == null) {
            return rows;
        }
        for (Object code : list(d.get("colleges"))) {
            if (s != null && s.containsKey("colleges") && !list(s.get("colleges")).contains(code)) {
                continue;
            }
            Map<String, Object> c = byCode(list(seed.get("colleges")), code.toString());
            rows.add(object("college_code", code, "college_name", c == null ? code : c.get("name")));
        }
        return rows;
    }

    private Map<String, Object> banks(String college) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> b : maps(seed.get("banks"))) {
            if (str(b.get("college_code")).replaceFirst("^0+", "").equalsIgnoreCase(college.replaceFirst("^0+", ""))) {
                rows.add(object("bank_id", b.get("bank_id"), "bank_name", b.get("bank_name"), "bank_code", b.get("bank_code"),
                        "bank_acno", b.get("bank_acno")));
            }
        }
        return object("banks", rows);
    }

    private Map<String, Object> result(String roll, String registration) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> r : maps(seed.get("results"))) {
            String reg = str(r.get("registration_no"));
            if (str(r.get("rollno")).equals(roll) && (reg.equals(registration) || reg.replace("/", "-").equals(registration))) {
                rows.add(r);
            }
        }
        return object("result", rows);
    }

    private Map<String, Object> notifications(String id) {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> m : maps(seed.get("notifications"))) {
            String to = str(m.get("student_id"));
            if (to.isEmpty() || to.equals(id)) {
                Map<String, Object> r = new LinkedHashMap<String, Object>(m);
                r.remove("student_id");
                rows.add(r);
            }
        }
        return object("notification", rows);
    }

    /** Applications (saved disciplines) counted by discipline and core subject, and by college too if asked. */
    private List<Object> counts(boolean byCollege) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> a : applications) {
            String college = str(a.get("college_name"));
            String key = (byCollege ? college : "") + "|" + a.get("discipline_type") + "|" + a.get("core_electivesubject");
            Map<String, Object> row = rows.get(key);
            if (row == null) {
                row = new LinkedHashMap<String, Object>();
                if (byCollege) {
                    Map<String, Object> c = byCode(list(seed.get("colleges")), college);
                    row.put("collegename", c == null ? college : c.get("name"));
                }
                row.put("discipline_type", str(a.get("discipline_type")));
                row.put("subjectname", subjectName(discipline(str(a.get("discipline_type"))), a.get("core_electivesubject")));
                row.put("applicationnumber", "0");
                rows.put(key, row);
            }
            row.put("applicationnumber", String.valueOf(Integer.parseInt(str(row.get("applicationnumber"))) + 1));
        }
        return new ArrayList<Object>(rows.values());
    }

    /** Every UG college with the number of applications made to it. */
    private List<Object> collegeCounts() {
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> c : maps(seed.get("colleges"))) {
            boolean ug = false;
            for (Map.Entry<String, Object> e : map(seed.get("disciplines")).entrySet()) {
                ug |= !e.getKey().equals("pg") && list(map(e.getValue()).get("colleges")).contains(c.get("code"));
            }
            if (!ug) {
                continue;
            }
            int count = 0;
            for (Map<String, Object> a : applications) {
                if (str(c.get("code")).equals(a.get("college_name"))) {
                    count++;
                }
            }
            rows.add(object("college_code", c.get("code"), "subjectname", c.get("name"), "applicationnumber", String.valueOf(count)));
        }
        return rows;
    }

    // ---------------------------------------------------------------- helpers

    /** Whether a path segment names a code: as is, or as the app writes it ("Group A" as Group-A or GroupA, "/" as "^"). */
    private static boolean same(String seg, String code) {
        String written = code.contains(" ") ? code.replace(" ", "-") : code.replace("/", "^");
        return seg.equals(code) || seg.equals(written) || seg.equals(code.replace(" ", ""));
    }

    private static Map<String, Object> subject(List<Map<String, Object>> subjects, String seg) {
        for (Map<String, Object> s : subjects) {
            if (same(seg, str(s.get("code")))) {
                return s;
            }
        }
        return null;
    }

    private static String subjectName(Map<String, Object> d, Object code) {
        String c = str(code);
        if (d != null) {
            for (String part : new String[]{"subjects", "electives"}) {
                for (Map<String, Object> s : maps(d.get(part))) {
                    if (str(s.get("code")).equals(c)) {
                        return str(s.get("name"));
                    }
                }
            }
        }
        return c;
    }

    private static Map<String, Object> byCode(List<Map<String, Object>> rows, String code) {
        for (Map<String, Object> r : rows) {
            if (str(r.get("code")).equalsIgnoreCase(code)) {
                return r;
            }
        }
        return null;
    }

    /** The name of a stored id in a table (states, districts, blocks, universities), or the value itself. */
    private String name(String table, Object id) {
        for (Map<String, Object> r : maps(seed.get(table))) {
            if (str(r.get("id")).equals(str(id)) && !str(id).isEmpty()) {
                return str(r.get("name"));
            }
        }
        return str(id);
    }

    private String newId(String prefix) {
        serial++;
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", serial % 10000);
    }

    private static Map<String, Object> object(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object o) {
        return o == null ? new ArrayList<T>() : (List<T>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) {
        return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : o.toString();
    }

    private static String value(Map<String, String> f, String k) {
        return f.containsKey(k) ? f.get(k) : "";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> f = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return f;
        }
        for (String pair : text.trim().split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) {
                    f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (Exception e) {
                // a pair that is not form-encoded is left out
            }
        }
        return f;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) != -1) {
            out.write(buf, 0, r);
        }
        in.close();
        return out.toByteArray();
    }
}
