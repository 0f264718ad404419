package fr.lanvatia.adonis.core.controle;

/**
 * Coordonnees entieres (x, y) d'une case de la plateforme, ou vecteur de deplacement. Deux
 * instances de memes x et y sont egales, ce qui permet de les chercher dans les listes et
 * ensembles.
 */
public class Coordonnees {

	private final int x;
	private final int y;

	public Coordonnees(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Coordonnees)) {
			return false;
		}
		final Coordonnees autre = (Coordonnees) obj;
		return x == autre.x && y == autre.y;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal x and y give equal hashes, e.g. (1, 2) gives 33. Overflow
		// just wraps.
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
