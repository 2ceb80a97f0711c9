/*
 * Butter Knife binding that looks up the title, step and tip TextViews by id and stores them in
 * the activity's fields. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and can only run once.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class BaseStationedCourseActivity_ViewBinding implements Unbinder {
    private BaseStationedCourseActivity target;

    public BaseStationedCourseActivity_ViewBinding(BaseStationedCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseStationedCourseActivity_ViewBinding(BaseStationedCourseActivity target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, this throws, and the message names the
        // quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseStationedCourseActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvStepNum = null;
        target.tvTip = null;
    }
}
