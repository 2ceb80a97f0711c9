#!/bin/bash
# Writes R (com.melreno.artisan, com.melreno.common_ui and each AAR's package) and the resources file that
# Robolectric reads, with Debian's aapt, from ../src/main/res and each AAR's res/.
set -e
cd "$(dirname "$0")"
OUT=${1:-target}
LIBS=../android-libs/target/aars
GEN=$OUT/generated-sources/r
TRES=$OUT/generated-test-resources/com/android/tools
mkdir -p $GEN $TRES $OUT/test-classes
RES_ARGS=""; EXTRA_PACKAGES="com.melreno.common_ui"
for d in $LIBS/*; do
  [ -d "$d/res" ] && RES_ARGS="$RES_ARGS -S $d/res"
  pk=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pk" ] && EXTRA_PACKAGES="$EXTRA_PACKAGES:$pk"
done
ASSET_ARGS=""; [ -d ../src/main/assets ] && ASSET_ARGS="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES_ARGS $ASSET_ARGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $GEN -F $OUT/resources.ap_ --extra-packages $EXTRA_PACKAGES
cat > $TRES/test_config.properties <<PROPS
android_resource_apk=$(cd $OUT; pwd)/resources.ap_
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_custom_package=com.melreno.artisan
PROPS
# androidx.test's monitor and idling resource come with Robolectric as AARs: their classes go on the test class path
for aar in $OUT/test-aars/*.aar; do
  aar=$(cd $(dirname $aar); pwd)/$(basename $aar)
  (cd $OUT/test-classes && unzip -o -q "$aar" classes.jar && unzip -o -q classes.jar -x 'META-INF/*' && rm classes.jar)
done
exit 0
