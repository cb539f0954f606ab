/*
 * Runs a load-more container around a RecyclerView with a one-row adapter under Robolectric. It
 * checks that the adapter gains a footer row, that clicking the footer starts one load while a
 * load is pending, and that after loadMoreFinish(false, false) clicks start none.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecylerContainerTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * A minimal adapter with one data row, a bare View per holder and a bind that does nothing;
     * the footer that the base adapter adds is what the test exercises.
     */
    static class RowsAdapter extends LoadMoreRecylerViewAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    @Test
    public void footerLoadsOnceUntilFinishedAndNotAfterTheLastPage() {
        Application context = RuntimeEnvironment.getApplication();
        LoadMoreRecylerContainer container = new LoadMoreRecylerContainer(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RowsAdapter adapter = new RowsAdapter();
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView);
        // onFinishInflate is called by hand because the container is built in code; Android calls
        // it only after inflating a view from XML.
        container.onFinishInflate();
        // A one-element array lets the anonymous handler count its calls, since a local captured
        // by it must be effectively final.
        final int[] loads = new int[1];
        container.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loads[0]++;
            }
        });

        container.waitLoadMore();
        View footer = adapter.getFooterView();
        assertNotNull(footer);
        // The 2 items are the 1 row from getCount plus the footer.
        assertEquals(2, adapter.getItemCount());

        footer.performClick();
        // The second click comes while the first load is unfinished, so it must not start another
        // load.
        footer.performClick();
        assertEquals(1, loads[0]);

        // Once the load is finished with these arguments, a further click must not load again,
        // which the test name describes as reaching the last page.
        container.loadMoreFinish(false, false);
        footer.performClick();
        assertEquals(1, loads[0]);
    }
}
