#!/usr/bin/env bash
# Unzips each AAR copied to $1/aar-files into $1/aars/<name>/, merges its classes.jar and libs/*.jar
# into $1/classes, and rewrites its res/ for aapt v1 (see res-compat.py).
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/aars"
stamp="$target/aars/.done"
if [ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar' | head -1)" ]; then exit 0; fi
rm -rf "$target/aars"/*
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/classes" -x 'module-info.class' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || true
  done
  [ -d "$dir/res" ] && python3 "$here/res-compat.py" "$dir/res"
done
touch "$stamp"
