package fr.lanvatia.adonis.modeleMetier.site;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Bibliotheque</b></em>'.
 * Features 0 to 6 are the contained lists of the site library.
 * @generated
 */
public class Bibliotheque extends EObjectImpl {
	protected EList<Variable> variables;

	protected EList<Facteur> facteurs;

	protected EList<CodeEtat> codeEtats;

	protected EList<NatureZhe> natureZhe;

	protected EList<Materiel> materiels;

	protected EList<MotCle> motscles;

	protected EList<ListeValeur> listesvaleurs;

	protected Bibliotheque() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SitePackage.Literals.BIBLIOTHEQUE;
	}

	public EList<Variable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<Variable>(Variable.class, this, 0);
		}
		return variables;
	}

	public EList<Facteur> getFacteurs() {
		if (facteurs == null) {
			facteurs = new EObjectContainmentEList<Facteur>(Facteur.class, this, 1);
		}
		return facteurs;
	}

	public EList<CodeEtat> getCodeEtats() {
		if (codeEtats == null) {
			codeEtats = new EObjectContainmentEList<CodeEtat>(CodeEtat.class, this, 2);
		}
		return codeEtats;
	}

	public EList<NatureZhe> getNatureZhe() {
		if (natureZhe == null) {
			natureZhe = new EObjectContainmentEList<NatureZhe>(NatureZhe.class, this, 3);
		}
		return natureZhe;
	}

	public EList<Materiel> getMateriels() {
		if (materiels == null) {
			materiels = new EObjectContainmentEList<Materiel>(Materiel.class, this, 4);
		}
		return materiels;
	}

	public EList<MotCle> getMotscles() {
		if (motscles == null) {
			motscles = new EObjectContainmentEList<MotCle>(MotCle.class, this, 5);
		}
		return motscles;
	}

	public EList<ListeValeur> getListesvaleurs() {
		if (listesvaleurs == null) {
			listesvaleurs = new EObjectContainmentEList<ListeValeur>(ListeValeur.class, this, 6);
		}
		return listesvaleurs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getFacteurs()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getCodeEtats()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getNatureZhe()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>)getMateriels()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>)getMotscles()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList<?>)getListesvaleurs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getVariables();
			case 1:
				return getFacteurs();
			case 2:
				return getCodeEtats();
			case 3:
				return getNatureZhe();
			case 4:
				return getMateriels();
			case 5:
				return getMotscles();
			case 6:
				return getListesvaleurs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getVariables().clear();
				getVariables().addAll((Collection<? extends Variable>)newValue);
				return;
			case 1:
				getFacteurs().clear();
				getFacteurs().addAll((Collection<? extends Facteur>)newValue);
				return;
			case 2:
				getCodeEtats().clear();
				getCodeEtats().addAll((Collection<? extends CodeEtat>)newValue);
				return;
			case 3:
				getNatureZhe().clear();
				getNatureZhe().addAll((Collection<? extends NatureZhe>)newValue);
				return;
			case 4:
				getMateriels().clear();
				getMateriels().addAll((Collection<? extends Materiel>)newValue);
				return;
			case 5:
				getMotscles().clear();
				getMotscles().addAll((Collection<? extends MotCle>)newValue);
				return;
			case 6:
				getListesvaleurs().clear();
				getListesvaleurs().addAll((Collection<? extends ListeValeur>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getVariables().clear();
				return;
			case 1:
				getFacteurs().clear();
				return;
			case 2:
				getCodeEtats().clear();
				return;
			case 3:
				getNatureZhe().clear();
				return;
			case 4:
				getMateriels().clear();
				return;
			case 5:
				getMotscles().clear();
				return;
			case 6:
				getListesvaleurs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return variables != null && !variables.isEmpty();
			case 1:
				return facteurs != null && !facteurs.isEmpty();
			case 2:
				return codeEtats != null && !codeEtats.isEmpty();
			case 3:
				return natureZhe != null && !natureZhe.isEmpty();
			case 4:
				return materiels != null && !materiels.isEmpty();
			case 5:
				return motscles != null && !motscles.isEmpty();
			case 6:
				return listesvaleurs != null && !listesvaleurs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //Bibliotheque
