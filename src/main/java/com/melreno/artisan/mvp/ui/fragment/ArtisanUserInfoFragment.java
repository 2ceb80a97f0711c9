/*
 * Shows an artisan's profile rows (avatar, nickname, real-name fields, phone, WeChat, QQ, self
 * introduction) and lets the user edit or bind each one. loadData fetches the profile and puts the
 * bean into the activity-scoped view model's LiveData, and the observer set up in initViewModel
 * renders every row from it. Later changes arrive as EventBus events from other screens or as
 * responses to bind, unbind and avatar requests. Each handler patches the row text and the cached
 * bean returned by getValue() in place, without posting a new value. The click and event handlers
 * read that cached bean, which holds data only after loadData has delivered one.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RealNameAuthSuccessEvent;
import com.melreno.artisan.bean.event.UpdateAvatarSuccessEvent;
import com.melreno.artisan.databinding.FragmentArtisanUserInfoBinding;
import com.melreno.artisan.mvp.ui.activity.RealNameAuthPlainActivity;
import com.melreno.artisan.mvp.ui.tool.Code2OthersMappingTool;
import com.melreno.artisan.viewmodel.ArtisanPersonalInfoViewModel;
import com.melreno.common_ui.bean.event.ChangePhoneSuccessEvent;
import com.melreno.common_ui.bean.event.EditIntroduceSuccessEvent;
import com.melreno.common_ui.bean.event.UpdateNicknameEventCC;
import com.melreno.common_ui.databinding.UserInfoFillItemBinding;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.ui.activity.EditIntroduceActivity;
import com.melreno.common_ui.mvp.ui.activity.SetingNicknameActivityCC;
import com.melreno.common_ui.response.PersonalInfoResponseCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.UIInfoDisplayUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.common_ui.widget.ChangePhoneDialogCC;
import com.melreno.common_ui.widget.CurrencyDialogCC;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.network.net.exception.ServerResponseException;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding and viewModel fields are set during view creation and read by every listener,
 * observer and callback below.
 */
public class ArtisanUserInfoFragment extends BaseUiFragment {

    private FragmentArtisanUserInfoBinding binding;
    private ArtisanPersonalInfoViewModel viewModel;
    /**
     * "无" (none) is the hint for the real name, gender and ID card rows, which are only filled by
     * real-name verification.
     */
    private final String EMPTY_HINT_WU = "无";
    /**
     * "未设置" (not set) is the hint for rows the user can fill directly: nickname, phone, WeChat, QQ
     * and introduction.
     */
    private final String EMPTY_HINT_WEI_SHE_ZHI = "未设置";

    @Override
    protected View getContentView() {
        // This is the only assignment of binding, so every other method relies on this call having
        // run before it.
        binding = FragmentArtisanUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel runs before initView and loadData so viewModel is non-null when the
        // listeners and the load callback use it.
        initViewModel();
        initView();
        loadData();
        // EventBus delivers the results of the nickname, phone, introduce and verification
        // screens. This registration is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in onViewCreated, so no event reaches a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Sets only the static row labels and the "无" hints; row contents are filled later by the
        // LiveData observer.
        binding.includeHead.tvSubject.setText("头像");
        binding.includeNickName.tvSubject.setText("昵称");
        binding.includeRealName.tvSubject.setText("姓名");
        binding.includeRealName.tvContent.setHint(EMPTY_HINT_WU);
        binding.includeGender.tvSubject.setText("性别");
        binding.includeGender.tvContent.setHint(EMPTY_HINT_WU);
        binding.includeIdCard.tvSubject.setText("身份证");
        binding.includeIdCard.tvContent.setHint(EMPTY_HINT_WU);
        binding.includePhone.tvSubject.setText("手机号");
        binding.includeWeixin.tvSubject.setText("微信");
        binding.includeQq.tvSubject.setText("QQ");
        binding.includeSelfIntro.tvSubject.setText("个人介绍");
        initClickListener();
    }

    /**
     * Wires each row's click stub to its edit path: the avatar picker, other activities, dialogs,
     * or third-party authorization.
     */
    private void initClickListener() {
        binding.includeHead.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHeadImage();
            }
        });

        binding.includeNickName.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), SetingNicknameActivityCC.class);
                startActivity(intent);
            }
        });

        // One listener serves the real name, gender and ID card rows. It opens verification only
        // while is_certified is 0; once onRealNameAuthSuccess sets it to 1, these clicks do
        // nothing.
        View.OnClickListener authClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getPersonalInfo().getValue().getIs_certified() == 0) {
                    //跳转去实名认证界面
                    Intent intent = new Intent(requireContext(), RealNameAuthPlainActivity.class);
                    startActivity(intent);
                }
            }
        };

        binding.includeRealName.clOpenClickStub.setOnClickListener(authClickListener);
        binding.includeGender.clOpenClickStub.setOnClickListener(authClickListener);
        binding.includeIdCard.clOpenClickStub.setOnClickListener(authClickListener);
        binding.includePhone.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful change comes back as a ChangePhoneSuccessEvent, handled in
                // onChangePhoneSuccess.
                new ChangePhoneDialogCC.Builder(requireContext()).create().show();
            }
        });

        binding.includeWeixin.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty WeChat nickname means no account is bound, so a click starts
                // authorization. authListener.onComplete then calls bindAuthInfo. A non-empty
                // nickname offers unbinding instead.
                String wxNickname = viewModel.getPersonalInfo().getValue().getWx_nickname();
                if (TextUtils.isEmpty(wxNickname)) {
                    UMShareAPI.get(requireContext()).getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    showUnBindWeixinDialog();
                }
            }
        });

        binding.includeQq.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qqNickname = viewModel.getPersonalInfo().getValue().getQq_nickname();
                if (TextUtils.isEmpty(qqNickname)) {
                    // Only the QQ path enables isNeedAuthOnGetUserInfo, which makes the platform
                    // run an authorization step before it returns user info. It follows the same
                    // empty-nickname rule as WeChat.
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI umShareAPI = UMShareAPI.get(requireContext());
                    umShareAPI.setShareConfig(config);
                    umShareAPI.getPlatformInfo(requireActivity(), SHARE_MEDIA.QQ, authListener);
                } else {
                    showUnBindQQDialog();
                }
            }
        });

        binding.includeSelfIntro.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInfoResponseCC.DataBean personalInfoBean = viewModel.getPersonalInfo().getValue();
                Intent intent = new Intent(requireContext(), EditIntroduceActivity.class);
                // Passes the current text under the "introduce" key so the editor opens prefilled.
                // The edited text returns through EditIntroduceSuccessEvent.
                intent.putExtra("introduce", personalInfoBean.getIntroduce());
                startActivity(intent);
            }
        });
    }

    /**
     * Confirming calls unbindAuthInfo with type 2 (WeChat); cancelling does nothing.
     */
    private void showUnBindWeixinDialog() {
        new CurrencyDialogCC.Builder(requireContext())
                .setContentText("是否解除微信绑定?")
                .setListener(new CurrencyDialogCC.OnClickItemListener() {
                    @Override
                    public void onConfirm() {
                        unbindAuthInfo(2);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * Confirming calls unbindAuthInfo with type 3 (QQ); cancelling does nothing.
     */
    private void showUnBindQQDialog() {
        new CurrencyDialogCC.Builder(requireContext())
                .setContentText("是否解除QQ绑定?")
                .setListener(new CurrencyDialogCC.OnClickItemListener() {
                    @Override
                    public void onConfirm() {
                        unbindAuthInfo(3);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * Uses the same type codes as bindAuthInfo. On success it clears the cached nickname to "", so
     * the next click on that row sees an empty value and starts binding again. For a type other
     * than 2 or 3, only the toast appears.
     */
    public void unbindAuthInfo(int type) {
        ArtisanRetrofitApi.getInstance().unbindAuthInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(requireContext(), "解绑成功");
                        if (type == 2) {
                            viewModel.getPersonalInfo().getValue().setWx_nickname("");
                            binding.includeWeixin.tvContent.setText("");
                        } else if (type == 3) {
                            viewModel.getPersonalInfo().getValue().setQq_nickname("");
                            binding.includeQq.tvContent.setText("");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ToastUtils.show(requireContext(), "解绑失败");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI. The WeChat and QQ authorization screens return
        // through here before authListener receives their outcome.
        UMShareAPI.get(requireActivity()).onActivityResult(requestCode, resultCode, data);
    }

    // type: 2 = WeChat, 3 = QQ
    private void bindAuthInfo(int type, String openId, String nickname, String avatar, int gender, String unionId) {
        // On success it stores the platform nickname in the cached bean and the row, which turns
        // the next click on that row into an unbind prompt.
        ArtisanRetrofitApi.getInstance().bindAuthInfo(type, openId, nickname, avatar, gender, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(requireContext(), "绑定成功");
                        if (type == 2) {
                            viewModel.getPersonalInfo().getValue().setWx_nickname(nickname);
                            binding.includeWeixin.tvContent.setText(nickname);
                        } else if (type == 3) {
                            viewModel.getPersonalInfo().getValue().setQq_nickname(nickname);
                            binding.includeQq.tvContent.setText(nickname);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        showQqOrWeixinAuthFailedTip(code, msg);
                    }
                });
    }

    private void showQqOrWeixinAuthFailedTip(int code, String msg) {
        // Only server code 85 shows the server's own message; any other code shows the generic
        // "绑定失败" text.
        if(code == 85) {
            ToastUtils.show(requireContext(), msg);
        }else{
            ToastUtils.show(requireContext(), "绑定失败");
        }
    }

    /**
     * One listener serves both platforms. onComplete turns the returned user-info map into
     * bindAuthInfo arguments, and the platform decides the type code.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("TTT", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            String nickname = map.get("name");
            String avatar = map.get("iconurl");
            int gender;
            // Maps the platform's gender text to the server code: "男" gives 1, and any other value
            // (for example "女") gives 2.
            if (map.get("gender").equals("男")) {
                gender = 1;
            } else {
                gender = 2;
            }

            // For WeChat, "openid" becomes openId and "uid" becomes unionId with type 2. For QQ,
            // "uid" becomes openId with no unionId and type 3. Any other platform is ignored.
            if (share_media.toString().equals("WEIXIN")) {
                String openId = map.get("openid");
                String unionId = map.get("uid");
                bindAuthInfo(2, openId, nickname, avatar, gender, unionId);
            } else if (share_media.toString().equals("QQ")) {
                String openId = map.get("uid");
                bindAuthInfo(3, openId, nickname, avatar, gender, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Authorization errors only show a toast; no bind request is made.
            ToastUtils.show(requireContext(), "授权登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            // A cancelled authorization is only logged, and the row keeps its state.
            Log.i("TTT", "onCancel");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameUpdateSuccess(UpdateNicknameEventCC event) {
        String newNickName = event.getNewNickName();
        binding.includeNickName.tvContent.setText(newNickName);
        viewModel.getPersonalInfo().getValue().setNickname(newNickName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameAuthSuccess(RealNameAuthSuccessEvent event) {
        // Fills the three verification rows from the event and then sets is_certified to 1. That
        // stops authClickListener from opening verification again.
        binding.tvRealNameAuthTag.setText("(已实名)");

        binding.includeRealName.tvContent.setText(event.getName());
        String genderText = Code2OthersMappingTool.getGenderText(event.getGender());
        binding.includeGender.tvContent.setText(genderText);
        String idCardHidden = UIInfoDisplayUtil.getIdCardHidden(event.getIdCardNum());
        binding.includeIdCard.tvContent.setText(idCardHidden);
        viewModel.getPersonalInfo().getValue().setIs_certified(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePhoneSuccess(ChangePhoneSuccessEvent event) {
        // The row shows the masked number, while the cached bean and UserBeanUtilsCC get the full
        // number.
        String phoneHidden = UIInfoDisplayUtil.getPhoneHidden(event.getNewPhoneNum());
        binding.includePhone.tvContent.setText(phoneHidden);
        viewModel.getPersonalInfo().getValue().setPhone_number(event.getNewPhoneNum());

        UserBeanUtilsCC.setUserPhone(event.getNewPhoneNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditIntroduceSuccess(EditIntroduceSuccessEvent event) {
        String introduce = event.getIntroduce();
        // The cached bean is updated as well, so the next editor launch is prefilled with the new
        // text.
        viewModel.getPersonalInfo().getValue().setIntroduce(introduce);
        binding.includeSelfIntro.tvContent.setText(introduce);
    }


    private void initViewModel() {
        // The provider is scoped to the host activity, so every fragment of that activity that
        // asks for this class shares one instance. The observer re-renders every row each time a
        // new bean is set. The in-place edits made by the handlers do not trigger it.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ArtisanPersonalInfoViewModel.class);
        viewModel.getPersonalInfo().observe(this, bean -> {
            showHeadFillItem(bean);
            showPlainTextFillItem(binding.includeNickName, bean.getNickname(), EMPTY_HINT_WEI_SHE_ZHI);
            // is_certified 1 gives the "(已实名)" tag; any other value, including 0, gives "(未实名)".
            if (bean.getIs_certified() == 1) {
                binding.tvRealNameAuthTag.setText("(已实名)");
            } else {
                binding.tvRealNameAuthTag.setText("(未实名)");
            }
            showPlainTextFillItem(binding.includeRealName, bean.getName(), EMPTY_HINT_WU);
            String genderText = Code2OthersMappingTool.getGenderText(bean.getGender());
            showPlainTextFillItem(binding.includeGender, genderText, EMPTY_HINT_WU);
            String idCardHidden = UIInfoDisplayUtil.getIdCardHidden(bean.getIdcard_number());
            showPlainTextFillItem(binding.includeIdCard, idCardHidden, EMPTY_HINT_WU);
            String phoneHidden = UIInfoDisplayUtil.getPhoneHidden(bean.getPhone_number());
            showPlainTextFillItem(binding.includePhone, phoneHidden, EMPTY_HINT_WEI_SHE_ZHI);
            showPlainTextFillItem(binding.includeWeixin, bean.getWx_nickname(), EMPTY_HINT_WEI_SHE_ZHI);
            showPlainTextFillItem(binding.includeQq, bean.getQq_nickname(), EMPTY_HINT_WEI_SHE_ZHI);
            showPlainTextFillItem(binding.includeSelfIntro, bean.getIntroduce(), EMPTY_HINT_WEI_SHE_ZHI);
        });
    }

    /**
     * Hides the row's image while keeping its space (INVISIBLE) and shows the text view. Non-empty
     * content becomes the text. Null or empty content only sets the hint and leaves any existing
     * text as it is, so the hint shows only while the text is empty.
     */
    private void showPlainTextFillItem(UserInfoFillItemBinding itemBinding, String content, String emptyHint) {
        itemBinding.ivImage.setVisibility(View.INVISIBLE);
        itemBinding.tvContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            itemBinding.tvContent.setText(content);
        } else {
            itemBinding.tvContent.setHint(emptyHint);
        }
    }

    /**
     * With an avatar URL, the image is shown and loaded while the placeholder text is removed.
     * Without one, the image is hidden and the text is shown.
     */
    private void showHeadFillItem(PersonalInfoResponseCC.DataBean personalBaseInfo) {
        String url = personalBaseInfo.getAvatar();
        if(!TextUtils.isEmpty(url)) {
            binding.includeHead.ivImage.setVisibility(View.VISIBLE);
            binding.includeHead.tvContent.setVisibility(View.GONE);
            ImageUtils.loadImageHead(requireContext(), url, binding.includeHead.ivImage);
        }else {
            binding.includeHead.ivImage.setVisibility(View.INVISIBLE);
            binding.includeHead.tvContent.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        // bindUntilEvent(DESTROY) drops the result if the fragment is destroyed first.
        // LoadingViewRespObserver is given rootView and calls onRetryClick, which simply reissues
        // this request. Success sets the LiveData value, which runs the observer that fills the
        // rows.
        ArtisanRetrofitApi.getInstance().getPersonalInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingViewRespObserver<PersonalInfoResponseCC>(requireContext(), rootView) {
                    @Override
                    protected void onRetryClick() {
                        loadData();
                    }

                    @Override
                    public void onSuccess(PersonalInfoResponseCC personalInfoResponse) {
                        super.onSuccess(personalInfoResponse);
                        viewModel.getPersonalInfo().setValue(personalInfoResponse.getData());
                    }
                });
    }

    private void selectHeadImage() {
        // Picks one still image (no GIF), crops it to a fixed 1:1 frame without rotation, and
        // compresses it. The single selection returns at once.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .previewImage(true)
                .compress(true)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .setLanguage(0)
                .isGif(false)
                .enableCrop(true)
                .rotateEnabled(false)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Relies on compress(true): the compressed path of the only selected item
                        // is the file that gets uploaded.
                        LocalMedia localMedia = result.get(0);
                        selectedAvatarImgFile = new File(localMedia.getCompressPath());
                        requestUpdateHeadImage(selectedAvatarImgFile);
                    }

                    @Override
                    public void onCancel() {
                        //取消
                    }
                });
    }

    /**
     * Kept so onSuccess can show the local image immediately instead of downloading the uploaded
     * one.
     */
    private File selectedAvatarImgFile;

    private void requestUpdateHeadImage(File file) {
        // Runs two requests in sequence: upload the file, then set the first returned URL as the
        // avatar. A failed upload throws ServerResponseException inside flatMap, so the chain ends
        // in onFailed and updateAvatar is never called.
        ArtisanRetrofitApi.getInstance().uploadFileToOss("1", file)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .flatMap(new Function<UploadDemanResponse, ObservableSource<BaseResponse>>() {

                    @Override
                    public ObservableSource<BaseResponse> apply(UploadDemanResponse response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerResponseException(response.getCode(), response.getMessage());
                        }
                        avatarUrl = response.getData().get(0).getUrl();
                        return ArtisanRetrofitApi.getInstance().updateAvatar(avatarUrl)
                                .compose(RxSchedulersTool.io2Main());
                    }
                })
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Shows the local file, then stores the remote URL in UserBeanUtilsCC and
                        // in the cached bean. It then posts UpdateAvatarSuccessEvent so other
                        // subscribers can refresh.
                        String localAvatarPath = selectedAvatarImgFile.getPath();
                        // 原来没有头像时头像图是隐藏的，要显示出来
                        binding.includeHead.ivImage.setVisibility(View.VISIBLE);
                        binding.includeHead.tvContent.setVisibility(View.GONE);
                        ImageUtils.loadImageHeadLocal(requireContext(), localAvatarPath, binding.includeHead.ivImage);
                        UserBeanUtilsCC.setAvatar(avatarUrl);
                        viewModel.getPersonalInfo().getValue().setAvatar(avatarUrl);
                        EventBus.getDefault().post(new UpdateAvatarSuccessEvent(avatarUrl));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ToastUtils.show(requireContext(), "上传头像失败");
                    }
                });
    }

    /**
     * Written in the flatMap step and read in onSuccess, so the URL passes from the upload stage
     * to the final callback.
     */
    private String avatarUrl;
}
