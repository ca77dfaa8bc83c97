package ar.com.telrelin.carmen.computerResultScreen;

import android.app.Activity;
import android.os.Bundle;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.interpolScreen.ScreenManager;

/**
 * Pantalla de resultados de la Computadora.
 */
public class ComputerResultActivity extends Activity {
	
	/** Gestor de la pantalla del celular. */
	private ScreenManager screenManager;
	
	/**
	 * Cleanup in onDestroy relies on screenManager staying null when initialization failed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_computer_result);
		
		// Si hubo error en el inicio del juego, se cierra la Activity
		if (!((CarmenApp)getApplication()).isInitOk()) {
			// screenManager is never created on this path, so onDestroy must check it for null.
			finish();
		} else {
			// These keys must match the extras put by
			// computerScreen.ScreenManager.startResultScreen.
			String txtTimeHeader = getIntent().getExtras().getString("txtTimeHeader");
			String thiefNames = getIntent().getExtras().getString("thiefNames");
			boolean arrestWarrantEmited = getIntent().getExtras().getBoolean("arrestWarrantEmited");
			
			Logic logic = new Logic(this, thiefNames, arrestWarrantEmited);
			
			// Creamos el gestor de la pantalla
			screenManager = new ScreenManager(this, logic);
			
			// Iniciamos la lógica de la pantalla
			logic.setScreenManager(screenManager);
			// Must follow setScreenManager, because start writes through the screen manager.
			logic.start();
			
			// Seteamos el tiempo restante
			screenManager.setTimeHeaderText(txtTimeHeader);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Null when the activity was finished early because initialization failed.
		if (screenManager != null) {
			screenManager.stopSounds();
		}
	}
}
