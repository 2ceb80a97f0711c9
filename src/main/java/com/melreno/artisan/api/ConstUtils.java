/*
 * Shared constants: list page size 10 used by getEstateList, three five-entry label arrays, and a
 * base image URL string.
 */
package com.melreno.artisan.api;

public class ConstUtils {
    public static final int PAGE_SIZE = 10;

    public static final String[] ROOM_NUM = new String[]{"1室", "2室", "3室", "4室", "5室"};

    public static final String[] LIVING_ROOM_NUM = new String[]{"1厅", "2厅", "3厅", "4厅","5厅"};

    public static final String[] TOILET_NUM = new String[]{"1卫", "2卫", "3卫", "4卫","5卫"};

    public static final String IMAGE_HEAD_URL = "https://image.artisan-app.example/";
}
