#!/usr/bin/env bash
# Run by mvn (generate-sources): unpacks the AARs that Maven resolved into target/aars, puts their
# classes on the class path (target/classes), and makes every R and the resource APK in one aapt run,
# with the file that tells Robolectric where they are.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
config=$target/test-config/com/android/tools
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$config" "$target/classes"
packages=com.common.sdk:com.pangrowth.empay
aar_res=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
  if [ -d "$dir/res" ]; then
    # Debian's aapt 1 reads neither <id name=".."/> nor android:lStar (newer than its framework-res).
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
    aar_res+=(-S "$dir/res")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -F "$target/resources.ap_" -S "$root/src/main/res" "${aar_res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$packages"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.qmhjt.quanminhuajiantou
PROPS
