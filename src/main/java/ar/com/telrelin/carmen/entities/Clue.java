/*
 * Holds the description text of one clue.
 */
package ar.com.telrelin.carmen.entities;

public class Clue {
	private String description;

	public Clue(String description) {
		super();
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
