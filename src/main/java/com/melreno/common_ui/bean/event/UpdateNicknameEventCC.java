/*
 * Event holding the new nickname, set by the constructor and read through getNewNickName.
 */
package com.melreno.common_ui.bean.event;

/**
 * 昵称修改成功
 */
public class UpdateNicknameEventCC {

    private String newNickName;

    public UpdateNicknameEventCC(String newNickName) {
        this.newNickName = newNickName;
    }

    public String getNewNickName() {
        return newNickName;
    }
}
