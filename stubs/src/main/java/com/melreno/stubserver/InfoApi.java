/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melreno.stubserver.Api.dbl;
import static com.melreno.stubserver.Api.integer;
import static com.melreno.stubserver.Api.map;
import static com.melreno.stubserver.Api.str;

/**
 * Demand orders (Info/v1/*): option lists, the list with filters and paging, map markers, search, detail,
 * taking an order, asking to be relieved, work logs, my applications and appointment records.
 * Order status: 1 recruiting, 2 in progress, 3 done. Application app_status: 0 applied, 1 hired, 2 not hired,
 * 4 dismissed; work_status 1 working, 2 finished.
 */
@SuppressWarnings("unchecked")
class InfoApi {
    private final Store store;

    InfoApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Handler> routes) {
        routes.put("info/v1/getdistrictlist", r -> {
            List<Map<String, Object>> list = store.districts.get(r.str("id"));
            return list == null ? new ArrayList<>() : list;
        });
        routes.put("info/v1/getdemandstatus", r -> store.options.get("demand_status"));
        routes.put("info/v1/getdemandsortlist", r -> store.options.get("demand_sort"));
        routes.put("info/v1/getservercontentlist", r -> serviceTypes());
        routes.put("info/v1/getdispose", r -> store.options.get("dispose"));
        routes.put("info/v1/getdemandlist", this::demandList);
        routes.put("info/v1/getdecoratelist", this::decorateList);
        routes.put("info/v1/getreceiptdataformap", this::mapData);
        routes.put("info/v1/getreceiptdatadetail", this::mapDetail);
        routes.put("info/v1/fulltextsearchdemand", this::search);
        routes.put("info/v1/getcontentdetail", this::detail);
        routes.put("info/v1/takedemandorder", this::take);
        routes.put("info/v1/relievedemand", this::relieve);
        routes.put("info/v1/publishdemanddiarylog", this::publishLog);
        routes.put("info/v1/deletedaily", this::deleteLog);
        routes.put("info/v1/getmyapplicationlistforemployee", this::myApplications);
        routes.put("user/v1/getsendorderlistforemployee", this::sendOrders);
        routes.put("info/v1/getconfiginfo", this::shareConfig);
    }

    /** The level 2 services, the "service" filter. */
    private List<Object> serviceTypes() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l1 : store.skills) {
            for (Map<String, Object> l2 : (List<Map<String, Object>>) l1.get("sub")) {
                out.add(map("id", str(l2.get("id")), "name", l2.get("name")));
            }
        }
        return out;
    }

    private static boolean chosen(String filter) {
        return !filter.isEmpty() && !"unlimited".equals(filter);
    }

    /** Orders in the city (name or id) matching the service (a skill or its parent) and status filters. */
    private List<Map<String, Object>> filter(Api.Req r, boolean withDistrict) {
        String city = r.str("city"), district = withDistrict ? r.str("district") : "", skill = r.str("skill_id"), status = r.str("status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            String orderCity = str(o.get("city"));
            boolean inCity = city.isEmpty() || city.equals(str(o.get("city_id"))) || orderCity.startsWith(city) || city.startsWith(orderCity);
            boolean skillOk = !chosen(skill);
            for (Map<String, Object> s : skills(o)) {
                skillOk |= skillMatches(skill, str(s.get("skill_id")));
            }
            if (inCity && skillOk && (!chosen(district) || district.equals(str(o.get("district_id"))))
                    && (!chosen(status) || status.equals(str(o.get("status"))))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Whether the service filter names the skill or its parent. */
    private boolean skillMatches(String filter, String skillId) {
        Map<String, Object> node = UserApi.skill(store.skills, skillId);
        return filter.equals(skillId) || node != null && filter.equals(str(node.get("parent_id")));
    }

    private static List<Map<String, Object>> skills(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("skill_list");
    }

    private List<Map<String, Object>> applications(Object demandId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.applications) {
            if (str(a.get("demand_id")).equals(str(demandId))) {
                out.add(a);
            }
        }
        return out;
    }

    private Map<String, Object> myApplication(Api.Req r, Object demandId) {
        return Store.find(applications(demandId), "user_id", str(r.user().get("id")));
    }

    private int hired(Object demandId, Object skillId) {
        int n = 0;
        for (Map<String, Object> a : applications(demandId)) {
            n += integer(a.get("app_status")) == 1 && (skillId == null || str(skillId).equals(str(a.get("skill_id")))) ? 1 : 0;
        }
        return n;
    }

    private boolean full(Map<String, Object> order, Map<String, Object> skill) {
        return hired(order.get("id"), skill.get("skill_id")) >= integer(skill.get("people_num"));
    }

    /** A list row: the order with distance, counts and the user's own state. */
    private Map<String, Object> row(Api.Req r, Map<String, Object> o) {
        Map<String, Object> item = new LinkedHashMap<>(o);
        boolean full = true;
        for (Map<String, Object> s : skills(o)) {
            full &= full(o, s);
        }
        item.put("distance", r.str("lat").isEmpty() ? 0 : Api.distance(dbl(r.str("lat")), dbl(r.str("lng")), dbl(o.get("lat")), dbl(o.get("lng"))));
        item.put("all_applicat_count", applications(o.get("id")).size());
        item.put("already_applicat_count", hired(o.get("id"), null));
        item.put("full_flag", full || integer(o.get("status")) != 1 ? 1 : 0);
        item.put("flag", myApplication(r, o.get("id")) != null ? 1 : 0);
        return item;
    }

    private List<Object> rows(Api.Req r, List<Map<String, Object>> orders) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.page(orders)) {
            out.add(row(r, o));
        }
        return out;
    }

    private Object demandList(Api.Req r) {
        List<Map<String, Object>> orders = filter(r, true);
        Comparator<Map<String, Object>> newest = Comparator.comparingDouble(o -> -dbl(o.get("publish_time")));
        switch (r.str("sort")) {
            case "1":
                orders.sort(Comparator.comparingDouble(o -> Api.distance(dbl(r.str("lat")), dbl(r.str("lng")), dbl(o.get("lat")), dbl(o.get("lng")))));
                break;
            case "3":
                orders.sort(Comparator.comparingDouble(o -> -dbl(o.get("max_budget"))));
                break;
            default:
                orders.sort(newest);
        }
        return map("demand_list", rows(r, orders));
    }

    /** Service providers: signed-up artisans with services, in the city, district and service asked for. */
    private Object decorateList(Api.Req r) {
        String city = r.str("city"), district = r.str("district"), skill = r.str("skill_id");
        String districtName = null;
        for (List<Map<String, Object>> list : store.districts.values()) {
            Map<String, Object> d = Store.find(list, "id", district);
            districtName = d == null ? districtName : str(d.get("name"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : store.users) {
            List<Map<String, Object>> adepts = (List<Map<String, Object>>) u.get("adepts");
            String userCity = str(u.get("city_name"));
            if (integer(u.get("role_type")) != 2 || integer(u.get("register_status")) != 1 || adepts == null || adepts.isEmpty()
                    || userCity.isEmpty() || !city.isEmpty() && !userCity.startsWith(city) && !city.startsWith(userCity)
                    || chosen(district) && !str(u.get("region_name")).equals(districtName)) {
                continue;
            }
            boolean skillOk = !chosen(skill);
            int since = 0;
            double maxCost = 0;
            List<Object> skills = new ArrayList<>();
            for (Map<String, Object> a : adepts) {
                Map<String, Object> node = UserApi.skill(store.skills, str(a.get("skill_id")));
                skillOk |= skillMatches(skill, str(a.get("skill_id")));
                int year = integer(a.get("pursue_year"));
                since = year > 0 && (since == 0 || year < since) ? year : since;
                maxCost = Math.max(maxCost, dbl(a.get("max_cost")));
                skills.add(map("name", node == null ? "" : node.get("name"), "min_budget", str(a.get("min_cost")),
                        "max_budget", str(a.get("max_cost")), "unit", a.get("unit_type")));
            }
            int appointments = 0;
            for (Map<String, Object> s : store.sendOrders) {
                appointments += str(u.get("id")).equals(str(s.get("to_user_id"))) ? 1 : 0;
            }
            if (skillOk) {
                rows.add(map("user_id", u.get("id"), "role_id", u.get("role_id"), "avatar", str(u.get("avatar")),
                        "nickname", u.get("nickname"), "is_certified", integer(u.get("is_certified")), "score", dbl(u.get("score")),
                        "working_years", since == 0 ? 0 : java.time.Year.now().getValue() - since, "skill_list", skills,
                        "city", userCity, "district", str(u.get("region_name")), "appointment_count", appointments, "max_cost", maxCost,
                        "distance", r.str("lat").isEmpty() ? 0 : Api.distance(dbl(r.str("lat")), dbl(r.str("lng")),
                                dbl(u.get("latitude")), dbl(u.get("longitude")))));
            }
        }
        switch (r.str("sort")) {
            case "1":
                rows.sort(Comparator.comparingDouble(u -> dbl(u.get("distance"))));
                break;
            case "3":
                rows.sort(Comparator.comparingDouble(u -> -dbl(u.get("max_cost"))));
                break;
            default:
                rows.sort(Comparator.comparingDouble(u -> -dbl(u.get("user_id"))));
        }
        return map("decorate_list", r.page(rows));
    }

    /** Markers: range 2 one per district (id = district id), range 1 one per estate (id = its first order id). */
    private Object mapData(Api.Req r) {
        boolean byDistrict = r.num("range", 2) == 2;
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> o : filter(r, false)) {
            groups.computeIfAbsent(str(o.get(byDistrict ? "district_id" : "estate_name")), k -> new ArrayList<>()).add(o);
        }
        List<Object> out = new ArrayList<>();
        for (List<Map<String, Object>> g : groups.values()) {
            Map<String, Object> first = g.get(0);
            Map<String, Object> item = map("range", byDistrict ? 2 : 1, "count", g.size(), "name", first.get("name"),
                    "estate_name", first.get("estate_name"), "lat", first.get("lat"), "lng", first.get("lng"));
            if (byDistrict) {
                Map<String, Object> d = Store.find(store.districts.get(str(first.get("city_id"))), "id", first.get("district_id"));
                item.put("id", first.get("district_id"));
                item.put("range_name", first.get("district") + " " + g.size());
                if (d != null) {
                    item.put("lat", d.get("lat"));
                    item.put("lng", d.get("lng"));
                }
            } else {
                item.put("id", first.get("id"));
                item.put("range_name", first.get("estate_name"));
                item.put("where", map("city", r.str("city"), "district", str(first.get("district_id")), "skill_id", r.str("skill_id"),
                        "status", r.str("status")));
                item.put("demand_id", g.size() == 1 ? str(first.get("id")) : "");
            }
            out.add(item);
        }
        return out;
    }

    /** The orders behind an estate marker: demand_id alone, or those of the marker's estate with its filters. */
    private Object mapDetail(Api.Req r) {
        List<Map<String, Object>> orders = new ArrayList<>();
        Map<String, Object> one = Store.find(store.orders, "id", r.str("demand_id"));
        if (one != null) {
            orders.add(one);
        } else {
            Map<String, Object> marker = Store.find(store.orders, "id", r.need("id", "id"));
            if (marker == null) {
                throw new Api.Fail(1, "位置不存在");
            }
            Map<String, Object> where = r.obj("condition");
            r.params.put("city", str(marker.get("city_id")));
            r.params.put("skill_id", str(where.get("skill_id")));
            r.params.put("status", str(where.get("status")));
            for (Map<String, Object> o : filter(r, false)) {
                if (str(o.get("estate_name")).equals(str(marker.get("estate_name")))) {
                    orders.add(o);
                }
            }
        }
        return map("demand_list", rows(r, orders));
    }

    private Object search(Api.Req r) {
        String kw = r.need("key_word", "关键字");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"name", "server_name", "content", "city", "district", "estate_name"}) {
                text.append(str(o.get(k))).append(' ');
            }
            for (Map<String, Object> s : skills(o)) {
                text.append(str(s.get("name"))).append(' ');
            }
            if (text.toString().contains(kw)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingDouble(o -> -dbl(o.get("publish_time"))));
        return map("demand_list", rows(r, found));
    }

    private Map<String, Object> order(Api.Req r, String key) {
        Map<String, Object> o = Store.find(store.orders, "id", r.need(key, "工单"));
        if (o == null) {
            throw new Api.Fail(1, "工单不存在");
        }
        return o;
    }

    private Object detail(Api.Req r) {
        if (r.num("content_type", 1) != 1) {
            throw new Api.Fail(1, "内容不存在");
        }
        Map<String, Object> o = order(r, "content_id");
        Map<String, Object> item = row(r, o);
        Map<String, Object> mine = myApplication(r, o.get("id"));
        List<Object> services = new ArrayList<>();
        for (Map<String, Object> s : skills(o)) {
            services.add(map("skill_id", str(s.get("skill_id")), "skill_name", s.get("name"), "people_num", s.get("people_num"),
                    "flag", full(o, s) ? 1 : 0));
        }
        item.put("id", str(o.get("id")));
        item.put("content_type", 1);
        item.put("service_list", services);
        item.put("application_status", mine == null ? 0 : mine.get("app_status"));
        item.put("work_status", mine == null ? 0 : mine.get("work_status"));
        item.put("collect_flag", store.collectOf(str(r.user().get("id")), 1, str(o.get("id"))) != null ? 1 : 0);
        return item;
    }

    private Object take(Api.Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> o = order(r, "demand_id");
        Map<String, Object> skill = Store.find(skills(o), "skill_id", r.need("skill_id", "应聘服务"));
        if (integer(u.get("is_certified")) != 1) {
            throw new Api.Fail(1, "请先完成实名认证");
        }
        if (integer(o.get("status")) != 1) {
            throw new Api.Fail(1, "该工单已停止招募");
        }
        if (skill == null) {
            throw new Api.Fail(1, "工单没有该服务");
        }
        if (full(o, skill)) {
            throw new Api.Fail(1, "该服务已招满");
        }
        if (myApplication(r, o.get("id")) != null) {
            throw new Api.Fail(1, "您已应聘该工单");
        }
        store.applications.add(map("user_id", str(u.get("id")), "role_id", str(u.get("role_id")), "demand_id", o.get("id"),
                "skill_id", str(skill.get("skill_id")), "app_status", 0, "work_status", 0, "send_flag", 0,
                "duration", r.str("duration"), "make_offer", r.str("make_offer"), "remark", r.str("remark"),
                "time", System.currentTimeMillis() / 1000));
        return null;
    }

    /** The hired artisan asks to be relieved; the reason is kept on the application for the employer. */
    private Object relieve(Api.Req r) {
        Map<String, Object> mine = myApplication(r, order(r, "demand_id").get("id"));
        if (mine == null || integer(mine.get("app_status")) != 1) {
            throw new Api.Fail(1, "您未受聘于该工单");
        }
        mine.put("relieve_remark", r.need("remark", "原因"));
        return null;
    }

    private Object publishLog(Api.Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> o = order(r, "demand_id");
        Map<String, Object> mine = myApplication(r, o.get("id"));
        if (mine == null || integer(mine.get("app_status")) != 1) {
            throw new Api.Fail(1, "您未受聘于该工单");
        }
        boolean video = r.num("is_video", 0) == 1;
        List<Object> media = video ? new ArrayList<>() : r.list("imgUrl");
        if (video) {
            media.add(r.obj("video"));
        }
        for (Object m : media) {
            Map<String, Object> item = (Map<String, Object>) m;
            item.put("is_video", video ? 1 : 0);
            item.put("width", integer(item.get("width")));
            item.put("height", integer(item.get("height")));
        }
        store.logs.add(map("id", store.nextId(), "user_id", str(u.get("id")), "demand_id", str(o.get("id")),
                "describe", r.need("describe", "施工日志内容"), "status", (int) r.num("status", 1), "is_video", video ? 1 : 0,
                "audit_status", 0, "audit_remark", "", "info_image", media, "publish_time", System.currentTimeMillis() / 1000));
        return null;
    }

    private Object deleteLog(Api.Req r) {
        Map<String, Object> log = Store.find(store.logs, "id", r.need("id", "日志"));
        if (log == null || !str(log.get("user_id")).equals(str(r.user().get("id")))) {
            throw new Api.Fail(1, "日志不存在");
        }
        store.logs.remove(log);
        return null;
    }

    /** status 10 all, 0 applied, 1 working, 2 finished, 3 not hired. */
    private Object myApplications(Api.Req r) {
        String me = str(r.user().get("id"));
        int status = (int) r.num("status", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = store.applications.size() - 1; i >= 0; i--) {
            Map<String, Object> a = store.applications.get(i);
            int appStatus = integer(a.get("app_status")), workStatus = integer(a.get("work_status"));
            boolean match = status == 10 || status == 0 && appStatus == 0 || status == 1 && appStatus == 1 && workStatus == 1
                    || status == 2 && appStatus == 1 && workStatus == 2 || status == 3 && appStatus == 2;
            Map<String, Object> o = Store.find(store.orders, "id", a.get("demand_id"));
            if (me.equals(str(a.get("user_id"))) && match && o != null) {
                list.add(map("id", o.get("id"), "name", o.get("name"), "image", str(o.get("image")), "work_status", workStatus,
                        "app_status", appStatus, "send_flag", a.get("send_flag"), "server_name", o.get("server_name"), "city", o.get("city"),
                        "district", o.get("district"), "estate_name", o.get("estate_name"), "nickname", o.get("nickname"),
                        "avatar", str(o.get("avatar")), "user_id", o.get("user_id"), "role_id", o.get("role_id")));
            }
        }
        return map("application_list", r.page(list));
    }

    private Object sendOrders(Api.Req r) {
        String me = str(r.user().get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : store.sendOrders) {
            if (me.equals(str(s.get("to_user_id")))) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingDouble(s -> -dbl(s.get("send_time"))));
        int size = (int) Math.max(1, r.num("cur_size", 10));
        return map("send_order_list", r.page(list), "total_page", (list.size() + size - 1) / size);
    }

    /** Share sheet: the links of options.share_config and the shared content (a demand order, or the invite text). */
    private Object shareConfig(Api.Req r) {
        Map<String, Object> contents = (Map<String, Object>) store.options.get("share_invite");
        if (!r.str("content_id").isEmpty()) {
            Map<String, Object> o = order(r, "content_id");
            contents = map("image", str(o.get("image")), "title", o.get("name"), "content", o.get("content"));
        }
        return map("contents", contents, "share_config", store.options.get("share_config"));
    }
}
