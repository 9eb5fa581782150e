#!/usr/bin/env bash
# Compiles src/main/AndroidManifest.xml and src/main/res, linked with the AARs' res/, through Debian's aapt:
# R.java for the app's R packages and for each AAR's package (one set of ids), and the resource APK
# (resources.ap_) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
app_packages=com.seldevex.app.mood:com.seldevex.app:com.seldevex.android.base:com.seldevex.app.galvedex:com.telvavan.travel:com.seldevex.app.component:com.seldevex.datasource:com.haibin.calendarview:com.nareshchocha.filepickerlibrary
framework=/usr/share/android-framework-res/framework-res.apk
# the AARs' res/, rewritten into what aapt v1 reads (target/aar-res/<name>/res, see build/aar_res.py)
python3 "$base/build/aar_res.py" res "$out" "$framework" || [ -n "${CENSUS:-}" ]
res=(-S "$base/src/main/res")
packages=$app_packages
for d in "$out"/aars/*/; do
  [ -s "$d/R.txt" ] || continue
  n=$(basename "$d")
  [ -d "$out/aar-res/$n/res" ] && res+=(-S "$out/aar-res/$n/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done
# the census (CENSUS=1) goes on without R when aapt fails
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$gen" -F "$out/resources.ap_" &&
  python3 "$base/build/aar_res.py" r "$out" "$gen" "$packages" || [ -n "${CENSUS:-}" ]
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.seldevex.v
PROPS
