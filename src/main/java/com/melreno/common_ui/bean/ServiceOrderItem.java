/*
 * Read-only service-provider card: avatar and nickname, certification, score, years of work,
 * skills, location and distance, and appointment count.
 */
package com.melreno.common_ui.bean;

import java.util.List;

/**
 * 服务单
 */
public class ServiceOrderItem {

    private String avatar;
    private String nickname;
    /**
     * An int rather than a boolean, so display code decides which values count as certified.
     */
    private int is_certified;
    /**
     * A float, so rounding for display is left to callers.
     */
    private float score;
    private int working_years;
    private List<SkillBean> skill_list;
    private String city;
    private String district;
    private double distance;
    private int appointment_count;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_certified() {
        return is_certified;
    }

    public float getScore() {
        return score;
    }

    public int getWorking_years() {
        return working_years;
    }

    public List<SkillBean> getSkill_list() {
        return skill_list;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getDistance() {
        return distance;
    }

    public int getAppointment_count() {
        return appointment_count;
    }
}
