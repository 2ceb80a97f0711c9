/*
 * Holds two strings fixed at construction; with no getters, they are readable only inside the
 * class or by reflection.
 */
package com.melreno.artisan.bean;

public class CustomBean {

    private String firstValue;
    private String secondValue;

    public CustomBean(String firstValue,String secondValue){
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
