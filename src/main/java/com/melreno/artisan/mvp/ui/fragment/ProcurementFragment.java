/*
 * Procurement screen whose content is R.layout.fragment_procurement and whose header bar holder is
 * the base class's unchanged.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.view.View;

import com.melreno.artisan.R;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 功能：采购
 */

public class ProcurementFragment extends BaseUiFragment {

    @Override
    protected View getContentView() {
        return inflateView(R.layout.fragment_procurement);
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        // Returns the base class's holder without changes.
        return super.getHeaderBarHolder();
    }
}
