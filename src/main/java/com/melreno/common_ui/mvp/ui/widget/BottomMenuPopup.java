/*
 * Bottom-anchored popup that rebuilds its rows from a string list and forwards each row's click,
 * with that row's index, to one replaceable listener.
 */
package com.melreno.common_ui.mvp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melreno.common_ui.R;
import com.melreno.common_ui.databinding.ItemBottomMenuBinding;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部菜单：每项一行（item_bottom_menu），点击回调其位置，由调用方决定是否关闭。
 */
public class BottomMenuPopup extends BasePopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout llMenu;
    private OnItemClickListener itemClickListener;

    public BottomMenuPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_bottom_menu_cc);
        llMenu = findViewById(R.id.ll_menu);
        setPopupGravity(Gravity.BOTTOM);
    }

    public void setMenuListData(List<String> menus) {
        // Clearing first makes each call replace the rows instead of appending, so two calls with
        // three items leave three rows, not six.
        llMenu.removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            ItemBottomMenuBinding item = ItemBottomMenuBinding.inflate(LayoutInflater.from(getContext()), llMenu, true);
            item.tv.setText(menus.get(i));
            // A per-iteration copy is needed because the lambda can only capture effectively final
            // locals, not the loop counter.
            int position = i;
            item.tv.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set before or after the rows
                // are built; with none set, clicks do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
