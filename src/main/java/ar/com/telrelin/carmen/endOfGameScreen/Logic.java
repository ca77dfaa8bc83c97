/*
 * Writes the closing story of a game to the screen's text machine and then handles the player's
 * typed answer to the final question. The text depends on endOk and the game's warrant state: a
 * timeout, no warrant, a warrant for the wrong suspect, or a correct arrest, which also records
 * the arrest for the player. setScreenManager must be called before start, because start and
 * onClick both go through the screen manager. A "yes" answer reopens the splash screen, and any
 * other non-empty answer just closes the activity.
 */
package ar.com.telrelin.carmen.endOfGameScreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.interpolScreen.ScreenManager;
import ar.com.telrelin.carmen.splashScreen.SplashActivity;

@SuppressLint("DefaultLocale")
public class Logic implements View.OnClickListener {
	private ScreenManager screenManager;
	private Game game;
	private boolean endOk;
	private EndOfGameActivity activity;

	public Logic(EndOfGameActivity endOfGameActivity, boolean endOk, Game game) {
		this.game = game;
		this.endOk = endOk;
		this.activity = endOfGameActivity;
	}

	/**
	 * Guarda la instancia del ScreenManager
	 * 
	 * @param screenManager
	 */
	public void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}

	/**
	 * Inicia el final del juego
	 */
	public void start() {

		// When endOk is false the timeout branch at the bottom runs; when it is true the warrant
		// is checked next.
		if (endOk) {
			if (game.isArrestWarrant()) {
				if (game.isArrestWarrantOk()) {
					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_WIN_0));

					screenManager.addTextToMachine(" "
							+ game.getCity().getName() + " ");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_WIN_1));

					screenManager.addTextToMachine(" "
							+ game.getThief().getName() + "\n");

					screenManager.addTextToMachine(game.getThief().getName()
							+ " ");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_WIN_2));

					screenManager.addTextToMachine(" "
							+ game.getStolenObject().getName() + ".\n");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_WIN_3));

					screenManager.addTextToMachine(" "
							+ game.getInitialCity().getName() + " ");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_WIN_4));

					// When addArrestToPlayer returns true, the extra lines show the player's name
					// and the getStrPlayerRange text; otherwise the WIN_5 line is shown.
					if (game.addArrestToPlayer()) {
						screenManager.addTextToMachine("\n"
								+ activity.getString(R.string.END_MSG_WIN_6));
						screenManager.addTextToMachine(game.getStrPlayerName());
						screenManager.addTextToMachine(activity
								.getString(R.string.END_MSG_WIN_7));
						screenManager.addTextToMachine(activity
								.getString(R.string.END_MSG_WIN_8));

						screenManager.addTextToMachine(game
								.getStrPlayerRange());
					} else {
						screenManager.addTextToMachine("\n"
								+ activity.getString(R.string.END_MSG_WIN_5));
					}

				} else {
					// A warrant exists but names someone else, so both the real thief and the
					// thief on the warrant are named.
					screenManager
							.addTextToMachine(activity
									.getString(R.string.END_MSG_INVALID_WARRANT_0)
									+ "\n");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_INVALID_WARRANT_1));

					screenManager.addTextToMachine(" "
							+ game.getThief().getName() + " ");

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_INVALID_WARRANT_2));

					screenManager.addTextToMachine(" "
							+ game.getWarrantThief().getName() + " ");

					screenManager.addTextToMachine("\n"
							+ activity
									.getString(R.string.END_MSG_INVALID_WARRANT_3));

					screenManager.addTextToMachine(activity
							.getString(R.string.END_MSG_INVALID_WARRANT_4));
				}

			} else {
				screenManager
						.addTextToMachine(activity
								.getString(R.string.END_MSG_NOT_WARRANT_0)
								+ "\n");

				screenManager.addTextToMachine(activity
						.getString(R.string.END_MSG_NOT_WARRANT_1));

				screenManager.addTextToMachine(" "
						+ game.getThief().getName() + " ");

				screenManager.addTextToMachine(activity
						.getString(R.string.END_MSG_NOT_WARRANT_2));

			}
		} else {
			screenManager.addTextToMachine(activity
					.getString(R.string.END_MSG_TIMEOUT_0)
					+ "\n");

			screenManager.addTextToMachine(activity
					.getString(R.string.END_MSG_TIMEOUT_1)
					+ "\n");

			screenManager.addTextToMachine(activity
					.getString(R.string.END_MSG_TIMEOUT_2));

			screenManager.addTextToMachine(" " + game.getThief().getName()
					+ " ");

			screenManager.addTextToMachine(activity
					.getString(R.string.END_MSG_TIMEOUT_3));

		}
		
		// This is added after every branch, so the text always ends with the question that onClick
		// answers.
		screenManager
		.addTextToMachine("\n\n"+activity.getString(R.string.END_MSG_QUESTION));

	}

	@Override
	public void onClick(View v) {
		// The entry is read and then cleared, so each click sees only the text typed since the
		// previous click.
		String userEntry = screenManager.getUSerEntry();

		screenManager.cleanUserEntry();

		// The entry is upper-cased before it is compared with QUESTION_RESPONSE_OK. A match closes
		// the game, opens the splash screen and ends this activity.
		if (userEntry.toUpperCase().equals(
				activity.getString(R.string.QUESTION_RESPONSE_OK))) {

			finishGame();
			Intent i = new Intent(activity, SplashActivity.class);
			activity.startActivity(i);
			activity.finish();
		} else if (!userEntry.equals("")) {
			finishGame();
			activity.finish();
		}

	}

	/**
	 * Called from onClick and also from the activity's onDestroy.
	 */
	public void finishGame() {
		game.close();

	}

}
