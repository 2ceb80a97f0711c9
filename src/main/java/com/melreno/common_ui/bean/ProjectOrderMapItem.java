/*
 * Map marker for project orders, with double coordinates, a count and a nested condition object;
 * nothing here checks that range holds one of the documented values.
 */
package com.melreno.common_ui.bean;

/**
 * 地图上的工程单点位：range 1 为小区点，2 为区县点；where 为该点的查询条件，查看详情时原样回传
 */
public class ProjectOrderMapItem {

    private int id;
    private double lat;
    private double lng;
    private int range;
    private String name;
    private String estate_name;
    private int count;
    private String range_name;
    /**
     * demand_id is a string while id is an int, so the two identifiers cannot be swapped for each
     * other without conversion.
     */
    private String demand_id;
    private OrderMapWhereBean where;

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getRange() {
        return range;
    }

    public String getName() {
        return name;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public int getCount() {
        return count;
    }

    public String getRange_name() {
        return range_name;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public OrderMapWhereBean getWhere() {
        return where;
    }
}
