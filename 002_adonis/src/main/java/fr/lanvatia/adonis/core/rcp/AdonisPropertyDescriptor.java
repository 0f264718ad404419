/*
 * Builds the label provider and cell editor for one property of an EMF model object in the
 * property sheet. getLabelProvider derives some labels from the edited object rather than from the
 * shown value. createPropertyEditor first decides whether the property is editable from
 * PropertyDescriptorManager's forced, general, object and feature modes. It then takes the editor
 * from the EMF base class, locks the associated resource through the site DAO, and may swap the
 * editor for a dialog chosen by the property's type or name. Every sheet page is refreshed before
 * an editor is returned.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.ui.DateHourDialog;
import fr.lanvatia.adonis.core.util.ui.PiecesJointesDialog;
import fr.lanvatia.adonis.gestionmotcle.add.AddMotCleDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.ProtocoleItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.dialogs.ListSelectionDialog;

public class AdonisPropertyDescriptor extends PropertyDescriptor {
	/**
	 * Fetched once per descriptor when it is constructed; createPropertyEditor uses it only for
	 * its lock manager.
	 */
	private final SiteDAO siteDao;
	
	{
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
	}

	public AdonisPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
	}
	
	/**
	 * @return the item property descriptor
	 */
	public IItemPropertyDescriptor getItemPropertyDescriptor() {
		return itemPropertyDescriptor;
	}
	
	/**
	 * @return the object
	 */
	public Object getObject() {
		return object;
	}
	
	
	@Override
	public ILabelProvider getLabelProvider() {
		// The model object is copied into eobject because the anonymous getText takes a parameter
		// also named object, which is the property value being labelled.
		final IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
		final Object eobject = this.object;
		return new LabelProvider() {
			@Override
			public String getText(Object object) {
				// For a Protocole's repetition-count feature the shown value is ignored and the
				// label is derived from its treatments.
				if (eobject instanceof Protocole
						&& getItemPropertyDescriptor().getFeature(eobject) == ProtocolePackage.Literals.PROTOCOLE__NB_REPETITIONS_TRAITEMENT) {
					Protocole protocole = (Protocole) eobject;
					// r takes the first non-zero count and becomes -1 on a mismatch. Counts 3,3
					// give "3", counts 3,4 give "non constant", and no treatments give "0".
					int r = 0;
					for (Traitement t : protocole.getTraitements()) {
						if (r == 0) {
							r = t.getNbRepetitions();
						} 
						if (r != t.getNbRepetitions()) {
							r = -1;
						}
					}
					if (r == -1){
						return "non constant";
					}
					return r + "";
				} else if (object instanceof MesureVariable) {
					MesureVariable mesure = (MesureVariable) object;
					if (mesure.getCodeEtat() != null) {
						return mesure.getCodeEtat().getCode() + "";
					}
					// Removes the MesureVariable interface's fully qualified name from the runtime
					// class name, so only the remaining suffix appears in the brackets.
					return MesureUtil.getValeurMesureStr(mesure) + " ("
							+ mesure.getClass().getName().replace(MesureVariable.class.getName(), "") + ")";
				} else if (eobject instanceof Variable
						&& getItemPropertyDescriptor().getFeature(eobject) == VariablesPackage.Literals.VARIABLE__PRECHARGEE) {
					Variable variable = (Variable) eobject;
					// A preloaded variable with a saisie gets that saisie's label appended;
					// otherwise it falls through to the default text.
					if(variable.isPrechargee() && variable.getSaisie() != null) {
						return itemLabelProvider.getText(object)+ " ("+AdonisLabelProvider.getInstance().getText(variable.getSaisie())+")";
					}
				}
				return itemLabelProvider.getText(object);
			}

			@Override
			public Image getImage(Object object) {
				// Converts the item provider's image object into an SWT Image through the shared
				// registry.
				return ExtendedImageRegistry.getInstance().getImage(itemLabelProvider.getImage(object));
			}
		};
	}

	@Override
	public CellEditor createPropertyEditor(final Composite composite) {
		final EStructuralFeature feature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
		EClassifier eType = feature.getEType();
		String nomDuChamp = feature.getName();
		
	    // Forced edit mode always allows editing, and general edit mode off always forbids it.
	    // Otherwise the object-level answer applies, which a feature-level rule can reverse in
	    // either direction.
	    boolean modifiable= true;
	    if (PropertyDescriptorManager.getInstance().isForcedEditMode()){
	    	modifiable = true;
		} else {
			if(!PropertyDescriptorManager.getInstance().isGeneralEditMode()) {
				modifiable = false;
			} else {
				modifiable = PropertyDescriptorManager.getInstance().isPropertiesModifiable(this.object);
				
				if(!modifiable) {
					if(PropertyDescriptorManager.getInstance().isFeatureModifiable(object, feature)) {
						modifiable = true;
					}
				} else { // modifiable
					if(PropertyDescriptorManager.getInstance().isFeatureNotModifiable(object, feature)) {
						modifiable = false;
					}
				}

			}
		}
		
		// Attachments still get an editor when read-only, so they can be viewed; their dialog then
		// returns nothing.
		if (!modifiable && eType.getInstanceClass() != PiecesJointes.class) {
			return null;
		}
		// The EMF default editor is the baseline; if EMF gives none, the property stays uneditable
		// and no lock is taken.
		CellEditor o = super.createPropertyEditor(composite);
		if (o == null) return o;
		
		
		if(object instanceof EObject) {
			// Editing requires locking the resource tied to this object; if the lock is refused,
			// no editor is returned.
			if(!siteDao.getVerrouManager().verrouilleRessourceAssociee(composite.getShell(), (EObject)object,false)) {
				return null;
			}
		}
		
		// A null return on cancel leaves the value unchanged, because the dialog cell editor
		// applies only non-null results.
		if (eType.getInstanceClass() == Date.class) {
			o = new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
				protected Object openDialogBox(Control cellEditorWindow) {
					DateHourDialog d = new DateHourDialog(cellEditorWindow.getShell(),
							DateHourDialog.DateHourType.DATE_AND_TIME);
					d.setBlockOnOpen(true);
					d.open();
					if (d.getReturnCode() == Window.OK) {
						return d.getDate();
					}
					return null;
				}
			};
		} else if (eType.getInstanceClass() == PiecesJointes.class) {
			// Captured as final so the anonymous dialog editor can read whether edits may be
			// returned.
			final boolean modifiableFinal = modifiable;
			o = new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
				protected Object openDialogBox(Control cellEditorWindow) {
					EList<PiecesJointes> piecesJointes = null;
					// Only Protocole, Plateforme and Dispositif provide an attachment list; for
					// any other object no dialog opens.
					if(object instanceof Protocole) {
						piecesJointes = ((Protocole)object).getPiecesJointes();
					} else if(object instanceof Plateforme) {
						piecesJointes = ((Plateforme)object).getPiecesJointes();
					} else if(object instanceof Dispositif) {
						piecesJointes = ((Dispositif)object).getPiecesJointes();
					}
					
					if(piecesJointes != null) {
						PiecesJointesDialog dialog = new PiecesJointesDialog(
								cellEditorWindow.getShell(), piecesJointes, (EObject)object, modifiableFinal);
						dialog.open();
						if (dialog.getReturnCode() == Window.OK) {
							if (modifiableFinal) {
								// When read-only, OK still returns null, so the property is not
								// changed.
								return dialog.getArrayListPiecesJointes();
							}
						}
					}
					return null;
				}
			};
		} else if(eType.getInstanceClass() == Traitement.class) {
			o = new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
				@Override
				protected Object openDialogBox(Control cellEditorWindow) {
					if (!(object instanceof EObject))
						return null;
					
					ElementListSelectionDialog listDialog = new ElementListSelectionDialog(
							cellEditorWindow.getShell(), new AdapterFactoryLabelProvider(new ProtocoleItemProviderAdapterFactory()));
					
					
					
					listDialog.setTitle("Sélection d'un traitement");
					// Candidate treatments come from the protocol of the Dispositif reached from
					// this object; if none is found, nothing is offered.
					Dispositif disp = DispositifUtil.getDispositifFrom((EObject) object);
					if(disp != null) {
						listDialog.setElements(disp.getProtocoles().getTraitements().toArray());
						listDialog.setMultipleSelection(false);
						if (listDialog.open() == Window.OK && listDialog.getFirstResult() != null) {
							return listDialog.getFirstResult();
						}
					}
					return null;
				}
			};
		} else if ((object instanceof Variable || object instanceof MetadonneeASaisir
				|| object instanceof Metadonnee || object instanceof Dispositif)
				&& eType.getInstanceClass() == String.class && "motsCles".equalsIgnoreCase(nomDuChamp)) {
			// When the keyword feature is single-valued, this branch leaves the EMF default editor
			// in place and skips the generic handling below.
			if (itemPropertyDescriptor.isMany(object)) {
				o = new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
					@Override
					protected Object openDialogBox(Control cellEditorWindow) {
						ArrayList<String> motscles = null;
						// The existing keywords are copied, so the dialog works on its own list
						// and the model changes only through the list returned on OK.
						TypeMotCle typeMotCle = TypeMotCle.VARIABLE;
						if(object instanceof Variable) {
							typeMotCle = TypeMotCle.VARIABLE;
							motscles = new ArrayList<String>(((Variable) object).getMotsCles());
						} else if(object instanceof Dispositif) {
							typeMotCle = TypeMotCle.DISPOSITIF;
							motscles = new ArrayList<String>(((Dispositif)object).getMotsCles());
						} else if(object instanceof Metadonnee) {
							typeMotCle = TypeMotCle.METADONNEE;
							motscles = new ArrayList<String>(((Metadonnee)object).getMotscles());
						} else if(object instanceof MetadonneeASaisir) {
							typeMotCle = TypeMotCle.METADONNEE;
							motscles = new ArrayList<String>(((MetadonneeASaisir)object).getMotscles());
						}
						if(motscles != null) {
							AddMotCleDialog dialog = new AddMotCleDialog(cellEditorWindow.getShell(), motscles, typeMotCle);
							dialog.open();
							if (dialog.getReturnCode() == Window.OK) {
								return dialog.getArrayListMotsCles();
							}
						}
						return null;
					}
				};
			}
		} else if (object instanceof NatureZhe && eType.getInstanceClass() == String.class
				&& "couleurFond".equals(nomDuChamp)) {
			o = new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
				@Override
				protected Object openDialogBox(Control cellEditorWindow) {
					ColorDialog cd = new ColorDialog(cellEditorWindow.getShell());
					cd.setText("Selectionnez une couleur");
					// The picker always opens on white, not on the current value. The stored value
					// is the string form of the chosen RGB.
					cd.setRGB(new RGB(255, 255, 255));
					RGB newColor = cd.open();
					if (newColor != null) {
						return newColor.toString();
					}
					return null;
				}
			};
		} else {
			final Collection<?> choiceOfValues = itemPropertyDescriptor.getChoiceOfValues(object);
			if (choiceOfValues != null) {
				if (itemPropertyDescriptor.isMany(object)) {
					boolean valid = true;
					for (Object o1 : choiceOfValues) {
						// The multi-select dialog is used only if every offered choice is an
						// instance of the feature's type; otherwise the default editor is kept.
						if (!eType.isInstance(o1)) {
							valid = false;
							break;
						}
					}

					if (valid) {
						final ILabelProvider editLabelProvider = getEditLabelProvider();
						o = new ExtendedDialogCellEditor(composite, editLabelProvider) {
							@Override
							protected Object openDialogBox(Control cellEditorWindow) {
								ListSelectionDialog listDialog = new ListSelectionDialog(cellEditorWindow.getShell(),
										choiceOfValues.toArray(), new ArrayContentProvider(), editLabelProvider,
										"Sélection multiple");
								// The current value must be a List, since it becomes the initial
								// selection.
								listDialog.setInitialElementSelections((List<?>)doGetValue());
								listDialog.open();
								if (listDialog.getReturnCode() == Window.OK && listDialog.getResult() != null) {
									// The result array is copied into a new list, so the returned
									// value is never the dialog's own array.
									List<Object> result = new ArrayList<Object>();
									for (int i = 0; i < listDialog.getResult().length; i++) {
										result.add(listDialog.getResult()[i]);
									}
									return result;
								}
								return null;
							}
						};
					}
				} else {
					if (feature.getEType().getInstanceClass() == Utilisateur.class) {
						// The user list is replaced only when EMF produced a combo box; any other
						// default editor is left unchanged.
						if (o instanceof ExtendedComboBoxCellEditor) {
							IGestionUtilisateurDAO gestionUtilisateur = AbstractDAOFactory.getInstance().getSiteDAO()
									.getGestionUtilisateurDAO();
							Iterable<Utilisateur> utilisateurSite = gestionUtilisateur
									.getUtilisateurs();
							List<Utilisateur> utilisateursFiltre = null;
							// feature ids 16 and 17: creator features filtered on platform managers
							boolean createurConception = feature.getFeatureID() == 16
									|| feature.getFeatureID() == 17;
							// Feature ID 1 filters on experimentation managers instead. Any other
							// ID takes the whole user list through SiteDAO.remplirListe with
							// false.
							if (createurConception
									|| feature.getFeatureID() == 1) {
								utilisateursFiltre = new ArrayList<Utilisateur>();
								for (Utilisateur util : utilisateurSite) {
									// Because && binds tighter than ||, this reads as platform
									// managers for the creator features or experimentation
									// managers for the other case.
									if (createurConception
											&& UtilisateurUtil.isGestionnairePlateforme(util, true)
											|| (!createurConception && UtilisateurUtil.isGestionnaireExperimentation(
													util, true))) {
										utilisateursFiltre.add(util);
									}
								}
							} else {
								utilisateursFiltre = (List) SiteDAO.remplirListe(utilisateurSite,false);
							}
							o = new ExtendedComboBoxCellEditor(composite, utilisateursFiltre , AdonisLabelProvider.getInstance());
						}
					}

				}

			}
		}

		// Runs only on paths that return an editor, because the earlier null returns exit before
		// reaching this loop.
		for (AdonisPropertySheetPage page : AdonisPropertySheetPage.getPages()) {
			page.refresh();
		}

		return o;
	}
}
