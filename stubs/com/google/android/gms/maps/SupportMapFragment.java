/*
 * Stand-in for the Google Maps Android API's SupportMapFragment, which is not served here and
 * needs the Google Play services app. It shows its map as a plain list of markers.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		map = new GoogleMap(inflater.getContext());
		return map.getView();
	}

	/** The fragment's map, or null while the fragment has no view. */
	public GoogleMap getMap() {
		return map;
	}
}
