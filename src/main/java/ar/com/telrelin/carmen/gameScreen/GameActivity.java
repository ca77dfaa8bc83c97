/*
 * Hosts the main game screen. onCreate builds Logic over the application's Game, then the button
 * listener and the screen manager, links them and shows the starting city. Results from the map
 * and computer screens return through onActivityResult and go to Logic. A back press opens an exit
 * confirmation, and destroying the activity interrupts the clock animation thread.
 */
package ar.com.telrelin.carmen.gameScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.ExitGameListener;
import ar.com.telrelin.carmen.GeneralActivity;
import ar.com.telrelin.carmen.R;

public class GameActivity extends GeneralActivity implements ExitGameListener {
	private Logic logic;
	private ScreenManagerGame screenManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		CarmenApp app = (CarmenApp) getApplication();
		// Without a successful application init there is no game to show, so the activity closes
		// and screenManager stays null, which onDestroy checks for.
		if (!app.isInitOk()) {
			finish();
		} else {
			logic = new Logic(app.getGame());
			ListenerBtns listener = new ListenerBtns(logic);
			screenManager = new ScreenManagerGame(this, listener);
			// Logic needs the screen manager before showFirstCity draws anything.
			logic.setScreenManager(screenManager);

			logic.showFirstCity();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == ScreenManagerGame.REQUEST_CODE_MAP
				&& resultCode == RESULT_OK) {
			int cityCode = data.getExtras().getInt("cityCode");
			logic.goFromMapChoice(cityCode);
		} else if (requestCode == ScreenManagerGame.REQUEST_CODE_COMPUTER
				&& resultCode == RESULT_OK) {
			logic.addComputerTime();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			screenManager.showExitDialog(this);
		}
		return false;
	}

	@Override
	public void exitEvent() {
		logic.finish();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (screenManager != null) {
			screenManager.stopThreads();
		}
	}
}
