package ar.com.telrelin.carmen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Crea la base de datos: las ciudades con sus coordenadas, los sospechosos y los jugadores.
 */
public class MyOpenHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;

	/** Latitud y longitud de las ciudades CITY_0 a CITY_29, en ese orden. */
	private static final double[][] CITIES = {
			{ -34.6037, -58.3816 }, { 48.8566, 2.3522 }, { 51.5074, -0.1278 }, { 41.9028, 12.4964 },
			{ 40.4168, -3.7038 }, { 52.5200, 13.4050 }, { 55.7558, 37.6173 }, { 30.0444, 31.2357 },
			{ -1.2921, 36.8219 }, { -33.9249, 18.4241 }, { 35.6762, 139.6503 }, { 39.9042, 116.4074 },
			{ 19.0760, 72.8777 }, { -33.8688, 151.2093 }, { 40.7128, -74.0060 }, { 19.4326, -99.1332 },
			{ -22.9068, -43.1729 }, { -12.0464, -77.0428 }, { 13.7563, 100.5018 }, { 41.0082, 28.9784 },
			{ 37.9838, 23.7275 }, { 43.6532, -79.3832 }, { 37.7749, -122.4194 }, { 64.1466, -21.9426 },
			{ 31.6295, -7.9811 }, { 1.3521, 103.8198 }, { 38.7223, -9.1393 }, { 52.3676, 4.9041 },
			{ 59.3293, 18.0686 }, { 23.1136, -82.3666 } };

	/**
	 * Sospechosos THIEF_0 a THIEF_9 (ids 1 a 10): sexo (1 mujer), hobby, cabello, seña y auto, con
	 * los códigos de los Spinners de la Computadora.
	 */
	private static final int[][] THIEFS = {
			{ 1, 0, 0, 1, 0 }, { 0, 0, 0, 1, 0 }, { 1, 2, 1, 2, 1 }, { 0, 2, 1, 4, 3 },
			{ 1, 5, 2, 4, 1 }, { 0, 5, 3, 2, 0 }, { 1, 0, 3, 4, 3 }, { 0, 2, 2, 1, 1 },
			{ 1, 5, 1, 1, 3 }, { 0, 0, 2, 2, 3 } };

	public MyOpenHelper(Context context, String name) {
		super(context, name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Cities (_id INTEGER PRIMARY KEY, latitude REAL, longitude REAL)");
		db.execSQL("CREATE TABLE Thiefs (_id INTEGER PRIMARY KEY, sex INTEGER, hobby INTEGER, "
				+ "hair INTEGER, sign INTEGER, car INTEGER)");
		db.execSQL("CREATE TABLE Players (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
				+ "arrests INTEGER)");

		for (int i = 0; i < CITIES.length; i++) {
			db.execSQL("INSERT INTO Cities (_id, latitude, longitude) VALUES (?, ?, ?)",
					new Object[] { i, CITIES[i][0], CITIES[i][1] });
		}

		for (int i = 0; i < THIEFS.length; i++) {
			int[] t = THIEFS[i];
			db.execSQL("INSERT INTO Thiefs (_id, sex, hobby, hair, sign, car) VALUES (?, ?, ?, ?, ?, ?)",
					new Object[] { i + 1, t[0], t[1], t[2], t[3], t[4] });
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Hay una sola versión de la base.
	}
}
