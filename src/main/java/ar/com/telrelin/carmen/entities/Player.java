/*
 * Tracks a player's name, id and arrest count, and maps the arrest count to one of five ranks.
 */
package ar.com.telrelin.carmen.entities;

public class Player {
	public static final int RANGE_0 = 0;
	public static final int RANGE_1 = 1;
	public static final int RANGE_2 = 2;
	public static final int RANGE_3 = 3;
	public static final int RANGE_4 = 4;

	private int arrests;
	private String name;
	private int id;

	public Player(int arrests, String name) {
		this.arrests = arrests;
		this.name = name;
	}

	/**
	 * Arrests of 0 or fewer give RANGE_0, 1 to 4 give RANGE_1, 5 to 11 give RANGE_2, 12 to 19 give
	 * RANGE_3, and 20 or more give RANGE_4, so 12 arrests yield RANGE_3.
	 */
	public int getRange() {
		int range = RANGE_0;
		if (arrests <= 19) {
			if (arrests > 11) {
				range = RANGE_3;
			} else {
				if (arrests > 4) {
					range = RANGE_2;
				} else {
					range = (arrests > 0) ? RANGE_1 : RANGE_0;
				}
			}
		} else {
			range = RANGE_4;
		}

		return range;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getArrests() {
		return arrests;
	}

	public void setArrests(int arrests) {
		this.arrests = arrests;
	}
}
