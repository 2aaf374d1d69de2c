#!/usr/bin/env bash
# Rewrites the first part of tools/excluded-sources.txt: starts from nothing, compiles, leaves out each file with
# an error and compiles again until the rest compiles. The part after "# Left out on purpose" is kept as it is.
# Needs target/classpath.txt and the R classes (mvn -B -q generate-sources).
set -uo pipefail
base=$(cd "${1:-.}" && pwd)
list=$base/tools/excluded-sources.txt
out=$(mktemp -d)
kept=$(sed -n '/^# Left out on purpose/,$p' "$list")
auto=$(mktemp)
write() {
  { echo "# Sources that do not compile yet: tools/compile.sh leaves these out. Shrinks as files come in."
    sort -u "$auto"
    echo
    if [ -n "$kept" ]; then echo "$kept"; else echo "# Left out on purpose (the README says why):"; fi
  } > "$list"
}
: > "$auto"; write
for round in $(seq 1 30); do
  bash "$base/tools/compile.sh" "$base" "$out" > "$out.log" 2>&1
  grep -oE "^$base/(src/main/java|stubs)/[^:]+\.java" "$out.log" | sed "s|^$base/||" | sort -u > "$out.new"
  n=$(wc -l < "$out.new")
  echo "round $round: $n files with errors"
  [ "$n" = 0 ] && break
  cat "$out.new" >> "$auto"; write
done
rm -rf "$out" "$out.log" "$out.new" "$auto"
