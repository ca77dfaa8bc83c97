package ar.com.telrelin.carmen.interpolScreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ar.com.telrelin.carmen.GeneralScreenManager;
import ar.com.telrelin.carmen.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Class to manage the screen of InterpolActivity
 */
public class ScreenManager extends GeneralScreenManager implements Handler.Callback {

	/** Text field to show the time of the game */
	private TextView txtTimeHeader;

	/** Text field to show the comments of the interpol */
	private TextView txtMachine;

	/** Text field to enter the user text */
	private EditText editTextUser;

	/** Activity associated to the screen */
	private Activity activity;

	/** Handler to receive messages from the thread that write the text */
	private Handler handler;

	/** Thread pool to generate the typing thread */
	private ThreadPoolExecutor executor;

	/**
	 * Constructor
	 * @param activity Activity associated to the screen
	 * @param logic Logic controller
	 */
	public ScreenManager(Activity activity, View.OnClickListener logic) {
		super(activity);
		this.activity = activity;

		/* Recover texts fields and assign the necessary objects */
		txtTimeHeader = activity.findViewById(R.id.textViewTimeHeader);
		txtMachine = activity.findViewById(R.id.textViewMachine);
		ScrollingMovementMethod smm = new ScrollingMovementMethod();
		txtMachine.setMovementMethod(smm);
		Button btnEnter = activity.findViewById(R.id.btnEnter);
		// Logic receives the Enter button clicks and drives the state flow.
		btnEnter.setOnClickListener(logic);
		editTextUser = activity.findViewById(R.id.editTextUser);

		/* Initialize thread pool and handler */
		handler = new Handler(this);
		// One worker means texts are typed strictly in call order and never interleave.
		executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
	}

	/**
	 * Add the specified text into the interpol screen with typing style.
	 * @param text Text to print
	 */
	public void addTextToMachine(String text) {
		// Queued and returns at once; callers do not wait for the typing to finish.
		executor.execute(new TypingThread(handler, text, activity));
	}

	/**
	 * Recovers the text entered by the user.
	 * @return Text of the user
	 */
	public String getUSerEntry() {
		return editTextUser.getText().toString();
	}

	/**
	 * Clean the text of the user
	 */
	public void cleanUserEntry() {
		editTextUser.setText("");
	}

	/* (non-Javadoc)
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message)
	 * Write the character in the screen
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Each message carries exactly one character.
		txtMachine.append((String)msg.obj);
		return true;
	}

	/**
	 * Hide the text entry for the user
	 */
	public void hideTextEntry() {
		editTextUser.setVisibility(EditText.GONE);
	}

	/**
	 * Change the time message header
	 * @param txt Text to show
	 */
	public void setTimeHeaderText(String txt) {
		txtTimeHeader.setText(txt);
	}

	/**
	 * Stop all the sounds (used on exit)
	 */
	public void stopSounds() {
		if (executor != null) {
			// shutdownNow drops queued texts and interrupts the running TypingThread, which stops
			// its loop. Any addTextToMachine after this is rejected by the executor.
			executor.purge();
			executor.shutdownNow();
		}
	}
}
