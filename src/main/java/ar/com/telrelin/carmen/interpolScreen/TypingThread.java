package ar.com.telrelin.carmen.interpolScreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import ar.com.telrelin.carmen.R;

/**
 * Thread to simulate the text writing on the interpol screen.
 * The text is printed one character per time with a sound background.
 */
public class TypingThread implements Runnable {

	/** Handler to send a character to the screen */
	private Handler handler;

	/** Text to print */
	private String text;

	/** Current text index */
	private int index;

	/** Player for the sound on background */
	private static MediaPlayer player;

	/**
	 * Constructor
	 * @param handler Handler to send a character to the screen
	 * @param text Text to print
	 * @param c Context to create MediaPlayer
	 */
	public TypingThread(Handler handler, String text, Context c) {
		// The MediaPlayer is static, so one sound player is created once and shared by every text.
		this.handler = handler;
		this.index = 0;
		this.text = text;
		if (TypingThread.player == null) {
			TypingThread.player = MediaPlayer.create(c, R.raw.snd_typing);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		while (index < text.length()) {
			/* Send character by character to the screen */
			Message msg = new Message();
			// Characters go out 50 ms apart, so about 20 per second; a 40-character text takes
			// about 2 seconds.
			msg.obj = String.valueOf(text.charAt(index));
			handler.sendMessage(msg);
			++index;
			/* Begin the typing sound */
			if (!player.isPlaying()) {
				// Started only when not already playing, so each character does not restart the
				// sound.
				player.start();
			}
			/* Wait some milliseconds */
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				/* If the thread is interrupted we close the loop */
				break;
			}
		}
		/* End the typing sound if is playing */
		if (player.isPlaying()) {
			// Rewinding after the pause makes the next text start the sound from the beginning.
			player.pause();
			player.seekTo(0);
		}
	}
}
