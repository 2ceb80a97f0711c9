/*
 * Shows five pages of work orders in a scrolling tab strip, one page for each order status filter.
 * onCreateView inflates the layout and calls initTabLayout, which styles the tabs, fills a
 * ViewPager2 adapter with the pages from createFragmentList and links tabs to pages through a
 * TabLayoutMediator. Each page gets its status code in its arguments under "order_status". The tab
 * title is looked up in tabTexts by the page's position, so the title order and the page order
 * must match.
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

public class WorkOrderFragment extends BaseFragment {
    /**
     * 10 lies outside the 0–3 range of single statuses; it is sent as the status of the first
     * page.
     */
    public static final int ORDER_STATUS_ALL = 10;
    // 0 : 应聘中 1 : 进行中 2 : 已完成 3: 未聘用
    public static final int ORDER_STATUS_APPLYING = 0;
    public static final int ORDER_STATUS_UNDERWAY = 1;
    public static final int ORDER_STATUS_COMPLETED = 2;
    public static final int ORDER_STATUS_APPLY_NONE = 3;
    private LayoutTabViewPagerBinding binding;
    /**
     * Indexed by pager position in the mediator callback, so there must be at least as many titles
     * as pages, and in the same order as createFragmentList.
     */
    private final String[] tabTexts = new String[]{"全部","应聘中","进行中","已完成","未聘用"};
    private ViewPagerFragmentStateAdapterCC adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View创建
        binding = LayoutTabViewPagerBinding.inflate(inflater);
        // 界面初始化
        initTabLayout();
        // 返回根布局对象
        return binding.getRoot();
    }

    private void initTabLayout() {
        // 配置TabLayout
        int unselectedColor = Color.parseColor("#B0B0B0");
        int selectedColor = getResources().getColor(R.color.black);
        binding.tabLayout.setTabTextColors(unselectedColor,selectedColor);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Uses the child fragment manager and this fragment's lifecycle, so the pages belong to
        // this fragment and live only as long as it does.
        adapter = new ViewPagerFragmentStateAdapterCC(getChildFragmentManager(),getLifecycle());
        adapter.setFragments(createFragmentList());
        binding.viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 creates every page and keeps it alive, so switching tabs
        // never rebuilds a list. Each page then starts its own first load.
        binding.viewPager.setOffscreenPageLimit(5);
        // 配置tablayout 和 ViewPager绑定
        TabLayoutMediator tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTexts[position]);
        });
        // Must run after setAdapter: the mediator builds one tab per adapter item and throws if
        // the pager has no adapter.
        tabMediator.attach();
    }

    private List<BaseFragment> createFragmentList() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The position in this list is the tab position, so it must follow tabTexts.
        fragmentList.add(createFragmentByOrderStatus(ORDER_STATUS_ALL));
        fragmentList.add(createFragmentByOrderStatus(ORDER_STATUS_APPLYING));
        fragmentList.add(createFragmentByOrderStatus(ORDER_STATUS_UNDERWAY));
        fragmentList.add(createFragmentByOrderStatus(ORDER_STATUS_COMPLETED));
        fragmentList.add(createFragmentByOrderStatus(ORDER_STATUS_APPLY_NONE));
        return fragmentList;
    }

    /**
     * 根据不同的订单状态创建对应的工单列表Fragment
     */
    private WorkOrderListFragment createFragmentByOrderStatus(int orderStatus){
        WorkOrderListFragment fragment = new WorkOrderListFragment();
        Bundle args = new Bundle();
        // WorkOrderListFragment.onCreate reads this key back.
        args.putInt("order_status", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; each page starts loading by itself when its view is created.
     */
    @Override
    protected void lazyLoad() {

    }
}
