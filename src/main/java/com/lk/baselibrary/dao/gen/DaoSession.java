/*
 * Builds one greenDAO session over a single Database and gives each of fifteen entity types its
 * own DAO. The constructor reads the DaoConfig for each DAO class from the supplied map and clones
 * it. It attaches an identity scope of the requested type to the clone, builds the DAO from that
 * config and this session, and registers the DAO under its entity class. The getters return these
 * same DAO instances for as long as the session lives. clear() empties every identity scope at
 * once, without touching any rows in the database.
 */
package com.lk.baselibrary.dao.gen;

import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.DeviceLocation;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.watchinfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration. Each copy owns the identity scope for its
     * table, which is why clear() works through these fields and not through the DAOs.
     */
    private final DaoConfig localMessageDaoConfig;
    private final DaoConfig juHuoDeviceInfoDaoConfig;
    private final DaoConfig ownedDevicesInfoDaoConfig;
    private final DaoConfig chatGroupContactInfoDaoConfig;
    private final DaoConfig sosNumberDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig voiceRemindInfoDaoConfig;
    private final DaoConfig chatGroupDevicesInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig watchinfoDaoConfig;
    private final DaoConfig historyRemarkDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig chatUnplayDaoConfig;
    private final DaoConfig whiteContactInfoDaoConfig;
    private final DaoConfig deviceLocationDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and never replaced, so every caller
     * of a getter shares the same instance and its cache.
     */
    private final LocalMessageDao localMessageDao;
    private final JuHuoDeviceInfoDao juHuoDeviceInfoDao;
    private final OwnedDevicesInfoDao ownedDevicesInfoDao;
    private final ChatGroupContactInfoDao chatGroupContactInfoDao;
    private final SosNumberDao sosNumberDao;
    private final DeviceInfoDao deviceInfoDao;
    private final VoiceRemindInfoDao voiceRemindInfoDao;
    private final ChatGroupDevicesInfoDao chatGroupDevicesInfoDao;
    private final UserInfoDao userInfoDao;
    private final watchinfoDao watchinfoDao;
    private final HistoryRemarkDao historyRemarkDao;
    private final ChatMessageDao chatMessageDao;
    private final ChatUnplayDao chatUnplayDao;
    private final WhiteContactInfoDao whiteContactInfoDao;
    private final DeviceLocationDao deviceLocationDao;

    /**
     * daoConfigMap must hold an entry for every one of the fifteen DAO classes. If get returns
     * null for any of them, the following clone() call throws a NullPointerException and no
     * session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle before any DAO is created.
        super(db);

        // Cloning gives this session a private config, so the identity scope attached next belongs
        // to this session alone. Without the clone, every session built from the same map would
        // share one entity cache.
        localMessageDaoConfig = daoConfigMap.get(LocalMessageDao.class).clone();
        // With IdentityScopeType.Session, entities loaded by key are cached and the same object is
        // returned for the same row. With IdentityScopeType.None, nothing is cached and each load
        // builds a new object.
        localMessageDaoConfig.initIdentityScope(type);

        juHuoDeviceInfoDaoConfig = daoConfigMap.get(JuHuoDeviceInfoDao.class).clone();
        juHuoDeviceInfoDaoConfig.initIdentityScope(type);

        ownedDevicesInfoDaoConfig = daoConfigMap.get(OwnedDevicesInfoDao.class).clone();
        ownedDevicesInfoDaoConfig.initIdentityScope(type);

        chatGroupContactInfoDaoConfig = daoConfigMap.get(ChatGroupContactInfoDao.class).clone();
        chatGroupContactInfoDaoConfig.initIdentityScope(type);

        sosNumberDaoConfig = daoConfigMap.get(SosNumberDao.class).clone();
        sosNumberDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        voiceRemindInfoDaoConfig = daoConfigMap.get(VoiceRemindInfoDao.class).clone();
        voiceRemindInfoDaoConfig.initIdentityScope(type);

        chatGroupDevicesInfoDaoConfig = daoConfigMap.get(ChatGroupDevicesInfoDao.class).clone();
        chatGroupDevicesInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        watchinfoDaoConfig = daoConfigMap.get(watchinfoDao.class).clone();
        watchinfoDaoConfig.initIdentityScope(type);

        historyRemarkDaoConfig = daoConfigMap.get(HistoryRemarkDao.class).clone();
        historyRemarkDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        chatUnplayDaoConfig = daoConfigMap.get(ChatUnplayDao.class).clone();
        chatUnplayDaoConfig.initIdentityScope(type);

        whiteContactInfoDaoConfig = daoConfigMap.get(WhiteContactInfoDao.class).clone();
        whiteContactInfoDaoConfig.initIdentityScope(type);

        deviceLocationDaoConfig = daoConfigMap.get(DeviceLocationDao.class).clone();
        deviceLocationDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has been cloned and scoped, because each DAO
        // takes its finished config at construction. Each DAO also gets a reference back to this
        // session.
        localMessageDao = new LocalMessageDao(localMessageDaoConfig, this);
        juHuoDeviceInfoDao = new JuHuoDeviceInfoDao(juHuoDeviceInfoDaoConfig, this);
        ownedDevicesInfoDao = new OwnedDevicesInfoDao(ownedDevicesInfoDaoConfig, this);
        chatGroupContactInfoDao = new ChatGroupContactInfoDao(chatGroupContactInfoDaoConfig, this);
        sosNumberDao = new SosNumberDao(sosNumberDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        voiceRemindInfoDao = new VoiceRemindInfoDao(voiceRemindInfoDaoConfig, this);
        chatGroupDevicesInfoDao = new ChatGroupDevicesInfoDao(chatGroupDevicesInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        watchinfoDao = new watchinfoDao(watchinfoDaoConfig, this);
        historyRemarkDao = new HistoryRemarkDao(historyRemarkDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        chatUnplayDao = new ChatUnplayDao(chatUnplayDaoConfig, this);
        whiteContactInfoDao = new WhiteContactInfoDao(whiteContactInfoDaoConfig, this);
        deviceLocationDao = new DeviceLocationDao(deviceLocationDaoConfig, this);

        // registerDao fills the base session's map from entity class to DAO. The session's generic
        // entity methods use that map to find the right DAO from an object's class, so an entity
        // left out here could not be handled through those calls.
        registerDao(LocalMessage.class, localMessageDao);
        registerDao(JuHuoDeviceInfo.class, juHuoDeviceInfoDao);
        registerDao(OwnedDevicesInfo.class, ownedDevicesInfoDao);
        registerDao(ChatGroupContactInfo.class, chatGroupContactInfoDao);
        registerDao(SosNumber.class, sosNumberDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(VoiceRemindInfo.class, voiceRemindInfoDao);
        registerDao(ChatGroupDevicesInfo.class, chatGroupDevicesInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(watchinfo.class, watchinfoDao);
        registerDao(HistoryRemark.class, historyRemarkDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(ChatUnplay.class, chatUnplayDao);
        registerDao(WhiteContactInfo.class, whiteContactInfoDao);
        registerDao(DeviceLocation.class, deviceLocationDao);
    }
    
    /**
     * Empties the entity cache of all fifteen configs, one after another. Objects that callers
     * already hold stay as they are. Later loads read the database again and build new objects
     * instead of returning cached ones. This is needed after the tables have been changed outside
     * these DAOs, for example by raw SQL, so stale cached entities are not returned.
     */
    public void clear() {
        localMessageDaoConfig.clearIdentityScope();
        juHuoDeviceInfoDaoConfig.clearIdentityScope();
        ownedDevicesInfoDaoConfig.clearIdentityScope();
        chatGroupContactInfoDaoConfig.clearIdentityScope();
        sosNumberDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        voiceRemindInfoDaoConfig.clearIdentityScope();
        chatGroupDevicesInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        watchinfoDaoConfig.clearIdentityScope();
        historyRemarkDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        chatUnplayDaoConfig.clearIdentityScope();
        whiteContactInfoDaoConfig.clearIdentityScope();
        deviceLocationDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the final field set in the constructor, so repeated calls yield the same
     * DAO and share one identity scope.
     */
    public LocalMessageDao getLocalMessageDao() {
        return localMessageDao;
    }

    public JuHuoDeviceInfoDao getJuHuoDeviceInfoDao() {
        return juHuoDeviceInfoDao;
    }

    public OwnedDevicesInfoDao getOwnedDevicesInfoDao() {
        return ownedDevicesInfoDao;
    }

    public ChatGroupContactInfoDao getChatGroupContactInfoDao() {
        return chatGroupContactInfoDao;
    }

    public SosNumberDao getSosNumberDao() {
        return sosNumberDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public VoiceRemindInfoDao getVoiceRemindInfoDao() {
        return voiceRemindInfoDao;
    }

    public ChatGroupDevicesInfoDao getChatGroupDevicesInfoDao() {
        return chatGroupDevicesInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * Returns the DAO that the constructor registered for the watchinfo entity class.
     */
    public watchinfoDao getWatchinfoDao() {
        return watchinfoDao;
    }

    public HistoryRemarkDao getHistoryRemarkDao() {
        return historyRemarkDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ChatUnplayDao getChatUnplayDao() {
        return chatUnplayDao;
    }

    public WhiteContactInfoDao getWhiteContactInfoDao() {
        return whiteContactInfoDao;
    }

    /**
     * Adding an entity type takes a config field, a clone with initIdentityScope in the
     * constructor, a DAO field, a registerDao call, a clearIdentityScope line in clear() and a
     * getter like this one. Leaving out the clear() line would keep that table's cache alive after
     * a session-wide clear.
     */
    public DeviceLocationDao getDeviceLocationDao() {
        return deviceLocationDao;
    }

}
