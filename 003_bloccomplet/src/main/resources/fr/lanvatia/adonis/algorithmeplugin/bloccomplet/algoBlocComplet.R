# Tirage en blocs complets : dans chaque bloc, chaque traitement occupe une PU, dans un ordre tire au hasard.
# Arguments : nombre de blocs, nombre de traitements, fichier de sortie, repertoire d'execution.
args <- commandArgs(trailingOnly = TRUE)
nbBlocs <- as.integer(args[1])
nbTraitements <- as.integer(args[2])
source("affichage_dispositif.R")
d <- do.call(rbind, lapply(seq_len(nbBlocs), function(b)
  data.frame(bloc = b, sousbloc = 0, pu = seq_len(nbTraitements), traitement = sample.int(nbTraitements),
             m1 = 0, m2 = 0, m3 = 0)))
affichage_dispositif(d, args[3], args[4])
