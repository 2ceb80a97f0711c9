package com.melreno.common_ui.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.library.BaseFragment;

/**
 * 工单详情页各标签页（服务日志、聘用、应聘、评价）的基类：传入当前用户（token、userId、roleId）和工单 id，显示工单编号。
 */
public abstract class WorkOrderTabFragmentCC extends BaseFragment {

    protected String contentId;

    public WorkOrderTabFragmentCC(String token, String userId, String roleId, String contentId) {
        this.contentId = contentId;
        // Also kept in the arguments, so a tab that the system recreates still has it.
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        setArguments(args);
    }

    /**
     * Used when the system recreates the tab: contentId then comes from the arguments.
     */
    public WorkOrderTabFragmentCC() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_simple_text_cc, container, false);
        if (contentId == null && getArguments() != null) contentId = getArguments().getString("contentId");
        ((TextView) view.findViewById(R.id.tv_content)).setText("工单编号：" + contentId);
        return view;
    }
}
