/*
 * Holds one DAO per table for a session. Each DAO gets its own copy of the master's config with
 * the requested identity scope. Both are registered by entity class so that session-wide entity
 * calls reach them.
 */
package app.widget;

import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;
import com.garnotec.lem.wifianalyzer.bean.DeviceRemarksBean;
import com.garnotec.lem.wifianalyzer.dbgen.DelayTestBeanDao;
import com.garnotec.lem.wifianalyzer.dbgen.DeviceRemarksBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    public final DelayTestBeanDao delayTestBeanDao;
    public final DeviceRemarksBeanDao deviceRemarksBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so the identity scope set next belongs to this session only and the master's
        // config stays unchanged.
        DaoConfig delayTestConfig = daoConfigMap.get(DelayTestBeanDao.class).clone();
        delayTestConfig.initIdentityScope(type);
        DaoConfig remarksConfig = daoConfigMap.get(DeviceRemarksBeanDao.class).clone();
        remarksConfig.initIdentityScope(type);
        delayTestBeanDao = new DelayTestBeanDao(delayTestConfig, this);
        deviceRemarksBeanDao = new DeviceRemarksBeanDao(remarksConfig, this);
        // Maps each entity class to its DAO for the session's generic entity operations.
        registerDao(DelayTestBean.class, delayTestBeanDao);
        registerDao(DeviceRemarksBean.class, deviceRemarksBeanDao);
    }

    public DelayTestBeanDao getDelayTestBeanDao() {
        return delayTestBeanDao;
    }

    public DeviceRemarksBeanDao getDeviceRemarksBeanDao() {
        return deviceRemarksBeanDao;
    }
}
