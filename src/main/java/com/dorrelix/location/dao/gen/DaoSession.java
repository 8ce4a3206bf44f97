/*
 * Builds one greenDAO session that holds a DAO for each of the three entity classes Rails, Amount
 * and Locus, all sharing one database handle. The constructor gives each DAO its own clone of the
 * config from the map, sets up that clone's identity scope, creates the DAO and registers it under
 * its entity class. clear() empties those per-session caches but leaves the database rows alone.
 */
package com.dorrelix.location.dao.gen;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/public class DaoSession extends AbstractDaoSession {

    private final DaoConfig railsDaoConfig;
    private final DaoConfig amountDaoConfig;
    private final DaoConfig locusDaoConfig;

    private final RailsDao railsDao;
    private final AmountDao amountDao;
    private final LocusDao locusDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope made on the next line inside this session, so the
        // config in the shared map stays unscoped for later sessions; a map with no entry for the
        // class makes get return null and clone throw NullPointerException.
        railsDaoConfig = daoConfigMap.get(RailsDao.class).clone();
        railsDaoConfig.initIdentityScope(type);

        amountDaoConfig = daoConfigMap.get(AmountDao.class).clone();
        amountDaoConfig.initIdentityScope(type);

        locusDaoConfig = daoConfigMap.get(LocusDao.class).clone();
        locusDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config is scoped, because the DAO takes the config and
        // uses that scope for cached entities.
        railsDao = new RailsDao(railsDaoConfig, this);
        amountDao = new AmountDao(amountDaoConfig, this);
        locusDao = new LocusDao(locusDaoConfig, this);

        // Registering under the entity class lets the base session's generic calls pick the
        // matching DAO from an entity's class.
        registerDao(Rails.class, railsDao);
        registerDao(Amount.class, amountDao);
        registerDao(Locus.class, locusDao);
    }
    
    /**
     * Drops every cached entity in all three scopes; later loads read fresh from the database, and
     * entities loaded earlier are no longer the same instances.
     */
    public void clear() {
        railsDaoConfig.clearIdentityScope();
        amountDaoConfig.clearIdentityScope();
        locusDaoConfig.clearIdentityScope();
    }

    public RailsDao getRailsDao() {
        return railsDao;
    }

    public AmountDao getAmountDao() {
        return amountDao;
    }

    public LocusDao getLocusDao() {
        return locusDao;
    }

}
