#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path
# (target/classes; the androidx.test ones that Robolectric brings to target/test-classes),
# their res/ goes to Debian's aapt, which makes every R and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes
  case $name in monitor|espresso-*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 refuses <id name="..."/> in values files.
    { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/res.apk
