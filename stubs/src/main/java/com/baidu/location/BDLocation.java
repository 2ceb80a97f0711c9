/* Stand-in for the Baidu Location SDK's BDLocation (not served by any registry): one fix, or a failure
 * (locType TypeCriteriaException, coordinates Double.MIN_VALUE, as the SDK reports them). */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    /** 无法获取有效定位依据 */
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;

    BDLocation(int locType, double latitude, double longitude, String province, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
