/*
 * Shows work log entries in a RecyclerView, using a view-binding holder instead of field binding.
 * onBindViewHolder fills each row in stages: publisher and text first, then media (a video cover
 * with a play button, a five-column image grid, or nothing). It then sets a completion badge
 * chosen by role and status, an audit label, the year header and time, and finally the click ids.
 * The BaseActivity given to the constructor is kept so video preview can be started with it.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melreno.artisan.R;
import com.melreno.artisan.databinding.ItemMyWorkLogListBinding;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.mvp.adapter.DetailsVideoImageAdapter;
import com.melreno.common_ui.response.ConstructionLogResponse;
import com.melreno.common_ui.response.ImageDataBean;
import com.melreno.common_ui.utils.GridOptionItemDecoration;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.ImageViewAutoUtils;
import com.melreno.common_ui.utils.PictureSelectorUtils;
import com.melreno.library.BaseActivity;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;
import com.melreno.library.utils.ScreenUtils;
import com.melreno.library.utils.TimeUtils;

import java.util.List;

public class WorkLogListAdapter extends BaseRvAdapter<ConstructionLogResponse.DataBean.ListBean, ViewBindingViewHolder<ItemMyWorkLogListBinding>> {
    /**
     * The same object as the base adapter's context, stored with its BaseActivity type for the
     * video preview call.
     */
    private BaseActivity mActivity;

    public WorkLogListAdapter(BaseActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onBindViewHolder(final ViewBindingViewHolder<ItemMyWorkLogListBinding> holder, int position, final ConstructionLogResponse.DataBean.ListBean bean) {
        ItemMyWorkLogListBinding binding = holder.binding;
        binding.tvUserName.setText(bean.getPublisher_nickname());
        ImageUtils.loadImageHead(mContext, bean.getPublisher_avatar(), binding.ivImageHead);
        // A new image adapter is created on each bind; it is attached only when the first media
        // entry is not a video.
        DetailsVideoImageAdapter imageAdapter = new DetailsVideoImageAdapter(mContext);
        binding.tvContent.setText(bean.getDescribe());
        final List<ImageDataBean> imageDataBeans = bean.getInfo_image();
        // Only the first media entry decides the mode. If it is a video, the row shows that one
        // video; otherwise every entry goes to the image grid.
        if (imageDataBeans.size() != 0) {
            if (imageDataBeans.get(0).getIs_video() == 1) {//判断是否是视频
                binding.rvImages.setVisibility(View.GONE);
                binding.flVideoImgContainer.setVisibility(View.VISIBLE);
                //重新计算视频首图宽高
                ImageViewAutoUtils.imageViewAuto(binding.ivVideoImg, imageDataBeans.get(0), mContext);
                ImageUtils.loadRoundedImageCenterCrop(mContext,
                        (int) ScreenUtils.pxToDp(mContext, 4),
                        imageDataBeans.get(0).getUrl(),
                        binding.ivVideoImg);
                // setOnClickListener replaces any listener from an earlier bind, so a recycled row
                // plays the video of the entry it shows now. The URL is the image host joined with
                // the video path.
                binding.ivToPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureSelectorUtils.previewUrlVideo(mActivity, ConstUtils.getImageUrlHost() + imageDataBeans.get(0).getVideo());
                    }
                });

            } else {//图片
                binding.rvImages.setVisibility(View.VISIBLE);
                binding.flVideoImgContainer.setVisibility(View.GONE);
                // The grid gets a new five-column layout manager on each bind, and the
                // decoration's span count of 5 matches it.
                binding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 5));
                // 每项间隔，复用的列表只添加一次
                if (binding.rvImages.getItemDecorationCount() == 0) {
                    binding.rvImages.addItemDecoration(new GridOptionItemDecoration(mContext, 5).setGap(3, 3));
                }
                // 添加入适配器
                binding.rvImages.setAdapter(imageAdapter);
                // Passes the full media list to the adapter attached just above.
                imageAdapter.refreshData(imageDataBeans);
            }
        } else {
            // A recycled row keeps no media from the entry it showed before.
            binding.rvImages.setVisibility(View.GONE);
            binding.flVideoImgContainer.setVisibility(View.GONE);
        }

        // Role and status pick the badge. Status 1 hides the log state, the finish button and the
        // finished label. Status 2 shows the grey "已完工" (finished) button and the finished label
        // for both roles. Status 3 shows the white "确认完工" (confirm completion) button to the
        // employer, but only the log state view to the other side.
        if (bean.getIs_employer() == 1) {
            if (bean.getStatus() == 1) {
                binding.logState.setVisibility(View.GONE);
                binding.btnFinishedState.setVisibility(View.GONE);
                binding.tvLogFinished.setVisibility(View.GONE);

            } else if (bean.getStatus() == 2) {//已完工
                binding.logState.setVisibility(View.GONE);
                binding.btnFinishedState.setVisibility(View.VISIBLE);
                binding.tvLogFinished.setVisibility(View.VISIBLE);
                binding.btnFinishedState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_finished_state));
                binding.btnFinishedState.setText("已完工");
                binding.btnFinishedState.setTextColor(ContextCompat.getColor(mContext, R.color.glay_ba));
            } else if (bean.getStatus() == 3) {//待确认
                binding.logState.setVisibility(View.GONE);
                binding.btnFinishedState.setVisibility(View.VISIBLE);
                binding.tvLogFinished.setVisibility(View.GONE);
                binding.btnFinishedState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_finished_state_not));
                binding.btnFinishedState.setText("确认完工");
                binding.btnFinishedState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            if (bean.getStatus() == 1) {
                binding.logState.setVisibility(View.GONE);
                binding.btnFinishedState.setVisibility(View.GONE);
                binding.tvLogFinished.setVisibility(View.GONE);

            } else if (bean.getStatus() == 2) {//已完工
                binding.logState.setVisibility(View.GONE);
                binding.btnFinishedState.setVisibility(View.VISIBLE);
                binding.tvLogFinished.setVisibility(View.VISIBLE);
                binding.btnFinishedState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_finished_state));
                binding.btnFinishedState.setText("已完工");
                binding.btnFinishedState.setTextColor(ContextCompat.getColor(mContext, R.color.glay_ba));
        }   else if (bean.getStatus() == 3) {
            binding.logState.setVisibility(View.VISIBLE);
            binding.btnFinishedState.setVisibility(View.GONE);
            binding.tvLogFinished.setVisibility(View.GONE);

            }
        }
        // Audit status 1 (removed) and 3 (rejected) show the label and the audit remark, each with
        // its own colour and background, while 2 (under review) shows only the label. Any other
        // value hides both, so recycled rows lose an earlier label.
        int auditStatus = bean.getAudit_status();
        switch (auditStatus) {
            case 1://已下架
                binding.tvContentStatu.setVisibility(View.VISIBLE);
                binding.tvContentStatu.setText("已下架");
                binding.tvContentStatu.setTextColor(mContext.getResources().getColor(R.color.text_statu_FF5529));
                binding.tvContentStatuInfo.setVisibility(View.VISIBLE);
                binding.tvContentStatuInfo.setText(bean.getAudit_remark());
                binding.tvContentStatuInfo.setTextColor(mContext.getResources().getColor(R.color.text_statu_FF5529));
                binding.tvContentStatuInfo.setBackgroundResource(R.mipmap.bg_content_statu01);
                break;
            case 2://审核中
                binding.tvContentStatu.setVisibility(View.VISIBLE);
                binding.tvContentStatu.setText("审核中");
                binding.tvContentStatu.setTextColor(mContext.getResources().getColor(R.color.text_statu_ff9b0f));
                binding.tvContentStatuInfo.setVisibility(View.GONE);
                break;
            case 3://未通过
                binding.tvContentStatu.setVisibility(View.VISIBLE);
                binding.tvContentStatu.setText("未通过");
                binding.tvContentStatu.setTextColor(mContext.getResources().getColor(R.color.text_statu_198AF9));
                binding.tvContentStatuInfo.setVisibility(View.VISIBLE);
                binding.tvContentStatuInfo.setText(bean.getAudit_remark());
                binding.tvContentStatuInfo.setTextColor(mContext.getResources().getColor(R.color.text_statu_198AF9));
                binding.tvContentStatuInfo.setBackgroundResource(R.mipmap.bg_content_statu02);
                break;
            default:
                binding.tvContentStatu.setVisibility(View.GONE);
                binding.tvContentStatuInfo.setVisibility(View.GONE);
                break;
        }

        // The first entry of a year shows the year header and makes the connector line INVISIBLE,
        // which keeps its space in the layout. Other entries hide the header and show the line.
        if (bean.getIs_first_data() == 1) {
            binding.tvYear.setVisibility(View.VISIBLE);
            binding.tvYear.setText(TimeUtils.getTime(bean.getPublish_time(), TimeUtils.YEAR));
            binding.line1.setVisibility(View.INVISIBLE);
        } else {
            binding.tvYear.setVisibility(View.GONE);
            binding.line1.setVisibility(View.VISIBLE);
        }
        // Month and day are followed by TimeUtils.getTimeDiff of the same publish time.
        String monthDay = TimeUtils.getTime(bean.getPublish_time(), TimeUtils.MONTH_DAY);
        String timeStr = TimeUtils.getTimeDiff(bean.getPublish_time());
        binding.tvContentTime.setText(monthDay + " " + timeStr);
        binding.tvWorkOrderName.setText(bean.getDemand_name());
        // 设置 Item click
        bindOnClickListener(holder, R.id.cl_delete, R.id.cl_work_order_block);
    }

    @Override
    public ViewBindingViewHolder<ItemMyWorkLogListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToParent false leaves the row for RecyclerView to attach. The
        // holder keeps the binding, so onBindViewHolder reaches the views as binding fields.
        ItemMyWorkLogListBinding binding = ItemMyWorkLogListBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }
}
