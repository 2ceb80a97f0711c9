/*
 * Shows two tabbed pages in a ViewPager2, the artisan's profile and their services, with the tab
 * strip placed in the header bar. getHeaderBarHolder captures the header's TabLayout, and
 * initTabPage, run from onCreate, depends on that field already being set. initTabPage wires the
 * tabs to the pager, fills the adapter with the two fragments, then picks the first tab from the
 * "initialShow" intent extra. Activity results are also passed on to UMShareAPI.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.socialize.UMShareAPI;
import com.melreno.artisan.databinding.ActivityArtisanPersonalInfoBinding;
import com.melreno.artisan.mvp.ui.fragment.ArtisanMyServiceFragment;
import com.melreno.artisan.mvp.ui.fragment.ArtisanUserInfoFragment;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.LBackCTabLayoutHeadBarHolder;
import com.melreno.common_ui.mvp.adapter.ViewPagerFragmentStateAdapterCC;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.BaseFragment;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.util.ArrayList;
import java.util.List;

public class ArtisanPersonalInfoActivity extends BaseUiActivity {
    /**
     * Callers put these values in the "initialShow" extra to choose the starting tab.
     */
    public static final int INITIAL_SHOW_USER_INFO = 1; //初始显示坐标  1：个人资料   2：我的服务
    public static final int INITIAL_SHOW_MY_SERVICE = 2; //初始显示坐标
    private ActivityArtisanPersonalInfoBinding binding;
    private ViewPagerFragmentStateAdapterCC adapter;
    /**
     * Titles are matched to pages by index, so this order must match the fragment order in
     * initFragment.
     */
    private String[] tabTexts = {"个人资料", "我的服务"};
    private List<BaseFragment> tabFragments = new ArrayList<>();
    private TabLayout tabLayout;

    @Override
    protected View getContentView() {
        binding = ActivityArtisanPersonalInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabPage();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        LBackCTabLayoutHeadBarHolder headerHolder = new LBackCTabLayoutHeadBarHolder(this);
        // Kept so initTabPage can attach the mediator and select the starting tab.
        tabLayout = headerHolder.binding.tabLayoutCenter;
        return headerHolder;
    }

    private void initTabPage() {
        adapter = new ViewPagerFragmentStateAdapterCC(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);

        // The mediator creates one tab per adapter page and labels it from tabTexts by position,
        // so a page without a matching title would go out of bounds.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTexts[position]);
        });
        mediator.attach();

        // Fragments are handed to the adapter after the mediator is attached, so the tabs are
        // rebuilt from the new page count.
        initFragment();

        //初始显示的tab
        if (getIntent().getIntExtra("initialShow", -1) == INITIAL_SHOW_MY_SERVICE) {
            // Only 2 opens the services tab. A value of 1, a missing extra (read as -1) or any
            // other number selects the profile tab.
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
    }

    private void initFragment() {
        tabFragments.add(new ArtisanUserInfoFragment());
        tabFragments.add(new ArtisanMyServiceFragment());
        adapter.setFragments(tabFragments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so flows it launched, such as sharing or
        // third-party login, can finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
