#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, generate-sources).
#  in : target/aars.txt, target/test-aars.txt  (AAR paths from dependency:build-classpath)
#  out: target/aars/<name>/{AndroidManifest.xml,res,assets}
#       AAR classes.jar (+libs/*.jar) -> target/classes (main AARs) / target/test-classes (test AARs)
#       target/generated-sources/r/**/R.java  (final ids: app package + every AAR package)
#       target/resources.ap_                  (binary resources apk, read by Robolectric)
set -euo pipefail
B=${1:?basedir}; T=${2:?build dir}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

explode() {  # explode <aar> <classes-dir>; echoes the unpack dir
  local aar=$1 out=$T/aars/$(basename "$1" .aar)
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" 'AndroidManifest.xml' 'classes.jar' 'libs/*' 'res/*' 'assets/*' -d "$out" 2>/dev/null || true
  # AARs are built for aapt2; rewrite the aapt2-only idioms that aapt(1) rejects:
  #   <id name="x"/>  ->  <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
  #   forward reference "@id/x" in layouts/xml (x declared later) -> "@+id/x"
  [ -d "$out/res" ] && find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' {} +
  [ -d "$out/res" ] && find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  for j in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  done
  echo "$out"
}

app_pkg=$(pkg_of "$MANIFEST")
res=(-S "$B/src/main/res"); assets=(); pkgs=()
[ -d "$B/src/main/assets" ] && assets+=(-A "$B/src/main/assets")
for aar in $(tr ":" " " < "$T/aars.txt"); do [[ $aar == *.aar ]] || continue
  d=$(explode "$aar" "$T/classes")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done
for aar in $(tr ':' ' ' < "$T/test-aars.txt"); do explode "$aar" "$T/test-classes" >/dev/null; done
# the app's own R packages under other names (the library modules it was built from)
pkgs+=(app.ui app.appcenter app.sdk.apps.appcenter lib.appcenter.moreapps.core lib.moreapps.core.appcenter)
extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | sort -u | paste -sd: -)

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res[@]}" ${assets[@]+"${assets[@]}"} -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
