#!/bin/bash
# Run by Maven in generate-sources: puts the classes of the AARs that Maven copied to target/aar
# on the main class path (target/classes) and the test-only ones in target/test-libs, then links
# the app's resources with theirs through Debian's aapt, writing R and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -e
cd target
rm -rf aar-x test-libs generated-sources/r
mkdir -p aar-x test-libs/com/android/tools generated-sources/r classes
res= packages=
for aar in aar/*.aar aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  out=classes
  if [ "$(dirname "$aar")" = aar-test ]; then
    [ -e "aar/$name.aar" ] && continue
    out=test-libs
  fi
  unzip -qo "$aar" -d "aar-x/$name"
  for jar in "aar-x/$name"/classes.jar "aar-x/$name"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = classes ] || continue
  [ -d "aar-x/$name/res" ] && res="$res -S aar-x/$name/res"
  [ -s "aar-x/$name/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${packages#:}" -F resources.ap_
cat > test-libs/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.Dorralor
END
