package ar.com.telrelin.carmen.playersScreen;

import android.app.Activity;
import android.os.Bundle;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.Player;

import java.util.ArrayList;

public class PlayersActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_players_list);
		
		// Get the application state
		CarmenApp app = (CarmenApp) getApplication();
		
		// Without a ready app state there is no game to read, so the screen closes.
		if (!app.isInitOk()) {
			// If it is not ready go back to previous screen
			finish();
		} else {
			// Get players list
			Game game = app.getGame();
			ArrayList<Player> list = game.getPlayersList();
			
			// The content view is set first because ScreenManager looks up the list in this
			// layout.
			ScreenManager screen = new ScreenManager(this, list);
			screen.showList();
		}
	}
}
