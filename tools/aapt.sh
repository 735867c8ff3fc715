#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes (those
# built on the old support library pointed at AndroidX by jetify.py), their resources, assets and
# packages go to Debian's aapt, which writes R for the app and each library into
# target/generated-sources/r and the resource table into target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."

target=target
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"

res_args=()
assets=()
packages=()
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dir/classes"
    done
    # An AAR built on the old support library is pointed at AndroidX first.
    if grep -rqa 'android/support/annotation/' "$dir/classes"; then
        python3 tools/jetify.py "$dir"
    fi
    [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$target/classes/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done

[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    "${extra[@]}"
