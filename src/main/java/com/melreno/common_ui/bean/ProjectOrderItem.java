/*
 * Serializable project order as listed in the order hall: publisher identity, publish time,
 * location and distance, applicant counts, budget and the recruited skills. Every field is read
 * through a getter only. SkillBean also implements Serializable, which Java serialization of the
 * skill list needs.
 */
package com.melreno.common_ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接单大厅的工程单
 */
public class ProjectOrderItem implements Serializable {

    private int id;
    private int user_id;
    private int role_id;
    private String avatar;
    private String nickname;
    /**
     * The time is a long; the class does not say whether it is in seconds or milliseconds.
     */
    private long publish_time;
    private String name;
    private String server_name;
    private String city;
    private String district;
    private String estate_name;
    private double distance;
    /**
     * The two applicant counts are stored independently, and nothing here keeps
     * already_applicat_count at or below all_applicat_count.
     */
    private int all_applicat_count;
    private int already_applicat_count;
    /**
     * These flags are raw ints whose meanings the class does not define.
     */
    private int full_flag;
    private int flag;
    private int is_negotiable;
    /**
     * The budget is a string, so showing it needs no parsing, but comparing or summing it does.
     */
    private String max_budget;
    private List<SkillBean> skill_list;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getName() {
        return name;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public double getDistance() {
        return distance;
    }

    public int getAll_applicat_count() {
        return all_applicat_count;
    }

    public int getAlready_applicat_count() {
        return already_applicat_count;
    }

    public int getFull_flag() {
        return full_flag;
    }

    public int getFlag() {
        return flag;
    }

    public int getIs_negotiable() {
        return is_negotiable;
    }

    public String getMax_budget() {
        return max_budget;
    }

    public List<SkillBean> getSkill_list() {
        return skill_list;
    }
}
