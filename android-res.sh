#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes onto the class path, then has
# Debian's aapt make R and the resource package from src/main/res and the AARs' res folders,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-x
res_args=() ; pkgs=()
for aar in $t/aars/*.aar; do
  x=$t/aar-x/$(basename "$aar" .aar)
  rm -rf "$x"; unzip -qo "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $t/classes
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $t/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  x=$t/aar-x/$(basename "$aar" .aar)
  rm -rf "$x"; unzip -qo "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $t/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
here=$(pwd)
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$t/resources.ap_
android_custom_package=com.velbevo.xunyifub
EOF
