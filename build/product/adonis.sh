#!/bin/sh
# Starts one of the two programs from the built bundles (build/product/target/app/plugins), under Equinox:
#   build/product/adonis.sh bureau|terrain [eclipse arguments, e.g. -clearPersistedState]
# Data (the configuration area, the workspace, Adonis.lock, the sites) go to $ADONIS_DATA (default ~/adonis-<program>).
# Under Xvfb when no display is set. Exit code 23 (IWorkbench.restart) relaunches, as the native launcher would, in
# the workspace last chosen (Application > Changer d'espace de travail...), else $ADONIS_DATA/workspace.
PROG=${1:?usage: adonis.sh bureau|terrain [arguments]}; shift
# each program leaves out the other's own bundles
case $PROG in
  bureau) APPID=fr.lanvatia.adonis.bureau.application
    AUTRES='fr.lanvatia.adonis.tabletpc.rcp' ;;   # the capture editor stays: the bureau's test bench (banc de tests) uses it
  terrain) APPID=fr.lanvatia.adonis.tabletpc.rcp.application
    AUTRES='fr.lanvatia.adonis.bureau fr.lanvatia.adonis.importlistevaleur' ;;
  *) echo "usage: adonis.sh bureau|terrain [arguments]" >&2; exit 2 ;;
esac
if [ -z "$DISPLAY" ]; then exec xvfb-run -a -s "-screen 0 1280x1024x24" "$0" "$PROG" "$@"; fi
APP=$(cd "$(dirname "$0")/target/app" && pwd)
DATA=${ADONIS_DATA:-$HOME/adonis-$PROG}
CONF=$DATA/configuration
# the configuration area's caches are made anew at each start; its preferences (.settings) stay
mkdir -p "$CONF" && find "$CONF" -mindepth 1 -maxdepth 1 ! -name .settings -exec rm -rf {} +
cd "$APP/plugins"
bundles=""
for j in *.jar; do
  bsn=$(unzip -p "$j" META-INF/MANIFEST.MF | tr -d '\r' | sed -e ':a;N;$!ba;s/\n //g' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p')
  case " $AUTRES " in *" $bsn "*) continue ;; esac
  case "$bsn" in
    ''|org.eclipse.osgi|org.eclipse.equinox.launcher) continue ;;
    org.eclipse.equinox.common|org.apache.felix.scr|org.eclipse.equinox.event) s='@2:start' ;;
    org.eclipse.core.runtime) s='@start' ;;
    *) s='' ;;
  esac
  bundles="$bundles${bundles:+,}reference:file:$j$s"
done
cat > "$CONF/config.ini" <<CFG
osgi.framework=file:plugins/$(ls *org.eclipse.osgi-[0-9]*.jar)
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=$APPID
osgi.configuration.cascaded=false
eclipse.p2.data.area=$APP/p2
eclipse.p2.profile=AdonisProfile
CFG
cd "$DATA"
while :; do
  # the workspace that ChooseWorkspaceData recorded in the configuration area's preferences, else $DATA/workspace: the
  # first of RECENT_WORKSPACES (paths parted by \n), in java.util.Properties' escapes (\uXXXX written here in UTF-8)
  WS=$(LC_ALL=C awk '/^RECENT_WORKSPACES=/ { r = substr($0, 19); w = ""
    while (match(r, /\\(u[0-9A-Fa-f][0-9A-Fa-f][0-9A-Fa-f][0-9A-Fa-f]|.)/)) {
      e = substr(r, RSTART + 1, RLENGTH - 1); w = w substr(r, 1, RSTART - 1); r = substr(r, RSTART + RLENGTH)
      if (e == "n") { r = ""; break }
      n = 0; for (i = 2; i <= length(e); i++) n = n * 16 + index("0123456789abcdef", tolower(substr(e, i, 1))) - 1
      w = w (length(e) == 1 ? e : n < 128 ? sprintf("%c", n) : n < 2048 ? sprintf("%c%c", 192 + int(n / 64), 128 + n % 64) \
        : sprintf("%c%c%c", 224 + int(n / 4096), 128 + int(n / 64) % 64, 128 + n % 64)) }
    print w r }' "$CONF/.settings/org.eclipse.ui.ide.prefs" 2>/dev/null)
  WS=${WS:-$DATA/workspace}
  # the algorithm plug-ins, which gestionalgorithme/AlgorithmePluginManager installs from <workspace>/algorithmes/plugins,
  # but those that an update (006 UpdateTerrain) has replaced by a <plug-in>_<version>.jar
  mkdir -p "$WS/algorithmes/plugins" && for j in "$APP"/../algorithmes/*.jar; do n=${j##*/}
    ls "$WS/algorithmes/plugins/${n%%-[0-9]*}"_* >/dev/null 2>&1 || cp "$j" "$WS/algorithmes/plugins/"; done
  ${JAVA:-java} --add-opens java.base/java.lang=ALL-UNNAMED ${JAVA_OPTS} -jar "$APP"/plugins/*org.eclipse.equinox.launcher-*.jar \
    -configuration "$CONF" -data "$WS" -consoleLog "$@"
  rc=$?
  [ "$rc" -eq 23 ] || exit "$rc"
done
