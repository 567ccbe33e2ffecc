#!/usr/bin/env bash
# Sources minus excludes, AAR classes, aapt-linked R classes and resources APK, Robolectric's test_config.
# Usage (from the project dir): android-res.sh "<space/comma-separated globs relative to src/main/java>"
set -euo pipefail
shopt -s globstar nullglob
T=target
rm -rf $T/main-src $T/aars $T/res-pins $T/generated-sources/r
mkdir -p $T/main-src $T/aars $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
cp -r src/main/java/. $T/main-src/
ex=${1:-}; (cd $T/main-src && rm -rf -- ${ex//,/ })

pkgs=()
res=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar-files/$kind/*.aar; do
    d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d $out || [ $? = 1 ]
    done
    [ $kind = test ] && continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
    [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
    if [ -d "$d"/res ]; then
      res+=(-S "$d"/res)
      for f in "$d"/res/values*/*.xml; do sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' "$f"; done
    fi
  done
done

# aapt 1 aborts unless type id 1 is attr or unused; public.xml puts attr at 3, so every other type gets a fixed id here.
pub=src/main/res/values/public.xml
used=" 1 "; for h in $(grep -o 'id="0x7f[0-9a-f]*' $pub | cut -c9-10); do used+="$((16#$h)) "; done
mkdir -p $T/res-pins/values
{ echo '<resources>'; n=2
  for t in anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap plurals raw string style transition xml; do
    grep -q "type=\"$t\"" $pub && continue
    while [[ $used == *" $n "* ]]; do n=$((n+1)); done
    printf '<item type="%s" name="aapt_pin">@null</item><public type="%s" name="aapt_pin" id="0x7f%02x0000"/>\n' $t $t $n; n=$((n+1))
  done; echo '</resources>'; } > $T/res-pins/values/pins.xml

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $T/res-pins "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"

P=$PWD
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/src/main/assets
android_resource_apk=$P/$T/resources.ap_
android_custom_package=com.calnobex.mandarin
EOF
