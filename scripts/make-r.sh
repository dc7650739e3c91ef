#!/usr/bin/env bash
# Makes R and target/resources.ap_ with Debian's aapt from src/main/res, stubs/res and the res of
# each AAR that Maven copied to target/aar; puts the AARs' classes on the class path (in
# target/classes, test-scope ones in target/test-classes) and tells Robolectric where the
# resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res_args=() pkgs=() own=(-S src/main/res)
[ -d stubs/res ] && own+=(-S stubs/res)
[ -d src/main/assets ] && own+=(-A src/main/assets)
for scope in main test; do
    dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
    for aar in "$t/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$scope" = test ] && [ -e "$t/aar/main/$(basename "$aar")" ] && continue
        x=$t/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
        done
        if [ "$scope" = main ] && [ -d "$x/res" ]; then
            # aapt v1 does not know the <id name=".."/> form
            find "$x/res" -path '*/values*' -name '*.xml' \
                -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
            res_args+=(-S "$x/res")
            if [ -s "$x/R.txt" ]; then
                pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
            fi
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${own[@]}" "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} -J "$t/generated-sources/r" -F "$t/resources.ap_"
echo "android_resource_apk=$(pwd)/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
