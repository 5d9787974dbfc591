/*
 * Activity base that fixes the creation sequence for every screen: preInit, layout inflation,
 * ButterKnife binding, afterSetup, registration with MyApplication, initViews, then an analytics
 * event. onDestroy undoes the registration before the platform teardown.
 */
package com.garnotec.lem.wifianalyzer.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.garnotec.lem.wifianalyzer.app.MyApplication;

import androidx.appcompat.app.AppCompatDelegate;
import app.widget.Analytics;

public abstract class SimpleActivity extends AppCompatActivity {
    public Activity activity;
    
    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables referenced from resources load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    
    public void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // The two getSupportActionBar calls below rely on the toolbar installed here as the action
        // bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回按钮
        getSupportActionBar().setHomeButtonEnabled(true);//设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the navigation icon simply closes this screen.
                finish();
            }
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        preInit();
        // preInit runs before the layout is set, and binding must follow setContentView so the
        // views exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        
        this.activity = this;
        afterSetup();
        // Requires MyApplication.onCreate to have run so that getInstance is set.
        MyApplication.getInstance().addActivity(this);
        initViews();
        // The event always uses the base class name, whichever subclass is shown.
        Analytics.getInstance().logEvent(SimpleActivity.class.getSimpleName(), "view");
    }
    
    public void preInit() {}
    
    public void afterSetup() {}
    
    public abstract int getLayoutId();
    
    public abstract void initViews();
    
    @Override
    public void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
