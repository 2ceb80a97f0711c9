/*
 * Extends the page counter by ending the SmartRefreshLayout's refresh or load-more animation with
 * the matching success or no-more-data state.
 */
package com.melreno.library.utils.paging;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 同时驱动 SmartRefreshLayout 的分页计数：complete()/onFailed() 结束刷新或加载更多状态。
 * 必须在第一次请求前 setSrl。
 */
public class SrlPagingHelper extends PagingHelper {

    private SmartRefreshLayout srl;

    public SrlPagingHelper(int perPageCount) {
        super(perPageCount);
    }

    public void setSrl(SmartRefreshLayout srl) {
        this.srl = srl;
    }

    @Override
    public void complete(boolean hasData) {
        super.complete(hasData);
        // Read after super.complete so it reflects this result.
        if (latestCompleteIsRefresh()) {
            if (hasData) {
                // Clears any no-more-data state left by earlier load-mores, so loading more works
                // again after a refresh.
                srl.resetNoMoreData();
                srl.finishRefresh(true);
            } else {
                srl.finishRefreshWithNoMoreData();
            }
        } else if (hasData) {
            srl.finishLoadMore(true);
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 请求失败：结束正在进行的刷新或加载更多。
     */
    public void onFailed() {
        // No complete has happened, so the pending type decides which state to end. The page is
        // not advanced, so a retried load-more requests the same page.
        if (pendingIsRefresh()) {
            srl.finishRefresh(false);
        } else {
            srl.finishLoadMore(false);
        }
    }
}
