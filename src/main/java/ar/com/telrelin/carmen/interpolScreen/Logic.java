package ar.com.telrelin.carmen.interpolScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ar.com.telrelin.carmen.CarmenApp;
import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.TextsManager;
import ar.com.telrelin.carmen.database.DbDataManager;
import ar.com.telrelin.carmen.database.PlayerDAO;
import ar.com.telrelin.carmen.entities.Player;
import ar.com.telrelin.carmen.entities.Thief;
import ar.com.telrelin.carmen.gameScreen.GameActivity;

/**
 * Logic of InterpolActivity
 */
public class Logic implements View.OnClickListener {

	/** Number of the start state */
	private static final int STATE_START = 0;

	/** Number of the new user state */
	private static final int STATE_NEW_USER = 1;

	/** Number of the print information state */
	private static final int STATE_PRINT_INFO = 3;

	/** Current state */
	private int state;

	/** Activity to reach the user message */
	private InterpolActivity activity;

	/** Screen controller */
	private ScreenManager screenManager;

	/** Current user name (on new user state) */
	private String userName;

	/** Application game */
	private Game game;

	/** Texts from XML manager */
	private TextsManager txtm;

	/** Class to reach the player own database */
	private PlayerDAO playerDAO;

	/** Reference to the current player */
	private Player player;

	/**
	 * Constructor
	 * @param activity Reference to the activity to reach the user messages
	 */
	public Logic(InterpolActivity activity) {
		this.activity = activity;

		/* Creation of the texts manager */
		txtm = new TextsManager(activity);

		/* Creation of the database manager */
		DbDataManager dm = new DbDataManager(activity);
		playerDAO = dm.getPlayerDAO();

		/* Start a new game */
		game = new Game(dm, txtm);

		/* Save the game into the application */
		CarmenApp app = (CarmenApp)activity.getApplication();
		// Stored in the application so other screens can reach the same game through getGame().
		app.setGame(game);
	}

	/**
	 * Shows the first machine message and resets the state
	 */
	public void start() {
		// Also used to restart the flow when a new user declines. Machine text is appended and
		// never cleared.
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_0));
		state = Logic.STATE_START;
	}

	/** {@inheritDoc}
	 * On click behavior based on the current state
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		// State flow: START goes to NEW_USER for an unknown name or to PRINT_INFO for a known one.
		// NEW_USER goes to PRINT_INFO on the OK answer, otherwise back to START. PRINT_INFO opens
		// the game.
		String userEntry;

		/* Toggle the keyboard */
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// This is a toggle, so each click flips the soft keyboard between shown and hidden.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}

		/* Behavior based on the current state */
		switch (state) {
			case STATE_START:
				// The name is kept in userName because the NEW_USER step needs it after the entry
				// is cleared.
				userName = screenManager.getUSerEntry();
				screenManager.cleanUserEntry();
				player = playerDAO.getPlayerByName(userName);
				if (player == null) {
					/* If the user is not found then is a new user */
					screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_1) + "\n");
					screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_2));
					state = STATE_NEW_USER;
				} else {
					// The state is set first; printInformation hides the entry, so the next button
					// click launches the game.
					state = STATE_PRINT_INFO;
					printInformation();
				}
				break;
			case STATE_NEW_USER:
				/* If the user entered yes to "continue" then print information about the game */
				userEntry = screenManager.getUSerEntry();
				screenManager.cleanUserEntry();
				// Only the entry is upper-cased, using the default locale, so the OK resource text
				// must itself be upper case to ever match.
				if (userEntry.toUpperCase().equals(activity.getString(R.string.QUESTION_RESPONSE_OK))) {
					player = new Player(0, userName);
					// The player is saved before printInformation, so later lookups by this name
					// find it. The row id is kept so that the arrests are saved on this row.
					player.setId((int) playerDAO.save(player));
					state = STATE_PRINT_INFO;
					printInformation();
				} else {
					/* If the user did not entered yes, the loop starts again */
					start();
				}
				break;
			case STATE_PRINT_INFO:
				Intent i = new Intent(activity, GameActivity.class);
				activity.startActivity(i);
				// Finishing here means back from the game does not return to this screen.
				activity.finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Prints in the machine the information of the initial case
	 */
	private void printInformation() {
		screenManager.addTextToMachine("\n" + activity.getString(R.string.MACHINE_MSG_3) + " " +
										player.getName() + "\n");
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_4) + " " +
										txtm.getPlayerRangeByIndex(player.getRange()) +  "\n");

		/* Start a new game */
		game.startNewGame(player);

		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_5) + "\n");
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_6) + " " +
										game.getCity().getName() + "\n");
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_7) + " " +
										game.getStolenObject().getName() + "\n");

		Thief thief = game.getThief();
		if (thief.isSex()) {
			screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_8) + " ");
		} else {
			screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_9) + " ");
		}
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_10) + "\n");
		screenManager.addTextToMachine("\n" + activity.getString(R.string.MACHINE_MSG_11) + " " +
										game.getCity().getName() + " ");
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_12)	+ "\n");
		screenManager.addTextToMachine("\n" + activity.getString(R.string.MACHINE_MSG_13) + "\n");
		screenManager.addTextToMachine(activity.getString(R.string.MACHINE_MSG_14) + player.getName() + "\n");

		// Only the text field is hidden; the button still delivers the click that opens the game.
		screenManager.hideTextEntry();
	}

	/**
	 * @param screenManager Screen controller
	 */
	public void setScreenManager(ScreenManager screenManager) {
		this.screenManager = screenManager;
	}

	/**
	 * Finish the logic (close the services)
	 */
	public void finish() {
		// Called only from the exit path, not when moving on to GameActivity, which keeps using
		// the shared game.
		game.close();
	}
}
