package ar.com.telrelin.carmen.splashScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.interpolScreen.InterpolActivity;

/**
 * Pantalla de presentación: marca la aplicación como inicializada y pasa a la pantalla de Interpol.
 */
public class SplashActivity extends Activity {

	/** Tiempo que se muestra la presentación, en milisegundos. */
	private static final int SPLASH_TIME = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		((CarmenApp) getApplication()).setInitOk(true);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, InterpolActivity.class));
				finish();
			}
		}, SPLASH_TIME);
	}
}
