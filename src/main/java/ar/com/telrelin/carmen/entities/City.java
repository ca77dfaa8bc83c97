/*
 * Represents one game city: its text, its coordinates, the places a player can visit there and the
 * objects that can be stolen there. Helpers pick random subsets for a round: travel options that
 * leave out visited cities, place codes and one stolen object. calculateTime turns the distance
 * between two cities into a travel cost.
 */
package ar.com.telrelin.carmen.entities;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;

public class City {
	private int code;

	private double longitude;
	private double latitude;

	private String name;
	private String description;
	private String thiefClue;
	private ArrayList<Place> places;
	private ArrayList<StolenObject> stolenObjects;

	public City(String name, String description) {
		this.name = name;
		this.description = description;

		places = new ArrayList<Place>();
		stolenObjects = new ArrayList<StolenObject>();
	}

	public void addPlace(Place place) {
		places.add(place);
	}

	public void addStolenObject(StolenObject stolenObject) {
		stolenObjects.add(stolenObject);
	}

	public String getDescription() {
		return description;
	}

	public void setThiefClue(String thiefClue) {
		this.thiefClue = thiefClue;
	}

	public String getThiefClue() {
		return thiefClue;
	}

	public String getName() {
		return name;
	}

	public static ArrayList<City> generateDestinations(City cityFixed0,
			City cityFixed1, ArrayList<City> cities, ArrayList<City> travel,
			int count) {
		// Shuffles a copy so the caller's list keeps its order, then removes the visited cities so
		// they are not offered again.
		ArrayList<City> aux = (ArrayList<City>) cities.clone();
		Collections.shuffle(aux);
		
		for (City c : travel) {
			aux.remove(c);
		}
		
		ArrayList<City> destinations = new ArrayList<City>();
		if (cityFixed0 != null) {
			destinations.add(cityFixed0);
		}
		if (cityFixed1 != null) {
			destinations.add(cityFixed1);
		}

		// Takes the first count cities of the shuffled remainder, so count must not exceed how
		// many remain after removal; the optional fixed cities are added on top and mixed in by
		// the final shuffle.
		int i =0;
		while (count > 0) {
			destinations.add(aux.get(i));
			i++;
			count--;
		}

		Collections.shuffle(destinations);
		return destinations;
	}

	/**
	 * Returns count distinct codes from 0 to NUMBER_PLACES - 1 in random order, so count must be
	 * at most NUMBER_PLACES.
	 */
	public int[] generatePlaces(final int count) {
		ArrayList<Integer> aux = new ArrayList<Integer>();
		for (int i = 0; i < Place.NUMBER_PLACES; i++) {
			aux.add(i);
		}
		Collections.shuffle(aux);

		int[] places = new int[count];

		int i = 0;
		int c = count;
		while (c > 0) {
			places[i] = aux.get(i);
			i++;
			c--;
		}

		return places;
	}

	public StolenObject generateStolenObject() {
		// Shuffles this city's own list in place and returns its first entry, so at least one
		// stolen object must have been added.
		Collections.shuffle(stolenObjects);
		return stolenObjects.get(0);
	}

	public Place getPlaceByCode(int placeCode) {
		for (Place place : places) {
			if (place.getCode() == placeCode) {
				return place;
			}
		}

		return null;
	}

	public static int calculateTime(City actualCity, City chosenCity) {
		float[] results = new float[3];
		Location.distanceBetween(actualCity.getLatitude(),
				actualCity.getLongitude(), chosenCity.getLatitude(),
				chosenCity.getLongitude(), results);
		// results[0] is the distance in metres: under 4,000 km costs 2, under 8,000 km costs 3,
		// and anything farther costs 6, so a 5,000 km trip gives 3.
		return results[0] < 4000000 ? 2 : ((results[0] < 8000000) ? 3 : 6);
	}

	@Override
	public String toString() {
		return name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
