package ar.com.telrelin.carmen.computerScreen;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.Thief;

import java.util.ArrayList;

/**
 * Clase que contiene la lógica del juego en la pantalla de la Computadora.
 * 
 */
public class Logic implements View.OnClickListener, Handler.Callback, AdapterView.OnItemSelectedListener {

	/** Activity que es controlada por esta clase (la Activity de la pantalla). */
	private Activity activity;
	
	/** Gestor de la pantalla del celular. */
	private ScreenManager screenManager;
	
	/** Juego en general al cual esta clase debe acceder. */
	private Game game;
	
	/**
	 * Constructor.
	 * @param activity Activity que contiene la pantalla que será controlada por esta clase (lógica de la máquina).
	 * @param game Juego en general al cual esta clase debe acceder.
	 */
	public Logic(Activity activity, Game game) {
		this.game = game;
		this.activity = activity;
	}
	
	/**
	 * Inicia la pantalla de la Computadora. Inicialmente se setean los spinners en base a posibles
	 * datos ya completados por el jugador con antelación.
	 */
	public void start() {		
		// Restores the choices saved earlier. A stored -1 selects each spinner's empty first
		// entry, because ScreenManager adds one to the value. All five are read first: a host that
		// reports each selection at once saves the whole form through onItemSelected.
		int sex = game.getArrestWarrantSex();
		int hobby = game.getArrestWarrantHobby();
		int hair = game.getArrestWarrantHair();
		int sign = game.getArrestWarrantSign();
		int car = game.getArrestWarrantCar();
		screenManager.setSelectedSex(sex);
		screenManager.setSelectedHobby(hobby);
		screenManager.setSelectedHair(hair);
		screenManager.setSelectedSign(sign);
		screenManager.setSelectedCar(car);
	}
	
	/**
	 * Asigna el gestor de la pantalla del celular.
	 * @param screenManager Gestor de la pantalla.
	 */
	public void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}
	
	@Override
	public void onClick(View view) {
		// Si se ha tocado el botón de ENTER, se debe realizar la consulta.
		
		MediaPlayer mp = MediaPlayer.create(activity, R.raw.snd_computer);
		if (mp != null) {
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The player is released once playback ends, so players from repeated clicks
					// are freed.
					mp.release();
				}
			});

			mp.start();
		}
		
		screenManager.showLoading();
				
		// Se espera en un Thread separado; la consulta se realiza al recibir el mensaje.
		Thread t = new Thread(new LoadingTimer(new Handler(this)));
		t.start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Consulta a la Computadora
		screenManager.hideLoading();
		// A value of -1 means no choice was made for that trait.
		ArrayList<Thief> results = game.thiefQuey(screenManager.getSelectedSex(),
												  screenManager.getSelectedHobby(),
												  screenManager.getSelectedHair(),
												  screenManager.getSelectedSign(),
												  screenManager.getSelectedCar());
		
		// Si la Computadora emitió el nombre de un único ladrón se guarda el resultado.
		if (results.size() == 1) {
			// Se guarda el resultado.
			game.setArrestWarrantThief(results.get(0));
			
			// Se pasa a la pantalla de resultados.
			screenManager.startResultScreen(results, true);
		} else {
			// Se pasa a la pantalla de resultados (sin orden de arresto)
			screenManager.startResultScreen(results, false);
		}
		
		// Returning true marks the message as handled.
		return true;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// No importa
	}

	/**
	 * Every spinner change saves all five values, so the game always holds the whole form.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Cuando se selecciona algún elemento de un Spinner se guardan los cambios hechos.
		game.setArrestWarrantSex(screenManager.getSelectedSex());
		game.setArrestWarrantHobby(screenManager.getSelectedHobby());
		game.setArrestWarrantHair(screenManager.getSelectedHair());
		game.setArrestWarrantSign(screenManager.getSelectedSign());
		game.setArrestWarrantCar(screenManager.getSelectedCar());
	}
}
