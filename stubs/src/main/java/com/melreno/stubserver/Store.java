/* Stand-in for the app's API server (it can't be had here): part of its in-memory replacement, see README.md. */
package com.melreno.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's in-memory state, seeded from stubserver/seed.json. Records are JSON-like maps whose
 * keys are the app's response field names; tests read them through the getters.
 */
public class Store {
    final List<Map<String, Object>> users;
    final List<Map<String, Object>> orders;
    final List<Map<String, Object>> companies;
    final List<Map<String, Object>> notes;
    final List<Map<String, Object>> cases;
    final Map<String, Object> options;
    final Map<String, List<Map<String, Object>>> districts;
    final List<Map<String, Object>> applications;
    final List<Map<String, Object>> sendOrders;
    final List<Map<String, Object>> logs;
    /** Messages to a user (user_id); is_read 0 while unread. */
    final List<Map<String, Object>> messages;
    /** The service tree: level 1 items with level 2 children (sub), some with level 3 children. */
    final List<Map<String, Object>> skills;
    final List<Map<String, Object>> collects = new ArrayList<>();
    /** Codes waiting to be used, and the last code made for each phone. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 10000;

    @SuppressWarnings("unchecked")
    private Store(Map<String, Object> seed) {
        users = (List<Map<String, Object>>) seed.get("users");
        orders = (List<Map<String, Object>>) seed.get("demand_orders");
        companies = (List<Map<String, Object>>) seed.get("companies");
        notes = (List<Map<String, Object>>) seed.get("notes");
        cases = (List<Map<String, Object>>) seed.get("cases");
        options = (Map<String, Object>) seed.get("options");
        districts = (Map<String, List<Map<String, Object>>>) seed.get("districts");
        applications = (List<Map<String, Object>>) seed.get("applications");
        sendOrders = (List<Map<String, Object>>) seed.get("send_orders");
        logs = (List<Map<String, Object>>) seed.get("logs");
        messages = (List<Map<String, Object>>) seed.get("messages");
        skills = (List<Map<String, Object>>) seed.get("skills");
    }

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, Object> seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
            return new Store(seed);
        } catch (Exception e) {
            throw new IllegalStateException("stub server seed: " + e, e);
        }
    }

    synchronized long nextId() {
        return ++nextId;
    }

    Map<String, Object> userByToken(String token) {
        return find(users, "token", token);
    }

    /** The first record whose value under key, as text, equals value; null when none. */
    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        if (value == null || String.valueOf(value).isEmpty()) {
            return null;
        }
        for (Map<String, Object> m : list) {
            if (value.toString().equals(Api.text(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    /** The user's collect of a content (type 1 demand order, 2 case, 3 note), or null. */
    public synchronized Map<String, Object> collectOf(String userId, int type, String contentId) {
        for (Map<String, Object> c : collects) {
            if (userId.equals(c.get("user_id")) && type == Api.integer(c.get("content_type")) && contentId.equals(c.get("content_id"))) {
                return c;
            }
        }
        return null;
    }

    public List<Map<String, Object>> getUsers() {
        return users;
    }

    public Map<String, Object> getUserByPhone(String phone) {
        return find(users, "phone_number", phone);
    }

    public List<Map<String, Object>> getOrders() {
        return orders;
    }

    public List<Map<String, Object>> getCompanies() {
        return companies;
    }

    /** Collects: user_id, content_id, content_type, to_user_id, to_role_id. */
    public List<Map<String, Object>> getCollects() {
        return collects;
    }

    /** Work logs (demand diary logs) published through Info/v1/publishDemandDiaryLog. */
    public List<Map<String, Object>> getLogs() {
        return logs;
    }

    /** Applications to demand orders (taken orders): user_id, demand_id, skill_id, status, ... */
    public List<Map<String, Object>> getApplications() {
        return applications;
    }

    /** Appointment records (派单记录) sent to artisans (to_user_id). */
    public List<Map<String, Object>> getSendOrders() {
        return sendOrders;
    }

    /** Uploaded files by their relative path. */
    public Map<String, byte[]> getUploads() {
        return uploads;
    }
}
