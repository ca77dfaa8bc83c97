/*
 * Stand-in for the Google Maps Android API's GoogleMap: each added marker is a row showing its
 * title, and tapping a row calls the marker-click listener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final LinearLayout rows;
	private OnMarkerClickListener listener;

	GoogleMap(Context context) {
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
	}

	View getView() {
		return rows;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		this.listener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options.getTitle());
		TextView row = new TextView(rows.getContext());
		row.setText(marker.getTitle());
		row.setPadding(16, 16, 16, 16);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onMarkerClick(marker);
				}
			}
		});
		rows.addView(row);
		return marker;
	}
}
