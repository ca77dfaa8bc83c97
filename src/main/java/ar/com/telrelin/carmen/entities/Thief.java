package ar.com.telrelin.carmen.entities;

/**
 * Sospechoso. Los rasgos son los códigos de la tabla Thiefs; dos instancias son iguales si tienen
 * el mismo id.
 */
public class Thief {
	private int id;
	private String name;
	private boolean sex;
	private int hobby;
	private int hair;
	private int sign;
	private int car;

	public Thief(String name, boolean sex, int hobby, int hair, int sign, int car) {
		this.name = name;
		this.sex = sex;
		this.hobby = hobby;
		this.hair = hair;
		this.sign = sign;
		this.car = car;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSex() {
		return sex;
	}

	public int getHobby() {
		return hobby;
	}

	public int getHair() {
		return hair;
	}

	public int getSign() {
		return sign;
	}

	public int getCar() {
		return car;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Thief && ((Thief) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
