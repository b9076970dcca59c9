#!/usr/bin/env bash
# The resource step of the build: aapt2 compiles the app's src/main/res and every AAR's res/, then links
# them in one run with the manifest, so that every R class exists and library ids are the libraries' own.
# Writes the R sources (target/res/gen), the linked package (target/res/resources.ap_) and the
# test_config.properties that hands them to Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
# Maven puts no AAR on a class path: each AAR's classes.jar (and libs/*.jar) goes into the output
# folder, the test ones (androidx.test) into the test output folder; res/ and the manifest stay by it.
for file in target/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  [ -d "target/aar/$name" ] && continue
  mkdir -p "target/aar/$name"
  (cd "target/aar/$name" && jar xf "../../aar-files/$name.aar")
  classes=target/classes
  case "$name" in monitor-*|espresso-*) classes=target/test-classes ;; esac
  mkdir -p "$classes"
  for jar in "target/aar/$name/classes.jar" target/aar/"$name"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "../../$jar")
  done
  rm -rf "$classes/META-INF/MANIFEST.MF"
  # Debian's aapt2 knows no <macro> resources (Material uses them): put each macro's value in its place
  if grep -qs '<macro ' "target/aar/$name/res/values/values.xml"; then
    perl -0pi -e '
      BEGIN { local $/; open my $f, "<", $ARGV[0]; my $v = <$f>; %m = $v =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g' \
      "target/aar/$name/res/values/values.xml" $(grep -rl '@macro/\|<macro ' "target/aar/$name/res")
  fi
done
out=target/res
rm -rf "$out"; mkdir -p "$out/flat" "$out/gen" "$out/test-config/com/android/tools"
packages=com.salesforce.android.smi.ui:com.ixrerex.defaultui:com.ixrerex.core
overlays=()
for dir in target/aar/*/; do
  case "$(basename "$dir")" in monitor-*|espresso-*) continue ;; esac
  name=$(basename "$dir")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
  fi
done
app=()
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
  app=(-R "$out/flat/app.zip")
fi
stable=()
[ -f src/main/stable-ids.txt ] && stable=(--stable-ids src/main/stable-ids.txt)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# The platform's attributes come from the android-all 14 jar (aapt2 cannot read the 15 one); it holds
# every attribute of Debian's framework-res.apk (API 29) too, and linking against both makes aapt2 lose
# the enum and flag values of the platform's attributes, so that apk is not added.
aapt2 link -o "$out/resources.ap_" -I target/android-all-14.jar \
  --manifest src/main/AndroidManifest.xml --java "$out/gen" --extra-packages "$packages" \
  --auto-add-overlay "${stable[@]}" "${assets[@]}" "${overlays[@]}" "${app[@]}"
root=$(pwd)
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.telveza.invaluable
PROPS
