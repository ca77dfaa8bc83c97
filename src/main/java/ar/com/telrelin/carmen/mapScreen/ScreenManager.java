package ar.com.telrelin.carmen.mapScreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.entities.City;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Screen controller of the MapActivity
 */
public class ScreenManager implements GoogleMap.OnMarkerClickListener, View.OnClickListener {

	/** Logic controller */
	private Logic logic;

	/** Fragment activity associated to the screen controller */
	private FragmentActivity activity;

	/** Google map object */
	private GoogleMap map;

	/** List of the available cities */
	private ArrayList<City> cities;

	/** List of google maps markers (same size of the 'cities' attribute) */
	private ArrayList<Marker> markers;

	/** OK button object */
	private Button btn;

	/**
	 * Constructor
	 * @param activity Fragment activity associated to the screen controller
	 * @param logic Logic controller
	 * @param headerText Header text
	 */
	public ScreenManager(FragmentActivity activity, Logic logic, String headerText) {
		this.logic = logic;
		this.activity = activity;

		SupportMapFragment supportMapFragment = (SupportMapFragment)activity.getSupportFragmentManager().
																findFragmentById(R.id.map);
		// The map can be null, and every map use below is guarded by that check. With no map, no
		// marker listener is set.
		map = supportMapFragment.getMap();

		if (map != null) {
			map.setOnMarkerClickListener(this);
		}

		btn = activity.findViewById(R.id.btnGo);
		btn.setOnClickListener(this);

		((TextView)activity.findViewById(R.id.textViewTimeHeader)).setText(headerText);
	}

	/**
	 * Initializes the map with the markers corresponding to the 
	 * given list of cities.
	 * @param cities List of cities to show
	 */
	public void showCities(ArrayList<City> cities) {
		if (map != null) {
			this.cities = cities;
			// Markers are added in the same order as cities, so markers[i] belongs to cities[i].
			// onMarkerClick relies on this.
			markers = new ArrayList<Marker>();
			/* Put markers in the map */
			for (City city : cities) {
				LatLng pos = new LatLng(city.getLatitude(), city.getLongitude());
				MarkerOptions markerOp = new MarkerOptions();
				markerOp.position(pos);
				markerOp.title(city.getName());
				Marker m = map.addMarker(markerOp);
				markers.add(m);
			}
		} else {
			showGooglePlayServicesDialogInstalation();
		}
	}

	/* (non-Javadoc)
	 * @see com.google.android.gms.maps.GoogleMap.OnMarkerClickListener#onMarkerClick(com.google.android.gms.maps.model.Marker)
	 */
	@Override
	public boolean onMarkerClick(Marker markerClick) {
		// The index advances for every marker so it stays aligned with cities.
		int index = 0;
		for (Marker m : markers) {
			if (m.equals(markerClick)) {
				logic.mapClick(cities.get(index));
			}
			++index;
		}
		// Returning false keeps the default marker behaviour, showing the title and moving the
		// camera.
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		logic.goClick();
	}

	/**
	 * Shows an error message to the user because the the selected city is not valid
	 */
	public void showError() {
		Toast t = Toast.makeText(activity, activity.getString(R.string.error_invalidCity), Toast.LENGTH_SHORT);
		t.show();
	}

	/**
	 * Close the activity and returns the selected city
	 * @param cityCode Chosen city code
	 */
	public void close(int cityCode) {
		Intent i = new Intent();
		// The caller reads the result under the "cityCode" key.
		i.putExtra("cityCode", cityCode);
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
	}

	/**
	 * Disable the OK button
	 */
	public void disableButton() {
		btn.setEnabled(false);
	}

	/**
	 * Shows a dialog offering to install Google Play Services from the store
	 */
	private void showGooglePlayServicesDialogInstalation() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The install button first tries the store app with an http link, then the store app with
		// a market link, then any handler for the http link with no package set.
		builder.setTitle("Google Play Services");
		builder.setMessage(activity.getString(R.string.error_invalidGooglePlayServices));
		builder.setCancelable(true);
		builder.setPositiveButton(activity.getString(R.string.googlePlayServicesDialog_install),
											new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent;
				try {
					intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms"));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					intent.setPackage("com.android.vending");
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					try {
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.google.android.gms"));
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						intent.setPackage("com.android.vending");
						activity.startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.gms"));
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						activity.startActivity(intent);
					}
				}
			}
		});
		builder.setNegativeButton(activity.getString(R.string.googlePlayServicesDialog_no),
				new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
