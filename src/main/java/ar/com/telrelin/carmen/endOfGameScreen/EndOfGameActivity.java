/*
 * Shows the end-of-game screen. It builds Logic from the app's game and the end_ok intent extra,
 * links a ScreenManager to it and starts the closing text, or finishes at once if app setup
 * failed. On destroy it closes the game through Logic.
 */
package ar.com.telrelin.carmen.endOfGameScreen;

import android.app.Activity;
import android.os.Bundle;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.interpolScreen.ScreenManager;

public class EndOfGameActivity extends Activity {

	private Logic logic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_end_of_game);

		CarmenApp app = (CarmenApp) getApplication();
		//no se pudo inicializar correctamente. 
		if (!app.isInitOk()) finish();
		else {
			boolean endOk = getIntent().getExtras().getBoolean("end_ok");

			logic = new Logic(this, endOk, app.getGame());
			ScreenManager screenManager = new ScreenManager(this, logic);
			logic.setScreenManager(screenManager);

			logic.start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (logic != null)
			logic.finishGame();

	}

}
