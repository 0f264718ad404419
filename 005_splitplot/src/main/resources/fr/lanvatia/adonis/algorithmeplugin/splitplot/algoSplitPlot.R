# Tirage en split-plot : dans chaque bloc, les modalites du facteur principal (le premier) sont tirees sur les
# sous-blocs, puis les traitements de chaque sous-bloc sur ses PU. Avec trois facteurs (split-split-plot), le
# deuxieme facteur est tire sur des groupes de PU contigues du sous-bloc, puis le troisieme dans chaque groupe.
# Deux nombres de modalites pour trois facteurs : deux facteurs sont groupes et comptent comme un seul.
# Arguments : nombres de modalites dans l'ordre des facteurs (separes par des virgules), nombre de blocs,
# matrice matMFT.dat (m1;m2;m3;Trt;ind, une ligne par traitement), fichier de sortie, repertoire d'execution.
args <- commandArgs(trailingOnly = TRUE)
nbModalites <- as.integer(strsplit(args[1], ",")[[1]])
nbBlocs <- as.integer(args[2])
mft <- read.table(args[3], header = TRUE, sep = ";", quote = "\"", comment.char = "", stringsAsFactors = FALSE)
source("affichage_dispositif.R")
# groupe (m1, m2) en premier : le facteur principal en a le produit des modalites, plus que m1 seul
principal <- if (length(nbModalites) == 2 && any(mft$m3 != 0) && max(mft$m1) != nbModalites[1])
  paste(mft$m1, mft$m2) else mft$m1
groupe <- if (length(nbModalites) == 3) mft$m2 else seq_len(nrow(mft))
tirage <- function(x) x[sample.int(length(x))]
d <- NULL
for (b in seq_len(nbBlocs)) {
  principales <- tirage(unique(principal))
  for (s in seq_along(principales)) {
    lignes <- which(principal == principales[s])
    ordre <- tirage(unique(groupe[lignes]))
    lignes <- lignes[order(match(groupe[lignes], ordre), runif(length(lignes)))]
    d <- rbind(d, data.frame(bloc = b, sousbloc = s, pu = seq_along(lignes), traitement = mft$ind[lignes],
                             m1 = mft$m1[lignes], m2 = mft$m2[lignes], m3 = mft$m3[lignes]))
  }
}
affichage_dispositif(d, args[4], args[5])
