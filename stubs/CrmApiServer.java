/*
 * Stand-in for the CRM API server (in-memory, for runs and tests).
 * Run alone:  java stubs/CrmApiServer.java 8080
 * In tests:   CrmApiServer s = CrmApiServer.start(port); ... s.stop();
 * Every answer is HTTP 200 with {"code":..,"msg":..,"data":..}; code 4096 = success.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrmApiServer {
    static final int OK = 4096, EXISTS = -1, BAD_PARAM = 4000, BAD_PASSWORD = 4001, NOT_FOUND = 4004;
    static final String PREFIX = "/dfcrm/api/";

    static class ApiError extends Exception {
        final int code;
        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Customer {
        int userId;
        LocalDate added;
        Map<String, Object> f = new LinkedHashMap<String, Object>();
    }

    private final HttpServer server;
    private final List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
    private final List<Customer> customers = new ArrayList<Customer>();
    private final List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
    private int nextCustomerId = 1, nextTaskId = 1;

    private CrmApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
        seed();
    }

    public static CrmApiServer start(int port) throws IOException {
        CrmApiServer s = new CrmApiServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("CrmApiServer listening on http://127.0.0.1:" + port + PREFIX);
    }

    // ---- seed ----

    private void seed() {
        users.add(user(1, "13800000001", "123456", "张伟", "销售经理", 2, "销售一部", 1));
        users.add(user(2, "13800000002", "123456", "李娜", "销售专员", 3, "销售一部", 1));
        users.add(user(3, "13800000003", "123456", "王强", "销售专员", 3, "销售二部", 2));

        Map<String, String> p = new HashMap<String, String>();
        p.put("name", "刘洋");
        p.put("sex", "1");
        p.put("phone", "13900000001");
        p.put("idCard", "110105198506151236");
        p.put("province", "北京市");
        p.put("city", "北京市");
        p.put("district", "朝阳区");
        p.put("address", "建国路88号");
        p.put("product", "虾青素债权,虾青素股权");
        Customer c = new Customer();
        c.userId = 1;
        c.added = LocalDate.now().minusDays(30);
        try {
            fill(c, p);
        } catch (ApiError e) {
            throw new IllegalStateException(e);
        }
        c.f.put("id", nextCustomerId++);
        c.f.put("type", 1);
        c.f.put("state", 1);
        c.f.put("level", 1);
        c.f.put("time", "2026-03-18");
        c.f.put("money", 150000);
        List<Object> debt = new ArrayList<Object>();
        debt.add(obj("number", "ZQ20260318001", "product", 0, "startDate", "2026-03-18",
                "endDate", "2027-03-17", "loan", "100000"));
        List<Object> stock = new ArrayList<Object>();
        stock.add(obj("number", "GQ20260318001", "product", 0, "signDate", "2026-03-18",
                "buy", 1, "money", "50000", "stockAmount", "5000"));
        c.f.put("debtContracts", debt);
        c.f.put("stockContracts", stock);
        customers.add(c);
    }

    private static Map<String, Object> user(int id, String phone, String password, String name,
                                            String role, int roleId, String dept, int deptId) {
        Map<String, Object> u = obj("id", id, "account", phone, "name", name, "phone", phone,
                "roleName", role, "roleId", roleId, "companyName", "示例科技有限公司", "companyId", 1,
                "departmentName", dept, "departmentId", deptId);
        u.put("password", password);
        return u;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- HTTP ----

    private void answer(HttpExchange ex) throws IOException {
        String out;
        try {
            Map<String, String> p = parseForm(readAll(ex.getRequestBody()));
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                throw new ApiError(NOT_FOUND, "不存在");
            }
            Object data = dispatch(path.substring(PREFIX.length()), p);
            out = reply(OK, "成功", data);
        } catch (ApiError e) {
            out = reply(e.code, e.getMessage(), null);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws ApiError {
        Map<String, String> p = new HashMap<String, String>();
        try {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (IllegalArgumentException | IOException e) {
            throw new ApiError(BAD_PARAM, "参数错误");
        }
        return p;
    }

    private synchronized Object dispatch(String path, Map<String, String> p) throws ApiError {
        switch (path) {
            case "user/login": return login(p);
            case "customer/customerAll": return customerAll(p);
            case "customer/addProspectiveCustomer": return saveCustomer(p, false);
            case "customer/modifyProspectiveCustomer": return saveCustomer(p, true);
            case "trackPlan/getTrackPlan": return getTrackPlan(p);
            case "trackPlan/addTrackPlan": return addTrackPlan(p);
            case "trackPlan/modifyTrackPlan": return modifyTrackPlan(p);
            case "apiContract/addApiContract": return addApiContract(p);
            default: throw new ApiError(NOT_FOUND, "不存在");
        }
    }

    // ---- parameters ----

    private static String str(Map<String, String> p, String key) throws ApiError {
        String v = p.get(key);
        if (v == null) throw new ApiError(BAD_PARAM, "参数错误");
        return v;
    }

    private static int num(Map<String, String> p, String key) throws ApiError {
        try {
            return Integer.parseInt(str(p, key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "参数错误");
        }
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- handlers ----

    private Object login(Map<String, String> p) throws ApiError {
        String account = str(p, "username");
        String password = str(p, "password");
        for (Map<String, Object> u : users) {
            if (account.equals(u.get("account"))) {
                if (!password.equals(u.get("password"))) throw new ApiError(BAD_PASSWORD, "密码错误");
                Map<String, Object> out = new LinkedHashMap<String, Object>(u);
                out.remove("password");
                return out;
            }
        }
        throw new ApiError(EXISTS, "用户不存在");
    }

    private Object customerAll(Map<String, String> p) throws ApiError {
        int page = num(p, "page"), length = num(p, "length"), userId = num(p, "userId");
        if (page < 1 || length < 1) throw new ApiError(BAD_PARAM, "参数错误");
        List<Object> mine = new ArrayList<Object>();
        for (int i = customers.size() - 1; i >= 0; i--) {
            if (customers.get(i).userId == userId) mine.add(customers.get(i));
        }
        List<Object> out = new ArrayList<Object>();
        for (int i = (page - 1) * length; i < mine.size() && i < page * length; i++) {
            out.add(view((Customer) mine.get(i)));
        }
        return out;
    }

    private Object saveCustomer(Map<String, String> p, boolean modify) throws ApiError {
        Customer c;
        if (modify) {
            c = customer(num(p, "id"));
        } else {
            c = new Customer();
            c.userId = (Integer) userById(num(p, "userId")).get("id");
            c.added = LocalDate.now();
        }
        fill(c, p);
        if (!modify) {
            c.f.put("id", nextCustomerId++);
            customers.add(c);
        }
        return view(c);
    }

    /** Checks the form and sets the editable fields; a new customer also gets the prospect defaults. */
    private void fill(Customer c, Map<String, String> p) throws ApiError {
        String idCard = str(p, "idCard").trim();
        String birthday = birthday(idCard);
        int sex = num(p, "sex");
        String name = str(p, "name"), phone = str(p, "phone");
        for (Customer o : customers) {
            if (o != c && idCard.equalsIgnoreCase((String) o.f.get("idCard"))) {
                throw new ApiError(EXISTS, "身份证号已存在");
            }
        }
        if (!c.f.containsKey("id")) {
            c.f.put("id", 0);
        }
        c.f.put("name", name);
        c.f.put("sex", sex);
        c.f.put("phone", phone);
        c.f.put("idCard", idCard);
        c.f.put("province", opt(p, "province"));
        c.f.put("city", opt(p, "city"));
        c.f.put("district", opt(p, "district"));
        c.f.put("address", opt(p, "address"));
        c.f.put("product", opt(p, "product"));
        if (!c.f.containsKey("type")) {
            c.f.put("type", 0);
            c.f.put("state", 0);
            c.f.put("level", 0);
            c.f.put("time", "");
            c.f.put("money", 0);
            c.f.put("days", 0);
            c.f.put("birthday", "");
            c.f.put("debtContracts", new ArrayList<Object>());
            c.f.put("stockContracts", new ArrayList<Object>());
            c.f.put("apiContracts", new ArrayList<Object>());
        }
        c.f.put("birthday", birthday);
    }

    /** yyyy-MM-dd from an 18-digit (chars 6..13) or 15-digit (chars 6..11, 19yy) ID card. */
    private static String birthday(String idCard) throws ApiError {
        String d;
        if (idCard.matches("\\d{17}[\\dXx]")) {
            d = idCard.substring(6, 14);
        } else if (idCard.matches("\\d{15}")) {
            d = "19" + idCard.substring(6, 12);
        } else {
            throw new ApiError(BAD_PARAM, "参数错误");
        }
        String s = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
        try {
            LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "参数错误");
        }
        return s;
    }

    private Customer customer(int id) throws ApiError {
        for (Customer c : customers) {
            if (((Integer) c.f.get("id")) == id) return c;
        }
        throw new ApiError(NOT_FOUND, "不存在");
    }

    private Map<String, Object> view(Customer c) {
        Map<String, Object> out = new LinkedHashMap<String, Object>(c.f);
        out.put("days", (int) ChronoUnit.DAYS.between(c.added, LocalDate.now()));
        return out;
    }

    private Map<String, Object> userById(int id) throws ApiError {
        for (Map<String, Object> u : users) {
            if (((Integer) u.get("id")) == id) return u;
        }
        throw new ApiError(NOT_FOUND, "不存在");
    }

    private Object getTrackPlan(Map<String, String> p) throws ApiError {
        String date = str(p, "scheduleDate");
        int userId = num(p, "userId");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> t : tasks) {
            if (((Integer) t.get("userId")) == userId && date.equals(t.get("scheduleDate"))) {
                out.add(taskView(t));
            }
        }
        return out;
    }

    private Object addTrackPlan(Map<String, String> p) throws ApiError {
        int customerId = num(p, "customerId"), userId = num(p, "userId"), type = num(p, "type");
        String date = str(p, "scheduleDate");
        customer(customerId);
        Map<String, Object> u = userById(userId);
        Map<String, Object> t = obj("id", nextTaskId++, "type", type, "username", u.get("name"),
                "reportingDate", "", "scheduleDate", date, "customerId", customerId, "userId", userId,
                "phone", "", "describe", "", "planState", "0", "solution", "",
                "createTime", now("yyyy-MM-dd HH:mm:ss"), "submitTime", "", "customerName", "");
        tasks.add(t);
        return taskView(t);
    }

    private Object modifyTrackPlan(Map<String, String> p) throws ApiError {
        int id = num(p, "id");
        String describe = str(p, "describe"), solution = str(p, "solution");
        for (Map<String, Object> t : tasks) {
            if (((Integer) t.get("id")) == id) {
                t.put("describe", describe);
                t.put("solution", solution);
                t.put("planState", "1");
                t.put("submitTime", now("yyyy-MM-dd HH:mm:ss"));
                return taskView(t);
            }
        }
        throw new ApiError(NOT_FOUND, "不存在");
    }

    /** The task with the customer's current phone and name. */
    private Map<String, Object> taskView(Map<String, Object> t) throws ApiError {
        Map<String, Object> out = new LinkedHashMap<String, Object>(t);
        Customer c = customer((Integer) t.get("customerId"));
        out.put("phone", c.f.get("phone"));
        out.put("customerName", c.f.get("name"));
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object addApiContract(Map<String, String> p) throws ApiError {
        int customerId = num(p, "customerId");
        Map<String, Object> k = obj("number", str(p, "number"), "date", str(p, "date"),
                "money", str(p, "money"), "product", str(p, "product"));
        ((List<Object>) customer(customerId).f.get("apiContracts")).add(k);
        return k;
    }

    // ---- JSON ----

    private static String reply(int code, String msg, Object data) {
        Map<String, Object> m = obj("code", code, "msg", msg);
        if (data != null) m.put("data", data);
        StringBuilder sb = new StringBuilder();
        json(sb, m);
        return sb.toString();
    }

    private static void json(StringBuilder sb, Object o) {
        if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                json(sb, e.getKey());
                sb.append(':');
                json(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) o).size(); i++) {
                if (i > 0) sb.append(',');
                json(sb, ((List<?>) o).get(i));
            }
            sb.append(']');
        } else if (o instanceof Number) {
            sb.append(o);
        } else if (o == null) {
            sb.append("null");
        } else {
            String s = o.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                switch (ch) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    case '\b': sb.append("\\b"); break;
                    case '\f': sb.append("\\f"); break;
                    default:
                        if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                }
            }
            sb.append('"');
        }
    }
}
