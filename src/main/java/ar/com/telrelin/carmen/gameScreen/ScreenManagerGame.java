/*
 * Drives the game screen's views: it wires the four action buttons to the shared listener,
 * switches between the city and witness panels, opens the places and destinations dialogs and
 * launches the map, computer and end screens. It also animates the clock header. changeTime
 * rewinds the shown time to the last confirmed value, disables the buttons and starts a
 * TimeThread. Its messages reach handleMessage one game hour at a time, until the display reaches
 * the new time and the buttons come back.
 */
package ar.com.telrelin.carmen.gameScreen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ar.com.telrelin.carmen.GeneralScreenManager;
import ar.com.telrelin.carmen.ImagesManager;
import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.TextsManager;
import ar.com.telrelin.carmen.computerScreen.ComputerActivity;
import ar.com.telrelin.carmen.endOfGameScreen.EndOfGameActivity;
import ar.com.telrelin.carmen.entities.City;
import ar.com.telrelin.carmen.mapScreen.MapActivity;

import java.util.ArrayList;

public class ScreenManagerGame extends GeneralScreenManager implements
		Handler.Callback {
	/**
	 * Request codes that GameActivity.onActivityResult uses to tell map results from computer
	 * results.
	 */
	public static final int REQUEST_CODE_MAP = 0;
	public static final int REQUEST_CODE_COMPUTER = 1;
	/**
	 * oldTime and oldDay hold the target the display moves toward, which is the last value passed
	 * to changeTime; hours and day hold what the header currently shows.
	 */
	private int oldTime;
	private int oldDay;
	private int hours;
	private int day;

	private String cityName;
	private ListenerBtns listener;
	private GameActivity activity;
	private Button btnSee;
	private Button btnGo;
	private Button btnPlaces;
	private Button btnWarr;
	private TextsManager textsManager;
	private ImagesManager imagesManager;
	private TextView textViewTimeHeader;
	private Thread threadTicks;
	private View layoutCityInformation;
	private View layoutWitness;
	private AlertDialog placesDialog;

	public ScreenManagerGame(GameActivity activity, ListenerBtns listener) {
		super(activity);

		this.activity = activity;
		this.listener = listener;

		btnSee = activity.findViewById(R.id.btnSeeDestinations);
		btnSee.setOnClickListener(listener);

		btnGo = activity.findViewById(R.id.btnGo);
		btnGo.setOnClickListener(listener);

		btnPlaces = activity.findViewById(R.id.btnPlaces);
		btnPlaces.setOnClickListener(listener);

		btnWarr = activity.findViewById(R.id.btnArrestWarrant);
		btnWarr.setOnClickListener(listener);

		textViewTimeHeader = (TextView) activity
				.findViewById(R.id.textViewTimeHeader);

		imagesManager = new ImagesManager(activity);
		textsManager = new TextsManager(activity);

		layoutCityInformation = activity
				.findViewById(R.id.layoutCityInformation);
		layoutWitness = activity.findViewById(R.id.layoutWitness);
		layoutWitness.setVisibility(View.GONE);
		layoutCityInformation.setVisibility(View.VISIBLE);

		oldTime = 9;
		oldDay = 0;
		hours = oldTime;
		day = oldDay;
	}

	public void changeTime(int currentDay, int currentHours) {
		// Counts the hours to animate: on the same day, 9 to 14 gives 5; on the next day, 20 to 3
		// gives (24 - 20) + 3 = 7.
		int newDays = currentDay - oldDay;

		int newHours;
		if (newDays == 0) {
			newHours = currentHours - oldTime;
		} else {
			newHours = (24 - oldTime) + currentHours;
		}

		// Rewinds the display to the previous time so the ticks replay from there, with the
		// buttons unclickable while they run.
		hours = oldTime;
		day = oldDay;
		disableButtons();
		loadTimeText();

		// The Handler is created on the calling UI thread, so handleMessage runs there and may
		// touch views; its messages are handled after this method has already stored the new
		// target in oldTime and oldDay.
		TimeThread ticks = new TimeThread(new Handler(this), newHours, activity);
		threadTicks = new Thread(ticks);
		threadTicks.start();

		oldTime = currentHours;
		oldDay = currentDay;
	}

	@Override
	public boolean handleMessage(Message message) {
		// Plays a clock sound on each tick; the player releases itself when done, and a null from
		// create only skips the sound.
		final MediaPlayer player = MediaPlayer.create(activity,
				R.raw.snd_clock);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});

			player.start();
		}

		// Advances one hour, wrapping 23 to 0 into the next day, then re-enables the buttons once
		// the display equals the target time.
		hours++;
		if (hours == 24) {
			hours = 0;
			day++;
		}

		loadTimeText();

		if (hours == oldTime && day == oldDay) {
			enableButtons();
		}

		return true;
	}

	@SuppressLint("DefaultLocale")
	private void loadTimeText() {
		String hoursText = String.format("%02d", hours);

		// Hours 9 through 22 show the plain time; hours 23 through 8 add the sleeping note, for
		// example at 07 hours.
		if (hours <= 22 && hours >= 9) {
			textViewTimeHeader.setText(cityName + ", "
					+ textsManager.getDayName(day) + " " + hoursText + " "
					+ activity.getString(R.string.HOURS));
		} else {
			textViewTimeHeader.setText(cityName + ", "
					+ textsManager.getDayName(day) + " " + hoursText + " "
					+ activity.getString(R.string.HOURS) + " "
					+ activity.getString(R.string.SLEEPING));
		}
	}

	/**
	 * With setClickable(false) the buttons ignore taps while the clock animates.
	 */
	private void disableButtons() {
		btnSee.setClickable(false);
		btnGo.setClickable(false);
		btnPlaces.setClickable(false);
		btnWarr.setClickable(false);
	}

	private void enableButtons() {
		btnSee.setClickable(true);
		btnGo.setClickable(true);
		btnPlaces.setClickable(true);
		btnWarr.setClickable(true);
	}

	public void showCityInformation(String cityName, String cityDescription,
			int cityCode) {
		layoutWitness.setVisibility(View.GONE);
		layoutCityInformation.setVisibility(View.VISIBLE);

		int imgRes = imagesManager.getCityImageResourceByIndex(cityCode);
		((ImageView) activity.findViewById(R.id.cityPhoto))
				.setImageResource(imgRes);
		((TextView) activity.findViewById(R.id.cityText))
				.setText(cityDescription);

		this.cityName = cityName;
		loadTimeText();
	}

	public void showClue(String clue, String witnessImageResourceName,
			String witnessName) {
		layoutWitness.setVisibility(View.VISIBLE);
		layoutCityInformation.setVisibility(View.GONE);

		((TextView) activity.findViewById(R.id.txtClue)).setText(clue);

		int imgRes = imagesManager
				.getWitnessImageResourceByName(witnessImageResourceName);
		// A resource id of 0 leaves the current witness image unchanged.
		if (imgRes != 0) {
			((ImageView) activity.findViewById(R.id.imgWitness))
					.setImageResource(imgRes);
		}

		((TextView) activity.findViewById(R.id.txtWitnessName))
				.setText(witnessName);
	}

	/**
	 * Expects at least three place names and codes. The dialog's images and labels use the shared
	 * listener, which maps them to indices 0 to 2. The dialog is kept in placesDialog, so
	 * closePlacesDialog can only be called after this method.
	 */
	public void showPlacesOptions(ArrayList<String> places, int[] placesCodes) {
		View viewAlert = LayoutInflater.from(activity).inflate(
				R.layout.dialog_places, null);

		((TextView) viewAlert.findViewById(R.id.txtPlace0)).setText(places
				.get(0));
		((TextView) viewAlert.findViewById(R.id.txtPlace1)).setText(places
				.get(1));
		((TextView) viewAlert.findViewById(R.id.txtPlace2)).setText(places
				.get(2));

		((ImageView) viewAlert.findViewById(R.id.imgPlace0))
				.setImageResource(imagesManager
						.getPlaceImageResourceByIndex(placesCodes[0]));
		((ImageView) viewAlert.findViewById(R.id.imgPlace1))
				.setImageResource(imagesManager
						.getPlaceImageResourceByIndex(placesCodes[1]));
		((ImageView) viewAlert.findViewById(R.id.imgPlace2))
				.setImageResource(imagesManager
						.getPlaceImageResourceByIndex(placesCodes[2]));

		viewAlert.findViewById(R.id.txtPlace0)
				.setOnClickListener(listener);
		viewAlert.findViewById(R.id.txtPlace1)
				.setOnClickListener(listener);
		viewAlert.findViewById(R.id.txtPlace2)
				.setOnClickListener(listener);

		viewAlert.findViewById(R.id.imgPlace0)
				.setOnClickListener(listener);
		viewAlert.findViewById(R.id.imgPlace1)
				.setOnClickListener(listener);
		viewAlert.findViewById(R.id.imgPlace2)
				.setOnClickListener(listener);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(viewAlert);

		placesDialog = builder.create();
		placesDialog.show();
	}

	public void closePlacesDialog() {
		placesDialog.cancel();
	}

	public void showDestinations(ArrayList<City> destinations) {
		View viewAlert = LayoutInflater.from(activity).inflate(
				R.layout.dialog_destinations, null);

		ListView list = viewAlert.findViewById(R.id.listDestinations);

		ArrayAdapter<City> adapter = new ArrayAdapter<City>(activity,
				R.layout.dialog_destination_item, destinations);
		list.setAdapter(adapter);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(viewAlert);

		AlertDialog destinationsDialog = builder.create();
		destinationsDialog.show();
	}

	public void startMap() {
		Intent intent = new Intent(activity, MapActivity.class);
		// Passes the current header text so the map screen shows the same time; the chosen city
		// comes back under REQUEST_CODE_MAP.
		intent.putExtra("header_time", textViewTimeHeader.getText().toString());
		activity.startActivityForResult(intent, REQUEST_CODE_MAP);
	}

	/**
	 * Opens the end screen with the end_ok flag and finishes this activity, so it is not returned
	 * to.
	 */
	public void endOfGame(boolean endOk) {
		Intent intent = new Intent(activity, EndOfGameActivity.class);
		intent.putExtra("end_ok", endOk);
		activity.startActivity(intent);
		activity.finish();
	}

	public void startComputer() {
		Intent intent = new Intent(activity, ComputerActivity.class);
		intent.putExtra("header_time", textViewTimeHeader.getText().toString());
		activity.startActivityForResult(intent, REQUEST_CODE_COMPUTER);
	}

	/**
	 * Interrupting the tick thread wakes it from its sleep, which ends its loop.
	 */
	public void stopThreads() {
		if (threadTicks != null) {
			threadTicks.interrupt();
		}
	}
}
