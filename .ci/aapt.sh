#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/aar-classes for kotlinc, target/classes for javac and the run) and makes R with aapt
# for the app (com.iiitool.mhzs) and for every AAR that has resources.
set -euo pipefail
t=target
mkdir -p "$t/aar-classes" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for a in "$t"/aar/*.aar; do
  d="${a%.aar}"
  n="$(basename "$d")"
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "../$n.aar"); fi
  case "$n" in monitor|espresso-idling-resource) outs=("$t/test-classes");; *) outs=("$t/aar-classes" "$t/classes");; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    for o in "${outs[@]}"; do (cd "$o" && unzip -qo "$OLDPWD/$j" -x 'META-INF/*'); done
  done
  v="$d/res/values/values.xml"
  [ -f "$v" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$v"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" --extra-packages "$extra"
