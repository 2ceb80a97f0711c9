/* Stand-in for the Baidu Map SDK's UiSettings (not served by any registry): keeps the switches; the stand-in
 * map draws no compass and takes no rotate or overlook gestures. */
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean overlookingGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
