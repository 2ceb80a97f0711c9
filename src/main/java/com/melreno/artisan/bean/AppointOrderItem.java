/*
 * Read-only record of one appointment order, holding the demand, the sender's user and role, a
 * message, send time, status, and the sender's nickname and avatar. There are no setters or
 * constructor arguments, so the fields keep 0 or null unless they are filled reflectively, as a
 * JSON mapper does.
 */
package com.melreno.artisan.bean;

public class AppointOrderItem {

    private int demand_id;
    private int user_id;
    private int role_id;
    private String demand_name;
    private String message;
    private int send_time;
    private int status;
    private String nickname;
    private String avatar;

    public int getDemand_id() {
        return demand_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getDemand_name() {
        return demand_name;
    }

    public String getMessage() {
        return message;
    }

    public int getSend_time() {
        return send_time;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
