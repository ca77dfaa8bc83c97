package ar.com.telrelin.carmen.mapScreen;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.City;

import java.util.ArrayList;

/**
 * Logic controller of the MapActivity
 */
public class Logic {

	/** Game controller */
	private Game game;

	/** Screen controller */
	private ScreenManager screenManager;

	/** Chosen city for destination to go */
	private City chosenCity;

	/** Activity associated to the logic */
	private Activity activity;

	/**
	 * Constructor
	 * @param game Game controller
	 * @param activity Activity associated to the logic
	 */
	public Logic(Game game, Activity activity) {
		this.game = game;
		this.activity = activity;
		this.chosenCity = null;
	}

	/**
	 * Set a new screen manager
	 * @param screenManager Screen controller
	 */
	public void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}

	/**
	 * Starts the activity
	 */
	public void start() {
		ArrayList<City> destinations = game.getDestinations();
		screenManager.showCities(destinations);
	}

	/**
	 * On map click event
	 * @param city Clicked city in the map
	 */
	public void mapClick(City city) {
		chosenCity = city;
	}

	/**
	 * On click event of the go button. If the chosen city is valid then
	 * the sound of the flying is play and the activity ends returning the
	 * code of the city.
	 */
	public void goClick() {
		// chosenCity stays null until a marker is clicked.
		if (chosenCity != null) {
			/* Disable the button while the animation works */
			screenManager.disableButton();

			/* Creation of the media player and start it */
			MediaPlayer player = MediaPlayer.create(activity, R.raw.snd_plane);
			if (player != null) {
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Each tap creates a new player, so it is released when the sound ends.
						mp.release();
					}
				});
				player.start();
			}

			/* Close the activity after 2 seconds */
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					screenManager.close(chosenCity.getCode());
				}
			}, 2000);
		} else {
			/* If the chosen city is invalid then shows an error */
			screenManager.showError();
		}
	}
}
