package ar.com.telrelin.carmen.mapScreen;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.R;

/**
 * Activity that shows the map to choose the next destination
 */
public class MapActivity extends FragmentActivity {

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		CarmenApp app = (CarmenApp) getApplication();
		// Finishing without setResult gives the caller RESULT_CANCELED.
		if (!app.isInitOk()) {
			/* If the game application is not ok then finish the activity */
			finish();
		} else {
			/* Get the saved header text time and create logic and screen controllers */
			String headerText = getIntent().getExtras().getString("header_time");

			Logic logic = new Logic(app.getGame(), this);
			ScreenManager screenManager = new ScreenManager(this, logic, headerText);
			logic.setScreenManager(screenManager);
			// start must follow setScreenManager because it draws through the screen manager.
			logic.start();
		}
	}
}
