# Tirage en carre latin de n traitements : n blocs (les colonnes) de n PU (les lignes), chaque traitement une
# fois par ligne et une fois par colonne. Le carre cyclique ((i + j) mod n) est permute au hasard sur ses
# lignes, ses colonnes et ses traitements.
# Arguments : nombre de traitements, fichier de sortie, repertoire d'execution.
args <- commandArgs(trailingOnly = TRUE)
n <- as.integer(args[1])
source("affichage_dispositif.R")
lignes <- sample.int(n)
colonnes <- sample.int(n)
traitements <- sample.int(n)
carre <- outer(lignes, colonnes, function(i, j) traitements[(i + j) %% n + 1])
d <- data.frame(bloc = rep(seq_len(n), each = n), sousbloc = 0, pu = rep(seq_len(n), n),
                traitement = as.vector(carre), m1 = 0, m2 = 0, m3 = 0)
affichage_dispositif(d, args[2], args[3])
