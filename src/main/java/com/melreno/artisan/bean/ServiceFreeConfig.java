/*
 * Mutable holder of two free-publish counts. The getters and setters drop the fields' sf_ prefix,
 * so field-based mappers see sf_second_value and sf_three_value, while property-based ones see
 * second_value and three_value.
 */
package com.melreno.artisan.bean;

/**
 * 服务发包配置
 */
public class ServiceFreeConfig {

    /**
     * 二手服务发布免费人数
     */
    private int sf_second_value;

    /**
     * 三手服务的发布免费人数
     */
    private int sf_three_value;

    public int getSecond_value() {
        return sf_second_value;
    }

    public void setSecond_value(int sf_second_value) {
        this.sf_second_value = sf_second_value;
    }

    public int getThree_value() {
        return sf_three_value;
    }

    public void setThree_value(int sf_three_value) {
        this.sf_three_value = sf_three_value;
    }


}
