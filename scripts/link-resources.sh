#!/usr/bin/env bash
# Links the app's resources with every AAR's res/ in one aapt run (Maven puts no AAR on a class
# path): unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes),
# writes R for the app's R packages and each library package, the resource apk that Robolectric
# reads in binary mode, and the test_config.properties that names it.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
# Packages that hold their own R.java in src/main/java get no generated R.
own_r="com.hx.hbb.phone.widget com.hx.hbb.phone.sharelibrary com.hx.hbb.phone.filecachelibrary in.srain.cube.ultra.loadmore com.cmcc.hbb.android.phone.principal.serviceprovider"
app_r="com.cmcc.hbb.android.phone.parents com.cmcc.hbb.android.phone.commonalbum com.cmcc.hbb.android.phone.integral com.hx.hbb.phone com.hx.hbb.phone.hbbcommonlibrary com.telvavex.hbb.android.common"

unpack() { # aar-dir classes-dir
  local out="$target/unpacked/$(basename "$1")"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$out/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; fi
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 for a jar that holds nothing but META-INF
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res_args=(-S src/main/res)
packages=()
for dir in "$target"/unpacked/aars/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
for pkg in $app_r; do packages+=("$pkg"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxF -f <(printf '%s\n' $own_r) | paste -sd:)

link() { # extra aapt arguments
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    -I "$framework" --extra-packages "$extra" "$@"
}
# The library R.java files keep their numbers: a first pass lists the resources, their ids are
# pinned in a generated public.xml, and after the second pass remap-types.py puts the first four
# type ids where those files have them.
pins="$target/generated-res"
rm -rf "$pins" "$target/generated-sources/r"
mkdir -p "$pins/values" "$target/symbols" "$target/generated-sources/r"
link --output-text-symbols "$target/symbols" -J "$target/symbols"
python3 scripts/pin-library-ids.py "$target/symbols/R.txt" "$pins/values/public.xml" \
  "$(printf '%s\n' "${res_args[@]}" | grep -v '^-S$' | paste -sd:)" \
  $(for pkg in $own_r; do f="src/main/java/${pkg//.//}/R.java"; [ -f "$f" ] && echo "$f"; done)
res_args=(-S "$pins" "${res_args[@]}")
link -J "$target/generated-sources/r" -F "$target/resources.ap_"
python3 scripts/remap-types.py "$target/resources.ap_" "$target/generated-sources/r"
# The app package holds its own Manifest.java with the permissions that the manifest declares.
rm -f "$target/generated-sources/r/com/cmcc/hbb/android/phone/parents/Manifest.java"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cmcc.hbb.android.phone.parents
PROPS
