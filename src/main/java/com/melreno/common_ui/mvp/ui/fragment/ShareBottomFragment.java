/*
 * Shows a bottom sheet of share actions for one piece of content described by a ShareContentBean:
 * send it to WeChat, WeChat Moments, QQ or Qzone through the Umeng share SDK, copy its link, or
 * open a report popup. When the view is created, initView reads the share type, and initData
 * requests the server share configuration in the background, which lands in dataBean on the main
 * thread. Each share tap looks up the config entry whose id equals the share type through
 * getShareBean, builds a link or mini program path from the bean's fields, and then the sheet is
 * dismissed. Activity results must be forwarded to UMShareAPI through onActivityResult.
 */
package com.melreno.common_ui.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.melreno.common_ui.R;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.api.RetrofitApi;
import com.melreno.common_ui.bean.ShareContentBean;
import com.melreno.common_ui.mvp.ui.widget.ReportPopup;
import com.melreno.common_ui.response.ConfigInfoResponse;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.NetWorkUtil;
import com.melreno.library.utils.ToastUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareBottomFragment extends BottomSheetDialogFragment {
    private BottomSheetDialog dialog;

    @BindView(3657)
    LinearLayout viewLine1;
    /**
     * Stays null until getConfigInfo succeeds. Every share path returns early while it is null, or
     * while it has no entry for this share type, so such a tap only dismisses the sheet.
     */
    private ConfigInfoResponse.DataBean dataBean;
    private ShareContentBean shareContentBean;
    /**
     * Copied from shareContentBean in initView and read by both share builders to choose the query
     * string; it is 0 until the view has been created.
     */
    int type;
    /**
     * Only onResult reacts, with a success toast; start, error and cancel callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public ShareBottomFragment(ShareContentBean shareContentBean) {
        this.shareContentBean = shareContentBean;
        // Also kept in the arguments, so a sheet that the system recreates still has it.
        Bundle args = new Bundle();
        args.putSerializable("shareContentBean", shareContentBean);
        setArguments(args);
    }

    /**
     * Used when the system recreates the sheet: onCreate then takes shareContentBean.
     */
    public ShareBottomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when the field is empty, which is the case after recreation
        // through the no-argument constructor.
        if (shareContentBean == null && getArguments() != null) {
            shareContentBean = (ShareContentBean) getArguments().getSerializable("shareContentBean");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(requireContext(), R.style.bottom_sheet_dialog);
        // The window animation is set on the same dialog instance that is returned, before the
        // fragment shows it.
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_bottom_share, container, false);
        ButterKnife.bind(this, view);
        // initView and initData both read shareContentBean, so onCreate must have filled it first;
        // initData returns before the request finishes, so taps made early still see a null
        // dataBean.
        initView();
        initData();
        return view;
    }

    private void initView() {
        type = shareContentBean.getShareType();
        // The line container is made visible only for case, note and demand types; for other types
        // it keeps the visibility set in the layout.
        if (type == ConstUtils.CASE || type == ConstUtils.NOTE || type == ConstUtils.DEMAND) {
            viewLine1.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({3453, 3580, 3576, 3574, 3578, 3577, 2984})
    public void onViewClicked(View view) {
        // Views are told apart by comparing R.id values; dismiss() below runs after every branch,
        // including copy and report.
        int id = view.getId();
        if (id == R.id.tv_copy_link) {
            setClipboard();
        } else if (id == R.id.tv_share_weixin) {
            shareWeixin();
        } else if (id == R.id.tv_share_friend) {
            shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.tv_shaer_qq) {
            shareContent(SHARE_MEDIA.QQ);
        } else if (id == R.id.tv_share_space) {
            shareContent(SHARE_MEDIA.QZONE);
        } else if (id == R.id.tv_share_report) {
            // Built on the host activity, because dismiss() closes this sheet right after the
            // popup is shown.
            ReportPopup reportPopup = new ReportPopup(getActivity(), shareContentBean.getContent_type(), shareContentBean.getContent_id());
            reportPopup.setPopupGravity(Gravity.CENTER);
            reportPopup.showPopupWindow();
        } else if (id == R.id.iv_cancel) {
            // Cancel only dismisses the sheet.
        }
        dismiss();
    }

    public void setClipboard() {
        // Copies only the configured base URL, without the query parameters that the share paths
        // append.
        ConfigInfoResponse.DataBean.ShareConfigBean.ListBean shareData = getShareBean();
        if (shareData == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("复制内容", shareData.getUrl());
        clipboard.setPrimaryClip(clip);
        ToastUtils.show(getActivity(), "复制成功");
    }

    private void shareWeixin() {
        if (dataBean == null) {
            return;
        }
        // The download type is shared as a web link, to the same WeChat platform; every other type
        // goes out as a mini program card.
        if (this.type == ConstUtils.DOWNLOAD) {
            shareContent(SHARE_MEDIA.WEIXIN);
        } else {
            ConfigInfoResponse.DataBean.Contents contents = dataBean.getContents();
            ConfigInfoResponse.DataBean.ShareConfigBean.ListBean shareData = getShareBean();
            if (shareData == null) {
                return;
            }
            // The configured URL is passed to UMMin, and the thumbnail is the image host plus the
            // relative image path from contents.
            UMMin umMin = new UMMin(shareData.getUrl());
            umMin.setThumb(new UMImage(getContext(), ConstUtils.getImageUrlHost() + contents.getImage()));
            umMin.setTitle(contents.getTitle());
            umMin.setDescription(contents.getContent());
            // The path is the config path plus a type-specific query; e.g. type ESTATE with path
            // "pages/estate" and estate id 12 gives "pages/estate?estate_id=12". A type in none of
            // these groups gets no path set.
            if (this.type == ConstUtils.CLIENT || this.type == ConstUtils.ARTISAN || this.type == ConstUtils.COMPANY) {
                // Unlike the web link in shareContent, this path also carries role_type, and the
                // topic path also carries data and user_info.
                umMin.setPath(shareData.getPath() + "?user_id=" + shareContentBean.getUser_id() + "&role_id=" + shareContentBean.getRole_id() + "&role_type=" + shareContentBean.getRole_type());
            } else if (this.type == ConstUtils.CASE || this.type == ConstUtils.NOTE || this.type == ConstUtils.DEMAND) {
                umMin.setPath(shareData.getPath() + "?content_type=" + shareContentBean.getContent_type() + "&content_id=" + shareContentBean.getContent_id());
            } else if (this.type == ConstUtils.ESTATE) {
                umMin.setPath(shareData.getPath() + "?estate_id=" + shareContentBean.getEstate_id());
            } else if (this.type == ConstUtils.TOPIC) {
                umMin.setPath(shareData.getPath() + "?id=" + shareContentBean.getTheme_id() + "&data=" + shareContentBean.getTheme_data() + "&user_info=" + shareContentBean.getUser_info());
            }
            // The mini program user name comes from the server config, not from the content bean.
            umMin.setUserName(dataBean.getShare_config().getMini_program().getUser_name());
            new ShareAction(getActivity())
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).share();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng receives the results of the platform share screens through this call; without it
        // the share flow cannot report back to shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private void shareContent(SHARE_MEDIA shareMedia) {
        if (dataBean == null) {
            return;
        }
        ConfigInfoResponse.DataBean.Contents contents = dataBean.getContents();
        ConfigInfoResponse.DataBean.ShareConfigBean.ListBean shareData = getShareBean();
        if (shareData == null) {
            return;
        }
        UMImage image = new UMImage(ShareBottomFragment.this.getContext(), ConstUtils.getImageUrlHost() + contents.getImage());
        UMWeb web;
        // Example: type CLIENT, user id 5 and role id 2 give "<url>?user_id=5&role_id=2"; any
        // other type, such as download, uses the bare configured URL.
        if (this.type == ConstUtils.CLIENT || this.type == ConstUtils.ARTISAN || this.type == ConstUtils.COMPANY) {
            web = new UMWeb(shareData.getUrl() + "?user_id=" + shareContentBean.getUser_id() + "&role_id=" + shareContentBean.getRole_id());
        } else if (this.type == ConstUtils.CASE || this.type == ConstUtils.NOTE || this.type == ConstUtils.DEMAND) {
            web = new UMWeb(shareData.getUrl() + "?content_type=" + shareContentBean.getContent_type() + "&content_id=" + shareContentBean.getContent_id());
        } else if (this.type == ConstUtils.ESTATE) {
            web = new UMWeb(shareData.getUrl() + "?estate_id=" + shareContentBean.getEstate_id());
        } else if (this.type == ConstUtils.TOPIC) {
            web = new UMWeb(shareData.getUrl() + "?id=" + shareContentBean.getTheme_id());
        } else {
            web = new UMWeb(shareData.getUrl());
        }
        web.setTitle(contents.getTitle());
        web.setThumb(image);
        web.setDescription(contents.getContent());
        new ShareAction(getActivity())
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    private ConfigInfoResponse.DataBean.ShareConfigBean.ListBean getShareBean() {
        if (dataBean != null) {
            // Linear scan of the configured list: the first entry whose id equals the share type
            // wins, later duplicates are ignored, and no match returns null.
            List<ConfigInfoResponse.DataBean.ShareConfigBean.ListBean> list = dataBean.getShare_config().getList();
            for (ConfigInfoResponse.DataBean.ShareConfigBean.ListBean listBean : list) {
                if (shareContentBean.getShareType() == listBean.getId()) {
                    return listBean;
                }
            }
        }
        return null;
    }

    private void initData() {
        // Without a connection no request is made, dataBean stays null, and every share button
        // only dismisses the sheet.
        if (NetWorkUtil.isConn(getActivity())) {
            RetrofitApi.getInstance()
                    .getConfigInfo(shareContentBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<ConfigInfoResponse>() {
                        @Override
                        public void onSuccess(ConfigInfoResponse response) {
                            // Delivered on the main thread because of observeOn, so the click
                            // handlers read it without further synchronisation.
                            dataBean = response.getData();
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // A failure leaves dataBean as it was and adds nothing to
                            // DefaultObserver's own handling.
                            super.onFailed(code, message);
                        }
                    });
        }
    }
}
