/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melreno.stubserver.Api.dbl;
import static com.melreno.stubserver.Api.integer;
import static com.melreno.stubserver.Api.map;
import static com.melreno.stubserver.Api.str;

/**
 * The user's own data: user info, the five onboarding steps (queryUserInfoByPage/updateUserInfoByPage
 * tag_page 1..5), uploads, my service, WeChat/QQ binding, collects, counts and work logs.
 */
@SuppressWarnings("unchecked")
class UserApi {
    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("user/v1/getuserinfo", Api.Req::user);
        routes.put("mycenter/v1/getpersonalinfo", this::personalInfo);
        routes.put("user/v1/refreshuserinfo", this::homePage);
        routes.put("impower/v1/queryuserinfobypage", this::queryPage);
        routes.put("impower/v1/updateuserinfobypage", this::updatePage);
        routes.put("v1/uploadfiletooss", this::upload);
        routes.put("user/v1/updateavatar", r -> set(r.user(), "avatar", r.need("avatar", "头像")));
        routes.put("impower/v1/updatehealthprove", r -> set(r.user(), "health_prove", r.need("image_url", "图片")));
        routes.put("mycenter/v1/editintroduce", r -> set(r.user(), "introduce", r.str("introduce")));
        routes.put("mycenter/v1/getsourceinfo", this::sourceInfo);
        routes.put("impower/v1/updateuseradeptinfo", this::updateAdept);
        routes.put("user/v1/getcompanylist", this::companies);
        routes.put("impower/v1/bindauthinfo", this::bindAuth);
        routes.put("impower/v1/unbindauthinfo", this::unbindAuth);
        routes.put("mycenter/v1/getpersonalcount", this::personalCount);
        routes.put("mycenter/v1/docollect", this::doCollect);
        routes.put("mycenter/v1/getcollectdemandlist", r -> map("demand_list", collected(r, 1)));
        routes.put("mycenter/v1/getcollectcaselist", r -> map("case_list", collected(r, 2)));
        routes.put("mycenter/v1/getcollectnotelist", r -> map("note_list", collected(r, 3)));
        routes.put("mycenter/v1/getmydemanddailyforemployee", this::myLogs);
        routes.put("mycenter/v1/getwithoutreadallmsgcount", this::unreadCount);
    }

    private static Object set(Map<String, Object> user, String key, Object value) {
        user.put(key, value);
        return null;
    }

    private Object personalInfo(Api.Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> out = map("name", str(u.get("real_name")), "idcard_number", str(u.get("idcard_number")));
        for (String k : new String[]{"is_certified", "gender", "nickname", "avatar", "phone_number", "introduce", "wx_nickname", "qq_nickname"}) {
            out.put(k, u.get(k) instanceof Number ? u.get(k) : str(u.get(k)));
        }
        return out;
    }

    /** The public profile of user_id (visit_user_id is the visitor). */
    private Object homePage(Api.Req r) {
        Map<String, Object> u = Store.find(store.users, "id", r.need("user_id", "用户"));
        if (u == null) {
            throw new Api.Fail(1, "用户不存在");
        }
        Map<String, Object> out = pick(u, "id", "role_id", "nickname", "avatar", "introduce", "company_name");
        out.put("role_type", u.get("role_type"));
        out.put("is_certified", u.get("is_certified"));
        return out;
    }

    // ---- onboarding pages: 1 services, 2 charges, 3 address, 4 real name, 5 avatar and nickname

    private Object queryPage(Api.Req r) {
        Map<String, Object> u = r.user();
        Object status = u.get("register_status");
        switch ((int) r.num("tag_page", 0)) {
            case 1:
                return map("service_free_config", store.options.get("service_free_config"), "register_status", status,
                        "list", skillTree(store.skills, adepts(u)), "update_skill_num", u.get("update_skill_num"),
                        "update_skill_time", u.get("update_skill_time"));
            case 2:
                List<Object> charges = new ArrayList<>();
                for (Map<String, Object> a : adepts(u)) {
                    charges.add(map("id", a.get("adept_id"), "skill_id", a.get("skill_id"), "skill_name", skillName(a),
                            "min_cost", blankIfUnset(a.get("min_cost")), "max_cost", blankIfUnset(a.get("max_cost")), "unit_type", str(a.get("unit_type")),
                            "pursue_year", str(a.get("pursue_year")), "pursue_month", str(a.get("pursue_month"))));
                }
                return map("adept_list", charges, "unit_list", store.options.get("unit_list"), "register_status", status);
            case 3:
                // a user who has not set an address yet gets no data
                return str(u.get("address")).isEmpty() ? null
                        : pick(u, "province_name", "city_name", "region_name", "address", "latitude", "longitude");
            case 4:
                Map<String, Object> out = pick(u, "real_name", "idcard_number", "idcard_image");
                out.put("gender", u.get("gender"));
                out.put("register_status", status);
                return out;
            case 5:
                return map("avatar", str(u.get("avatar")), "nickname", str(u.get("nickname")), "gender", u.get("gender"));
            default:
                throw new Api.Fail(1, "tag_page 错误");
        }
    }

    private Object updatePage(Api.Req r) {
        Map<String, Object> u = r.user();
        switch ((int) r.num("tag_page", 0)) {
            case 1:
                return updateServices(r, u);
            case 2:
                return r.num("is_skip", 0) == 1 ? null : updateCharges(r, u);
            case 3:
                for (String k : new String[]{"province_name", "city_name", "region_name", "address", "latitude", "longitude"}) {
                    u.put(k, r.need(k, "地址"));
                }
                return null;
            case 4:
                return r.num("is_skip", 0) == 1 ? null : scanIdCard(r, u);
            case 5:
                u.put("nickname", r.need("nickname", "昵称"));
                if (!r.str("avatar_url").isEmpty()) {
                    u.put("avatar", r.str("avatar_url"));
                }
                u.put("gender", (int) r.num("gender", 1));
                u.put("register_status", 1);
                return null;
            default:
                throw new Api.Fail(1, "tag_page 错误");
        }
    }

    private Object updateServices(Api.Req r, Map<String, Object> u) {
        List<Object> ids = r.list("skill_ids");
        if (ids.isEmpty()) {
            throw new Api.Fail(1, "请选择服务");
        }
        if (r.num("source_tag", 0) == 1) {
            if (integer(u.get("update_skill_num")) <= 0) {
                throw new Api.Fail(1, "调整次数已用完");
            }
            u.put("update_skill_num", integer(u.get("update_skill_num")) - 1);
        }
        List<Map<String, Object>> adepts = adepts(u);
        List<Object> cancelIds = r.list("cancle_adept_ids");
        adepts.removeIf(a -> cancelIds.contains(str(a.get("adept_id"))));
        for (Object id : ids) {
            if (Store.find(adepts, "skill_id", id) == null) {
                if (skill(store.skills, id.toString()) == null) {
                    throw new Api.Fail(1, "服务不存在");
                }
                adepts.add(map("adept_id", store.nextId(), "skill_id", Long.parseLong(id.toString()), "min_cost", "0", "max_cost", "0",
                        "unit_type", "", "pursue_year", "", "pursue_month", "", "remark", ""));
            }
        }
        return null;
    }

    private Object updateCharges(Api.Req r, Map<String, Object> u) {
        List<Map<String, Object>> adepts = adepts(u);
        List<Object> costs = r.list("skill_cost");
        for (int i = 0; i < costs.size(); i++) {
            Map<String, Object> c = (Map<String, Object>) costs.get(i);
            Map<String, Object> a = Store.find(adepts, "adept_id", c.get("id"));
            if (a == null && i < adepts.size()) {
                a = adepts.get(i);
            }
            if (a == null) {
                throw new Api.Fail(1, "服务不存在");
            }
            if (dbl(c.get("min_cost")) > dbl(c.get("max_cost"))) {
                throw new Api.Fail(1, "金额范围输入有误");
            }
            a.put("min_cost", numText(c.get("min_cost")));
            a.put("max_cost", numText(c.get("max_cost")));
            a.put("unit_type", str(c.get("unit_type")));
        }
        return null;
    }

    /**
     * The stand-in's ID card "recognition": an uploaded JPEG or PNG picture reads as the seed's identity
     * (options.id_card_scan); an unknown upload or one that is no picture is not recognised (code 84).
     */
    private Object scanIdCard(Api.Req r, Map<String, Object> u) {
        String image = r.str("image_url");
        byte[] f = store.uploads.get(image);
        if (f == null || f.length < 4 || !(f[0] == (byte) 0xFF && f[1] == (byte) 0xD8 || f[0] == (byte) 0x89 && f[1] == 'P')) {
            throw new Api.Fail(84, "未识别到身份证信息，请重新上传");
        }
        Map<String, Object> card = (Map<String, Object>) store.options.get("id_card_scan");
        u.putAll(card);
        u.put("idcard_image", image);
        u.put("is_certified", 1);
        return map("name", card.get("real_name"), "gender", card.get("gender"), "idcard_number", card.get("idcard_number"));
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, str(from.get(k)));
        }
        return out;
    }

    private static String blankIfUnset(Object cost) {
        return dbl(cost) > 0 ? str(cost) : "";
    }

    private static String numText(Object cost) {
        return str(cost).trim().isEmpty() ? "0" : str(cost).trim();
    }

    private static List<Map<String, Object>> adepts(Map<String, Object> u) {
        return (List<Map<String, Object>>) u.computeIfAbsent("adepts", k -> new ArrayList<>());
    }

    /** The service tree, each item marked saved (with its adept_id) when the user has chosen it. */
    private static List<Object> skillTree(List<Map<String, Object>> nodes, List<Map<String, Object>> adepts) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : nodes) {
            Map<String, Object> a = Store.find(adepts, "skill_id", n.get("id"));
            Map<String, Object> item = new LinkedHashMap<>(n);
            item.put("saved", a != null);
            item.put("adept_id", a == null ? 0 : a.get("adept_id"));
            item.put("sub", skillTree(n.get("sub") == null ? new ArrayList<>() : (List<Map<String, Object>>) n.get("sub"), adepts));
            out.add(item);
        }
        return out;
    }

    /** A service (any level) by id, or null. */
    static Map<String, Object> skill(List<Map<String, Object>> nodes, String id) {
        for (Map<String, Object> n : nodes) {
            if (id.equals(str(n.get("id")))) {
                return n;
            }
            Map<String, Object> found = n.get("sub") == null ? null : skill((List<Map<String, Object>>) n.get("sub"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String skillName(Map<String, Object> adept) {
        Map<String, Object> s = skill(store.skills, str(adept.get("skill_id")));
        return s == null ? "" : str(s.get("name"));
    }

    private Object upload(Api.Req r) {
        if (r.file == null || r.file.length == 0) {
            throw new Api.Fail(1, "请选择文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String path = "upload/" + r.str("type") + "/" + store.nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        store.uploads.put(path, r.file);
        return Collections.singletonList(map("url", path));
    }

    // ---- my service (个人资料 / 我的服务 tabs)

    private Object sourceInfo(Api.Req r) {
        Map<String, Object> u = r.user();
        List<Object> services = new ArrayList<>();
        for (Map<String, Object> a : adepts(u)) {
            String year = str(a.get("pursue_year"));
            services.add(map("id", a.get("adept_id"), "name", skillName(a),
                    "year", year.isEmpty() ? "" : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year)),
                    "pursue_year", year, "pursue_month", str(a.get("pursue_month")), "min_cost", numText(a.get("min_cost")),
                    "max_cost", numText(a.get("max_cost")), "unit_type", str(a.get("unit_type")), "remark", str(a.get("remark"))));
        }
        return map("company_name", str(u.get("company_name")), "health_prove", str(u.get("health_prove")),
                "city", str(u.get("city_name")), "district", str(u.get("region_name")), "address", str(u.get("address")),
                "service_list", services, "unit_list", store.options.get("unit_list"));
    }

    private Object updateAdept(Api.Req r) {
        Map<String, Object> a = Store.find(adepts(r.user()), "adept_id", r.need("id", "服务"));
        if (a == null) {
            throw new Api.Fail(1, "服务不存在");
        }
        String[] pursue = r.str("pursue").split("-");
        boolean negotiable = r.num("is_negotiable", 0) == 1;
        if (!negotiable && dbl(r.str("min_cost")) > dbl(r.str("max_cost"))) {
            throw new Api.Fail(1, "金额范围输入有误");
        }
        a.put("pursue_year", pursue.length == 2 ? pursue[0] : "");
        a.put("pursue_month", pursue.length == 2 ? pursue[1] : "");
        a.put("min_cost", negotiable ? "0" : numText(r.str("min_cost")));
        a.put("max_cost", negotiable ? "0" : numText(r.str("max_cost")));
        a.put("unit_type", r.str("unit_type"));
        a.put("remark", r.str("remark"));
        return null;
    }

    private Object companies(Api.Req r) {
        r.user();
        String kw = r.str("key_word").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : store.companies) {
            if (str(c.get("company_name")).contains(kw) || str(c.get("address")).contains(kw)) {
                Map<String, Object> item = new LinkedHashMap<>(c);
                item.put("distance", Api.distance(dbl(r.str("lat")), dbl(r.str("lng")), dbl(c.get("lat")), dbl(c.get("lng"))));
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(c -> dbl(c.get("distance"))));
        return map("company_list", r.page(found));
    }

    // ---- WeChat / QQ binding (type 2 WeChat, 3 QQ)

    private Object bindAuth(Api.Req r) {
        Map<String, Object> u = r.user();
        String type = r.str("type");
        String openid = r.need("openid", "openid");
        String account = "2".equals(type) && !r.str("union_id").isEmpty() ? r.str("union_id") : openid;
        Map<String, Object> other = Store.find(store.users, "2".equals(type) ? "wx_union_id" : "qq_openid", account);
        if (other != null && other != u) {
            throw new Api.Fail(85, "该账号已绑定其他手机号");
        }
        Api.bindAuth(u, type, openid, account, r.str("nickname"));
        return null;
    }

    private Object unbindAuth(Api.Req r) {
        Map<String, Object> u = r.user();
        String prefix = "2".equals(r.str("type")) ? "wx_" : "3".equals(r.str("type")) ? "qq_" : null;
        if (prefix == null || str(u.get(prefix + "openid")).isEmpty()) {
            throw new Api.Fail(1, "未绑定该账号");
        }
        u.remove(prefix + "openid");
        u.remove(prefix + "union_id");
        u.put(prefix + "nickname", "");
        return null;
    }

    // ---- counts, collects, work logs

    private Object personalCount(Api.Req r) {
        String me = str(r.user().get("id"));
        return map("total_case_count", count(store.cases, me), "total_note_count", count(store.notes, me),
                "total_daily_count", count(store.logs, me));
    }

    private static int count(List<Map<String, Object>> list, String userId) {
        int n = 0;
        for (Map<String, Object> m : list) {
            n += userId.equals(str(m.get("user_id"))) ? 1 : 0;
        }
        return n;
    }

    /** The caller's messages not read yet. */
    private Object unreadCount(Api.Req r) {
        String me = str(r.user().get("id"));
        int n = 0;
        for (Map<String, Object> m : store.messages) {
            n += me.equals(str(m.get("user_id"))) && integer(m.get("is_read")) == 0 ? 1 : 0;
        }
        return map("count", n);
    }

    /** is_cancel 1 takes the collect back; 0 collects. */
    private Object doCollect(Api.Req r) {
        String me = str(r.user().get("id"));
        String id = r.need("content_id", "内容");
        int type = (int) r.num("content_type", 0);
        if (content(type, id) == null) {
            throw new Api.Fail(1, "内容不存在");
        }
        Map<String, Object> existing = store.collectOf(me, type, id);
        if (r.num("is_cancel", 0) == 0) {
            if (existing == null) {
                store.collects.add(map("user_id", me, "content_id", id, "content_type", type, "to_user_id", r.str("to_user_id"),
                        "to_role_id", r.str("to_role_id"), "time", System.currentTimeMillis() / 1000));
            }
        } else {
            store.collects.remove(existing);
        }
        return null;
    }

    /** Content by type: 1 demand order, 2 case, 3 note. */
    private Map<String, Object> content(int type, String id) {
        return Store.find(type == 1 ? store.orders : type == 2 ? store.cases : type == 3 ? store.notes : new ArrayList<>(),
                type == 1 ? "id" : "content_id", id);
    }

    private List<Object> collected(Api.Req r, int type) {
        String who = r.str("collect_user_id").isEmpty() ? str(r.user().get("id")) : r.str("collect_user_id");
        List<Object> out = new ArrayList<>();
        for (int i = store.collects.size() - 1; i >= 0; i--) {
            Map<String, Object> c = store.collects.get(i);
            Map<String, Object> content = content(integer(c.get("content_type")), str(c.get("content_id")));
            if (!who.equals(c.get("user_id")) || integer(c.get("content_type")) != type || content == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(content);
            if (type == 1) {
                item = map("content_id", content.get("id"), "content_type", 1, "name", content.get("name"), "image", str(content.get("image")),
                        "city_name", content.get("city"), "district_name", content.get("district"), "estate_name", content.get("estate_name"),
                        "user_name", content.get("nickname"), "avatar", str(content.get("avatar")));
            }
            item.put("collect_user_id", str(content.get("user_id")));
            item.put("collect_role_id", str(content.get("role_id")));
            item.put("collect", true);
            out.add(item);
        }
        return r.page(out);
    }

    private Object myLogs(Api.Req r) {
        Map<String, Object> u = r.user();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> l : store.logs) {
            if (str(u.get("id")).equals(str(l.get("user_id")))) {
                mine.add(l);
            }
        }
        mine.sort((a, b) -> Double.compare(dbl(b.get("publish_time")), dbl(a.get("publish_time"))));
        List<Map<String, Object>> out = new ArrayList<>();
        int lastYear = -1;
        for (Map<String, Object> l : mine) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis((long) dbl(l.get("publish_time")) * 1000);
            Map<String, Object> item = new LinkedHashMap<>(l);
            Map<String, Object> order = Store.find(store.orders, "id", l.get("demand_id"));
            item.put("id", str(l.get("id")));
            item.put("demand_id", str(l.get("demand_id")));
            item.put("demand_name", order == null ? "" : order.get("name"));
            item.put("publisher_nickname", str(u.get("nickname")));
            item.put("publisher_avatar", str(u.get("avatar")));
            item.put("is_employer", 0);
            item.put("is_first_data", c.get(Calendar.YEAR) != lastYear ? 1 : 0);
            lastYear = c.get(Calendar.YEAR);
            out.add(item);
        }
        return map("list", r.page(out));
    }
}
