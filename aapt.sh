#!/bin/bash
# Unpacks the AARs that Maven copied (classes.jar, AndroidManifest.xml, res/), then makes the R classes
# and the resource APK from src/main/res and the AARs' res/ in one aapt run.
# Usage: aapt.sh <build directory> <framework-res.apk>
set -e
target=$1
base=$(cd "$(dirname "$0")" && pwd)
for aar in "$target"/aars/*.aar "$target"/aars-test/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%/*}
    dir=$target/aar${dir##*/aars}/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar AndroidManifest.xml res)
done
args=()
packages=com.android.administrator.shawbeframe
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages="$packages:$package"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
    -I "$2" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
