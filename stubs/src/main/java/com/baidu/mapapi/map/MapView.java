/* Stand-in for the Baidu Map SDK's MapView (not served by any registry): a plain FrameLayout holding its
 * BaiduMap. It places each shown info window's view above its point (Web Mercator around the map centre),
 * draws the location layer's dot, and has the SDK's default zoom buttons ("+"/"-", change reason 2). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xF0));
        setWillNotDraw(false);
        locationPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        LinearLayout zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton(context, "+", 1));
        zoomControls.addView(zoomButton(context, "-", -1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
    }

    private Button zoomButton(Context context, String text, int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            MapStatus status = map.getMapStatus();
            map.changeStatus(status.target, status.zoom + step, BaiduMap.OnMapStatusChangeListener.REASON_API_ANIMATION);
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        // Nothing is rendered in the background, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is rendered in the background, so there is nothing to pause.
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapStatusChangeListener(null);
    }

    void addInfoWindowView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Under the zoom buttons, which stay the last child.
        addView(view, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Screen position of a point at the current centre and zoom (256px tiles). */
    private PointF toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double worldSize = 256 * Math.pow(2, status.zoom);
        double x = (point.longitude - status.target.longitude) / 360 * worldSize;
        double y = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) / (2 * Math.PI) * worldSize;
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 - y));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (InfoWindow window : map.infoWindows) {
            View view = window.view;
            PointF p = toScreen(window.position);
            int l = (int) p.x - view.getMeasuredWidth() / 2;
            int b = (int) p.y - window.yOffset;
            view.layout(l, b - view.getMeasuredHeight(), l + view.getMeasuredWidth(), b);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            PointF p = toScreen(new LatLng(data.latitude, data.longitude));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, locationPaint);
        }
    }
}
