/*
 * Builds one greenDAO session over a database: for each of five entity types it copies the shared
 * DAO configuration, gives the copy an identity scope of the requested type, creates the matching
 * DAO on it and registers that DAO under its entity class. Callers reach the DAOs through the
 * getters or through the base session's lookup by entity class, and clear() empties the caches of
 * all five at once.
 */
package com.oz.database.tables;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configurations; each carries its own identity scope, so two
     * sessions built from one map do not share cached entities.
     */
    private final DaoConfig userProfileDaoConfig;
    private final DaoConfig coinRecordDaoConfig;
    private final DaoConfig purchaseRecordDaoConfig;
    private final DaoConfig itemRecordDaoConfig;
    private final DaoConfig tableRecordDaoConfig;

    private final UserProfileDao userProfileDao;
    private final CoinRecordDao coinRecordDao;
    private final PurchaseRecordDao purchaseRecordDao;
    private final ItemRecordDao itemRecordDao;
    private final TableRecordDao tableRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A map lacking any of the five DAO classes yields null here, and the clone call then
        // throws NullPointerException; cloning keeps this session's identity scope out of the
        // shared map entry.
        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        coinRecordDaoConfig = daoConfigMap.get(CoinRecordDao.class).clone();
        coinRecordDaoConfig.initIdentityScope(type);

        purchaseRecordDaoConfig = daoConfigMap.get(PurchaseRecordDao.class).clone();
        purchaseRecordDaoConfig.initIdentityScope(type);

        itemRecordDaoConfig = daoConfigMap.get(ItemRecordDao.class).clone();
        itemRecordDaoConfig.initIdentityScope(type);

        tableRecordDaoConfig = daoConfigMap.get(TableRecordDao.class).clone();
        tableRecordDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because each DAO takes its
        // identity scope from the config it is given.
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);
        coinRecordDao = new CoinRecordDao(coinRecordDaoConfig, this);
        purchaseRecordDao = new PurchaseRecordDao(purchaseRecordDaoConfig, this);
        itemRecordDao = new ItemRecordDao(itemRecordDaoConfig, this);
        tableRecordDao = new TableRecordDao(tableRecordDaoConfig, this);

        // Registration lets the base session's generic methods, such as insert or load by entity
        // class, find the DAO for an object's class.
        registerDao(UserProfile.class, userProfileDao);
        registerDao(CoinRecord.class, coinRecordDao);
        registerDao(PurchaseRecord.class, purchaseRecordDao);
        registerDao(ItemRecord.class, itemRecordDao);
        registerDao(TableRecord.class, tableRecordDao);
    }

    /**
     * Empties each DAO's identity scope, so later loads read rows from the database instead of
     * returning objects cached earlier in this session.
     */
    public void clear() {
        userProfileDaoConfig.clearIdentityScope();
        coinRecordDaoConfig.clearIdentityScope();
        purchaseRecordDaoConfig.clearIdentityScope();
        itemRecordDaoConfig.clearIdentityScope();
        tableRecordDaoConfig.clearIdentityScope();
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

    public CoinRecordDao getCoinRecordDao() {
        return coinRecordDao;
    }

    public PurchaseRecordDao getPurchaseRecordDao() {
        return purchaseRecordDao;
    }

    public ItemRecordDao getItemRecordDao() {
        return itemRecordDao;
    }

    public TableRecordDao getTableRecordDao() {
        return tableRecordDao;
    }

}
