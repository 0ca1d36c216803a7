#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies gathered (their classes
# onto the class paths, their res for aapt), makes R with Debian's aapt, writes the config that
# Robolectric reads, and makes the stand-in servers' self-signed keystore once.
set -euo pipefail
target=$1 keystore=$2 storepass=$3
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar/unpacked"

# unpack: <aar> <dir the classes go to>
unpack() {
    local dir="$target/aar/unpacked/$(basename "$1" .aar)"
    [ -f "$dir/.done" ] && return
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    touch "$dir/.done"
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# R for the app and for each library package that has resources; the app's res goes first
res=(-S "$base/src/main/res") packages=()
for aar in "$target"/aar/main/*.aar; do
    dir="$target/aar/unpacked/$(basename "$aar" .aar)"
    if [ -s "$dir/R.txt" ]; then
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
generated="$target/aar/r"
rm -rf "$generated" && mkdir -p "$generated"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$generated" -F "$target/resources.ap_"
# copy only the R files that changed, so an unchanged R compiles nothing again
(cd "$generated" && find . -name R.java) | while read -r file; do
    mkdir -p "$(dirname "$target/generated-sources/r/$file")"
    cmp -s "$generated/$file" "$target/generated-sources/r/$file" || cp "$generated/$file" "$target/generated-sources/r/$file"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.beldevex.watchandearndiamonds
PROPERTIES

if [ ! -f "$keystore" ]; then
    keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=content.example -ext SAN=dns:content.example,dns:control.example,dns:config.example \
        -storetype PKCS12 -keystore "$keystore" -storepass "$storepass" -keypass "$storepass" 2>/dev/null
fi
