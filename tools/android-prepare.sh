#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that Maven copied to target/aars (classes onto the
# class path, res into the aapt call), makes R and the resource table with one aapt call, and
# writes the file through which Robolectric finds the app.
set -euo pipefail
T=target
rm -rf "$T/aar-x" "$T/gen"
mkdir -p "$T/aar-x" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar); d="$T/aar-x/$n"
    unzip -q -o "$a" -d "$d"
    case "$n" in monitor-*|espresso-*) dest="$T/test-classes" ;; *) dest="$T/classes" ;; esac
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" -F "$T/truck.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The tree keeps its own com.belnotec.truck.Manifest.
rm -f "$T/gen/com/belnotec/truck/Manifest.java"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/truck.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.belnotec.truck
PROPS
