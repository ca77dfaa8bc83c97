/*
 * Reads a city's coordinates from the Cities table by row id and returns a City that carries only
 * latitude and longitude, or null when no row has that id.
 */
package ar.com.telrelin.carmen.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ar.com.telrelin.carmen.entities.City;

public class CityDAO {

	private SQLiteDatabase db;

	/**
	 * Constructor
	 * 
	 * @param db
	 */
	public CityDAO(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Lee la información de una ciudad
	 * 
	 * @param id
	 * @return
	 */
	public City getLatLong(long id) {
		City city = null;

		Cursor c = db.query("Cities", new String[] { "_id", "latitude",
				"longitude" }, "_id=" + id, null, null, null, null, "1");

		if (c.moveToFirst()) {
			// The constructor gets two nulls, so only the coordinates are set. Cursor columns are
			// read by their position in the projection: 1 is latitude and 2 is longitude.
			city = new City(null, null);

			city.setLatitude(c.getDouble(1));
			city.setLongitude(c.getDouble(2));
			
		}
		if (!c.isClosed())
			c.close();

		return city;
	}
}
