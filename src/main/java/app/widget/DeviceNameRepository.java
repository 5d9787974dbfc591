/*
 * Stores user-chosen names for devices in the remarks table, keyed by MAC address. Lookups run on
 * the calling thread, while rename defers its write into a Completable.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.bean.DeviceRemarksBean;
import com.garnotec.lem.wifianalyzer.dbgen.DeviceRemarksBeanDao;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

/**
 * The names the user gives devices, one a MAC address.
 */
public class DeviceNameRepository {

    public DeviceRemarksBeanDao getDao() {
        return DbManager.getInstance().getDaoSession().getDeviceRemarksBeanDao();
    }

    public DeviceRemarksBean find(String mac) {
        // unique() returns null when nothing matches and throws if several rows share the MAC.
        return getDao().queryBuilder().where(DeviceRemarksBeanDao.Properties.Mac.eq(mac)).unique();
    }

    /** The stored name of mac, or null. */
    public String getRemark(String mac) {
        DeviceRemarksBean bean = find(mac);
        return bean == null ? null : bean.getRemarkName();
    }

    /** Stores name for mac: updates its row, else inserts one. */
    public Completable rename(final String mac, final String name) {
        // Nothing is written until the Completable is subscribed, and the work runs on the
        // subscribing thread unless a scheduler is applied.
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                DeviceRemarksBean bean = find(mac);
                // A second rename of the same MAC updates the existing row rather than adding
                // another.
                if (bean != null) {
                    bean.setRemarkName(name);
                    getDao().update(bean);
                } else {
                    getDao().insert(new DeviceRemarksBean(null, name, mac));
                }
            }
        });
    }
}
