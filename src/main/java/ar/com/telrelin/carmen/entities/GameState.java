package ar.com.telrelin.carmen.entities;

import java.util.ArrayList;

/**
 * Estado de una ciudad visitada: destinos, lugares y si la ciudad está en el viaje del ladrón.
 */
public class GameState {
	private ArrayList<City> destinations;
	private City actualCity;
	private int[] places;
	private boolean flagCorrectCity;

	public ArrayList<City> getDestinations() {
		return destinations;
	}

	public void setDestinations(ArrayList<City> destinations) {
		this.destinations = destinations;
	}

	public City getActualCity() {
		return actualCity;
	}

	public void setActualCity(City actualCity) {
		this.actualCity = actualCity;
	}

	public int[] getPlaces() {
		return places;
	}

	public void setPlaces(int[] places) {
		this.places = places;
	}

	public boolean isFlagCorrectCity() {
		return flagCorrectCity;
	}

	public void setFlagCorrectCity(boolean flagCorrectCity) {
		this.flagCorrectCity = flagCorrectCity;
	}
}
