package ar.com.telrelin.carmen.interpolScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.ExitGameListener;
import ar.com.telrelin.carmen.GeneralActivity;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.splashScreen.SplashActivity;

/**
 *
 * Main activity screen (Interpol show)
 */
public class InterpolActivity extends GeneralActivity implements ExitGameListener {

	/** Logic handler */
	private Logic	logic;

	/** Screen handler	 */
	private ScreenManager	screenManager;

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interpol);

		/* Ensure that the application has been initialized before continue */
		if (!((CarmenApp)getApplication()).isInitOk()) {
			/* If the application is not OK we start the SplashActivity */
			Intent i = new Intent(this, SplashActivity.class);
			startActivity(i);
			finish();
		} else {
			/* If the application is OK we initialize logic and screen */
			logic = new Logic(this);
			// The layout must already be set, because ScreenManager looks up its views in its
			// constructor.
			screenManager = new ScreenManager(this, logic);
			logic.setScreenManager(screenManager);
			// start() writes through the screen manager, so it must run after setScreenManager.
			logic.start();
		}
	}

	/**
	 * If key back was pressed shows a dialog to advice the user of exit the application
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			screenManager.showExitDialog(this);
		}
		// Returning false leaves the key untracked, so Activity.onKeyUp does not call
		// onBackPressed: only the dialog ends the screen.
		return false;
	}

	/**
	 * Stops the Logic service and close the activity. This method is called
	 * from the exit dialog.
	 */
	@Override
	public void exitEvent() {
		logic.finish();
		finish();
	}

	/**
	 * If the activity is destroyed have to close the sound objects.
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// screenManager is null when onCreate took the splash path.
		if (screenManager != null) {
			screenManager.stopSounds();
		}
	}
}
