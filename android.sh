#!/bin/bash
# The Android part of the build, called by the pom in generate-sources:
# - unpacks the AARs that Maven copied to TARGET/aars and puts their classes into CLASSES (Maven puts no
#   AAR on a class path);
# - makes R (and R2 with the same constant ids, for ButterKnife) for the app's packages and the
#   libraries' packages in one aapt run, and the resource APK that Robolectric loads.
# Usage: android.sh FRAMEWORK_RES_APK TARGET SOURCE_OUT CLASSES
set -e
framework=$1 target=$(realpath "$2") out=$(realpath -m "$3") classes=$(realpath -m "$4")
cd "$(dirname "$0")"
app_packages="com.norrato.main com.sytatia.escode com.tellenix.contract com.tellenix.hukao.course
  com.tellenix.hukao.other com.tellenix.hukao.user com.tellenix.ixbebex.course com.tellenix.ixbebex.live
  com.tellenix.ixbebex.topic com.tellenix.bokecc_live_new oblelio.android.cvplayer"
r2_packages="com.sytatia.escode com.tellenix.bokecc_live_new com.tellenix.hukao.other com.tellenix.ixbebex.topic"

res=(-S src/main/res)
packages=$app_packages
mkdir -p "$classes"
for file in "$target"/aars/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    # aapt 1 reads neither <id> tags, nor a format given again to a framework attribute, nor an id
    # that a layout uses before it declares it.
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
  fi
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages="$packages $(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
# SmartRefreshLayout and ARouter were built against the support library: give them the AndroidX names.
java jetify.java "$classes/com/scwang" "$classes/com/alibaba"
rm -rf "$classes/META-INF/"*.SF "$classes/META-INF/"*.RSA "$classes/META-INF/"*.DSA

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -F "$target/resources.ap_" -J "$out" --extra-packages "$(echo $packages | tr ' ' ':')"
for p in $r2_packages; do
  dir="$out/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
