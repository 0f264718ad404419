/*
 * Static checks used before a state code is accepted: whether a numeric code or a title is already
 * used by another entry of a list, and whether a code string has the expected form.
 */
package fr.lanvatia.adonis.gestioncodeetats.controls;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodeEtatController {
	
	private CodeEtatController(){}

	/**
	 * Returns true as soon as another entry has the same number; a null or empty list gives false.
	 */
	public static boolean isCodeExist(int code, List<CodeEtat> codeEtats, CodeEtat edited) {
		boolean res = false;
		if(codeEtats!=null && codeEtats.size()>0){
			for(CodeEtat codeEtat : codeEtats){
				// Comparison by identity skips the entry being edited, so saving it with its own
				// unchanged code is not reported as a duplicate.
				if(codeEtat!=edited){
					if(codeEtat.getCode()==code){
						res = true;
						break;
					}
				}
			}
		}
		return res;
	}
	
	// Comparaison insensible à la casse et aux accents é/è
	public static boolean isIntituleExist(String intitule, List<CodeEtat> codeEtats, CodeEtat edited) {
		// Only é and è are folded after lowercasing: "Été" and "ETE" both become "ete" and match,
		// but "fête" and "fete" do not, since ê is kept.
		String cmp = intitule.toLowerCase(Locale.FRENCH);
        cmp = cmp.replace("é", "e");
        cmp = cmp.replace("è", "e");
		boolean res = false;
		if(codeEtats!=null && codeEtats.size()>0){
			for(CodeEtat codeEtat : codeEtats){
				if(codeEtat!=edited){
					String cmp2 = codeEtat.getIntitule().toLowerCase(Locale.FRENCH);
			        cmp2 = cmp2.replace("é", "e");
			        cmp2 = cmp2.replace("è", "e");
					if(cmp2.equals(cmp)){
						res = true;
						break;
					}
				}
			}
		}
		return res;
	}
	
	public static boolean isCodeCorrect(String code){
        // One leading minus then one to nine digits, anchored at both ends: "-42" passes, while
        // "42" and "-1234567890" fail.
        Pattern p = Pattern.compile("^\\-{1}[0-9]{1,9}$");
        Matcher m = p.matcher(code);
		return m.find();
	}
	
}
