/* Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a new centre and/or zoom
 * level (null / NaN keep the current one). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
