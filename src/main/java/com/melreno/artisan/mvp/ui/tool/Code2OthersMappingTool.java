/*
 * Static lookups that turn integer gender and status codes into display text or Android resource
 * ids for the UI. Each method is an independent switch with its own fallback, so an unknown code
 * never throws; it yields an empty string, a default label, 0 or a default background instead.
 * Several methods share the same bg_work_order_statu drawables, so changing one of those drawables
 * affects both the work order and the work progress displays.
 */
package com.melreno.artisan.mvp.ui.tool;

import com.melreno.artisan.R;

/**
 * 编码转其他
 */

public class Code2OthersMappingTool {

    /**
     * 用户性别
     *
     * @param genderCode 性別码
     * @return 性別文字
     */
    public static String getGenderText(int genderCode) {
        // Only code 1 maps to the first label. Codes 0, 2, negative values and any other value all
        // fall to the default label, so an unset code also shows as the second label.
        switch (genderCode) {
            case 1:
                return "男";
            default:
                return "女";
        }
    }

    /**
     * 申请人状态
     *
     * @param status 状态码
     * @return 状态文字
     */
    public static String getApplicantStatusText(int status) {
        // Codes 0 and 1 are the only ones mapped; any other value falls out of the switch to the
        // empty string.
        switch (status) {
            case 0:
                return "应聘中";
            case 1:
                return "未聘用";
        }
        return "";
    }

    /**
     * 预约订单状态转图片
     *
     * @param status 状态码
     * @return 图片资源
     */
    public static int getAppointOrderStatusImg(int status) {
        // Starts at 0, so codes outside 1 to 5 return 0, which Android treats as no resource
        // rather than an image.
        int res = 0;
        switch (status) {
            case 1:
                res = R.mipmap.corner_tag_dai_qu_ren;
                break;
            case 2:
                res = R.mipmap.corner_tag_yi_tong_yi;
                break;
            case 3:
                res = R.mipmap.corner_tag_yi_ju_jue;
                break;
            case 4:
                res = R.mipmap.corner_tag_yi_shi_xiao;
                break;
            case 5:
                res = R.mipmap.corner_tag_yi_jie_pin;
                break;
        }
        return res;
    }


    /**
     * 获取订单状态文字
     *
     * @param status 订单状态码
     * @return 状态文字
     */
    public static String getWorkOrderStatusText(int status) {
        switch (status) {
            case 1:
                return "招募中";
            case 2:
                return "进行中";
            case 3:
                return "已完成";
            case 4:
                return "已关闭";
            default:
                return "";
        }
    }


    /**
     * 获取订单状态的图片文件
     *
     * @param workOrderStatus 订单状态码
     * @return 状态码对应的图片
     */
    public static int getWorkOrderStatusResouce(int workOrderStatus) {
        int workOrderStatusResId;
        switch (workOrderStatus) {
            case 1:
                workOrderStatusResId = R.drawable.bg_work_order_statu1;
                break;
            case 2:
                workOrderStatusResId = R.drawable.bg_work_order_statu2;
                break;
            case 3:
                workOrderStatusResId = R.drawable.bg_work_order_statu3;
                break;
            case 4:
                workOrderStatusResId = R.drawable.bg_work_order_statu4;
                break;
            default:
                // Unknown codes reuse the code 3 background instead of having a separate default.
                workOrderStatusResId = R.drawable.bg_work_order_statu3;
                break;
        }
        return workOrderStatusResId;
    }

    /**
     * 获取任务进度的文字
     *
     * @param status 任务进度码
     * @return 返回任务进度文字
     */
    public static String getWorkStatusText(int status) {
        switch (status) {
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "未进行";
        }
    }

    /**
     * 获取任务进度的图片
     *
     * @param applicantWorkStatus 任务进度
     * @return 任务进度对应的图片资源id
     */
    public static int getWorkStatusResource(int applicantWorkStatus) {
        int workStatusResId;
        // Progress codes are shifted against work order codes: progress 1 uses the statu2
        // background, 2 uses statu3, and any other value, including 0, uses statu1.
        switch (applicantWorkStatus) {
            case 1:
                workStatusResId = R.drawable.bg_work_order_statu2;
                break;
            case 2:
                workStatusResId = R.drawable.bg_work_order_statu3;
                break;
            default:
                workStatusResId = R.drawable.bg_work_order_statu1;
        }
        return workStatusResId;
    }
}
