/*
 * Holds one service's charge: a skill name plus a price range and unit, all kept as strings. The
 * cost and unit fields have setters so callers can edit them in place, while id and skill_name
 * keep their parsed values.
 */
package com.melreno.artisan.bean;

/**
 * 一项服务的收费：技能名、价格区间和单位。
 * id 由服务端给出，随 skill_cost 原样提交回去。
 */
public class ServiceChargeBean {

    private int id;
    private String skill_name;
    private String min_cost;
    private String max_cost;
    private String unit_type;

    public String getSkill_name() {
        return skill_name;
    }

    public String getMin_cost() {
        return min_cost;
    }

    public void setMin_cost(String min_cost) {
        this.min_cost = min_cost;
    }

    public String getMax_cost() {
        return max_cost;
    }

    public void setMax_cost(String max_cost) {
        this.max_cost = max_cost;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }
}
