/*
 * Lists project orders in a RecyclerView, one row per ProjectOrderItem. onBindViewHolder fills the
 * poster, time, location, applicant and hire counts, grab-order button and price, then builds the
 * skill summary with showServiceInfo and assembleSkillQuoteDisplay; OrderServiceListAdapter also
 * calls assembleSkillQuoteDisplay. The row and avatar ids are passed to bindOnClickListener, and
 * the child click listener set in the constructor handles those same two ids by opening the order
 * detail or the poster's home page.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;
import com.melreno.artisan.mvp.ui.activity.WorkOrderDetailActivity;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.bean.SkillBean;
import com.melreno.common_ui.mvp.ui.activity.OwnerHomePageActivityCC;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.SpanColorTextUtil;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.utils.TimeUtils;

import java.util.List;

public class OrderProjectListAdapter extends BaseRvAdapter<ProjectOrderItem, OrderProjectListAdapter.ViewHolder> {

    public OrderProjectListAdapter(Context context) {
        super(context);
        super.setChildClickListener(new OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The item at the clicked position supplies the extras; a click on any other view
                // id does nothing.
                ProjectOrderItem bean = getItem(position);
                if (viewId == R.id.item_view) {
                    Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                    intent.putExtra("content_id", bean.getId());
                    mContext.startActivity(intent);
                } else if (viewId == R.id.iv_head) {
                    Intent intent = new Intent(mContext, OwnerHomePageActivityCC.class);
                    // Appending "" turns the numeric ids into strings.
                    intent.putExtra("visit_user_id", bean.getUser_id() + "");
                    intent.putExtra("visit_role_id", bean.getRole_id() + "");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, ProjectOrderItem bean) {
        holder.ivExcellentTag.setVisibility(View.GONE);
        ImageUtils.loadImageHead(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getNickname());
        holder.tvTime.setText(TimeUtils.getTimeDiff(bean.getPublish_time()));
        holder.tvProjectName.setText(bean.getName());
        holder.tvCharacterTag.setText(bean.getServer_name());
        holder.tvBriefInfo.setText("xxxxxx");

        String cityDistrict = bean.getCity() + bean.getDistrict();
        String estateName = bean.getEstate_name();
        double userDistance = bean.getDistance();

        holder.tvLocation.setText(cityDistrict + " " + estateName + userDistance + "km");
        String applicantCountText = "应聘" + bean.getAll_applicat_count() + "次";
        // For "应聘12次" the start index 2 falls just after the two-character prefix and the end,
        // length - 1 = 4, falls just before "次", so the indices bracket the count "12".
        SpanColorTextUtil.setColorStringToTv(holder.tvYingPinCount, applicantCountText, mContext.getResources().getColor(R.color.cyan_3f), 2, applicantCountText.length() - 1);

        String hireCountText = "聘用" + bean.getAlready_applicat_count() + "次";
        // Same bracketing, applied to the hire count text.
        SpanColorTextUtil.setColorStringToTv(holder.tvPinYongCount, hireCountText, mContext.getResources().getColor(R.color.cyan_3f), 2, hireCountText.length() - 1);

        // Full takes precedence: full_flag 1 shows "招满" (full) even when flag is 1. Only an
        // unfilled order that has not been applied to gets the enabled "抢单" (grab order) button.
        if (bean.getFull_flag() == 1) {//招满
            holder.tvGetOrder.setEnabled(false);
            holder.tvGetOrder.setText("招满");
        } else {//未招满
            if (bean.getFlag() == 1) {//已应聘
                holder.tvGetOrder.setEnabled(false);
                holder.tvGetOrder.setText("已应聘");
            } else {//未应聘
                holder.tvGetOrder.setEnabled(true);
                holder.tvGetOrder.setText("抢单");
            }
        }


        // Besides is_negotiable 1, a null max budget is read as "0.00", so a missing budget or any
        // budget ≤ 0 also shows "面议" (negotiable); only a positive budget is formatted.
        if (bean.getIs_negotiable() == 1) {//1面议
            holder.tvQuotedPrice.setText("面议");
        } else {
            String maxBudgetStr = bean.getMax_budget() == null ? "0.00" : bean.getMax_budget();
            if (Double.parseDouble(maxBudgetStr) <= 0) {
                holder.tvQuotedPrice.setText("面议");
            } else {
                holder.tvQuotedPrice.setText(formatPriceDisplay(bean.getMax_budget()));
            }
        }

        showServiceInfo(holder.tvBriefInfo, bean);
        bindOnClickListener(holder, R.id.item_view, R.id.iv_head);
    }

    /**
     * Joins one "name(N人 quote)" piece per skill with no separator. For example, skill "A" for 2
     * people at 100-200 with unit "U" gives "A(2人 100-200元/U)". An empty list leaves the view
     * blank.
     */
    private void showServiceInfo(TextView tvBriefInfo, ProjectOrderItem bean) {
        List<SkillBean> skillList = bean.getSkill_list();
        StringBuilder sb = new StringBuilder();
        for (SkillBean skillBean : skillList) {
            sb.append(skillBean.getName());
            sb.append("(");
            sb.append(skillBean.getPeople_num());
            sb.append("人 ");
            sb.append(assembleSkillQuoteDisplay(skillBean));
            sb.append(")");
        }
        tvBriefInfo.setText(sb.toString());
    }

    /**
     * Both budget strings are parsed and truncated to int. If both are ≤ 0 it returns "面议" with no
     * unit; if one is positive it shows that value with "元"; if both are positive it shows
     * "min-max元"; "/" and the unit then follow. Example: min "150.9" and max "300" give
     * "150-300元/" plus the unit. A null or non-numeric string makes parseDouble throw.
     */
    static String assembleSkillQuoteDisplay(SkillBean skillBean) {
        StringBuilder sb = new StringBuilder();
        int maxBudget = (int) Double.parseDouble(skillBean.getMax_budget());
        int minBudget = (int) Double.parseDouble(skillBean.getMin_budget());
        if (maxBudget <= 0 && minBudget <= 0) {
            return "面议";
        } else if (maxBudget <= 0) {
            sb.append(minBudget);
            sb.append("元");
        } else if (minBudget <= 0) {
            sb.append(maxBudget);
            sb.append("元");
        } else {
            sb.append(minBudget);
            sb.append("-");
            sb.append(maxBudget);
            sb.append("元");
        }
        sb.append("/");
        sb.append(skillBean.getUnit());
        return sb.toString();
    }

    /**
     * Amounts of 10000 or more are shown in 万 (ten thousand): 25000 gives "2.5万" and 10000 gives
     * "1.0万". Smaller amounts keep the double's text, so 800 gives "800.0元".
     */
    private String formatPriceDisplay(String originPriceStr) {
        double originPrice = Double.parseDouble(originPriceStr);
        if (originPrice >= 10000)
            return (originPrice / 10000) + "万";
        else
            return originPrice + "元";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_order_project);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_excellent_tag)
        ImageView ivExcellentTag;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_quoted_price)
        TextView tvQuotedPrice;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_character_tag)
        TextView tvCharacterTag;
        @BindView(R.id.tv_get_order)
        TextView tvGetOrder;
        @BindView(R.id.tv_brief_info)
        TextView tvBriefInfo;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_ying_pin_count)
        TextView tvYingPinCount;
        @BindView(R.id.tv_pin_yong_count)
        TextView tvPinYongCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
