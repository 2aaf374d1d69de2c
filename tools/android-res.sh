#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links all resources with aapt.
#   tools/android-res.sh main BASEDIR APP_PACKAGE EXTRA_PACKAGES [JETIFY]  (generate-sources)
#   tools/android-res.sh test BASEDIR                                (generate-test-sources)
# main: AAR classes -> target/classes, AAR res (rewritten for aapt v1) -> target/aar-res, R.java for the app
# package, every package in EXTRA_PACKAGES (colon separated) and each AAR's own package -> target/generated-sources/r,
# resource apk -> target/android/resources.ap_. AARs whose names start with a JETIFY entry (colon separated) are
# rewritten to the androidx names first (tools/Jetify.java), as the Android build does for Support Library AARs.
# test: AARs that only the tests bring -> target/test-classes.
set -euo pipefail
mode=$1
base=$(cd "$2" && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

unpack_classes() { # aar-dir classes-dir
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
  done
}

if [ "$mode" = test ]; then
  mkdir -p "$target/test-classes"
  for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -e "$target/aar/main/$name.aar" ] && continue
    dir=$target/aar-x/$name
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$target/test-classes"
  done
  exit 0
fi

app_package=$3
extra=${4:-}
jetify=${5:-}
stamp=$target/android/resources.ap_
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/src/main/assets" "$target/aar/main" \
  -newer "$stamp" -print -quit 2>/dev/null || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -d "$target/generated-sources/r" ]; then
  echo "android-res: resources up to date"
  exit 0
fi

mkdir -p "$target/classes" "$target/aar-x" "$target/aar-res" "$target/android" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-x/$name
  rm -rf "$dir"; mkdir -p "$dir"
  for j in ${jetify//:/ }; do
    if [[ $name == "$j"* ]]; then
      rm -f "$target/aar-x/$name-jetified.aar"
      java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$target/aar-x/$name-jetified.aar" 2>/dev/null
      aar=$target/aar-x/$name-jetified.aar
    fi
  done
  unzip -qo "$aar" -d "$dir"
  unpack_classes "$dir" "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res=$target/aar-res/$name/res
    rm -rf "$res"; mkdir -p "$(dirname "$res")"; cp -r "$dir/res" "$res"
    # aapt v1 reads neither <id name=x/>, format= on android: attrs in styleables, nor @id/ before the id exists.
    find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g; s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g'
    find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    res_args+=(-S "$res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for p in ${extra//:/ }; do packages+=("$p"); done
extra_packages=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$app_package" | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" --custom-package "$app_package" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$stamp.tmp" --extra-packages "$extra_packages"
mv "$stamp.tmp" "$stamp"
echo "android-res: linked $(find "$target/generated-sources/r" -name R.java | wc -l) R classes"
