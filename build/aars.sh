#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR that the build copied (aar-files/main, aar-files/test)
# into aars/<name>/ and adds its classes.jar and libs/*.jar to target/classes (main) or target/test-classes (test),
# which are on the compile and test class paths.
set -euo pipefail
out=$1
# an AAR that the build no longer names (an earlier version) leaves no folder behind
for d in "$out"/aars/*/; do
  [ -e "$d" ] || continue
  name=$(basename "$d")
  [ -e "$out/aar-files/main/$name.aar" ] || [ -e "$out/aar-files/test/$name.aar" ] || rm -rf "$d"
done
for kind in main test; do
  dest=$out/classes; [ $kind = test ] && dest=$out/test-classes
  mkdir -p "$dest"
  for aar in "$out"/aar-files/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$out/aars/$(basename "$aar" .aar)
    [ -e "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$dest"
    done
    [ $kind = test ] && rm -f "$d/R.txt"
    touch "$d/.done"
  done
done
