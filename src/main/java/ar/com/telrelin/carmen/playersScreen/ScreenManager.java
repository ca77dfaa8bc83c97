package ar.com.telrelin.carmen.playersScreen;

import android.app.Activity;
import android.widget.ListView;

import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.Player;

import java.util.ArrayList;

/** Controller for Players List screen */
public class ScreenManager {

	private ListView l;
	private PlayersAdapter adapter;
	
	/**
	 * The activity must already have its content view set, or the list view lookup finds nothing.
	 */
	public ScreenManager(Activity a, ArrayList<Player> list) {
		l = a.findViewById(R.id.listPlayers);
		adapter = new PlayersAdapter(a, list);
	}
	/**
	 * Displays the players in the list through the adapter.
	 */
	public void showList() {
		
		l.setAdapter(adapter);
		
	}
}
