#!/bin/bash
# Runs in generate-sources, after dependency:copy-dependencies has copied every AAR to
# target/aar/<scope>/. Puts the AARs' classes on the class path (target/classes, or
# target/test-classes for test-scope AARs), links app + library resources with aapt (1) into one
# resource APK, compiles R for the app and every library package, and tells Robolectric where it is.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/assets $T/classes $T/test-classes/com/android/tools $T/r-src
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
res=(-S src/main/res); pkgs=()
for a in $T/aar/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $T/test-classes ] && continue
  pkgs+=($(pkg "$d"/AndroidManifest.xml))
  [ -d "$d"/assets ] && cp -r "$d"/assets/. $T/assets/
  [ -d "$d"/res ] || continue
  res+=(-S "$d"/res)
  # aapt1 predates the <id name=".."/> shorthand
  find "$d"/res -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW "${res[@]}" -A $T/assets \
  -J $T/r-src --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r-src -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$(pkg src/main/AndroidManifest.xml)
P
