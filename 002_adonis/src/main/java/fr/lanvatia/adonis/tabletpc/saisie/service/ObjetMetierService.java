/*
 * Finds, for a Dispositif, Bloc, SousBloc or ParcelleUnitaire, another object of the same type
 * with a higher (getNext) or lower (getPrev) numero within the same root Dispositif. Both methods
 * get the root through DispositifUtil.getParent. They then run a local Parcours subclass over it
 * with setAscendant(false). That subclass overrides only the visit method for the object's own
 * type and stores its candidate in its result field. Any other type, or an object without a
 * Dispositif ancestor, yields null.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

/**
 * stocke les methodes standard utilisées dans le projet de saisie
 */
@Deprecated
public final class ObjetMetierService {

    /**
     * Compares objects by numero only. Among blocs numbered 1, 4 and 5 with the current one at 3,
     * only 4 and 5 qualify.
     */
    public static ObjetMetier getNext(ObjetMetier objetMetier) {
        ObjetMetier objRes = null;
        // A null root skips all four branches and returns null.
        Dispositif root = DispositifUtil.getParent(objetMetier, Dispositif.class);
        if (root != null) {
            if (objetMetier instanceof Dispositif) {
                // The local class reads the effectively final parameter objetMetier to compare
                // each visited Dispositif with it.
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursDispositif(Dispositif disp) {
                        // A qualifying object is stored and setStopParcours(true) is called. On
                        // the first match result is still null, so the result comparison only
                        // matters if the traversal visits more objects afterwards.
                        if (disp.getNumero() > objetMetier.getNumero()
                                && (result == null || result.getNumero() >= disp.getNumero())) {
                            result = disp;
                            setStopParcours(true);
                        }
                        else {
                            // Non-qualifying objects, including the starting one itself, call
                            // setStopProchainNiveau(true) and leave result untouched.
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof Bloc) {
                // Same search at Bloc level. Only blocs are compared, and other levels use the
                // inherited Parcours methods.
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursBloc(Bloc o) {
                        if (o.getNumero() > objetMetier.getNumero()
                                && (result == null || result.getNumero() >= o.getNumero())) {
                            result = o;
                            setStopParcours(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof SousBloc) {

                // Same search at SousBloc level, comparing numero with the starting sous-bloc.
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursSousBloc(SousBloc o) {
                        if (o.getNumero() > objetMetier.getNumero()
                                && (result == null || result.getNumero() >= o.getNumero())) {
                            result = o;
                            setStopParcours(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof ParcelleUnitaire) {

                // Same search at ParcelleUnitaire level, comparing numero with the starting
                // parcelle.
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursParcelleUnitaire(ParcelleUnitaire o) {
                        if (o.getNumero() > objetMetier.getNumero()
                                && (result == null || result.getNumero() >= o.getNumero())) {
                            result = o;
                            setStopParcours(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
        }
        return objRes;
    }

    /**
     * Mirror of getNext: an object qualifies when its numero is below the starting one, and the
     * result comparison favours the higher numero.
     */
    public static ObjetMetier getPrev(ObjetMetier objetMetier) {
        ObjetMetier objRes = null;
        Dispositif root = DispositifUtil.getParent(objetMetier, Dispositif.class);
        if (root != null) {
            if (objetMetier instanceof Dispositif) {
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursDispositif(Dispositif disp) {
                        // For a Dispositif, the first qualifying one is stored and
                        // setStopParcours(true) is called, as in getNext.
                        if (disp.getNumero() < objetMetier.getNumero()
                                && (result == null || result.getNumero() <= disp.getNumero())) {
                            result = disp;
                            setStopParcours(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof Bloc) {
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursBloc(Bloc o) {
                        // Here a match calls setStopProchainNiveau rather than setStopParcours.
                        // While more blocs are visited, result keeps the highest numero below the
                        // current one: with current 3 and blocs visited 1, 2, 5, result becomes 1,
                        // then 2, and 5 is rejected.
                        if (o.getNumero() < objetMetier.getNumero()
                                && (result == null || result.getNumero() <= o.getNumero())) {
                            result = o;
                            setStopProchainNiveau(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof SousBloc) {
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursSousBloc(SousBloc o) {
                        // Same rule for sous-blocs: each later match with a numero at least the
                        // stored one and still below the current one replaces result.
                        if (o.getNumero() < objetMetier.getNumero()
                                && (result == null || result.getNumero() <= o.getNumero())) {
                            result = o;
                            setStopProchainNiveau(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
            else if (objetMetier instanceof ParcelleUnitaire) {
                class Parcoureur extends Parcours {

                    ObjetMetier result = null;

                    @Override
                    public void parcoursParcelleUnitaire(ParcelleUnitaire o) {
                        // Same rule for parcelles: for current 10 and parcelles visited 4, 9, 12,
                        // result ends at 9.
                        if (o.getNumero() < objetMetier.getNumero()
                                && (result == null || result.getNumero() <= o.getNumero())) {
                            result = o;
                            setStopProchainNiveau(true);
                        }
                        else {
                            setStopProchainNiveau(true);
                        }
                    }

                }
                Parcoureur parcours = new Parcoureur();
                parcours.setAscendant(false);
                parcours.parcours(root);
                return parcours.result;
            }
        }
        // objRes is never assigned, so this returns null for unsupported types or a missing root.
        return objRes;
    }

    /**
     * classe utilitaire, non instanciable
     */
    private ObjetMetierService() {
    }
}
