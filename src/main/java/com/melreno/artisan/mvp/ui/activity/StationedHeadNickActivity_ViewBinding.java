/*
 * ButterKnife binding for StationedHeadNickActivity. The constructor first lets the base binding
 * bind its own views. It then finds each required view under the given root, casts it into the
 * activity's field, and wires the avatar and complete views to onBtnClicked through debounced
 * listeners. unbind reverses this, clearing fields and listeners before handing off to the base
 * binding.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.artisan.R;

public class StationedHeadNickActivity_ViewBinding extends BaseStationedCourseActivity_ViewBinding {

    private StationedHeadNickActivity target;
    /**
     * Kept only so unbind can detach the click listener from the avatar view; the next field does
     * the same for the complete button.
     */
    private View view7f0901f1;
    private View view7f090409;

    public StationedHeadNickActivity_ViewBinding(StationedHeadNickActivity target) {
        // Without an explicit root, views are searched for under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StationedHeadNickActivity_ViewBinding(final StationedHeadNickActivity target, View source) {
        // The base binding runs first, so the inherited header views are bound before this class
        // touches its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the view is absent; the description string names the field and method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onBtnClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        view7f0901f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClicked(p0);
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", AppCompatEditText.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.gpImgStub = Utils.findRequiredViewAsType(source, R.id.gp_img_stub, "field 'gpImgStub'", Group.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onBtnClicked'");
        view7f090409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StationedHeadNickActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected rather than silently ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHead = null;
        target.etNickName = null;
        target.rgGender = null;
        target.gpImgStub = null;

        view7f0901f1.setOnClickListener(null);
        view7f0901f1 = null;
        view7f090409.setOnClickListener(null);
        view7f090409 = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
