#!/bin/sh
# Starts one of the two programs from the built bundles (build/product/target/app/plugins), under Equinox:
#   build/product/adonis.sh bureau|terrain [eclipse arguments, e.g. -clearPersistedState]
# Data (the workspace, Adonis.lock, the sites) go to $ADONIS_DATA (default ~/adonis-<program>). Under Xvfb when no
# display is set. Exit code 23 (IWorkbench.restart) relaunches, as the native launcher would.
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
CONF=$APP/configuration-$PROG
rm -rf "$CONF" && mkdir -p "$CONF"   # the configuration area holds only caches: made anew at each start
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
eclipse.p2.data.area=@config.dir/../p2
eclipse.p2.profile=AdonisProfile
CFG
DATA=${ADONIS_DATA:-$HOME/adonis-$PROG}
mkdir -p "$DATA" && cd "$DATA"
# the algorithm plug-ins, which gestionalgorithme/AlgorithmePluginManager installs from <workspace>/algorithmes/plugins
mkdir -p "$DATA/workspace/algorithmes/plugins" && cp "$APP"/../algorithmes/*.jar "$DATA/workspace/algorithmes/plugins/"
while :; do
  ${JAVA:-java} --add-opens java.base/java.lang=ALL-UNNAMED ${JAVA_OPTS} -jar "$APP"/plugins/*org.eclipse.equinox.launcher-*.jar \
    -configuration "$CONF" -data "$DATA/workspace" -consoleLog "$@"
  rc=$?
  [ "$rc" -eq 23 ] || exit "$rc"
done
