/*
 * Feeds a replaceable list of fragment instances to a ViewPager2. createFragment hands back the
 * stored instance itself. getItemId and containsItem both use the fragment's hashCode as the key,
 * so after setFragments or clearAllFragments the pager keeps only pages whose hash is still in the
 * list.
 */
package com.melreno.common_ui.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melreno.library.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器，页面列表可整体替换。
 * 以 Fragment 实例作为 item id，替换后新的实例会重新创建页面，而不是沿用同位置的旧页面。
 */
public class ViewPagerFragmentStateAdapterCC extends FragmentStateAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();

    public ViewPagerFragmentStateAdapterCC(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments.clear();
        // A null list empties the pager, just like clearAllFragments.
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    public void clearAllFragments() {
        fragments.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // This key must match the one containsItem checks. Two listed fragments with equal
        // hashCodes would be treated as one item.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (BaseFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
