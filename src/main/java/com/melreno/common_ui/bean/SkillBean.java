/*
 * Serializable recruited trade: name, head count, budget bounds as strings, and a unit string.
 */
package com.melreno.common_ui.bean;

import java.io.Serializable;

/**
 * 工程单招募的一个工种：人数和预算区间
 */
public class SkillBean implements Serializable {

    private String name;
    private int people_num;
    /**
     * Both budgets are strings, so checking min against max needs parsing; the class enforces no
     * order between them.
     */
    private String min_budget;
    private String max_budget;
    private String unit;

    public String getName() {
        return name;
    }

    public int getPeople_num() {
        return people_num;
    }

    public String getMin_budget() {
        return min_budget;
    }

    public String getMax_budget() {
        return max_budget;
    }

    public String getUnit() {
        return unit;
    }
}
