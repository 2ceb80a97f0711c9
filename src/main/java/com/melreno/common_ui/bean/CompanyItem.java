package com.melreno.common_ui.bean;

/**
 * 可加入的公司
 */
public class CompanyItem {
}
