/*
 * Immutable event carrying the new phone number, which the constructor sets once and the getter
 * reads.
 */
package com.melreno.common_ui.bean.event;

/**
 * 手机号修改成功
 */
public class ChangePhoneSuccessEvent {

    private String newPhoneNum;

    public ChangePhoneSuccessEvent(String newPhoneNum) {
        this.newPhoneNum = newPhoneNum;
    }

    public String getNewPhoneNum() {
        return newPhoneNum;
    }
}
