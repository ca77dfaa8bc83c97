/*
 * Acts as the game screen controller between the Game state and ScreenManagerGame. Each user
 * action calls into Game to move or spend time, then tells the screen manager to animate the
 * clock, show information or end the round. setScreenManager must be called before any method that
 * draws.
 */
package ar.com.telrelin.carmen.gameScreen;

import ar.com.telrelin.carmen.Game;
import ar.com.telrelin.carmen.entities.City;

import java.util.ArrayList;

public class Logic {
	private Game game;
	private ScreenManagerGame screenManager;

	public Logic(Game game) {
		this.game = game;
	}

	public void setScreenManager(ScreenManagerGame screenManager) {
		this.screenManager = screenManager;
	}

	public void showFirstCity() {
		City c = game.getCity();
		screenManager.showCityInformation(c.getName(), c.getDescription(),
				c.getCode());
	}

	public void go() {
		screenManager.startMap();
	}

	public void goFromMapChoice(int cityCode) {
		// Game.goTo takes a position, so the chosen city code is converted to its index within the
		// current destinations; a code that is not in the list does nothing.
		int postition = 0;
		for (City c: game.getDestinations()) {
			if (c.getCode() == cityCode) {
				if (!game.goTo(postition)) {
					screenManager.endOfGame(false);
				} else {
					game.arrive();
					screenManager.changeTime(game.getCurrentDay(),
							game.getCurrentHours());
					showFirstCity();
				}

				break;
			} else {
				postition++;
			}
		}
	}

	public void getArrestWarrant() {
		screenManager.startComputer();
	}

	public void goToPlaces() {
		screenManager.showPlacesOptions(game.getPLaces(), game.getPlacesCodes());
	}

	public void goToPlace(int placeIndex) {
		screenManager.closePlacesDialog();
		// A false result ends the game with endOk false. Otherwise a null clue ends it with endOk
		// true, and a thief clue, when present, is appended after a period.
		if (!game.goToPlace()) {
			screenManager.endOfGame(false);
		} else {
			screenManager.changeTime(game.getCurrentDay(),
					game.getCurrentHours());

			String clueStr = game.getStringClue(placeIndex);
			if (clueStr != null) {
				String witnessImageResourceName = game.getWitnessImageResourceName(placeIndex);
				String witnessName = game.getWitnessName(placeIndex);
				String thiefClue = game.getThiefClue(placeIndex);
				if (thiefClue != null) {
					clueStr += "." + thiefClue;
				}

				screenManager.showClue(clueStr, witnessImageResourceName, witnessName);
			} else {
				screenManager.endOfGame(true);
			}
		}
	}

	public void seeDestinations() {
		ArrayList<City> destinations = game.getDestinations();
		screenManager.showDestinations(destinations);
	}

	public void addComputerTime() {
		if (!game.addComputerTime()) {
			screenManager.endOfGame(false);
		} else {
			screenManager.changeTime(game.getCurrentDay(),
					game.getCurrentHours());
		}
	}

	public void finish() {
		game.close();
	}
}
