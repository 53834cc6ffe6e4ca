#!/bin/sh
# Run by Maven in generate-sources: unpacks the AAR dependencies (copied to target/aar and
# target/aar-test) into class folders, then builds R and the resource package with aapt, and
# writes the config that tells Robolectric where the manifest and resources are.
set -e
cd "$(dirname "$0")/.."
T=$(pwd)/target
rm -rf "$T/aar-x" "$T/test-aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/android" "$T/test-config/com/android/tools"
res="" pkgs=""
for aar in "$T"/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    out="$T/classes"
    [ -f "$T/aar/$name.aar" ] || out="$T/test-aar-classes"
    d="$T/aar-x/$name"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    rm -rf "$out/META-INF"
    [ "$out" = "$T/classes" ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res="$res -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "${pkgs#:}" -F "$T/android/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=id.norriria.gerebeksuroapps
PROPS
