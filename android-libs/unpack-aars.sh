#!/bin/bash
# Unpacks each AAR under target/aars/<name>/ (res/ and AndroidManifest.xml stay there for aapt)
# and puts its classes.jar and libs/*.jar into this module's classes.
set -e
cd "$(dirname "$0")/target"
mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "aars/$name" ] && [ "aars/$name" -nt "$aar" ] && continue
  rm -rf "aars/$name"; mkdir -p "aars/$name"
  (cd "aars/$name" && jar xf "../../$aar")
  for j in "aars/$name/classes.jar" aars/$name/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j" && rm -rf META-INF)
  done
done
# only the androidx.activity.result package of activity 1.2.4 (see pom.xml)
for aar in activity-result/*.aar; do
  [ -f "$aar" ] || continue
  rm -rf activity-result/unpacked && mkdir -p activity-result/unpacked
  (cd activity-result/unpacked && jar xf "../../$aar" classes.jar && cd ../../classes && jar xf ../activity-result/unpacked/classes.jar androidx/activity/result)
done
exit 0
