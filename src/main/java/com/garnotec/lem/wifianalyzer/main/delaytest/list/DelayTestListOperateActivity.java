/*
 * Loads every stored website into one in-memory list that the adapter shares, then keeps database,
 * list and view in step. Removals come back through the adapter's remove callback and additions
 * through the dialog's confirm. Each change writes the database first, then changes the shared
 * list and calls notifyDataSetChanged.
 */
package com.garnotec.lem.wifianalyzer.main.delaytest.list;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnotec.lem.wifianalyzer.R;
import com.garnotec.lem.wifianalyzer.base.SimpleActivity;
import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.dbgen.DelayTestBeanDao;

import app.widget.BaseDialogFragment;
import app.widget.DataCallback;
import app.widget.DbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the delay test's website list: adds through AddDelayTestWebsiteDialog, removes through the rows' icon.
 * Sets RESULT_OK once the list has changed, so the caller reloads it.
 */
public class DelayTestListOperateActivity extends SimpleActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;

    /**
     * This is the same list instance the adapter renders, so it must be changed in place, never
     * reassigned, or the adapter keeps showing the old one.
     */
    public List<DelayTestBean> websites = new ArrayList<>();
    public DelayTestListOperateAdapter adapter;
    public DelayTestBeanDao dao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delay_test_list_operate;
    }

    @Override
    public void initViews() {
        setupToolbar(mToolbar, getString(R.string.delay_test_edit_list));
        mToolbar.setOnMenuItemClickListener(this);

        // dao must be set before the adapter is built, because both the remove and add callbacks
        // use it.
        dao = DbManager.getInstance().getDaoSession().getDelayTestBeanDao();
        websites.addAll(dao.loadAll());
        adapter = new DelayTestListOperateAdapter(activity, websites, new DataCallback<DelayTestBean>() {
            @Override
            public void onSuccess(DelayTestBean bean) {
                dao.delete(bean);
                // bean is the very instance the adapter took from this list, so remove finds it.
                websites.remove(bean);
                adapter.notifyDataSetChanged();
                // One edit is enough to mark the list changed; a later cancelled dialog does not
                // undo it.
                setResult(RESULT_OK);
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delay_test_list, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.miAdd) {
            new AddDelayTestWebsiteDialog.Builder().setListener(new AddDelayTestWebsiteDialog.Listener() {
                @Override
                public void onCancel(BaseDialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(BaseDialogFragment dialog, DelayTestBean bean) {
                    dao.insert(bean);
                    websites.add(bean);
                    adapter.notifyDataSetChanged();
                    setResult(RESULT_OK);
                    dialog.dismiss();
                }
            }).build().show(getSupportFragmentManager(), "AddDelayTestWebsiteDialog");
        }
        // Returns true for every item, so the click counts as handled even when it is not miAdd.
        return true;
    }
}
