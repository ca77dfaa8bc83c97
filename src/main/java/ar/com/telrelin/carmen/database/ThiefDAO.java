/*
 * Reads thieves from the Thiefs table, either every row or the rows that match a set of trait
 * codes. Each row becomes a Thief whose first constructor argument is null. The integer sex column
 * becomes true only when it equals 1. Both methods use the same column order and close their
 * cursor before returning.
 */
package ar.com.telrelin.carmen.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ar.com.telrelin.carmen.entities.Thief;

import java.util.ArrayList;

public class ThiefDAO {

	private SQLiteDatabase db;

	/**
	 * Constructor
	 * 
	 * @param db
	 */
	public ThiefDAO(SQLiteDatabase db) {
		this.db = db;
	}
	
	/**
     * Obtiene todos los ladrones
     * @return
     */
    public ArrayList<Thief> getAll() {
        ArrayList<Thief> list = new ArrayList<Thief>();
        Thief thief;
        boolean sex;
        Cursor c = db.rawQuery("SELECT _id,sex,hobby,hair,sign,car FROM Thiefs", null);

        if (c.moveToFirst()) {
            do {
            		
            		// Any stored value other than 1, such as 0 or 2, gives false.
            		sex = ((int)c.getLong(1) == 1) ? true : false; 
               
            		thief = new Thief(null, sex, (int)c.getLong(2), (int)c.getLong(3), (int)c.getLong(4), (int)c.getLong(5));
            		thief.setId((int)c.getLong(0));
            		
            		list.add(thief);
            } while (c.moveToNext());
        }

        if (!c.isClosed()) {
            c.close();
        }

        return list;
    }

    /**
     * Retorna la lista de posibles ladrones por las características
     * 
     * @param sex
     * @param hobby
     * @param hair
     * @param sign
     * @param car
     * @return
     */
	public ArrayList<Thief> getThiefsByCharacteristics(int sex, int hobby, int hair,
			int sign, int car) {
		ArrayList<Thief> list = new ArrayList<Thief>();
        Thief				thief;
        boolean				boolSex;
        Cursor 				c;
        // The always-true 1=1 lets each filter below start with AND whether or not an earlier one
        // was added. A value of -1 leaves that trait out of the query. For example, sex=1,
        // hobby=-1, hair=3, sign=-1, car=-1 yields WHERE 1=1 AND sex=1 AND hair=3.
        StringBuilder		query = new StringBuilder("SELECT _id,sex,hobby,hair,sign,car FROM Thiefs WHERE 1=1");
        
        //Arma el queryString para incluir solamente las estructuras que tienen valores -> 
        //las que deberian cumplirse en el query
        if (sex != -1) {
        		query.append(" AND sex=");
        		query.append(sex);
		}
        if (hobby != -1) {
    		query.append(" AND hobby=");
    		query.append(hobby);
		}
        if (hair != -1) {
    		query.append(" AND hair=");
    		query.append(hair);
		}
        if (sign != -1) {
    		query.append(" AND sign=");
    		query.append(sign);
		}
        if (car != -1) {
    		query.append(" AND car=");
    		query.append(car);
		}
        
        // With every argument set to -1 there is no filter left, so this returns the same rows as
        // getAll; if nothing matches, the list is empty.
        c = db.rawQuery(query.toString(), null);

        if (c.moveToFirst()) {
            do {
            		
            		boolSex = ((int)c.getLong(1) == 1) ? true : false; 
               
            		thief = new Thief(null, boolSex, (int)c.getLong(2), (int)c.getLong(3), (int)c.getLong(4), (int)c.getLong(5));
            		thief.setId((int)c.getLong(0));
            		
            		list.add(thief);
            } while (c.moveToNext());
        }

        if (!c.isClosed()) {
            c.close();
        }

        return list;
	}
}
