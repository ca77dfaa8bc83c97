/*
 * Sends one empty message to the handler and then waits half a second, repeating ticks times, so 3
 * ticks take about 1.5 s. An interrupt during the wait stops it early, and the context argument is
 * not used.
 */
package ar.com.telrelin.carmen.gameScreen;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class TimeThread implements Runnable {
	private Handler handler;
	private int ticks;

	public TimeThread(Handler handler, int ticks, @SuppressWarnings("unused") Context context) {
		this.handler = handler;
		this.ticks = ticks;
	}

	@Override
	public void run() {
		while (ticks > 0) {
			Message msg = new Message();
			handler.sendMessage(msg);
			ticks--;

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				break;
			}
		}
	}
}
