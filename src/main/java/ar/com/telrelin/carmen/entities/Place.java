/*
 * A visitable place with a code and a list of clues; each added clue reshuffles the list, so
 * getClue returns a randomly chosen one and needs at least one clue.
 */
package ar.com.telrelin.carmen.entities;

import java.util.ArrayList;
import java.util.Collections;

public class Place {
	public static final int NUMBER_PLACES = 12;

	private ArrayList<Clue> clues;
	private String name;
	private int code;

	public Place(String name, int code) {
		this.name = name;
		this.code = code;

		clues = new ArrayList<Clue>();
	}

	public void addClue(Clue clue) {
		clues.add(clue);
		Collections.shuffle(clues);
	}

	public String getName() {
		return name;
	}

	public String getClue() {
		return clues.get(0).getDescription();
	}

	public int getCode() {
		return code;
	}
}
