/*
 * Event carrying the edited introduction text, set once by the constructor and exposed only
 * through a getter.
 */
package com.melreno.common_ui.bean.event;

/**
 * 个人简介修改成功
 */
public class EditIntroduceSuccessEvent {

    private String introduce;

    public EditIntroduceSuccessEvent(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }
}
