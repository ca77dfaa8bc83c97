package ar.com.telrelin.carmen.computerScreen;

import android.os.Handler;

/**
 * Espera mientras se muestra "Cargando..." y luego envía un único mensaje al Handler.
 */
public class LoadingTimer implements Runnable {

	/** Tiempo de espera en milisegundos. */
	private static final int LOADING_TIME = 1500;

	private Handler handler;

	public LoadingTimer(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(LOADING_TIME);
		} catch (InterruptedException e) {
			// Se envía el mensaje de todas formas.
		}
		handler.sendEmptyMessage(0);
	}
}
