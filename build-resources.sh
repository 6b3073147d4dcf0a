#!/bin/bash
# Run by Maven in generate-sources with two ':'-separated lists of aar files: the app's and the
# tests' own. Unpacks each aar and puts its classes.jar classes in target/classes (the tests' in
# target/test-classes), then makes R with Debian's aapt from src/main/res and the app's aars.
set -e
cd "$(dirname "$0")"
root=$(pwd)
out=target/aars
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r

# Unpacks the aar $1 into $out and its classes into the folder $2.
unpack() {
  dir="$out/$(basename "$1" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$2" && jar xf "$root/$dir/classes.jar")
  fi
}

IFS=: read -ra test_aars <<< "$2"
for aar in "${test_aars[@]}"; do
  unpack "$aar" target/test-classes
done
res=()
packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
  unpack "$aar" target/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The project's own copy of this class is compiled after this step and must win over material's.
rm -f target/classes/com/google/android/material/internal/TextDrawableHelper*.class
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
