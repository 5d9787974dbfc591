/*
 * resolvePageType comes first in every detection; onLectureLoaded or showScanError follows on the
 * main thread when detection runs.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.bean.WifiDetectLecture;

/**
 * The Wi-Fi detection screen as its presenter sees it.
 */
public interface WifiDetectView extends MvpView {
    void resolvePageType();

    void onLectureLoaded(WifiDetectLecture lecture);

    void showScanError();
}
