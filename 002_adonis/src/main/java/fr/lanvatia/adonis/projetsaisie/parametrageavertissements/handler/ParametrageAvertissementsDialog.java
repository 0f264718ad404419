/*
 * Lets the user choose how a project signals a direction change and a negative test: a beep, an
 * icon (tests only) or a sound chosen from the .wav files in the site sound folder. The
 * constructor builds the label maps and splits the sound files by prefix. createDialogArea fills
 * two groups of combos and preselects the project's current warnings, showing a sound combo only
 * when the sound type is chosen. okPressed builds two new Avertissement objects that the caller
 * reads through the getters once the dialog returns OK; the project itself is only read.
 */
package fr.lanvatia.adonis.projetsaisie.parametrageavertissements.handler;

import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog permettant de paramétrer les avertissements de programme de test et de changement de direction.
 *
 */
public class ParametrageAvertissementsDialog extends Dialog
{
	private Composite container;

	/**
	 * Each map translates the offered types to labels, and its key set is also the combo content,
	 * so a type missing from a map is not offered; direction has no IMAGE entry.
	 */
	private final Map<TypeAvertissement, String> typesAvertissementDirection;
	private final Map<TypeAvertissement, String> typesAvertissementTest;
	private final LabelProvider labelProviderTest;
	private final LabelProvider labelProviderDirection;
    /**
     * Read only, to preselect the warnings already saved on the project.
     */
    private final ProjetDeSaisie projetSaisie;
	private ComboViewer comboTypesAvDir;
    private ComboViewer comboSonDir;
	private ComboViewer comboTypesAvTest;
	private ComboViewer comboSonTest;
	/**
	 * Null until okPressed runs; each press builds new objects rather than reusing the project's
	 * own.
	 */
	private Avertissement avertissementDirection;
	private Avertissement avertissementTest;
	
	/**
	 * Full file names, with prefix and extension, sorted by prefix; being HashSets, they hold no
	 * duplicates and give the combos no fixed order.
	 */
	private final Set<String> listeSonsTest;
	private final Set<String> listeSonsDirection;
	
	/**
	 * Translates a TypeAvertissement through the given map; any other element, or a type absent
	 * from the map, gets a null label.
	 */
	private final class AvertissementLabelProvider extends LabelProvider 
	{
		Map<TypeAvertissement, String> mapTraduction;
		
		public AvertissementLabelProvider(Map<TypeAvertissement, String> map) 
		{
			mapTraduction = map;
		}

		@Override
		public String getText(Object element)
		{
			String label = null;
			if(element instanceof TypeAvertissement)
			{
				label = mapTraduction.get(element);
			}
			return label;
		}
	}

	protected ParametrageAvertissementsDialog(Shell parentShell, ProjetDeSaisie projetSaisie) 
	{
		super(parentShell);
		setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.CLOSE | SWT.MAX | SWT.APPLICATION_MODAL);
		
		this.projetSaisie = projetSaisie;
		
		typesAvertissementDirection = new HashMap<TypeAvertissement, String>();
		typesAvertissementTest = new HashMap<TypeAvertissement, String>();
		
		// On ne souhaite pas afficher l'image dans l'IHM pour tout ce qui concerne les avertissements sur le changement de direction
		typesAvertissementDirection.put(TypeAvertissement.BEEP, "Beep sonore");
		typesAvertissementDirection.put(TypeAvertissement.SON_MP3, "Message sonore");
		
		typesAvertissementTest.put(TypeAvertissement.BEEP, "Beep sonore");
		typesAvertissementTest.put(TypeAvertissement.IMAGE, "Icône");
		typesAvertissementTest.put(TypeAvertissement.SON_MP3, "Message sonore");
		
		labelProviderTest = new AvertissementLabelProvider(typesAvertissementTest);
		labelProviderDirection = new AvertissementLabelProvider(typesAvertissementDirection);
		
		listeSonsTest = new HashSet<String>();
		listeSonsDirection = new HashSet<String>();
		
		// listFiles returns null when the folder is missing or unreadable, and both sound lists
		// then stay empty.
		File dir = new File(SiteUtil.getRepertoireSon());
		
		FileFilter ffilter = new FileFilter() {
			public boolean accept(File f) {
				String nomFichier = f.getName().toLowerCase();
				// The extension match ignores case, so TEST_alerte.WAV is accepted.
				return nomFichier.endsWith(".wav");
			}
		};
		
		File[] listFiles = dir.listFiles(ffilter);
		
		if(listFiles != null) {
			for(File f : listFiles) {
				String nom = f.getName();
				// The prefix match is case-sensitive: TEST_alerte.wav goes to the test list,
				// DIR_gauche.wav to the direction list, and alerte.wav to neither.
				if(nom.startsWith("TEST_"))
					listeSonsTest.add(nom);
				else if(nom.startsWith("DIR_"))
					listeSonsDirection.add(nom);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void configureShell(Shell shell)
	{	
		super.configureShell(shell);
		shell.setText("Paramétrage des avertissements");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Point getInitialSize()
	{
		return new Point(427, 384);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		container = new Composite(composite, SWT.NONE);
		container.setLayout(new FillLayout(SWT.VERTICAL));
		final GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Height hint keeps room for both groups within the 427x384 initial size.
		gd_container.heightHint = 270;
		container.setLayoutData(gd_container);
		
		Group grpChangementDeDirection = new Group(container, SWT.NONE);
		grpChangementDeDirection.setText("Changement de direction");
		grpChangementDeDirection.setLayout(new FillLayout(SWT.VERTICAL));
		
		Label lblTypeDavertissement = new Label(grpChangementDeDirection, SWT.NONE);
		lblTypeDavertissement.setText("Type d'avertissement");
		
		comboTypesAvDir = new ComboViewer(grpChangementDeDirection, SWT.NONE);
		comboTypesAvDir.setLabelProvider(labelProviderDirection);
		comboTypesAvDir.setContentProvider(new ArrayContentProvider());
		comboTypesAvDir.setInput(typesAvertissementDirection.keySet());
		comboTypesAvDir.getCombo().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TypeAvertissement typeAv = (TypeAvertissement) ((StructuredSelection)comboTypesAvDir.getSelection()).getFirstElement();
				
				// Only the visibility follows the type; the sound combo keeps its selection while
				// hidden.
				comboSonDir.getCombo().setVisible(typeAv == TypeAvertissement.SON_MP3);	
			}
		});

		comboSonDir = new ComboViewer(grpChangementDeDirection, SWT.NONE);
		comboSonDir.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				String nom = (String)element;

				// retire le préfixe "DIR_" et l'extension
				return nom.substring(4, nom.length() - 4);
			}
		});
		comboSonDir.setContentProvider(new ArrayContentProvider());
		comboSonDir.setInput(listeSonsDirection);

		Group grpTestsNgatifs = new Group(container, SWT.NONE);
		grpTestsNgatifs.setText("Test négatif");
		grpTestsNgatifs.setLayout(new FillLayout(SWT.VERTICAL));
		
		Label label = new Label(grpTestsNgatifs, SWT.NONE);
		label.setText("Type d'avertissement");
		
		comboTypesAvTest = new ComboViewer(grpTestsNgatifs, SWT.NONE);
		comboTypesAvTest.setLabelProvider(labelProviderTest);
		comboTypesAvTest.setContentProvider(new ArrayContentProvider());
		comboTypesAvTest.setInput(typesAvertissementTest.keySet());
		comboTypesAvTest.getCombo().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TypeAvertissement typeAv = (TypeAvertissement) ((StructuredSelection)comboTypesAvTest.getSelection()).getFirstElement();
				
				comboSonTest.getCombo().setVisible(typeAv == TypeAvertissement.SON_MP3);
			}
		});

		comboSonTest = new ComboViewer(grpTestsNgatifs, SWT.NONE);
		comboSonTest.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				String nom = (String)element;
				// retire le préfixe "TEST_" et l'extension
				return nom.substring(5, nom.length() - 4);
			}
		});
		comboSonTest.setContentProvider(new ArrayContentProvider());
		comboSonTest.setInput(listeSonsTest);

		Avertissement currentAvDir = projetSaisie.getAvertissementDirection();
		Avertissement currentAvTest = projetSaisie.getAvertissementTest();
		
		if(currentAvDir != null) {
			comboTypesAvDir.setSelection(new StructuredSelection(currentAvDir.getTypeAvertissement()));
			comboSonDir.getCombo().setVisible(currentAvDir.getTypeAvertissement() == TypeAvertissement.SON_MP3);
			// A saved sound is preselected only if its file is still in the list; otherwise the
			// combo is shown empty and OK will ask for a sound.
			if(currentAvDir.getTypeAvertissement() == TypeAvertissement.SON_MP3) {
				if(listeSonsDirection.contains(currentAvDir.getFichierMp3()))
					comboSonDir.setSelection(new StructuredSelection(currentAvDir.getFichierMp3()));
			}
		}
		else {
			// Without a saved warning, BEEP is proposed and the sound combo is hidden.
			comboTypesAvDir.setSelection(new StructuredSelection(TypeAvertissement.BEEP));
			comboSonDir.getCombo().setVisible(false);
		}
		
		if(currentAvTest != null) {
			comboTypesAvTest.setSelection(new StructuredSelection(currentAvTest.getTypeAvertissement()));
			comboSonTest.getCombo().setVisible(currentAvTest.getTypeAvertissement() == TypeAvertissement.SON_MP3);
			// Same rule as for direction, checked against the test sound list.
			if(currentAvTest.getTypeAvertissement() == TypeAvertissement.SON_MP3) {
				if(listeSonsTest.contains(currentAvTest.getFichierMp3()))
					comboSonTest.setSelection(new StructuredSelection(currentAvTest.getFichierMp3()));
			}
		}
		else {
			comboTypesAvTest.setSelection(new StructuredSelection(TypeAvertissement.BEEP));
			comboSonTest.getCombo().setVisible(false);
		}

		return container;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void okPressed()
	{
		// New objects are built on every press; their values are complete only once
		// super.okPressed has closed the dialog with OK.
		avertissementDirection = ProjetDeSaisieFactory.eINSTANCE.createAvertissement();
		avertissementTest = ProjetDeSaisieFactory.eINSTANCE.createAvertissement();
		
		TypeAvertissement typeAvDir = (TypeAvertissement)((StructuredSelection)comboTypesAvDir.getSelection()).getFirstElement();
		
		avertissementDirection.setTypeAvertissement(typeAvDir);
		
		// The sound is read even when its combo is hidden, but it is stored only for SON_MP3, so
		// BEEP and IMAGE warnings carry no file.
		String fichierSonDir = (String)((StructuredSelection)comboSonDir.getSelection()).getFirstElement();
		
		if(typeAvDir == TypeAvertissement.SON_MP3) {
			// A missing sound keeps the dialog open: the user is told, focus moves to the combo,
			// and the early return skips super.okPressed.
			if(fichierSonDir == null) {
	            MessageDialog.openInformation(getShell(), "Erreur", "Veuillez sélectionner un son pour le changement de direction\n");

	            if((comboSonDir != null) && (comboSonDir.getCombo() != null)) {
	            	comboSonDir.getCombo().setFocus();
	            }
	            
	            return;
			}
			else {
				avertissementDirection.setFichierMp3(fichierSonDir);
			}
		}
		
		TypeAvertissement typeAvTest = (TypeAvertissement)((StructuredSelection)comboTypesAvTest.getSelection()).getFirstElement();
		
		avertissementTest.setTypeAvertissement(typeAvTest);

		String fichierSonTest = (String)((StructuredSelection)comboSonTest.getSelection()).getFirstElement();
		
		if(typeAvTest == TypeAvertissement.SON_MP3) {
			// Same check for the negative test, done only after the direction warning has passed.
			if(fichierSonTest == null) {
	            MessageDialog.openInformation(getShell(), "Erreur", "Veuillez sélectionner un son pour le changement le test négatif\n");

	            if((comboSonTest != null) && (comboSonTest.getCombo() != null)) {
	            	comboSonTest.getCombo().setFocus();
	            }
	            
	            return;
			}
			else {
				avertissementTest.setFichierMp3(fichierSonTest);
			}
		}
		
		// Reached only when both warnings are complete; it closes the dialog with the OK return
		// code.
		super.okPressed();
	}

	/**
	 * Null before the first press of OK.
	 */
	public Avertissement getAvertissementDirection() {
		return avertissementDirection;
	}

	public Avertissement getAvertissementTest() {
		return avertissementTest;
	}
}
