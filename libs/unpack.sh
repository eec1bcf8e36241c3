#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in target/aar-files: its classes (and libs/*.jar)
# into target/classes, the rest (res/, AndroidManifest.xml) into target/aars/<name>/ for aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes aars
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -f "aars/$n/AndroidManifest.xml" ] && [ "aars/$n/AndroidManifest.xml" -nt "$f" ] && continue
  rm -rf "aars/$n"; mkdir -p "aars/$n"
  unzip -q -o "$f" -d "aars/$n"
  for j in "aars/$n/classes.jar" aars/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes
  done
  # aapt 1 rejects <id name="x"/>: write it as <item type="id" name="x"/>
  [ -f "aars/$n/res/values/values.xml" ] && sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' "aars/$n/res/values/values.xml"
done
exit 0
