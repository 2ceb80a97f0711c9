/*
 * Event telling receivers which order mode to switch to: ORDER_MODE_PROJECT (1) or
 * ORDER_MODE_SERVICE (2).
 */
package com.melreno.artisan.bean.event;

public class OrderTransformEvent {

    public static final int ORDER_MODE_PROJECT = 0x00001;
    public static final int ORDER_MODE_SERVICE = 0x00002;

    /**
     * Set once in the constructor and never checked, so receivers must handle values other than 1
     * and 2 themselves.
     */
    private int mode;

    public OrderTransformEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
