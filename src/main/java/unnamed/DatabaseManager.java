/*
 * Keeps the app's SQLite tables behind one shared object. openDatabase creates the ORM handle, and
 * until it has run every load returns null and every save or clear returns without touching
 * anything. Load methods turn table rows into beans, and save methods delete the old rows and then
 * write beans as rows. The dictionary and system config saves rewrite only when their
 * AppPreferences stamp is at least five days old, and they stamp a new time as they do. ConfigApi
 * reads those same stamps to decide whether these cached rows may answer a request.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.AdvertInfoResultBean.AdvertInfoBean;
import com.solrono.doctor.bean.SystemConfigResultBean.SystemConfigBean;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.bean.user.OrganizationBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.module.db.table.TableAdvertInfo;
import com.solrono.doctor.module.db.table.TableDictionary;
import com.solrono.doctor.module.db.table.TableOrganization;
import com.solrono.doctor.module.db.table.TableSystemConfig;
import com.solrono.doctor.module.db.table.TableUserInfo;
import com.solrono.doctor.module.db.table.TableVoipAccountInfo;

import java.util.ArrayList;
import java.util.List;

/** 本类用于统管所有数据库相关操作 */
public class DatabaseManager {

	/**
	 * Made on the first getInstance call and then reused, so the database handle inside it is
	 * shared by every caller.
	 */
	private static DatabaseManager instance = null;

	/**
	 * 数据库表结构版本改变，需要对应修改这个version
	 * */
	private int dbVersion = 2;
	/**
	 * db name
	 */
	private final String dbName = "tcxy_doctor.db";

	/**
	 * 数据库访问者
	 */
	private SqliteOrmManager database = null;

	/** 获取管理实例 */
	public static DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	/**
	 * Returns null until openDatabase has run.
	 */
	public synchronized SqliteOrmManager getDatabase() {
		return database;
	}

	/**
	 * open a database
	 * @return SqliteOrmManager
	 */
	public SqliteOrmManager openDatabase() {
		// Each call builds a new handle and replaces the field. It passes dbVersion and a
		// DatabaseUpgradeCallback, whose onUpgrade chooses its table drops by the new version.
		database = SqliteOrmManager.create(DoctorApplication.getContextInstance(),
				dbName, false, dbVersion, new DatabaseUpgradeCallback(this));
		return database;
	}

	/** 转义 SQL 字符串字面量中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside quotes in a where clause: a'b
		// becomes a''b, giving category='a''b'. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * load dictionary list in local database
	 * @param category
	 * @return ArrayList<DictionaryTypeBean>
	 */
	public ArrayList<DictionaryTypeBean> loadDictionaryList(String category) {
		ArrayList<DictionaryTypeBean> dictionaryList = null;
		if (database == null) {
			return dictionaryList;
		} else {
			// All categories share one table, and this where clause picks only the given
			// category's rows.
			List<TableDictionary> search = database.findAllByWhere(TableDictionary.class, "category='" + escapeSql(category) +"'");
			if (search == null) {
				return dictionaryList;
			} else {
				// A null search result gives null and an empty one gives an empty list; ConfigApi
				// treats both as a cache miss.
				dictionaryList = new ArrayList<DictionaryTypeBean>();
				for (int index = 0; index < search.size(); index++) {
					DictionaryTypeBean bean = new DictionaryTypeBean(search.get(index));
					dictionaryList.add(bean);
				}
				return dictionaryList;
			}
		}
	}

	/**
	 * save dictionary information in local database 
	 * @param dictionaryList
	 * @param category
	 */
	public void saveDictionaryList(ArrayList<DictionaryTypeBean> dictionaryList, String category) {

		// Null or empty input leaves both the rows and the stamp untouched, so an empty list never
		// wipes a category.
		if (database == null || dictionaryList == null
				|| dictionaryList.size() == 0)
			return;

		Logger.verbose("TAG", "saveDictionaryInfo");

		// 检查最后一次刷新字典的时间, 间隔至少5天以上
		long lastUpdateTimestamp = AppPreferences.getUpdateTime(DoctorApplication.getContextInstance(), "key_dictionary_last_update_time" + category);
		// Within five days of the last stamp the new list is dropped without any write. For
		// example, after a save at T, a second save at T + 1 day (86,400,000 ms elapsed) changes
		// nothing.
		if (System.currentTimeMillis() - lastUpdateTimestamp >= 432000000L) {
			// Each category keeps its own time. The time is stamped before the rows are rewritten.
			AppPreferences.saveUpdateTime(DoctorApplication.getContextInstance(), "key_dictionary_last_update_time" + category);
			// Only this category's rows are deleted, and other categories keep theirs.
			database.deleteByWhere(TableDictionary.class, "category='" + escapeSql(category) + "'");
			for (int index = 0; index < dictionaryList.size(); index++) {
				database.save(new TableDictionary(dictionaryList.get(index)));
			}
		}
	}

	/**
	 * 保存用户信息
	 * @param userInfo
	 */
	public void saveUserInfo(UserInfo userInfo) {
		// Null input or no open database leaves the stored user untouched.
		if (userInfo == null || database == null)
			return;
		// current version, we only allow one user info record
		database.deleteAll(TableUserInfo.class);
		// Runs after the deleteAll above, so the table holds exactly the row written here.
		database.save(new TableUserInfo(userInfo));

		// When userInfo has no organization, the previously saved organization rows stay as they
		// were; the same holds for the VOIP account below.
		if (userInfo.organization != null) {
			List<OrganizationBean> orgList = new ArrayList<OrganizationBean>();
			orgList.add(userInfo.organization);
			saveOrganizations(orgList);
		}
		if (userInfo.voipAccount != null) {
			saveVoipAccount(userInfo.voipAccount);
		}
	}

	public UserInfo loadUserInfo() {
		UserInfo userInfo = null;
		if (database == null) {
			return userInfo;
		} else {
			List<TableUserInfo> search = database.findAll(TableUserInfo.class);
			if (search == null || search.size() == 0) {
				return userInfo;
			} else {
				// Takes the first stored row and attaches the organization and VOIP account from
				// their own tables; each is null when its table is empty.
				userInfo = new UserInfo(search.get(0));
				userInfo.organization = loadOrganization();
				userInfo.voipAccount = loadVoipAccount();
				return userInfo;
			}
		}
	}

	public void saveOrganizations(List<OrganizationBean> organizationList) {
		// A non-null empty list still clears the table.
		if (database == null || organizationList == null)
			return;
		// current version, we only allow one organization info record
		database.deleteAll(TableOrganization.class);
		for (int index = 0; index < organizationList.size(); index++) {
			database.save(new TableOrganization(organizationList.get(index)));
		}
	}

	public void saveVoipAccount(VoipAccount voipAccount) {
		if (voipAccount == null || database == null)
			return;
		// current version, we only allow one voip record
		database.deleteAll(TableVoipAccountInfo.class);
		database.save(new TableVoipAccountInfo(voipAccount));
	}

	public VoipAccount loadVoipAccount() {
		VoipAccount voipAccount = null;
		if (database == null) {
			return voipAccount;
		} else {
			List<TableVoipAccountInfo> search = database.findAll(TableVoipAccountInfo.class);
			if (search == null || search.size() <= 0) {
				return voipAccount;
			} else {
				// Only the first row is read, and saveVoipAccount keeps at most one.
				voipAccount = new VoipAccount(search.get(0));
				return voipAccount;
			}
		}
	}

	public List<OrganizationBean> loadOrganizations() {
		List<OrganizationBean> organizationList = null;
		if (database == null) {
			return organizationList;
		} else {
			// Returns every stored organization, while loadOrganization below returns only the
			// first, or null when there is none.
			List<TableOrganization> search = database.findAll(TableOrganization.class);
			if (search == null) {
				return organizationList;
			} else {
				organizationList = new ArrayList<OrganizationBean>();
				for (int index = 0; index < search.size(); index++) {
					OrganizationBean bean = new OrganizationBean(search.get(index));
					organizationList.add(bean);
				}
				return organizationList;
			}
		}
	}

	public OrganizationBean loadOrganization() {
		OrganizationBean organization = null;
		if (database == null) {
			return organization;
		} else {
			List<TableOrganization> search = database.findAll(TableOrganization.class);
			if (search == null || search.size() == 0) {
				return organization;
			} else {
				organization = new OrganizationBean(search.get(0));
				return organization;
			}
		}
	}

	public List<SystemConfigBean> loadSystemConfigs(String configName) {
		List<SystemConfigBean> systemConfigList = null;
		if (database == null) {
			return systemConfigList;
		} else {
			// An empty configName reads the whole table; any other value reads only the rows whose
			// name matches after quote escaping.
			List<TableSystemConfig> search = StringUtils.isEmpty(configName) ? database.findAll(TableSystemConfig.class) : database.findAllByWhere(TableSystemConfig.class, "name='" + escapeSql(configName) + "'");
			if (search == null) {
				return systemConfigList;
			} else {
				systemConfigList = new ArrayList<SystemConfigBean>();
				for (int index = 0; index < search.size(); index++) {
					SystemConfigBean bean = new SystemConfigBean(search.get(index));
					systemConfigList.add(bean);
				}
				return systemConfigList;
			}
		}
	}

	public void saveSystemConfigs(List<SystemConfigBean> systemConfigList) {
		// Unlike saveDictionaryList, an empty list passes this check, so once the window has
		// elapsed it clears the table and stamps a new time.
		if (database == null || systemConfigList == null)
			return;
		// 检查最后一次刷新系统配置的时间, 间隔至少5天以上
		long lastUpdateTimestamp = AppPreferences.getUpdateTime(DoctorApplication.getContextInstance(), "key_systemconfig_last_update_time");
		if (System.currentTimeMillis() - lastUpdateTimestamp >= 432000000L) {
			// The stamp is taken before the rows are replaced, and its key is the one that
			// ConfigApi.getSystemConfigs reads.
			AppPreferences.saveUpdateTime(DoctorApplication.getContextInstance(), "key_systemconfig_last_update_time");
			database.deleteAll(TableSystemConfig.class);
			for (int index = 0; index < systemConfigList.size(); index++) {
				database.save(new TableSystemConfig(systemConfigList.get(index)));
			}
		}
	}

	/**
	 * Clears the three tables that saveUserInfo writes; dictionary, system config and advert rows
	 * are kept.
	 */
	public void clearUserTables() {
		if (database != null) {
			database.deleteAll(TableUserInfo.class);
			database.deleteAll(TableOrganization.class);
			database.deleteAll(TableVoipAccountInfo.class);
		}
	}

	public ArrayList<AdvertInfoBean> loadAdverts() {
		ArrayList<AdvertInfoBean> advertList = null;
		if (database == null) {
			return advertList;
		} else {
			List<TableAdvertInfo> tableList = database.findAll(TableAdvertInfo.class);
			// The list is sized from the table rows and holds one bean per row, in the order
			// findAll returns them.
			advertList = new ArrayList<AdvertInfoBean>(tableList.size());
			for (int index = 0; index < tableList.size(); index++) {
				advertList.add(new AdvertInfoBean(tableList.get(index)));
			}
		}
		return advertList;
	}
}
