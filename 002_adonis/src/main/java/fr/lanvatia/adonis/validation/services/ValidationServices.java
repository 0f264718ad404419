package fr.lanvatia.adonis.validation.services;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IValidator;
import org.eclipse.emf.validation.service.ModelValidationService;

/**
 * Validation a la demande des objets du modele par les contraintes EMF Validation d'Adonis (mode
 * batch).
 */
public final class ValidationServices {

	private ValidationServices() {
		// classe utilitaire
	}

	/**
	 * Valide la plateforme (et son contenu).
	 * 
	 * @throws AdonisValidationException avec les messages des contraintes violees, un par ligne
	 */
	public static void validatePlateforme(final Plateforme plateforme) throws AdonisValidationException {
		final IValidator validator = ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
		final IStatus status = validator.validate(plateforme);
		// Warnings and infos pass; only ERROR or CANCEL severity throws.
		if (status.getSeverity() >= IStatus.ERROR) {
			throw new AdonisValidationException(getMessages(status));
		}
	}

	private static String getMessages(final IStatus status) {
		// A multi-status contributes only the messages of its ERROR-or-worse descendants, one per
		// line, not its own message. A single status gives its own message whatever its severity.
		if (!status.isMultiStatus()) {
			return status.getMessage();
		}
		final StringBuilder messages = new StringBuilder();
		for (final IStatus enfant : status.getChildren()) {
			if (enfant.getSeverity() >= IStatus.ERROR) {
				if (messages.length() > 0) {
					messages.append('\n');
				}
				messages.append(getMessages(enfant));
			}
		}
		return messages.toString();
	}
}
