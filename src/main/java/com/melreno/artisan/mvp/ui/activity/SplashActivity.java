/*
 * Chooses what the launch screen shows by comparing the version code stored under the "versions"
 * preference with the installed one. On a mismatch it stores the new code and shows a three-page
 * guide pager whose last page reveals a start button; otherwise it shows a single image and
 * advances after two seconds. Both paths end in toNextPage, which routes by the stored token and
 * the user's register status to the main screen, the service setup step or login. The delayed
 * advance goes through a shared Handler and Runnable so that onDestroy can cancel it.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melreno.artisan.R;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.databinding.ActivitySplashBinding;
import com.melreno.artisan.mvp.contract.SplashContract;
import com.melreno.artisan.mvp.presenter.SplashPresenter;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.utils.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class SplashActivity extends BaseUiActivity implements SplashContract.View {

    //引导页图片
    int[] images = new int[]{R.mipmap.artiasn_splash_page_1, R.mipmap.artiasn_splash_page_2,
            R.mipmap.artiasn_splash_page_3};
    //引导页列表
    private List<View> viewPages = new ArrayList<>();
    /**
     * Built only on the guide path; it stays null when the static image is shown.
     */
    private PagerAdapter adapter;
    private SplashPresenter presenter;
    private boolean mIsScrolled = false;
    /**
     * Set by getContentView. isShowPager and initClickListener read it, so it must be inflated
     * before onCreate reaches them.
     */
    private ActivitySplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SplashPresenter(this, this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events without explicit calls from here.
        getLifecycle().addObserver(presenter);
        //是否显示引导页
        isShowPager();
        initClickListener();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    @Override
    protected View getContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 添加监听
     */
    private void initClickListener() {
        binding.ivExperienceNow.setOnClickListener(view -> {
            //立即体验按钮
            toNextPage();
        });
    }

    //是否显示引导页
    private void isShowPager() {
        // A missing preference reads as 0. Example: a fresh install with version code 12 compares
        // 0 with 12, so the guide shows and 12 is stored; the next launch compares 12 with 12 and
        // shows the image instead.
        int version = ArtisanApplication.getInstance().getPreference().getInt("versions", 0);
        int versionCode = ChannelUtil.getVersionCode(ArtisanApplication.getmAppContext());
        if (version == versionCode) {
            binding.viewPager.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.VISIBLE);
            initImageView();
        } else {
            // The new code is saved before the guide is viewed, so leaving the guide early still
            // skips it on the next launch of the same version.
            ArtisanApplication.getInstance().getPreference().setInt("versions", versionCode);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.ivImage.setVisibility(View.GONE);
            initViewPager();
        }
    }

    //初始化引导页
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < images.length; i++) {
            // Each page is inflated once with no parent and kept in viewPages, so the adapter
            // reuses the same view instances.
            View view = inflater.inflate(R.layout.item_page, null);
            ImageView image = view.findViewById(R.id.iv_image);
            image.setImageResource(images[i]);
            viewPages.add(view);
        }
        // Pages are fixed views: instantiateItem attaches the stored instance and returns it as
        // the key, destroyItem detaches that same instance, and isViewFromObject matches by
        // identity.
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewPages.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // With three images the button appears only at position 2, and it is hidden again
                // when the user swipes back.
                if (position == images.length - 1) {
                    binding.ivExperienceNow.setVisibility(View.VISIBLE);
                } else {
                    binding.ivExperienceNow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // 空闲
                    case ViewPager.SCROLL_STATE_IDLE:
                        mIsScrolled = true;
                        break;
                    // 拖动中
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    // 自动滑动中
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                }
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so the runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Runnable toNextPageRunnable = new Runnable() {
        @Override
        public void run() {
            toNextPage();
        }
    };

    private void initImageView() {
        // 延时2秒后跳转
        handler.postDelayed(toNextPageRunnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left within the two seconds opens nothing afterwards.
        handler.removeCallbacks(toNextPageRunnable);
    }

    private void toNextPage() {
        // An empty or missing token sends the user to login. Otherwise register status 1 goes to
        // the main screen, and any other value goes to the service setup step.
        if (!TextUtils.isEmpty(ArtisanApplication.getInstance().getPreference().getString("token", ""))) {
            int registerStatus = UserBeanUtilsCC.getUserInfo().getRegister_status();
            if (registerStatus == 1) {
                toMainActivity();
            } else {
                Intent intent = new Intent(this, StationedMyServiceActivity.class);
                startActivity(intent);
                // Finishing after each start removes the splash from the back stack, so Back does
                // not return to it.
                finish();
            }
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void toMainActivity() {
        Intent intentMain = new Intent(this, MainActivity.class);
        startActivity(intentMain);
        finish();
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // The cast throws ClassCastException if any other IBasePresenter type is passed.
        this.presenter = (SplashPresenter) presenter;
    }
}
