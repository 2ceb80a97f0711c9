package com.melreno.library.utils.paging;

import com.melreno.artisan.StubApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paging rules: pages from 1, load-more asks the committed page + 1, an empty answer commits nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PagingHelperTest {

    /** The application starts against the stub server, as in every test. */
    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @Test
    public void pagesCountFromOneAndOnlyAnswersWithDataCommit() {
        PagingHelper paging = new PagingHelper(10);
        assertEquals(1, paging.start(true));
        paging.complete(true);
        assertTrue(paging.latestCompleteIsRefresh());

        assertEquals(2, paging.start(false));
        paging.complete(true);
        assertFalse(paging.latestCompleteIsRefresh());
        // no more data: the page stays, so the next load-more asks the same page again
        assertEquals(3, paging.start(false));
        paging.complete(false);
        assertEquals(3, paging.start(false));

        // an empty refresh leaves nothing loaded: the next load-more asks page 1
        paging.start(true);
        paging.complete(false);
        assertEquals(1, paging.start(false));
    }

    /** Reads the layout's no-more-data flag, which SmartRefreshLayout keeps protected. */
    private static class Srl extends SmartRefreshLayout {
        Srl() {
            super(RuntimeEnvironment.getApplication());
        }

        boolean noMoreData() {
            return mFooterNoMoreData;
        }
    }

    @Test
    public void srlPagingHelperDrivesTheLayoutsNoMoreDataState() {
        Srl srl = new Srl();
        SrlPagingHelper paging = new SrlPagingHelper(10);
        paging.setSrl(srl);

        paging.start(false);
        paging.complete(false);
        assertTrue(srl.noMoreData());

        paging.start(true);
        paging.complete(true);
        assertFalse(srl.noMoreData());

        paging.start(true);
        paging.complete(false);
        assertTrue(srl.noMoreData());
    }
}
