#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   bash build/aapt.sh <basedir> <target-dir> <framework-res.apk> [lstarShim=true|false]
# Inputs : <target>/aars.txt, <target>/test-aars.txt (dependency:build-classpath, includeTypes=aar)
# Outputs: <target>/aar/<name>/...          exploded AARs
#          <target>/classes/                classes of compile/runtime AARs (=> compile + test class path)
#          <target>/aar-test-classes/       classes of test-only AARs (=> surefire additionalClasspathElements)
#          <target>/generated-sources/aapt/ R.java for the app package and every AAR package
#          <target>/resources.ap_           compiled resources (resources.arsc + binary XML) for Robolectric
set -euo pipefail

BASE=$1
T=$2
FW=$3
LSTAR_SHIM=${4:-false}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

explode() {   # $1 = list file, $2 = where the classes go
  local list=$1 classes=$2 aar name dir
  mkdir -p "$classes"
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do   # build-classpath writes no final newline
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ "$(cat "$dir/.done")" != "$LSTAR_SHIM" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # Make AGP-4+/aapt2-era library resources digestible for aapt v1:
      #  - <attr name="android:x" format="..."/> in a <declare-styleable> is "already defined" for aapt v1
      #  - <id name="x"/> shorthand is unknown to aapt v1 ("Found tag id where item is expected")
      #  - forward references @id/x to an id created later in the same file fail; @+id/x is equivalent
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # Optional: androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in
        # ColorStateListItem.  A local attr named android_lStar keeps the R field name
        # (ColorStateListItem_android_lStar) that core's classes use; it is simply never set.
        if [ "$LSTAR_SHIM" = true ]; then
          find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
            -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
        fi
        find "$dir/res" -name '*.xml' -not -path '*/values*/*' -exec sed -i -E \
          -e 's#"@id/#"@+id/#g' {} +
      fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
      done
      echo "$LSTAR_SHIM" > "$dir/.done"
    fi
    echo "$name"
  done
}

mkdir -p "$T/aar"
mapfile -t MAIN_AARS < <(explode "$T/aars.txt" "$T/classes")
explode "$T/test-aars.txt" "$T/aar-test-classes" >/dev/null

# -S order = Maven resolution order (dependents before their dependencies); first -S wins on clashes.
RES_ARGS=(-S "$RES")
PKGS=()
for name in "${MAIN_AARS[@]}"; do
  d=$T/aar/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # every library whose code may reference its own R class gets an R.java in its package
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")   # Robolectric 4.18 reads assets from the resource APK
# the project's own other R packages
PKGS+=(com.melrerex.gzmetrolite com.torderix.yisdk com.zenvono.library net.calsatix.zenvono.pixnet
      com.alipay.mobile.share com.alipay.mobile.android.security.upgrade com.alipay.user.mobile.security.ui)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# Skip aapt when nothing changed since the last run
STAMP=$T/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] \
   && [ -z "$(find "$RES" "$MANIFEST" "$T/aars.txt" "$T/aar" "${ASSET_ARGS[@]:1}" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m \
  -M "$MANIFEST" \
  -I "$FW" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --auto-add-overlay \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$APK"
{ set +x; } 2>/dev/null
touch "$STAMP"
