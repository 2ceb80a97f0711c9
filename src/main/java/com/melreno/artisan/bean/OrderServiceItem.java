/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.melreno.artisan.bean;

public class OrderServiceItem {
}
