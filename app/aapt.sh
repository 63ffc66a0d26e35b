#!/bin/bash
# Build target/app.ap_ and R classes (target/generated-sources/r) with aapt 1,
# and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
APP=$(pwd)
MANIFEST=$(cd ../src/main && pwd)/AndroidManifest.xml
# R packages the code imports (the manifest package com.quavafen.wallpaper gets R anyway)
PKGS="com.beckonandroid.server.ctseligib com.quavafen.template com.obraren.tool.statistics"
RES=()
for d in ../libs/target/aar/*/; do
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then PKGS="$PKGS $p"; fi
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | grep -vx com.quavafen.wallpaper | sort -u | paste -sd:)
echo "aapt --extra-packages $EXTRA" > target/aapt-extra-packages.txt
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S ../src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$EXTRA" -F target/app.ap_
CFG=target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$APP/target/app.ap_
android_merged_manifest=$MANIFEST
android_custom_package=com.quavafen.wallpaper
PROPS
