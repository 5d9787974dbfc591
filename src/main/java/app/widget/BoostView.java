/*
 * Calls BoostPresenter makes on the boost screen: the app list, a state reset and the memory
 * percent.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.bean.ProcessInfo;

import java.util.List;

public interface BoostView extends MvpView {
    void showProcesses(List<ProcessInfo> processes);

    void onStateReset();

    void animatePercent(int percent);
}
