/*
 * greenDAO session over one database that registers a TestDao for Test entities. The constructor
 * clones the DaoConfig given for TestDao and gives the clone this session's identity scope. It
 * then registers the DAO so lookups by entity class find it.
 */
package com.altanex.dao;

import com.altanex.dao.entity.Test;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the DAOs DaoMaster registers; each gets its own copy of the config with the
 * session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives each session its own identity scope without changing the shared map. The
        // map must hold a TestDao entry, or this line throws.
        DaoConfig testDaoConfig = daoConfigMap.get(TestDao.class).clone();
        testDaoConfig.initIdentityScope(type);
        registerDao(Test.class, new TestDao(testDaoConfig, this));
    }
}
