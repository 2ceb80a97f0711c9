/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's endpoints: sign-in (verify code, phone, WeChat/QQ) and the user's own data.
 * Paths are those of ArtisanApiInterface, registered in lower case.
 */
class Api {
    /** One endpoint: answers the "data" of the envelope or throws {@link Fail}. */
    interface Handler {
        Object handle(Req req);
    }

    /** A request: query/form fields, an uploaded file and the user its token names. */
    @SuppressWarnings("unchecked")
    static class Req {
        final Map<String, String> params = new HashMap<>();
        Map<String, Object> user;
        String fileName;
        byte[] file;

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String need(String key, String what) {
            String v = str(key).trim();
            if (v.isEmpty()) {
                throw new Fail(1, what + "不能为空");
            }
            return v;
        }

        long num(String key, long def) {
            try {
                return Long.parseLong(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Form lists as ApiParamsConverter sends them: key[0]=v or key[0][field]=v. */
        List<Object> list(String key) {
            Map<Integer, Object> items = new TreeMap<>();
            Matcher m;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if ((m = LIST_KEY.matcher(e.getKey())).matches() && m.group(1).equals(key)) {
                    int i = Integer.parseInt(m.group(2));
                    if (m.group(3) == null) {
                        items.put(i, e.getValue());
                    } else {
                        Object item = items.get(i);
                        if (!(item instanceof Map)) {
                            items.put(i, item = new LinkedHashMap<String, Object>());
                        }
                        ((Map<String, Object>) item).put(m.group(3), e.getValue());
                    }
                }
            }
            return new ArrayList<>(items.values());
        }

        /** A form object as ApiParamsConverter sends it: key[field]=v. */
        Map<String, Object> obj(String key) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().startsWith(key + "[") && e.getKey().endsWith("]")) {
                    out.put(e.getKey().substring(key.length() + 1, e.getKey().length() - 1), e.getValue());
                }
            }
            return out;
        }

        /** The page cur_page (from 1) of cur_size items. */
        <T> List<T> page(List<T> all) {
            int size = (int) Math.max(1, num("cur_size", 10));
            int from = (int) Math.max(0, (num("cur_page", 1) - 1) * size);
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        }

        /** The signed-in user; a request without token gets code 7. */
        Map<String, Object> user() {
            if (user == null) {
                throw new Fail(StubServer.CODE_TOKEN_INVALID, "请先登录");
            }
            return user;
        }
    }

    /** A non-zero answer code with the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Pattern LIST_KEY = Pattern.compile("([^\\[]+)\\[(\\d+)](?:\\[([^\\]]+)])?");

    private final Store store;
    private final Random random = new Random();

    Api(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("v1/getverify", this::getVerify);
        routes.put("user/v1/register", this::phoneLogin);
        routes.put("impower/v1/authlogin", this::authLogin);
        routes.put("impower/v1/authregister", this::authRegister);
        new UserApi(store).register(routes);
        new InfoApi(store).register(routes);
    }

    static String text(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v.toString();
    }

    /** The text of v, "" for null. */
    static String str(Object v) {
        return v == null ? "" : text(v);
    }

    static double dbl(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Distance in km (2 decimals) between two lat/lng points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    static int integer(Object v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private Object getVerify(Req req) {
        String phone = req.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(phone, code);
        store.lastCodes.put(phone, code);
        // The code goes only to standard output and the in-memory store. A sign-in server that
        // users depend on must deliver it to the phone for the user to type in, and nothing is
        // sent here.
        System.out.println("verify code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the code sent to the phone. */
    private void checkCode(String phone, String verify) {
        if (verify.isEmpty() || !verify.equals(store.codes.get(phone))) {
            throw new Fail(1, "验证码错误");
        }
        store.codes.remove(phone);
    }

    private Map<String, Object> userForPhone(String phone, String roleType) {
        Map<String, Object> user = store.getUserByPhone(phone);
        if (user == null) {
            String id = String.valueOf(store.nextId());
            boolean client = "1".equals(roleType);
            user = map("id", id, "user_id", id, "role_id", client ? "1" : "2", "role_type", client ? 1 : 2,
                    "phone_number", phone, "nickname", "用户" + phone.substring(phone.length() - 4), "avatar", "",
                    "gender", 1, "register_status", 0, "is_certified", 0, "is_payment", 0, "company_name", "",
                    "resident_city", store.options.get("default_city"), "introduce", "");
            store.users.add(user);
        }
        return user;
    }

    /** A login: a fresh token replaces the user's previous one. */
    private Object login(Map<String, Object> user) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    private Object phoneLogin(Req req) {
        String phone = req.need("phone", "手机号");
        checkCode(phone, req.str("verify").trim());
        return login(userForPhone(phone, req.str("type")));
    }

    /** WeChat (type 2) accounts are keyed by their union id, QQ (type 3) by the openid. */
    private static String authKey(String type) {
        switch (type) {
            case "2":
                return "wx_union_id";
            case "3":
                return "qq_openid";
            default:
                throw new Fail(1, "不支持的登录方式");
        }
    }

    private Object authLogin(Req req) {
        String openid = req.need("openid", "openid");
        Map<String, Object> user = Store.find(store.users, authKey(req.str("type")), openid);
        if (user == null) {
            throw new Fail(StubServer.CODE_NOT_BOUND, "请绑定手机号");
        }
        return login(user);
    }

    private Object authRegister(Req req) {
        String type = req.str("type");
        String key = authKey(type);
        String openid = req.need("openid", "openid");
        String phone = req.need("phone", "手机号");
        checkCode(phone, req.str("verify").trim());
        String account = "2".equals(type) && !req.str("union_id").isEmpty() ? req.str("union_id") : openid;
        Map<String, Object> other = Store.find(store.users, key, account);
        if (other != null && !phone.equals(other.get("phone_number"))) {
            throw new Fail(1, "该账号已绑定其他手机号");
        }
        boolean isNew = store.getUserByPhone(phone) == null;
        Map<String, Object> user = userForPhone(phone, req.str("role_type"));
        String nick = req.str("nickName");
        bindAuth(user, type, openid, account, nick);
        if (isNew) {
            // the app sends these placeholders when the platform gave no avatar or name
            if (!req.str("avatar_url").isEmpty() && !"http://www.baidu.com".equals(req.str("avatar_url"))) {
                user.put("avatar", req.str("avatar_url"));
            }
            if (!nick.isEmpty() && !"empty_nick_name".equals(nick)) {
                user.put("nickname", nick);
            }
            user.put("gender", (int) req.num("gender", 1));
        }
        return login(user);
    }

    /** Binds a WeChat/QQ account to the user (also used by impower/v1/bindAuthInfo). */
    static void bindAuth(Map<String, Object> user, String type, String openid, String account, String nick) {
        String prefix = "2".equals(type) ? "wx_" : "qq_";
        user.put(prefix + "openid", openid);
        user.put(authKey(type), account);
        user.put(prefix + "nickname", nick);
    }
}
