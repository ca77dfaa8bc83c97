package ar.com.telrelin.carmen.computerScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.R;

/**
 * Pantalla de la Computadora, donde se elige la orden de captura.
 */
public class ComputerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_computer);

		CarmenApp app = (CarmenApp) getApplication();
		// Si hubo error en el inicio del juego, se cierra la Activity
		if (!app.isInitOk()) {
			finish();
		} else {
			String headerText = getIntent().getExtras().getString("header_time");

			Logic logic = new Logic(this, app.getGame());
			ScreenManager screenManager = new ScreenManager(this, headerText, logic, logic);
			logic.setScreenManager(screenManager);
			logic.start();
		}
	}

	/**
	 * Al volver de la pantalla de resultados se informa la consulta hecha, que cuesta tiempo de juego.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(RESULT_OK);
		finish();
	}
}
