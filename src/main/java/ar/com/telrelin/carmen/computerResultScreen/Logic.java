package ar.com.telrelin.carmen.computerResultScreen;

import android.app.Activity;
import android.view.View;

import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.interpolScreen.ScreenManager;

/**
 * Clase que contiene la lógica del juego en la pantalla de resultados de la Computadora.
 * 
 * <p>Dependiendo de si se emitió orden de arresto y de los nombres de ladrones que se le pasen por
 * parámetro cuando se crea un objeto del tipo de esta clase (Logic) se arma el mensaje que
 * se mostrará en la pantalla de la máquina.
 * 
 */
public class Logic implements View.OnClickListener {

	/** Activity que es controlada por esta clase (la Activity de la pantalla). */
	private Activity activity;
	
	/** Gestor de la pantalla del celular. */
	private ScreenManager screenManager;
	
	/** String que contiene los nombres de ladrones arrojados por la Computadora. */
	private String thiefNames;
	
	/** Indica si se emitió orden de arresto. */
	private boolean arrestWarrantEmited;
	
	/** 
	 * Constructor.
	 * @param activity Activity que contiene la pantalla es controlada por esta clase.
	 * @param thiefNames String con los nombres de los ladrones que se quieren mostrar.
	 * @param arrestWarrantEmited Indica si se emitió orden de arresto.
	 */
	public Logic(Activity activity, String thiefNames, boolean arrestWarrantEmited) {
		this.activity = activity;
		this.thiefNames = thiefNames;
		this.arrestWarrantEmited = arrestWarrantEmited;
	}

	/**
	 * Asigna el gestor de la pantalla del celular.
	 * @param screenManager Gestor de la pantalla del celular.
	 */
	public void setScreenManager(ScreenManager screenManager) {
		// Must be called before start, which uses the screen manager without a null check.
		this.screenManager = screenManager;
	}

	/**
	 * Inicia la pantalla de la Computadora. Se completa el mensaje a mostrar
	 * según los resultados obtenidos.
	 */
	public void start() {
		// This screen only shows output, so the text entry is hidden.
		screenManager.hideTextEntry();
		
		// thiefNames holds one name plus "\n" per matching thief, so it is empty exactly when the
		// query matched no one. A null value would throw here.
		if (thiefNames.equals("")) {
			// Si no se halló ningún ladrón sospechoso...
			screenManager.addTextToMachine(activity.getString(R.string.COMPUTER_RESULT_NO_RESULTS));
			screenManager.addTextToMachine("\n\n" + activity.getString(R.string.COMPUTER_RESULT_NO_WARRANT_EMITED));
		} else {
			// The flag is true only when exactly one thief matched. That name is then shown twice:
			// once as the suspect and once as the warrant target.
			if (arrestWarrantEmited) {
				// Si se emitió orden de arresto...
				screenManager.addTextToMachine(activity.getString(R.string.COMPUTER_RESULT_SUSPECT) + "\n");
				screenManager.addTextToMachine(thiefNames);
				// thiefNames already ends in "\n", so the leading "\n" leaves a blank line before
				// the warrant text.
				screenManager.addTextToMachine("\n" + activity.getString(R.string.COMPUTER_RESULT_WARRANT_EMITED) + "\n");
				screenManager.addTextToMachine(thiefNames);
			} else {
				// Si no se emitió orden de arresto...
				screenManager.addTextToMachine(activity.getString(R.string.COMPUTER_RESULT_SUSPECTS) + "\n");
				screenManager.addTextToMachine(thiefNames);
			}
		}
		
	}

	/**
	 * Any click routed to this listener closes the screen and returns to the screen that started
	 * it.
	 */
	@Override
	public void onClick(View view) {
		// Al pulsar se vuelve a la Activity anterior
		activity.finish();
	}
}
