#!/usr/bin/env bash
# Build step, run by the pom in generate-sources: unpacks the AARs that Maven lists in target/aars.txt (their
# classes and jars into target/classes), makes R.java with Debian's aapt2 for the app and every AAR with
# resources, and the resources apk (with the assets of the app, the served jars and the AARs) and the
# test_config.properties that Robolectric reads.
# Ids that the first commit fixes keep their values (--stable-ids): those of the R classes in the tree and the
# numeric @OnClick ids named in tools/stable-ids.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd); t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
app=com.example.admin.blinddatedemo
mkdir -p "$t/aar" "$t/classes" "$t/res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
pkgs=(); libres=()
IFS=: read -ra aars < "$t/aars.txt" || true
for aar in "${aars[@]}"; do
  name=${aar##*/repository/}; name=${name%.aar}; name=${name//\//_}
  d=$t/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$t/res/$name.zip"; fi
    touch "$d/.done"
  fi
  if [ -f "$t/res/$name.zip" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    libres+=(-R "$t/res/$name.zip")
  fi
done

# test-only AARs (Robolectric's androidx.test): classes alone, into target/test-classes
IFS=: read -ra aars < "$t/test-aars.txt" || true
for aar in "${aars[@]}"; do
  unzip -p "$aar" classes.jar > "$t/test.jar" && unzip -qo "$t/test.jar" -d "$t/test-classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
done
rm -f "$t/test.jar"

# stable ids: the fixed R classes of the tree, then the app's numeric @OnClick ids
{
  for r in src/main/java/com/megvii/faceid/zzplatform/sdk/R.java src/main/java/com/timqi/collapsibletextview/R.java \
           src/main/java/com/umeng/message/lib/R.java src/main/java/com/tencent/bugly/nativecrashreport/R.java; do
    awk -v app=$app '/static final class/ {type=$5}
      type != "styleable" && /static final int [A-Za-z0-9_]+ = [0-9x]/ {
        v=$7; sub(/;.*/, "", v); if (v !~ /^0x/) v=sprintf("0x%08x", v); print app ":" type "/" $5 " = " v }' "$r"
  done
  sed "s/^/$app:/" tools/stable-ids.txt
} | sort -u > "$t/stable-ids.txt"

appres=()
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$t/res/app.zip"
  appres=(-R "$t/res/app.zip")
fi
# the app's assets, and those of the served jars and AARs, as Android's packaging merges them
rm -rf "$t/assets"; mkdir -p "$t/assets"
IFS=: read -ra jars < "$t/jars.txt" || true
for j in "${jars[@]}"; do unzip -qo "$j" 'assets/*' -d "$t" 2>/dev/null || [ $? = 11 ]; done
for d in "$t"/aar/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d/." "$t/assets"; done
assets=(-A "$t/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o "$t/resources.ap_" \
  --java "$t/generated-sources/r" --custom-package $app ${extra:+--extra-packages "${extra%:}"} \
  --stable-ids "$t/stable-ids.txt" --auto-add-overlay "${libres[@]}" "${appres[@]}" "${assets[@]}"
# the tree holds the app's Manifest class already
rm -f "$t/generated-sources/r/${app//.//}/Manifest.java"

# the face-id SDK's native libraries, which can't be had: stand-ins from stubs/megvii (see README); no call reaches
# the three that are built empty
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$t/native"
for lib in meg_auth megLive-new; do
  gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/lib$lib.so" "stubs/megvii/$lib.c"
done
for lib in bucket2-new MegviiInnerUtils-0.0.2 MegviiLicenseManager-0.3.1; do
  gcc -shared -fPIC -x c /dev/null -o "$t/native/lib$lib.so"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS
