/*
 * Hosts three collection lists (work orders, notes and cases) as pages of a ViewPager2 under a
 * scrollable TabLayout. createFragmentList fixes the page order, tabTexts supplies the titles in
 * the same order, and TabLayoutMediator pairs each tab with the page at the same position.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melreno.artisan.R;
import com.melreno.artisan.databinding.LayoutTabViewPagerBinding;
import com.melreno.common_ui.mvp.adapter.ViewPagerFragmentStateAdapterCC;
import com.melreno.library.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionClipFragment extends BaseFragment {

    private LayoutTabViewPagerBinding binding;
    /**
     * Titles are looked up by page position, so this order must match createFragmentList; a page
     * without a title would index past the end of this array.
     */
    private final String[] tabTexts = {"工单", "笔记", "案例"};

    private ViewPagerFragmentStateAdapterCC adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutTabViewPagerBinding.inflate(inflater);
        initTabLayout();
        return binding.getRoot();
    }

    private List<BaseFragment> createFragmentList() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CollectionWorkOrderFragment());
        fragments.add(new CollectionNoteFragment());
        fragments.add(new CollectionCaseFragment());
        return fragments;
    }

    private void initTabLayout() {
        int mTextUnSelectColor = Color.parseColor("#B0B0B0");
        int mTextSelectColor = getResources().getColor(R.color.black);
        binding.tabLayout.setTabTextColors(mTextUnSelectColor, mTextSelectColor);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Uses the child fragment manager and this fragment's lifecycle, so the pages belong to
        // this host.
        adapter = new ViewPagerFragmentStateAdapterCC(getChildFragmentManager(), getLifecycle());
        adapter.setFragments(createFragmentList());
        binding.viewPager.setAdapter(adapter);
        // A limit of 5 is more than the three pages, so every page stays created and switching
        // tabs does not rebuild a page or repeat the load its onViewCreated starts.
        binding.viewPager.setOffscreenPageLimit(5);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTexts[position]);
        });
        tabLayoutMediator.attach();
    }

    @Override
    protected void lazyLoad() {

    }
}
