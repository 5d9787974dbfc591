/*
 * Robolectric tests for the screen that manages delay-test websites, each running on its own fresh
 * database. One test drives the add dialog from the toolbar item through its checks in order:
 * name, then URL, then test count. It confirms that rejected input neither saves nor sets a
 * result, while valid input stores one row, lists it, sets RESULT_OK and dismisses the dialog. The
 * other test stores two rows first, taps the remove icon on the first, and checks that the
 * database, the list and the result all follow.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.dbgen.DelayTestBeanDao;

import app.widget.DbManager;

import com.garnotec.lem.wifianalyzer.TestClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayTestListOperateActivityTest {
    /**
     * Taken anew in each setUp from the fresh database, so the assertions read exactly what the
     * activity wrote.
     */
    private DelayTestBeanDao dao;

    @Before
    public void setUp() throws Exception {
        TestClicks.enable();
        DbManager.instance = null; // a fresh database for each test's application
        // Must come after the reset above, so the DAO belongs to the new database and not to the
        // previous test's.
        dao = DbManager.getInstance().getDaoSession().getDelayTestBeanDao();
    }

    @Test
    public void addDialogChecksEachInputThenSavesAndListsTheEntry() {
        DelayTestListOperateActivity activity = Robolectric.buildActivity(DelayTestListOperateActivity.class).setup().get();
        // performIdentifierAction returns true only when the menu holds the item and handles it.
        // The idle then runs the fragment transaction that shows the dialog, so the lookup by tag
        // finds it.
        assertTrue(activity.mToolbar.getMenu().performIdentifierAction(R.id.miAdd, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AddDelayTestWebsiteDialog dialog = (AddDelayTestWebsiteDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AddDelayTestWebsiteDialog");
        String urlError = activity.getString(R.string.error_msg_invalid_website_url);

        // With every field empty, the name is checked first, so only its error is asserted here.
        dialog.mTvOk.performClick();
        assertEquals(activity.getString(R.string.error_msg_invalid_website_name), dialog.mEtInputWebsiteName.getError().toString());

        dialog.mEtInputWebsiteName.setText("Loopback");
        // Calls the click handler directly rather than clicking the view, so these back-to-back
        // submits need no looper idle between them.
        dialog.onViewClicked(dialog.mTvOk);
        assertEquals(urlError, dialog.mEtInputWebsiteUrl.getError().toString());

        dialog.mEtInputWebsiteUrl.setText("http://127.0.0.1");
        // A count of 0 is rejected even though the name and URL are now valid.
        dialog.mEtInputTestCount.setText("0");
        dialog.onViewClicked(dialog.mTvOk);
        assertEquals(activity.getString(R.string.error_msg_invalid_test_count), dialog.mEtInputTestCount.getError().toString());
        // Rejected submits must not save or set a result; 0 is RESULT_CANCELED, the code an
        // activity holds until setResult is called.
        assertTrue(dao.loadAll().isEmpty());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals(0, shadowOf(activity).getResultCode());

        dialog.mEtInputTestCount.setText("3");
        dialog.onViewClicked(dialog.mTvOk);
        // The idle lets the saved row reach the list and the dialog's dismissal run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<DelayTestBean> saved = dao.loadAll();
        assertEquals(1, saved.size());
        assertEquals("Loopback", saved.get(0).getWebsiteName());
        assertEquals("http://127.0.0.1", saved.get(0).getWebsiteUrl());
        assertEquals(3, saved.get(0).getPingCount());
        assertEquals(1, activity.mRvList.getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddDelayTestWebsiteDialog"));
    }

    @Test
    public void removeIconDeletesTheWebsiteAndSetsResultOk() {
        // Both rows are stored before the activity is built, so its first load shows them, with
        // "Loopback" at position 0.
        dao.insert(new DelayTestBean(null, "Loopback", "http://127.0.0.1", 1));
        dao.insert(new DelayTestBean(null, "Loopback 2", "http://127.0.0.1", 2));
        DelayTestListOperateActivity activity = Robolectric.buildActivity(DelayTestListOperateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DelayTestListOperateAdapter.ItemViewHolder row = (DelayTestListOperateAdapter.ItemViewHolder)
                activity.mRvList.findViewHolderForAdapterPosition(0);
        assertEquals("Loopback", row.mTvWebsiteName.getText().toString());
        assertEquals("http://127.0.0.1", row.mTvWebsiteUrl.getText().toString());

        // Removing row 0 must delete only that entry, from the database and from the adapter
        // alike.
        row.mIvRemove.performClick();

        List<DelayTestBean> saved = dao.loadAll();
        assertEquals(1, saved.size());
        assertEquals("Loopback 2", saved.get(0).getWebsiteName());
        assertEquals(1, activity.mRvList.getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
