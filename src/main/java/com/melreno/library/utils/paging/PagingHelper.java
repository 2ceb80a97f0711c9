/*
 * Tracks which page is loaded so that refresh and load-more requests ask for the right page
 * number. Each start records the request type, which the following complete then commits.
 */
package com.melreno.library.utils.paging;

/**
 * 分页计数：第一页为 1。start() 在发请求时取页码，complete() 在最近一次请求返回时提交结果。
 */
public class PagingHelper {

    private final int perPageCount;
    /** 已成功加载到的页码，0 表示还没有 */
    private int currentPage;
    private boolean pendingIsRefresh;
    private boolean latestCompleteIsRefresh;

    public PagingHelper(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public int getPerPageCount() {
        return perPageCount;
    }

    /**
     * 发起请求，返回要请求的页码：刷新为第 1 页，加载更多为已加载页 + 1。
     */
    public int start(boolean isRefresh) {
        pendingIsRefresh = isRefresh;
        // For example, with page 2 loaded, a load-more asks for page 3 and a refresh asks for page
        // 1.
        return isRefresh ? 1 : currentPage + 1;
    }

    /**
     * 最近一次请求返回。hasData 为 true 时提交该页；为 false 表示没有更多数据（刷新时列表为空）。
     */
    public void complete(boolean hasData) {
        // Uses the type from the latest start, so when requests overlap, the result is applied as
        // if it came from the last-started one.
        latestCompleteIsRefresh = pendingIsRefresh;
        if (hasData) {
            currentPage = pendingIsRefresh ? 1 : currentPage + 1;
        } else if (pendingIsRefresh) {
            // An empty refresh resets to 0 so the next load-more asks for page 1; an empty
            // load-more leaves the page unchanged.
            currentPage = 0;
        }
    }

    public boolean latestCompleteIsRefresh() {
        return latestCompleteIsRefresh;
    }

    protected boolean pendingIsRefresh() {
        return pendingIsRefresh;
    }
}
