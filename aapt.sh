#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the unpacked AARs' classes on
# the class path, runs Debian's aapt to make com.simpledraw.tool.R, the libraries' own R classes and
# target/resources.ap_, and writes the config that points Robolectric at them.
#   usage: aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

# target/aar and target/aar-test hold the AARs (copied by maven-dependency-plugin): unpack each.
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
done

res=(-S src/main/res)
packages=()
for dir in $t/aar/*/; do
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d $t/classes
  for jar in "$dir"libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d $t/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# AARs only the tests use (androidx.test monitor, ...)
for dir in $t/aar-test/*/; do
  [ -d "$t/aar/$(basename "$dir")" ] && continue
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d $t/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I "$framework" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

top=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.simpledraw.tool
PROPS
