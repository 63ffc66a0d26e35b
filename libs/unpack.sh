#!/bin/bash
# Unzip each AAR into target/aar/<name>/, its classes.jar into target/classes,
# and drop format= from android: attrs in values*.xml (aapt 1 rejects the redefinition).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  rm -rf "aar/$n"
  unzip -q -o "$f" -d "aar/$n"
  if [ -f "aar/$n/classes.jar" ]; then
    unzip -q -o "aar/$n/classes.jar" -d classes
  fi
done
find aar -path '*/res/values*/*.xml' -print0 |
  xargs -0 -r sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
