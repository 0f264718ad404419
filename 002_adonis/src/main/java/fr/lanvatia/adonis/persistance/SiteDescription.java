/*
 * Describes one site: its name and database name plus, for a collaborative site, a working
 * directory and a database URL, login and password. The two-argument constructor makes a
 * non-collaborative description. setCollaboratif turns the flag on and fills the four
 * collaborative fields in one call, and no shown method turns the flag back off. equals and
 * hashCode use all seven fields, so descriptions that differ only in credentials or directory
 * count as different.
 */
package fr.lanvatia.adonis.persistance;

public class SiteDescription {

	private String nomSite;

	private String nomDB;

	private String BDUrl;

	private String BDLogin;

	private String BDPassword;
	
	private boolean bdCollaborative = false;
	
	private String repertoireTravailSite;

	/**
	 * Leaves every string null and the flag false; fields are filled through the setters
	 * afterwards.
	 */
	public SiteDescription() {
	}

	public SiteDescription(String nomSite, String nomDB) {
		super();
		this.nomSite = nomSite;
		this.nomDB = nomDB;
		this.bdCollaborative = false;
	}
	
	
	/**
	 * The separate setters for URL, login, password and directory leave the flag unchanged, so
	 * this is the method that marks a description collaborative.
	 */
	public void setCollaboratif(String repertoireSite, String urlBd, String login, String password) {
		bdCollaborative = true;
		this.repertoireTravailSite = repertoireSite;
		this.BDUrl = urlBd;
		this.BDLogin = login;
		this.BDPassword = password;
	}
	

	public String getRepertoireTravailSite() {
		return repertoireTravailSite;
	}
	
	public void setRepertoireTravailSite(String repertoireTravailSite) {
		this.repertoireTravailSite = repertoireTravailSite;
	}
	
	
	public String getNomSite() {
		return nomSite;
	}


	public void setNomSite(String nomSite) {
		this.nomSite = nomSite;
	}

	public String getNomDB() {
		return nomDB;
	}


	public void setNomDB(String nomDB) {
		this.nomDB = nomDB;
	}
	
	@Override
	public String toString() {
		// A null site name or database name is printed as "null". For example, site "A" with base
		// "B" gives "A(B)".
		return new StringBuilder(String.valueOf(getNomSite())).append("(").append(getNomDB()).append(")").toString();
	}

	public boolean isCollaboratif() {
		return bdCollaborative;
	}

	public String getBDUrl() {
		return BDUrl;
	}

	public void setBDUrl(String bDUrl) {
		BDUrl = bDUrl;
	}

	public String getBDLogin() {
		return BDLogin;
	}

	public void setBDLogin(String bDLogin) {
		BDLogin = bDLogin;
	}

	public String getBDPassword() {
		return BDPassword;
	}

	public void setBDPassword(String bDPassword) {
		BDPassword = bDPassword;
	}
	
	

	/**
	 * Folds the fields in with the multiplier 31. A null field adds 0, and the flag adds 1231 or
	 * 1237, the values Boolean.hashCode uses. The fields are mutable, so changing one after
	 * storing the object in a hash set or map changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((BDLogin == null) ? 0 : BDLogin.hashCode());
		result = prime * result
				+ ((BDPassword == null) ? 0 : BDPassword.hashCode());
		result = prime * result + ((BDUrl == null) ? 0 : BDUrl.hashCode());
		result = prime * result + (bdCollaborative ? 1231 : 1237);
		result = prime * result + ((nomDB == null) ? 0 : nomDB.hashCode());
		result = prime * result + ((nomSite == null) ? 0 : nomSite.hashCode());
		result = prime
				* result
				+ ((repertoireTravailSite == null) ? 0 : repertoireTravailSite
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance is never equal to a plain
		// SiteDescription, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		SiteDescription other = (SiteDescription) obj;
		// Each field test counts two nulls as equal and a null on only one side as different.
		if (BDLogin == null) {
			if (other.BDLogin != null)
				return false;
		} else if (!BDLogin.equals(other.BDLogin))
			return false;
		if (BDPassword == null) {
			if (other.BDPassword != null)
				return false;
		} else if (!BDPassword.equals(other.BDPassword))
			return false;
		if (BDUrl == null) {
			if (other.BDUrl != null)
				return false;
		} else if (!BDUrl.equals(other.BDUrl))
			return false;
		if (bdCollaborative != other.bdCollaborative)
			return false;
		if (nomDB == null) {
			if (other.nomDB != null)
				return false;
		} else if (!nomDB.equals(other.nomDB))
			return false;
		if (nomSite == null) {
			if (other.nomSite != null)
				return false;
		} else if (!nomSite.equals(other.nomSite))
			return false;
		if (repertoireTravailSite == null) {
			if (other.repertoireTravailSite != null)
				return false;
		} else if (!repertoireTravailSite.equals(other.repertoireTravailSite))
			return false;
		return true;
	}
	
	
}
