package fr.lanvatia.adonis.gestionvariables.tests.ui;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestIntervalleServices;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Classe contenant la vue pour saisir deux plages de valeurs pour une variable chaine d'approximation d'un test
 */
public class CompositeSwitchTestIntervalle extends CompositeSwitchTypeTest {

	
	private static final String ERROR_UNCASTABLE_HOUR = "Entrez une date au format hh:MM:ss";
	private static final String ERROR_UNCASTABLE_DATE = "Entrez une date au format dd/MM/yyyy";
	private static final String ERROR_UNCASTABLE_DOUBLE = "Veuillez entrer une valeur numérique (format 00.00)";
	private static final String INTERVALLE_AUT = "Intervalle probable";
	private static final String INTERVALLE_TOL = "Intervalle autorisé";
	
	private final Text textMin;
	private final Text textMax;
	private final Text textBorneInf;
	private final Text textBorneSup;
	private final Label errorMin;
	private final Label errorMax;
	private final Label errorBorneInf;
	private final Label errorBorneSup;
	private final Group grpIntervalleAut;
	private static final String ERROR_UNCASTABLE_DATE_QUANTIEME = "Entrez une date au format quantième (valeur numérique comprise entre 1 et 365";
	
	private CompositeSwitchTestIntervalleServices service;
	
	private TestSurIntervalles test;
	/**
	 * @param parent : le composite parent, défini dans l'éditeur
	 * @param style : le style de l'objet
	 * @param testIntervalle : l'objet test, envoyé pour l'affichage des valeurs préalablement saisies
	 * @param variableIntervalle : la variable associée au test, nécessaire pour savoir le format d'affichage des dates, et leur type
	 */
	public CompositeSwitchTestIntervalle(Composite parent, int style,Test testIntervalle,Variable variableIntervalle) {
		// The style argument is ignored; the composite is always created with SWT.NONE.
		super(parent, SWT.NONE);
		// A test of another type leaves the field null, so no saved values are shown below.
		if(testIntervalle != null && testIntervalle instanceof TestSurIntervalles)
			test = ((TestSurIntervalles)testIntervalle);
		// The variable must be set before the labels are built, because its short name and type
		// are read during construction.
		this.variable = variableIntervalle;
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		grpIntervalleAut = new Group(this, SWT.NONE);
		// Nine columns: min, "<=", inner lower bound, "<=", variable name, "<=", inner upper
		// bound, "<=", max; the spanning widgets below use 2+5+2 or 9 columns to fill one row.
		GridLayout glGrpIntervalleAut = new GridLayout(9, false);
		glGrpIntervalleAut.verticalSpacing = 6;
		glGrpIntervalleAut.marginHeight = 10;
		glGrpIntervalleAut.horizontalSpacing = 2;
		grpIntervalleAut.setLayout(glGrpIntervalleAut);
		
		Label espaceG = new Label(grpIntervalleAut, SWT.NONE);
		espaceG.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Text intervalleAut = new Text(grpIntervalleAut, SWT.BORDER | SWT.CENTER);
		intervalleAut.setEnabled(false);
		intervalleAut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		intervalleAut.setText(INTERVALLE_AUT);
		
		Label espaceD = new Label(grpIntervalleAut, SWT.NONE);
		espaceD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		
		// Widgets must be added in this order, since the grid layout places children row by row in
		// creation order.
		textMin = new Text(grpIntervalleAut, SWT.BORDER);
		GridData gd_textMin = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_textMin.widthHint = 60;
		textMin.setLayoutData(gd_textMin);
		
		Label inf1 = new Label(grpIntervalleAut, SWT.NONE);
		inf1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		inf1.setText("<=");
		
		textBorneInf = new Text(grpIntervalleAut, SWT.BORDER);
		GridData gd_textBorneInf = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_textBorneInf.widthHint = 60;
		textBorneInf.setLayoutData(gd_textBorneInf);
		
		Label inf2 = new Label(grpIntervalleAut, SWT.NONE);
		inf2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		inf2.setText("<=");
		
		Label var = new Label(grpIntervalleAut, SWT.NONE);
		var.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		var.setText(variable.getNomCourt());
		
		Label inf3 = new Label(grpIntervalleAut, SWT.NONE);
		inf3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		inf3.setText("<=");
		
		textBorneSup = new Text(grpIntervalleAut, SWT.BORDER);
		GridData gd_textBorneSup = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_textBorneSup.widthHint = 60;
		textBorneSup.setLayoutData(gd_textBorneSup);
		
		Label inf4 = new Label(grpIntervalleAut, SWT.NONE);
		inf4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		inf4.setText("<=");
		
		textMax = new Text(grpIntervalleAut, SWT.BORDER);
		GridData gd_textMax = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_textMax.widthHint = 60;
		textMax.setLayoutData(gd_textMax);
		
		Text intervalleTol = new Text(grpIntervalleAut, SWT.BORDER | SWT.CENTER);
		intervalleTol.setEnabled(false);
		intervalleTol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
		intervalleTol.setText(INTERVALLE_TOL);
		
		errorMin = new Label(grpIntervalleAut, SWT.NONE);
		errorMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		errorMin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
		// Listeners call the service on every key release, so setService must be called before the
		// user types.
		textMin.addKeyListener(new TextMinKeyListener());
		
		errorMax = new Label(grpIntervalleAut, SWT.NONE);
		errorMax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		errorMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
		textMax.addKeyListener(new TextMaxKeyListener());
		
		errorBorneInf = new Label(grpIntervalleAut, SWT.NONE);
		errorBorneInf.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		errorBorneInf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
		textBorneInf.addKeyListener(new TextBorneInfKeyListener());
		
		errorBorneSup = new Label(grpIntervalleAut, SWT.NONE);
		errorBorneSup.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		errorBorneSup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
		textBorneSup.addKeyListener(new TextBorneSupKeyListener());
		
		// Affichage des données, préalablement définie si l'objet test est accédé pour modification
		if(test != null && test.getLimiteObligatoire() != null && test.getLimiteOptionnel() != null){
			if(variable.getTypeVariable() == TypeVariable.ENTIERE 
					|| variable.getTypeVariable() == TypeVariable.REEL){
				textMin.setText(""+((MinMaxDouble)test.getLimiteObligatoire()).getMinDouble());
				textMax.setText(""+((MinMaxDouble)test.getLimiteObligatoire()).getMaxDouble());
				textBorneSup.setText(""+((MinMaxDouble)test.getLimiteOptionnel()).getMaxDouble());
				textBorneInf.setText(""+((MinMaxDouble)test.getLimiteOptionnel()).getMinDouble());
			}
			else if(variable.getTypeVariable() == TypeVariable.DATE){
				// A null or empty format means dd/MM/yyyy; any format other than "quantieme"
				// leaves the fields empty.
				if(variable.getFormat() == null || variable.getFormat().isEmpty()){
					textMin.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimiteObligatoire()).getMinDate()));
					textMax.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimiteObligatoire()).getMaxDate()));
					textBorneSup.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimiteOptionnel()).getMaxDate()));
					textBorneInf.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimiteOptionnel()).getMinDate()));
				}
				else if(variable.getFormat().equals("quantieme")){
					// Pattern "D" prints the day of the year, so 1 February shows as 32.
					textMin.setText(new SimpleDateFormat("D").format(((MinMaxDate)test.getLimiteObligatoire()).getMinDate()));
					textMax.setText(new SimpleDateFormat("D").format(((MinMaxDate)test.getLimiteObligatoire()).getMaxDate()));
					textBorneSup.setText(new SimpleDateFormat("D").format(((MinMaxDate)test.getLimiteOptionnel()).getMaxDate()));
					textBorneInf.setText(new SimpleDateFormat("D").format(((MinMaxDate)test.getLimiteOptionnel()).getMinDate()));

				}
			}
			else if(variable.getTypeVariable() == TypeVariable.HEURE){
				textMin.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimiteObligatoire()).getMinDate()));
				textMax.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimiteObligatoire()).getMaxDate()));
				textBorneSup.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimiteOptionnel()).getMaxDate()));
				textBorneInf.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimiteOptionnel()).getMinDate()));

			}
		}
	}	
	
	public CompositeSwitchTestIntervalleServices getService() {
		return service;
	}

	public void setService(CompositeSwitchTestIntervalleServices service) {
		this.service = service;
	}

	/**
	 * Classe interne écoutant les saisies de l'utilisateur dans la case de la borne supérieure optionnelle
	 */
	private final class TextBorneSupKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			validateBorneSup();
		}
	}
	
	/**
	 * Valide la saisie dans la case de la borne supérieure optionnelle
	 */
	private void validateBorneSup(){
		//la donnée est castée dans son type, défini par la variable associée        
		//si le cast fonctionne, il est envoyé au service, avec Object
		if(textBorneSup.getText().isEmpty()){
			errorBorneSup.setText("");
			grpIntervalleAut.layout();
		}
		else{
			// A null result means the input did not parse; the error label is already set and the
			// service is not called.
			Object retour = fillObjectSwitchVariableType(textBorneSup, errorBorneSup, grpIntervalleAut);
			if(retour != null)
				service.changeBorneMax(retour);
		}
	}
	
	/**
	 * Interprète la saisie dans le type de la variable associée au Test
	 * @param text : le champ de saisie
	 * @param errorLabel : le Label associé au message d'erreur
	 * @param grp : le groupe contenant le champ de saisie
	 * @return l'objet interprété, si le cast échoue, un message d'erreur s'affiche
	 */
	private Object fillObjectSwitchVariableType(Text text, Label errorLabel, Group grp){
		Object retour = null;
		// Every branch sets or clears the error label and then relays out the group, so the
		// label's new text is measured.
		if(variable.getTypeVariable() == TypeVariable.DATE){
			// Must stay in step with the display formats used in the constructor, or saved values
			// would not parse back.
			if(variable.getFormat() == null || variable.getFormat().isEmpty()){
				try{
					// SimpleDateFormat is lenient by default, so an input such as 32/01/2020 is
					// accepted and rolls over to 1 February.
					retour = new SimpleDateFormat("dd/MM/yyyy").parse(text.getText());
					errorLabel.setText("");
					grp.layout();
				}catch(ParseException e1){
					errorLabel.setText(ERROR_UNCASTABLE_DATE);
					grp.layout();
				}			
			}
			else{
				// With any format other than "quantieme", nothing is parsed, no error is shown and
				// null is returned.
				if(variable.getFormat().equals("quantieme")){
					try{
						// The year and time of day come from the current clock; only the day of
						// the year is replaced. Being lenient, 366 in a non-leap year rolls into
						// the next year, and 0 gives the last day of the previous year.
						GregorianCalendar cal = new GregorianCalendar();
						cal.set(Calendar.DAY_OF_YEAR, Integer.parseInt(text.getText()));
						retour = cal.getTime();
						errorLabel.setText("");
						grp.layout();
					}catch(NumberFormatException e1){
						errorLabel.setText(ERROR_UNCASTABLE_DATE_QUANTIEME);
						grp.layout();
					}
				}
			}
		}		
		else if(variable.getTypeVariable() == TypeVariable.HEURE){
			try{
				// The parsed time lies on 1 January 1970 in the default time zone.
				retour = new SimpleDateFormat("HH:mm:ss").parse(text.getText());
				errorLabel.setText("");
				grp.layout();
			}catch(ParseException e1){
				errorLabel.setText(ERROR_UNCASTABLE_HOUR);
				grp.layout();
			}
		}
		else{
			try{
				// Double.parseDouble expects a dot as the decimal separator; "12,5" fails with the
				// numeric error.
				retour = Double.parseDouble(text.getText());
				errorLabel.setText("");
				grp.layout();
			}catch(NumberFormatException e1){
				errorLabel.setText(ERROR_UNCASTABLE_DOUBLE);
				grp.layout();
			}
		}
		return retour;
	}	
	
	/**
	 * Classe interne écoutant les saisies de l'utilisateur dans la case de la borne inférieure obligatoire
	 */
	private final class TextMinKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {						
			validateMin();
		}
	}
	
	/**
	 * Valide la saisie dans la case de la borne inférieure obligatoire
	 */
	private void validateMin(){
		//la donnée est castée dans son type, défini par la variable associée        
		//si le cast fonctionne, il est envoyé au service, avec Object
		if(textMin.getText().isEmpty()){
			errorMin.setText("");
			grpIntervalleAut.layout();
		}
		else{
			Object retour = fillObjectSwitchVariableType(textMin, errorMin, grpIntervalleAut);
			if(retour != null)
				service.changeMin(retour);
		}
	}
	
	/**
	 * Classe interne écoutant les saisies de l'utilisateur dans la case de la borne supérieure obligatoire
	 */
	private final class TextMaxKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			validateMax();
		}
	}
	
	/**
	 * Valide la saisie dans la case de la borne supérieure obligatoire
	 */
	private void validateMax(){
		//la donnée est castée dans son type, défini par la variable associée        
		//si le cast fonctionne, il est envoyé au service, avec Object
		if(textMax.getText().isEmpty()){
			errorMax.setText("");
			grpIntervalleAut.layout();
		}
		else{
			Object retour = fillObjectSwitchVariableType(textMax, errorMax, grpIntervalleAut);
			if(retour != null)
				service.changeMax(retour);
		}
	}
	
	/**
	 * Classe interne écoutant les saisies de l'utilisateur dans la case de la borne inférieure optionnelle
	 */
	private final class TextBorneInfKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			validateBorneInf();
		}
	}
	
	/**
	 * Valide la saisie dans la case de la borne inférieure optionnelle
	 */
	private void validateBorneInf(){		
		//la donnée est castée dans son type, défini par la variable associée        
		//si le cast fonctionne, il est envoyé au service, avec Object
		if(textBorneInf.getText().isEmpty()){
			errorBorneInf.setText("");
			grpIntervalleAut.layout();
		}
		else{
			Object retour = fillObjectSwitchVariableType(textBorneInf, errorBorneInf, grpIntervalleAut);
			if(retour != null)
				service.changeBorneMin(retour);
		}			
	}
	
	/**
	 * Valide toutes les saisies du test et transmet les valeurs interprétées au service de l'éditeur
	 */
	public void validate() {
		// Each call validates and sends its own field independently; a field that fails to parse
		// is simply not sent.
		validateBorneInf();
		validateBorneSup();
		validateMax();
		validateMin();
	}	
}
