#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies listed in
# target/aars.txt, puts their classes into target/classes, merges their res/ with the app's
# in one aapt run (R classes for every package, resource package with the assets) and writes
# the config from which Robolectric loads the manifest, resources and assets.
set -euo pipefail
TARGET="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

rm -rf "$TARGET/aars" "$TARGET/generated-sources/r"
mkdir -p "$TARGET/aars" "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
packages="xxx:com.gouwu.fsqlw"
n=0
while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir="$TARGET/aars/$n-$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        packages="$packages:$pkg"
    fi
    if [ -d "$dir/res" ]; then
        # aapt1 rejects <id name=…/> inside values and format= on android: attrs in declare-styleable.
        find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g'
        res_args+=(-S "$dir/res")
    fi
done < <(tr ':' '\n' < "$TARGET/aars.txt" | sed 's/\\n/\n/g')

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}" \
    -J "$TARGET/generated-sources/r" --extra-packages "$packages" \
    -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
