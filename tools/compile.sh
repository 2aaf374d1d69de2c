#!/usr/bin/env bash
# Compiles the app: src/main/java, stubs/ and the aapt R classes, less the files named in tools/excluded-sources.txt.
#   tools/compile.sh BASEDIR [OUT_DIR]
# Maven runs it in the compile phase (after generate-sources has written target/classpath.txt and the R classes).
# Run by hand with an OUT_DIR to check the sources without touching target/classes.
set -euo pipefail
base=$(cd "$1" && pwd)
out=${2:-$base/target/classes}
target=$base/target
mkdir -p "$out"
list=$target/sources.txt
excluded=$base/tools/excluded-sources.txt
skip=$(mktemp)
sed -e '/^#/d' -e '/^$/d' "$excluded" > "$skip"
{ (cd "$base" && find src/main/java $( [ -d "$base/stubs" ] && echo stubs) -name '*.java' | sort | grep -vxF -f "$skip" || true) \
    | sed "s|^|$base/|"
  find "$target/generated-sources/r" -name '*.java'
} > "$list"
rm -f "$skip"
cp=$target/classes:$(tr -d '\n' < "$target/classpath.txt" | tr ':' '\n' | grep -v '\.aar$' | paste -sd: -)
# stubs/ resources (the backend's data files) go beside its classes
[ -d "$base/stubs" ] && (cd "$base/stubs" && find . -type f ! -name '*.java' -exec cp --parents {} "$out" \;)
echo "compile: $(wc -l < "$list") sources"
javac -d "$out" -cp "$cp" -encoding UTF-8 --release 11 -nowarn -proc:none -g \
  -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -Xlint:none @"$list"
