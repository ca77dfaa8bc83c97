/*
 * Opens the writable carmenDatabase.db3 through MyOpenHelper once and gives that one connection to
 * the player, thief and city DAOs, which callers reach through the getters. close shuts the
 * database and then the helper, drops the player and thief DAOs, and swallows any exception.
 */
package ar.com.telrelin.carmen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbDataManager {

	private SQLiteDatabase db;
	private MyOpenHelper openHelper;
	private PlayerDAO playerDAO;
	private ThiefDAO thiefDAO;
	private CityDAO cityDAO;

	public DbDataManager(Context c) {

		this.openHelper = new MyOpenHelper(c, "carmenDatabase.db3");
		this.db = openHelper.getWritableDatabase();
		playerDAO = new PlayerDAO(db);
		thiefDAO = new ThiefDAO(db);
		cityDAO = new CityDAO(db);

	}

	public void close() {
		try {
			db.close();
			openHelper.close();
			playerDAO = null;
			thiefDAO = null;
		} catch (Exception e) {
			// nothing to do
		}
	}

	/**
	 * Retorna readonly el playerDAO
	 * 
	 * @return
	 */
	public PlayerDAO getPlayerDAO() {
		return playerDAO;
	}

	/**
	 * Retorna readonly el thiefDAO
	 * 
	 * @return
	 */
	public ThiefDAO getThiefDAO() {
		return thiefDAO;
	}

	/**
	 * Retorna readonly el cityDAO
	 * 
	 * @return
	 */
	public CityDAO getCityDAO() {
		return cityDAO;
	}
}
