/*
 * Shows the signed-in artisan's "mine" page: an avatar, nickname, real-name and deposit badges, a
 * company line and a column of feature rows. When the view is created, the fragment wires its
 * click listeners, builds the rows, requests the user info and registers with EventBus;
 * onDestroyView unregisters it. The response is stored in userInfo and drawn by showUserInfo.
 * Avatar-update and real-name events change the same views in place without a new request. Every
 * tap opens another screen with startActivity and intent extras, or shows the share sheet.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RealNameAuthSuccessEvent;
import com.melreno.artisan.bean.event.UpdateAvatarSuccessEvent;
import com.melreno.artisan.databinding.FragmentArtisanMineBinding;
import com.melreno.artisan.mvp.ui.activity.AdjustMyServiceActivity;
import com.melreno.artisan.mvp.ui.activity.ArtisanPersonalInfoActivity;
import com.melreno.artisan.mvp.ui.activity.RealNameAuthPlainActivity;
import com.melreno.artisan.mvp.ui.activity.UsualAddressFillActivity;
import com.melreno.artisan.mvp.ui.holder.headerbar.RMsgTipAndSettingHeaderBarHolder;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.ShareContentBean;
import com.melreno.common_ui.databinding.ItemMinePageFeatureBinding;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.ui.activity.ArtisanOwnerHomePageActivityCC;
import com.melreno.common_ui.mvp.ui.activity.CommonWebActivityCC;
import com.melreno.common_ui.mvp.ui.activity.FeedbackActivity;
import com.melreno.common_ui.mvp.ui.activity.SetingActivityCC;
import com.melreno.common_ui.mvp.ui.fragment.ShareBottomFragment;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工匠我的模块下的Fragment
 */
public class ArtisanMineFragment extends BaseUiFragment {

    public ArtisanMineFragment() {
    }

    /**
     * Assigned in getContentView. Every listener, event handler and showUserInfo reads views
     * through it, so it must be set before any of them run.
     */
    private FragmentArtisanMineBinding binding;

    /**
     * EventBus calls this on the main thread only while the fragment is registered. It replaces
     * the avatar image and leaves userInfo unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarUpdateSuccess(UpdateAvatarSuccessEvent event) {
        // 头像修改成功回调
        String avatarUrl = event.getAvatarUrl();
        ImageUtils.loadImageHead(requireContext(), avatarUrl, binding.ivHead);
    }

    /**
     * Sets the views to the same certified state that showUserInfo gives when is_certified is 1,
     * so the page updates without fetching the user again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameAuthSuccess(RealNameAuthSuccessEvent event) {
        // 实名认证成功修改UI
        binding.cvGoToShiMin.setVisibility(View.GONE);
        binding.ivShiMingIcon.setImageResource(R.mipmap.shiminrenzhen_light);
        binding.tvShiMingTag.setText("已实名");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and rows are built before the request starts. Registration comes last, so
        // event handlers can only run once the binding exists.
        initView();
        loadData();
        EventBus.getDefault().register(ArtisanMineFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events reaching views that are gone, and lets a
        // recreated view register again; the bus must not keep a reference to it.
        EventBus.getDefault().unregister(ArtisanMineFragment.this);
    }

    @Override
    protected View getContentView() {
        // The binding is inflated here with the fragment's own layout inflater, and this one
        // instance is what all other methods use.
        binding = FragmentArtisanMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Set only in loadData's onSuccess. showUserInfo dereferences it, so it may be called only
     * after a successful response.
     */
    private RegisterResponseCC.DataBean userInfo;

    private void initView() {
        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and tvMyserver open the same personal-info activity and differ only
                // in the initialShow tab constant.
                jumpToArtisanInfoAndServicePage(ArtisanPersonalInfoActivity.INITIAL_SHOW_USER_INFO);
            }
        });

        binding.tvGoToShiMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry passes no extra, while tvTruename below opens the same activity with
                // form_tag set to FROM_DATA.
                Intent intent = new Intent(requireContext(), RealNameAuthPlainActivity.class);
                startActivity(intent);
            }
        });

        binding.layoutToHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), ArtisanOwnerHomePageActivityCC.class);
                // The id and role are read from UserBeanUtilsCC at click time, not from the
                // userInfo field filled by loadData.
                String id = UserBeanUtilsCC.getUserInfo().getId();
                String role_id = UserBeanUtilsCC.getUserInfo().getRole_id();
                intent.putExtra("visit_user_id",id);
                intent.putExtra("visit_role_id",role_id);
                startActivity(intent);
            }
        });

        binding.tvMyserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToArtisanInfoAndServicePage(ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE);
            }
        });

        binding.tvMyskill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到我的技能界面
                Intent intent = new Intent(requireContext(), AdjustMyServiceActivity.class);
                startActivity(intent);
            }
        });

        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到常用地址填写界面
                Intent intent = new Intent(requireContext(), UsualAddressFillActivity.class);
                startActivity(intent);
            }
        });

        binding.tvTruename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), RealNameAuthPlainActivity.class);
                intent.putExtra("form_tag", RealNameAuthPlainActivity.FROM_DATA);
                startActivity(intent);
            }
        });

        initItem();
    }

    /**
     * These keys are shared by the three sparse arrays and the click switch. Each row view carries
     * its key as its tag.
     */
    private final int ITEM_KEY_FU_WU = 1;
    private final int ITEM_KEY_BAO_ZHENG_JIN = 2;
    private final int ITEM_KEY_YAO_QING = 3;
    private final int ITEM_KEY_FAN_KUI = 4;
    private final int ITEM_KEY_KE_FU = 5;
    /**
     * SparseIntArray returns 0 for a missing key, so a key with text but no icon would get
     * resource id 0.
     */
    private SparseIntArray itemIconResIds = new SparseIntArray();
    private SparseArray<String> itemTexts = new SparseArray<>();
    private SparseArray<ItemMinePageFeatureBinding> itemBindings = new SparseArray<>();

    private void initItem() {

        // Only keys 3, 4 and 5 are put into the arrays, so the loop below builds exactly three
        // rows.
        itemIconResIds.put(ITEM_KEY_YAO_QING, R.mipmap.icon_yaoqing);
        itemIconResIds.put(ITEM_KEY_FAN_KUI, R.mipmap.icon_yijianfankui);
        itemIconResIds.put(ITEM_KEY_KE_FU, R.mipmap.icon_lianxikefu_2);

        itemTexts.put(ITEM_KEY_YAO_QING, "邀请工友");
        itemTexts.put(ITEM_KEY_FAN_KUI, "意见反馈");
        itemTexts.put(ITEM_KEY_KE_FU, "联系客服");

        // SparseArray keeps its keys sorted in ascending order, so keyAt yields 3, 4, 5 and the
        // rows appear in key order whatever order the puts used.
        for (int i = 0; i < itemTexts.size(); i++) {
            addOneItem(itemTexts.keyAt(i));
        }
    }

    private void addOneItem(int itemKey) {
        // The row is inflated without a parent and then appended, so each call adds it at the end
        // of llItemContainer.
        ItemMinePageFeatureBinding itemBinding = ItemMinePageFeatureBinding.inflate(getLayoutInflater());
        binding.llItemContainer.addView(itemBinding.getRoot());

        // The tag is the boxed Integer key, which itemClickListener casts back to pick the action.
        itemBinding.getRoot().setTag(itemKey);
        itemBinding.getRoot().setOnClickListener(itemClickListener);

        itemBinding.tvTip.setVisibility(View.GONE);

        String text = itemTexts.get(itemKey);
        // The text and icon are looked up by the same key that was just stored as the tag.
        int iconResId = itemIconResIds.get(itemKey);


        itemBinding.tvFeatureName.setText(text);
        itemBinding.ivIcon.setImageResource(iconResId);

        // The row's binding is kept under its key, next to its text and icon entries.
        itemBindings.put(itemKey, itemBinding);
    }

    /**
     * One listener serves every row. A view with no tag returns early, and a key with no case does
     * nothing. For example, the "意见反馈" row has tag 4, so it opens FeedbackActivity with
     * initialShow set to 2.
     */
    private View.OnClickListener itemClickListener = view -> {
        Integer tag = (Integer) view.getTag();
        if (tag == null) return;
        switch (tag) {
            case ITEM_KEY_FU_WU:
                jumpToArtisanInfoAndServicePage(ArtisanPersonalInfoActivity.INITIAL_SHOW_MY_SERVICE);
                break;
            case ITEM_KEY_YAO_QING:
                // 邀请工友
                ShareContentBean shareContentBean = new ShareContentBean();
                shareContentBean.setShareType(9);
                shareContentBean.setClient_type("2");
                // The share sheet is shown through getChildFragmentManager, so it belongs to this
                // fragment rather than to the activity.
                ShareBottomFragment shareBottomFragment = new ShareBottomFragment(shareContentBean);
                shareBottomFragment.show(getChildFragmentManager(), "ShareBottomFragment");
                break;
            case ITEM_KEY_FAN_KUI:
                Intent fankui = new Intent(getBaseActivity(), FeedbackActivity.class);
                fankui.putExtra("initialShow",2);
                startActivity(fankui);
                break;
            case ITEM_KEY_KE_FU:
                Intent kefu = new Intent(getBaseActivity(), CommonWebActivityCC.class);
                kefu.putExtra("title", "客服");
                // The customer-service URL is read from ConstUtils on each tap and shown in the
                // common web activity titled "客服".
                kefu.putExtra("url", ConstUtils.getCustomerServicerUrl());
                startActivity(kefu);
                break;
        }

    };

    /**
     * The caller's tab constant travels as the initialShow extra, which tells the activity which
     * section to show first.
     */
    private void jumpToArtisanInfoAndServicePage(int initialShow) {
        Intent intent = new Intent(requireContext(), ArtisanPersonalInfoActivity.class);
        intent.putExtra("initialShow", initialShow);
        startActivity(intent);
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        RMsgTipAndSettingHeaderBarHolder holder = new RMsgTipAndSettingHeaderBarHolder(requireContext());
        holder.binding.clRight1.setOnClickListener(v -> {
        });
        // The second right-hand header icon opens the settings screen.
        holder.binding.ivRight2.setOnClickListener(v -> startActivity(new Intent(getBaseActivity(), SetingActivityCC.class)));
        return holder;
    }

    private void showUserInfo() {
        ImageUtils.loadImageHead(requireContext(), userInfo.getAvatar(), binding.ivHead);
        binding.tvNickName.setText(userInfo.getNickname());
        // Only a value of exactly 1 counts as certified. Any other value, including 0, shows the
        // dark icon, "未实名" and the go-verify card.
        if (userInfo.getIs_certified() == 1) {
            // 已经实名认证成功了
            binding.cvGoToShiMin.setVisibility(View.GONE);
            binding.ivShiMingIcon.setImageResource(R.mipmap.shiminrenzhen_light);
            binding.tvShiMingTag.setText("已实名");
        } else {
            // 未实名认证
            binding.cvGoToShiMin.setVisibility(View.VISIBLE);
            binding.ivShiMingIcon.setImageResource(R.mipmap.shiminrenzhen_dark);
            binding.tvShiMingTag.setText("未实名");
        }
        // The deposit flag follows the same rule: 1 shows the lit tag and "已交保", anything else
        // shows the dark tag and "未交保".
        if (userInfo.getIs_payment() == 1) {
            // 已经交保
            binding.ivJiaoBaoIcon.setImageResource(R.mipmap.icon_tag_bao);
            binding.tvJiaoBaoTag.setText("已交保");
        } else {
            // 未交保
            binding.ivJiaoBaoIcon.setImageResource(R.mipmap.icon_tag_bao_dark);
            binding.tvJiaoBaoTag.setText("未交保");
        }

        String company_name = userInfo.getCompany_name();
        // TextUtils.isEmpty is true for both null and "", so the company line is hidden in either
        // case.
        if (TextUtils.isEmpty(company_name)) {
            binding.tvJoinedCompanyName.setVisibility(View.GONE);
        } else {
            binding.tvJoinedCompanyName.setVisibility(View.VISIBLE);
            binding.tvJoinedCompanyName.setText(company_name);
        }

    }

    private void loadData() {
        // The observer is tied to rootView for its loading view. Retry calls loadData again, which
        // sends a fresh request with a new observer.
        LoadingViewRespObserver<RegisterResponseCC> observer = new LoadingViewRespObserver<RegisterResponseCC>(requireContext(), rootView) {
            @Override
            protected void onRetryClick() {
                ArtisanMineFragment.this.loadData();
            }

            @Override
            public void onSuccess(RegisterResponseCC registerResponseCC) {
                super.onSuccess(registerResponseCC);
                // The response data is stored before drawing because showUserInfo reads only the
                // field.
                userInfo = registerResponseCC.getData();
                showUserInfo();
            }
        };
        // bindUntilEvent(FragmentEvent.DESTROY) from RxLifecycle ends the subscription when the
        // fragment is destroyed, so a later response never reaches onSuccess.
        ArtisanRetrofitApi.getInstance()
                .getUserInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(observer);
        observer.cancelLoadingView();
    }
}
