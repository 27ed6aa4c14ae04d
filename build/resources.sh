#!/bin/bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path, links the app's and the AARs' resources with Debian's aapt
# into R sources and target/resources.ap_, and writes the test config that Robolectric reads.
set -e
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(); pk=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && res+=(-S $d/res)
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
for f in $T/test-aars/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $T/test-classes
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pk[*]}")
# aapt -A refuses the fonts' non-ASCII names, so the assets are added to the package one by one.
(cd src/main && find assets -type f | xargs -r aapt add $T/resources.ap_ >/dev/null)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixrelin.taotaoshop
EOF
