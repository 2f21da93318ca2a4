#!/usr/bin/env bash
# Build step (Maven's generate-sources, after copy-dependencies): unpacks the AARs, puts their
# classes on the class path, runs Debian's aapt v1 over the app's and the AARs' resources, and
# tells Robolectric where the packed resources are.  Usage: tools/aar.sh <framework-res.apk>
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

res=() packages=()
for scope in compile runtime test; do
  [ -d $t/dependency/$scope ] || continue
  classes=$t/classes; [ $scope = test ] && classes=$t/test-classes
  for aar in $t/dependency/$scope/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd $classes && jar xf "$OLDPWD/$jar")
    done
    [ $scope = test ] && continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
rm -rf $t/classes/META-INF $t/test-classes/META-INF

# aapt v1 does not know three newer forms in the AARs' resources
find $t/aar -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/\(<attr [^>]*name="android:[^"]*"[^>]*\) format="[^"]*"/\1/g' \
  -e 's/\(<attr[^>]*\) format="[^"]*"\([^>]*name="android:[^"]*"\)/\1\2/g' {} +

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
# the app's own R.java stays the hand-written one in src/main/java
mv $t/generated-sources/r/com/pridenex/englishtobangla/R.java $t/app-R.java.txt

echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
