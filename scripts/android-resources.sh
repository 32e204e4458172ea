#!/usr/bin/env bash
# Build step (generate-sources): unpacks each AAR, makes R with Debian's aapt and
# writes Robolectric's test_config.properties. Argument: framework-res.apk.
set -euo pipefail
FRAMEWORK=$1
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_args=() packages=(com.zendenor.commonwidget com.zendenor.mapwidget)
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$(realpath "../../../$aar")")
    [ -f "$dir/classes.jar" ] && (cd $T/classes && jar xf "$(realpath "../../$dir/classes.jar")")
    rm -rf $T/classes/META-INF
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath $T/resources.ap_)
android_custom_package=com.zendenor.ihr
PROPS
