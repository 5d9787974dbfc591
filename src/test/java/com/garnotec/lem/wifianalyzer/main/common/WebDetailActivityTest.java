/*
 * Starts WebDetailActivity with title, URL and progress extras, then checks the URL loaded, the
 * toolbar title and the hidden progress bar.
 */
package com.garnotec.lem.wifianalyzer.main.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDetailActivityTest {

    @Test
    public void loadsTheUrlOfItsExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDetailActivity.class)
                .putExtra("TITLE", "Router settings")
                .putExtra("LOAD_URL", "http://127.0.0.1/")
                .putExtra("SHOW_PROGRESS", false);
        WebDetailActivity page = Robolectric.buildActivity(WebDetailActivity.class, intent).setup().get();

        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals("http://127.0.0.1/", shadowOf(page.wvContent).getLastLoadedUrl());
        assertEquals("Router settings", page.toolbar.getTitle().toString());
        assertEquals(View.GONE, page.pbProgress.getVisibility());
    }
}
