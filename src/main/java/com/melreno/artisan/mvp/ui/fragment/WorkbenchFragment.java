/*
 * Builds the workbench screen: a header bar with a customer-service entry, three entry icons with
 * counts for cases, notes and work logs, a publish button, and three tabs that switch child
 * fragments in one container. getContentView inflates the layout, prepares the tab fragments and
 * wires the clicks. onViewCreated registers for EventBus, observes the view model and loads the
 * personal counts. Only a successful load adds the tabs and stores the counts in the view model.
 * The view model's LiveData observers write the counts into the text views. Publish and delete
 * events change a count by one without a new request.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.DeleteWorkLogSuccessEvent;
import com.melreno.artisan.bean.event.PublishWorkLogSuccessEvent;
import com.melreno.artisan.databinding.FragmentWorkbenchBinding;
import com.melreno.artisan.databinding.WorkbenchPublishPannelBinding;
import com.melreno.artisan.mvp.ui.activity.MyWorkLogListActivity;
import com.melreno.artisan.response.PersonalCountResponse;
import com.melreno.artisan.viewmodel.WorkBenchViewModel;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.event.DeleteNoteSuccessEvent;
import com.melreno.common_ui.bean.event.PublishNoteSuccessEvent;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.headerbar.LStaffCtRMsgTipHeadBar;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.ui.activity.CommonWebActivityCC;
import com.melreno.common_ui.mvp.ui.activity.MyNodeActivityCC;
import com.melreno.common_ui.mvp.ui.activity.SendNoteActivityCC;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchFragment extends BaseUiFragment {
    private LStaffCtRMsgTipHeadBar headBar;
    private FragmentWorkbenchBinding binding;
    /**
     * Tab position indexes both this array and fragments, so the two must keep the same order and
     * length.
     */
    private final String[] tabTexts = new String[]{"我的工单","派单记录","收藏夹"};
    /**
     * One fragment per tab. initTabFragment replaces a slot with an instance the child manager
     * already holds.
     */
    private Fragment[] fragments = new Fragment[3];
    private BottomSheetDialog publishPanelDialog;
    // Case，内容，工作日志
    private WorkBenchViewModel viewModel;

    /**
     * One shared listener for the three entry icons, chosen by view id. The case entry only shows
     * a "coming soon" toast.
     */
    private View.OnClickListener topEntranceClickListener= view -> {
        int viewId = view.getId();
        if(viewId == R.id.iv_note){
            jumpToMyNoteList();
        }else if(viewId == R.id.iv_case){
            ToastUtils.show(requireContext(),"即将上线");
        }else if(viewId == R.id.iv_work_log){
            jumpToMyWorkLogList();
        }
    };

    @Override
    protected View getContentView() {
        binding = FragmentWorkbenchBinding.inflate(getLayoutInflater());
        // 初始化 fragment
        initTabFragment();
        // 初始化view
        initView();
        return binding.getRoot();
    }

    private void initViewModel() {
        // NewInstanceFactory builds WorkBenchViewModel through its no-argument constructor. With
        // this fragment as owner, the same instance is returned for the fragment's lifetime.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        viewModel = viewModelProvider.get(WorkBenchViewModel.class);//创建WorkBenchViewModel对象
        viewModel.caseCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The observer turns the Integer into display text; the other two observers do the
                // same.
                binding.tvCaseCount.setText(count+"");
            }
        });
        viewModel.noteCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                binding.tvNoteCount.setText(count+"");
            }
        });
        viewModel.workLogCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                binding.tvWorkLogCount.setText(count+"");
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView.
        EventBus.getDefault().register(this);
        initViewModel();
        // Runs after initViewModel, so viewModel exists when the success callback writes the
        // counts.
        initLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initTabFragment() {
        fragments[0] = new WorkOrderFragment();
        fragments[1] = new AppointOrderRecordFragment();
        fragments[2] = new CollectionClipFragment();
        // Tab fragments that the child manager kept or restored are used again, hidden until their
        // tab is selected, so none is added twice.
        FragmentTransaction keptTabs = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment kept = getChildFragmentManager().findFragmentByTag("tab" + i);
            // The assignment swaps the new instance for the kept one, so later show and hide calls
            // act on the fragment the manager really holds.
            if (kept != null) keptTabs.hide(fragments[i] = kept);
        }
        // Commits on the same manager run in order, so the first show from showTabFragment runs
        // after these hides.
        keptTabs.commit();
    }

    private void initView() {
        // 跳转到我的笔记列表界面
        binding.ivNote.setOnClickListener(topEntranceClickListener);
        binding.ivCase.setOnClickListener(topEntranceClickListener);
        binding.ivWorkLog.setOnClickListener(topEntranceClickListener);
        // The publish button opens the note-sending screen directly.
        binding.ivPublish.setOnClickListener(v -> {
            jumpToPublishNote();
        });
    }

    private void jumpToPublishNote() {
        startActivity(new Intent(requireContext(), SendNoteActivityCC.class));
    }

    /**
     * 显示底部发布弹窗
     */
    private void showPublishPanelBottomSheet() {
        // The dialog is built on first use and reused after that, so its content view is inflated
        // only once.
        if(publishPanelDialog == null){
            publishPanelDialog = new BottomSheetDialog(requireContext(),R.style.bottom_sheet_dialog);
            WorkbenchPublishPannelBinding publishPannelBinding = WorkbenchPublishPannelBinding.inflate(LayoutInflater.from(requireContext()));
            publishPanelDialog.setContentView(publishPannelBinding.getRoot());
        }
        publishPanelDialog.show();
    }

    private void jumpToMyNoteList() {
        Intent intent = new Intent(requireContext(), MyNodeActivityCC.class);
        startActivity(intent);
    }

    private void jumpToMyWorkLogList() {
        Intent intent = new Intent(requireContext(), MyWorkLogListActivity.class);
        startActivity(intent);
    }

    private void initTab() {
        TabLayout tabLayout = binding.tabLayout;
        // 设置选中事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                showTabFragment(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                hideTabFragment(index);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("TTT", "onTabReselected: " + tab.getText() );
            }
        });
        // 配置tabLayout
        int unselectedColor = Color.parseColor("#B0B0B0");
        int selectedColor = getResources().getColor(R.color.cyan_3f);
        tabLayout.setTabTextColors(unselectedColor,selectedColor);
        tabLayout.setSelectedTabIndicatorColor(selectedColor);
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // 循环添加tab
        for (String tabText : tabTexts) {
            // 创建Tab对象
            TabLayout.Tab tab = tabLayout.newTab();
            // 设置Tab的文本
            tab.setText(tabText);
            // 将Tab添加到TabLayout中
            tabLayout.addTab(tab);
        }
    }

    /**
     * On the first selection the fragment is added to the container with tag "tab" + index, the
     * tag initTabFragment looks for. After that it is only shown.
     */
    private void showTabFragment(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment targetFragment = fragments[index];
        if(targetFragment.isAdded()){
            fragmentManager.beginTransaction().show(targetFragment).commit();
        }else{
            fragmentManager.beginTransaction().add(R.id.fl_fragment_container,targetFragment,"tab" + index).commit();
        }
    }

    /**
     * A fragment that was never added has nothing to hide, so it is skipped.
     */
    private void hideTabFragment(int index){
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment targetFragment = fragments[index];
        if(targetFragment.isAdded()){
            fragmentManager.beginTransaction().hide(targetFragment).commit();
        }
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        // Builds the header bar with the centre title. The right-hand area is made invisible.
        headBar = new LStaffCtRMsgTipHeadBar(getContext());
        headBar.binding.tvCenter.setText("工作台");
        headBar.binding.clRight.setVisibility(View.INVISIBLE);
        // 设置左边 [客服]点击事件
        headBar.binding.flLeft.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseActivity(), CommonWebActivityCC.class);
            intent.putExtra("title", "客服");
            // Opens the customer-service page in the shared web screen, using the title and URL
            // passed as extras.
            intent.putExtra("url", ConstUtils.getCustomerServicerUrl());
            startActivity(intent);
        });
        headBar.binding.clRight.setOnClickListener(new View.OnClickListener() {
            // Counts taps. The post-increment shows the value before it rises, so the first tap
            // shows "0" and the second shows "1".
            private int testCount;
            @Override
            public void onClick(View view) {
                headBar.binding.tvCountCircle.setText(testCount+++"");
            }
        });
        return headBar;
    }

    private void initLoad() {
        // Loads the counts, bound to the fragment's DESTROY event. The observer gets rootView, and
        // onRetryClick runs the whole load again.
        ArtisanRetrofitApi.getInstance().getPersonalCount()
                .compose(RxSchedulersTool.io2Main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new LoadingViewRespObserver<PersonalCountResponse>(getContext(),rootView){
                    @Override
                    protected void onRetryClick() {
                        initLoad();
                    }

                    @Override
                    public void onSuccess(PersonalCountResponse personalCountResponse) {
                        super.onSuccess(personalCountResponse);
                        // The tabs are added only here, so until a load succeeds, first time or on
                        // retry, no tab or child fragment exists.
                        initTab();
                        PersonalCountResponse.Data respData = personalCountResponse.getData();
                        // If data is null, the tabs are still added but the counts keep their
                        // earlier values.
                        if(respData != null){
                            viewModel.noteCount.setValue(respData.getTotal_note_count());
                            viewModel.caseCount.setValue(respData.getTotal_case_count());
                            viewModel.workLogCount.setValue(respData.getTotal_daily_count());
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishNoteSuccess(PublishNoteSuccessEvent event){
        // Updates the cached count locally; for example 4 notes become 5 after a publish event,
        // with no new request.
        Integer curNoteCount = viewModel.noteCount.getValue();
        viewModel.noteCount.setValue(curNoteCount + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteNoteSuccess(DeleteNoteSuccessEvent event){
        Integer curNoteCount = viewModel.noteCount.getValue();
        // Deleting a note lowers the shown count by one, for example from 5 to 4.
        viewModel.noteCount.setValue(curNoteCount - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteWorkLogSuccess(DeleteWorkLogSuccessEvent event){
        Integer curWorkLogCount = viewModel.workLogCount.getValue();
        // Work log deletions lower the log count by one in the same way.
        viewModel.workLogCount.setValue(curWorkLogCount - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishWorkLogSuccess(PublishWorkLogSuccessEvent event){
        Integer curWorkLogCount = viewModel.workLogCount.getValue();
        // Publishing a work log raises the shown count by one.
        viewModel.workLogCount.setValue(curWorkLogCount + 1);
    }
}
