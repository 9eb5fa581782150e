#!/usr/bin/env bash
# Census: compiles the whole of src/main/java (and stubs/) whatever build-files.txt says, and prints the
# compiler errors per file and their totals, Kotlin and Java apart. Java errors that only miss a class or
# package declared in Kotlin are counted apart (javac runs here without the Kotlin classes).
# Usage: [CENSUS_CLASSES=<build>/classes] bash build/census.sh [output folder, default target/census]   (never fails)
base=$(cd "$(dirname "$0")/.." && pwd)
out=$(realpath -m "${1:-$base/target/census}")
mkdir -p "$out"
printf '**/*.kt\n**/*.java\n' > "$out/all-files.txt"
# With CENSUS_CLASSES set to the classes folder of a build of build-files.txt, javac sees the Kotlin classes that
# build made, so its errors are only those that remain once Kotlin compiles.
[ -n "${CENSUS_CLASSES:-}" ] && mkdir -p "$out/classes" && cp -r "$CENSUS_CLASSES"/. "$out/classes/"
(cd "$base" && CENSUS=1 MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -B -Dkotlin.compiler.daemon=false -Pcensus -Dbuild.dir="$out" -Dbuild.files="$out/all-files.txt" compile > "$out/census.log" 2>&1)
python3 "$base/build/census.py" "$base" "$out/census.log" | tee "$out/census.txt"
exit 0
