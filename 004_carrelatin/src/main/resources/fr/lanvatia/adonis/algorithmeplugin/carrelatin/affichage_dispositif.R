# Ecriture du dispositif tire, commune aux algorithmes d'Adonis.
# d : une ligne par PU (bloc, sousbloc, pu, traitement, m1, m2, m3), dans l'ordre de placement des PU.
# sortie (lu par le plug-in) : une ligne d'en-tete puis, par PU, bloc;sousbloc;pu;traitement;m1;m2;m3;parcelle
# (sousbloc 0 : PU directement dans le bloc ; m1..m3 : modalites numerotees depuis 1, 0 si aucune ;
# parcelle : rang de la PU dans le dispositif).
# Le plan (une ligne par bloc, traitements dans l'ordre des PU, sous-blocs entre crochets) va dans
# <repertoire>dispositif.txt.
affichage_dispositif <- function(d, sortie, repertoire) {
  d$parcelle <- seq_len(nrow(d))
  write.table(d[, c("bloc", "sousbloc", "pu", "traitement", "m1", "m2", "m3", "parcelle")], sortie,
              sep = ";", quote = FALSE, row.names = FALSE)
  plan <- sapply(unique(d$bloc), function(b) {
    db <- d[d$bloc == b, ]
    pus <- if (all(db$sousbloc == 0)) paste(db$traitement, collapse = " ") else
      paste(sapply(unique(db$sousbloc), function(s)
        paste0("[", paste(db$traitement[db$sousbloc == s], collapse = " "), "]")), collapse = " ")
    paste0("Bloc ", b, " : ", pus)
  })
  writeLines(plan, paste0(repertoire, "dispositif.txt"))
}
