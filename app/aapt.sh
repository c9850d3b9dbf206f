#!/usr/bin/env bash
# Packs the app's res, manifest and assets with the libraries' res into target/resources.apk,
# writes R for the app and each library package, and points Robolectric at the result.
set -euo pipefail
cd "$(dirname "$0")"
aars=../libs/target/aars
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
res=(-S ../src/main/res)
packages=()
# -S order is precedence, first wins.
for dir in $(for n in qmui banner roundedimageview glide material constraintlayout appcompat appcompat-resources; do
               ls -d "$aars/$n"-[0-9]*; done; ls -d "$aars"/*); do
  case " ${res[*]} " in *" $dir/res "*) continue ;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/classes.jar" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F target/resources.apk -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
# aapt v1 refuses non-ASCII asset names (隐私政策.html): jar adds the assets instead.
rm -rf target/apk-assets && mkdir -p target/apk-assets && cp -r ../src/main/assets target/apk-assets/
jar --update --no-manifest --file target/resources.apk -C target/apk-assets assets
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.apk
android_custom_package=com.garbetia.newsinfo
PROPS
