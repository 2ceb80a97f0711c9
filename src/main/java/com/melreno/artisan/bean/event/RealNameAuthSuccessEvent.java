/*
 * Mutable event holding the identity values produced by real-name verification; a sender fills it
 * through setters before passing it on, and receivers read the same three values back.
 */
package com.melreno.artisan.bean.event;

/**
 * 实名认证成功通知，带识别出的姓名、性别和身份证号
 */
public class RealNameAuthSuccessEvent {

    private String name;
    private int gender;
    private String idCardNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
