package ar.com.telrelin.carmen.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ar.com.telrelin.carmen.entities.Player;

import java.util.ArrayList;

/**
 * Reads and writes rows of the Players table through a database handle owned by the caller.
 */
public class PlayerDAO {
	private SQLiteDatabase db;
	private SQLiteStatement statement;

	/**
	 * Constructor
	 * 
	 * @param db
	 */
	public PlayerDAO(SQLiteDatabase db) {
		this.db = db;
	}
	
	/**
	 * Graba el usuario
	 * @param player
	 * @return
	 */
	public long save(Player player) {	    
		// The statement is compiled on the first call and reused with new bindings after that.
		// executeInsert returns the new row id, or -1 if the insert fails.
		if (statement == null) statement = db.compileStatement("INSERT INTO Players (name,arrests) VALUES(?,?)");
		statement.clearBindings();
        statement.bindString(1, player.getName());
        statement.bindLong(2, player.getArrests());
        
        return statement.executeInsert();               
    }
	
	public void update(Player player) {	
		ContentValues values = new ContentValues();
		values.put("name", player.getName());
		values.put("arrests", player.getArrests());
		// The id is a number concatenated into the where clause; rows with no matching id are left
		// unchanged without error.
		db.update("Players", values, "_id="+player.getId(), null);	
	}
	
	 /**
     * Borra el usuario
     * @param player
     */
    public void delete(Player player) {
    		db.delete("Players", "_id="+player.getId(), null);
    }
    
    /**
     * Busca un usuario por su id y lo devuelve
     * @param id
     * @return
     */
    public Player get(long id) {
        Player player = null;

        Cursor c = db.query("Players", new String[] {"_id", "name","arrests" }, "_id="+id, null, null, null, null, "1");

        if (c.moveToFirst()) {
        		// The Player constructor takes arrests first and name second, so column 2 comes
        		// before column 1. Ids are cast to int.
        		player = new Player((int)c.getLong(2), c.getString(1));
        		player.setId((int)c.getLong(0));  	
        }
        if (!c.isClosed()) c.close();

        return player;
    }
    
    /**
     * Busca un usuario por su nombre lo devuelve
     * @param name
     * @return
     */
    public Player getPlayerByName(String name) {
    		Player player = null;

        // The name is passed as a bound argument, so quotes in it need no escaping. Only the first
        // match is returned, or null if none.
        Cursor c = db.query("Players", new String[] {"_id", "name","arrests" }, "name=?", new String[] { name }, null, null, null, "1");

        if (c.moveToFirst()) {
        	
        		player = new Player((int)c.getLong(2), c.getString(1));
        		player.setId((int)c.getLong(0));
        		
        }

        if (!c.isClosed()) c.close();

        return player;
    }

    /**
     * Obtiene todos los usuarios
     * @return
     */
    public ArrayList<Player> getAll() {
        ArrayList<Player> list = new ArrayList<Player>();
        Player player;
        // Ordered by arrests descending, so the player with the most arrests comes first.
        Cursor c = db.rawQuery("SELECT _id,name,arrests FROM Players ORDER BY arrests DESC", null);

        if (c.moveToFirst()) {
            do {
            		player = new Player((int)c.getLong(2), c.getString(1));
            		player.setId((int)c.getLong(0));
            		list.add(player);
            } while (c.moveToNext());
        }

        if (!c.isClosed()) {
            c.close();
        }

        return list;
    }
}
